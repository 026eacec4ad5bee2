/*
 * Compares the running version with a version property loaded from the URL in the jc.updateUrl
 * system property. The check runs on a daemon thread and prints the result.
 */
package jc.lib.io.files.smallupdater;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.thread.JcUThread;

public class JcSmallUpdateChecker {
	public static void checkForUpdate() {
		final String url = System.getProperty("jc.updateUrl");
		// Without the property, no check is made.
		if (url == null) return;
		final JcAppInfo i = JcUApp.getAppInfo();
		// JcUApp.init must have run first, or the info is null. For example, bVMjr 0, cVMnr 1 and
		// dVSec 3 give "0.1.3".
		final String running = i.bVMjr() + "." + i.cVMnr() + "." + i.dVSec();
		JcUThread.startDaemonThread("update checker", () -> {
			try (InputStream in = new URL(url).openStream()) {
				final Properties p = new Properties();
				p.load(in);
				final String latest = p.getProperty("version");
				System.out.println(i.aTitle() + " " + running + (running.equals(latest) ? " is up to date." : ": version " + latest + " is available."));
			} catch (Exception e) {
				System.out.println("Update check failed: " + e);
			}
		});
	}
}
