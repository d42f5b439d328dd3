/*
 * Removes every selected path from the dialog's list on click, and does nothing when no entry is
 * selected.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RdfFileDialogDeleteListener implements ActionListener {

	private RdfFileDialog dialog;

	public RdfFileDialogDeleteListener(RdfFileDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		Object[] selected = dialog.getList().getSelectedValues();

		for (int i = 0; i < selected.length; i++) {
			// removeElement drops the first equal entry, so one copy of a duplicated path goes per
			// selected entry.
			dialog.getListModel().removeElement(selected[i]);
		}
	}
}
