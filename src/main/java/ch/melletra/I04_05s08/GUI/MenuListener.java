package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Abstract class to fire events of menus items. 
 * The MenuListeners inherit from this class.
 */
public abstract class MenuListener implements ActionListener {
	/** Window parent of the class */
	private MainApplication mainframe;
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public MenuListener(MainApplication mainframe) {
		this.mainframe = mainframe;
	}
	
	/**
	 * Get the document manager
	 * @return The document manager
	 */
	public GraphManager getManager() {
		// Looked up on every call, so it follows whichever tab is selected; null when no tab is
		// open.
		return mainframe.getManager();
	}
	
	/**
	 * Handle the action of the menu item.
	 * @param e Action event
	 */
	public abstract void actionPerformed(ActionEvent e);
}
