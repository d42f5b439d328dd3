/*
 * On click, writes the dialog's fields back through apply and only then closes it, so apply still
 * reads the fields while the dialog is open.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.SimpleDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RdfDialogModifyListener implements ActionListener {
	private SimpleDialog dialog;

	public RdfDialogModifyListener(SimpleDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.apply();
		dialog.close();
	}
}
