package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;

/**
 * This class close a window.
 * When an event is fired, the current window is closed.
 */
public class CloseListener extends MenuListener {
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public CloseListener(MainApplication mainframe) {
		super(mainframe);
	}
	
	/**
	 * When this method is called, this class closes the current window
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// With no tab open the manager is null, so Close does nothing.
		if (getManager() != null)
			getManager().closeGraph();
	}
}
