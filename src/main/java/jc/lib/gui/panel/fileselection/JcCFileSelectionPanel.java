/*
 * Shows a path text field with a browse button. Pressing Enter in the field, or approving the file
 * chooser, calls every registered listener with the current file.
 */
package jc.lib.gui.panel.fileselection;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class JcCFileSelectionPanel extends JPanel {
	/**
	 * Listeners run in the order they were added, and a listener added twice is called twice.
	 */
	public static class Event extends ArrayList<Consumer<File>> {
		public void addListener(Consumer<File> pListener) {
			add(pListener);
		}
	}

	public final Event EVENT_FILE_SELECTED = new Event();

	private final JTextField gTxtPath = new JTextField(40);

	public JcCFileSelectionPanel() {
		super(new BorderLayout());
		final JButton browse = new JButton("...");
		add(gTxtPath);
		add(browse, BorderLayout.EAST);
		// getFile is evaluated again for each listener and gives null when the field is blank.
		gTxtPath.addActionListener(e -> EVENT_FILE_SELECTED.forEach(l -> l.accept(getFile())));
		browse.addActionListener(e -> {
			final JFileChooser fc = new JFileChooser(getFile());
			if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
			setFile(fc.getSelectedFile());
			// Reuses the text field's action path, so browsing and typing fire the same listeners.
			gTxtPath.postActionEvent();
		});
	}

	public void setTitle(String pTitle) {
		setBorder(pTitle == null ? null : new TitledBorder(pTitle));
	}

	public File getFile() {
		final String path = gTxtPath.getText().trim();
		// Blank or whitespace-only text yields null instead of a File.
		return path.isEmpty() ? null : new File(path);
	}
	public void setFile(File pFile) {
		// pFile must not be null. Setting the text does not fire an action event, so no listener
		// is called.
		gTxtPath.setText(pFile.getPath());
	}
}
