/*
 * Starts a named daemon thread, which does not keep the JVM alive on its own.
 */
package jc.lib.lang.thread;

public class JcUThread {
	public static void startDaemonThread(String pName, Runnable pRunnable) {
		final Thread t = new Thread(pRunnable, pName);
		t.setDaemon(true);
		t.start();
	}
}
