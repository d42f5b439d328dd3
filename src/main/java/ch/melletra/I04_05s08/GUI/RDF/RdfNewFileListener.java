/*
 * Menu action that opens the new-RDF-file dialog through the graph manager, where the schemas are
 * picked before any tab is created.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.MenuListener;

import java.awt.event.ActionEvent;

public class RdfNewFileListener extends MenuListener {
	private RdfGraphManager manager;

	public RdfNewFileListener(MainApplication mainframe, RdfGraphManager manager) {
		super(mainframe);
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.newGraphRdf();
	}
}
