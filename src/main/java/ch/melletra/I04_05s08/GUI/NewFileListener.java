package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;

/**
 * This class creates a new window.
 * When an event is fired, a new window is created.
 */
public class NewFileListener extends MenuListener {
	/** Manager which has to propagate the event */
	private GraphManager manager;
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 * @param manager Document which has to propagate the event
	 */
	public NewFileListener(MainApplication mainframe, GraphManager manager) {
		super(mainframe);
		
		// Kept apart from the current tab's manager because a new file may be created with no tab
		// open.
		this.manager = manager;
	}
	
	/**
	 * When this method is called, this class calls the newGraph method from the manager, which has to propagate the event.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// Always calls the manager given at construction, never the current tab's, so it works
		// with no tab open.
		manager.newGraph();
	}
}
