/*
 * Makes a button whose click handler may throw checked exceptions. Any exception the handler
 * throws is printed and shown in an error dialog titled with the button's text, instead of
 * escaping the listener.
 */
package jc.lib.gui.controls.button;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class JcCButton_Safe extends JButton {
	public interface Handler {
		void handle(ActionEvent pEvent) throws Exception;
	}

	public JcCButton_Safe(String pText, Handler pHandler) {
		super(pText);
		addActionListener(e -> {
			try {
				pHandler.handle(e);
			} catch (Exception ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, ex, pText, JOptionPane.ERROR_MESSAGE);
			}
		});
	}
}
