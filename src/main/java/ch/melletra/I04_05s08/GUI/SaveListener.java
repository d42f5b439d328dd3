package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;

/**
 * This class saves a window.
 * When an event is fired, the current window is saved.
 */
public class SaveListener extends MenuListener {
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public SaveListener(MainApplication mainframe) {
		super(mainframe);
	}
	
	/**
	 * When this method is called, this class saves the current window.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// With no tab open the manager is null, so Save does nothing.
		if (getManager() != null)
			getManager().saveGraph();
	}
}
