package ch.melletra.I04_05s08;

import ch.melletra.I04_05s08.GUI.MainApplication;

/**
 * This class is the main entrance of the Application.
 */
public class Main {
	
	/** Interface's entrance */
	public static void main(String[] argv) {
		// The frame builds its menus and listeners and shows itself from its constructor, so no
		// reference needs keeping.
		new MainApplication();
	}
}
