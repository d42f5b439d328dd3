/*
 * Menu action that calls openGraphRdf on the RdfGraphManager given at construction each time it
 * fires.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.MenuListener;

import java.awt.event.ActionEvent;

public class RdfOpenFileListener extends MenuListener {

	private RdfGraphManager manager;

	public RdfOpenFileListener(MainApplication mainframe, RdfGraphManager manager) {
		super(mainframe);
		this.manager = manager;
	}

	public void actionPerformed(ActionEvent e) {
		manager.openGraphRdf();
	}
}
