package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;

/**
 * This class saves a window as another file.
 * When an event is fired, the current window is saved as another file.
 */
public class SaveAsListener extends MenuListener {
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public SaveAsListener(MainApplication mainframe) {
		super(mainframe);
	}
	
	/**
	 * When this method is called, this class saves as the current window.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// With no tab open the manager is null, so Save as does nothing.
		if (getManager() != null)
			getManager().saveAsGraph();
	}
}
