package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class opens Help window when an event is fired.
 */
public class OpenHelp implements ActionListener {
	/** Window for help */
	private Help manual;
	/** File to load */
	private String filename;
	/** Title of the window */
	private String title;
	
	/**
	 * Constructor
	 * @param title Title of the window
	 * @param filename File to load
	 */
	public OpenHelp(String title, String filename) {
		this.title = title;
		this.filename = filename;
	}
	
	/**
	 * When an action event is fired, this method open the window
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// The dialog is built once; later clicks show the same one again without reloading the
		// file.
		if (manual == null) manual = new Help(title, filename);
		else manual.show();
	}
}
