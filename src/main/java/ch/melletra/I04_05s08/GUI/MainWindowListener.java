package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This class closes the application.
 * When an event is fired, the application is closed.
 */
public class MainWindowListener extends WindowAdapter implements ActionListener {
	private MainApplication mainframe;
	
	/** Constructor */
	public MainWindowListener(MainApplication mainframe) {
		this.mainframe = mainframe;
	}
	
	/** Called if a windows close event is fired, call close */
	public void windowClosing(WindowEvent e) {
		// The frame does nothing on close itself, so the close button only takes effect through
		// here.
		close();
	}
	
	/** Called if an action event is fired, call close */
	public void actionPerformed(ActionEvent e) {
		close();
	}
	
	/** Verify if all documents are saved, close the application if true. In the other case, do nothing. */
	private void close() {
		// False means a document refused to close, and the application keeps running.
		boolean closing = mainframe.closeAll();
		
		if (closing) {
			System.out.println(closing);
			mainframe.setVisible(false);
			mainframe.dispose();
			// Exit only after every document has closed and the frame is disposed.
			System.exit(0);
		}
	}
}
