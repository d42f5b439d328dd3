/*
 * Closes the given dialog on click without calling apply, so none of its fields are written back.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.SimpleDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RdfDialogCancelListener implements ActionListener {
	private SimpleDialog dialog;

	public RdfDialogCancelListener(SimpleDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {

		dialog.close();

	}
}
