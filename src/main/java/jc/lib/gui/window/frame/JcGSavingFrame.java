/*
 * Provides a frame that disposes on close, with border-layout helpers and settings that keep a
 * selection panel's file across runs. The file path is stored under the user preferences node of
 * the frame class's package.
 */
package jc.lib.gui.window.frame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.Objects;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import jc.lib.gui.panel.fileselection.JcCFileSelectionPanel;

public class JcGSavingFrame extends JFrame {
	public static class Settings {
		public void save(JFrame pFrame, JcCFileSelectionPanel pPanel) {
			// A null file is stored as empty text.
			Preferences.userNodeForPackage(pFrame.getClass()).put("file", Objects.toString(pPanel.getFile(), ""));
		}
		public void load(JFrame pFrame, JcCFileSelectionPanel pPanel, String pDefaultPath) {
			// Falls back to pDefaultPath when no value has been stored yet.
			pPanel.setFile(new File(Preferences.userNodeForPackage(pFrame.getClass()).get("file", pDefaultPath)));
		}
	}

	private final Settings mSettings = new Settings();

	public JcGSavingFrame() {
		// Disposing instead of exiting lets the JVM end once no windows or non-daemon threads
		// remain.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(900, 700);
	}

	public Settings getSettings() {
		return mSettings;
	}

	public void setLayout_border() {
		setLayout(new BorderLayout());
	}
	public void addNorth(Component pComponent) {
		add(pComponent, BorderLayout.NORTH);
	}
	public void addCenter(Component pComponent) {
		add(pComponent, BorderLayout.CENTER);
	}
}
