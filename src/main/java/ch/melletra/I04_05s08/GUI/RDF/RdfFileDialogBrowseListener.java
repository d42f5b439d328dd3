/*
 * Opens the dialog's file chooser on click. The chosen path, if any, is appended to the dialog's
 * list.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RdfFileDialogBrowseListener implements ActionListener {
	private RdfFileDialog dialog;

	public RdfFileDialogBrowseListener(RdfFileDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.choose();
	}
}
