package ch.melletra.I04_05s08.GUI;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * This class is a window which loads extern file .html and displays it.
 */
public class Help extends JDialog {
	/** Display the html file */
	private JTextPane textpane;
	
	/**
	 * Open the file and display it.
	 * @param title Help title
	 * @param filename Path to the file
	 */
	public Help(String title, String filename) {
		setTitle(title);
		textpane = new JTextPane();
		textpane.setEditable(false);
		// The HTML content type makes the pane render the file's markup rather than show it as
		// text.
		textpane.setContentType("text/html; charset=UTF-8");
		loadManual(filename);
		JScrollPane scroll = new JScrollPane(textpane);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		getContentPane().add(scroll);
		
		// pack lays out the components first; setSize then fixes the window at 400 by 500.
		pack();
		setSize(400, 500);
		// Jumps to the anchor named "top" in the loaded page.
		textpane.scrollToReference("top");
		// Centering reads the current bounds, so it must follow setSize.
		centerScreen();
		setVisible(true);
	}
	
	/** Load the file and display it on the screen */
	private void loadManual(String filename) {
		try (BufferedReader in =  new BufferedReader( new FileReader(filename))) {
		    // readLine drops line ends, so each line gets its own back.
		    String file = "", text;
		    while((text = in.readLine()) != null)
		    	file += text + "\n";
		    textpane.setText(file);
		} catch (Exception e) {
			// Any failure to open or read the file shows this message in place of the page.
			textpane.setText("Attempted to read a bad URL: " + filename);
		}
	}
	
	/** Put the window's position in the center of the screen */
	public void centerScreen() {
		  Dimension dim = getToolkit().getScreenSize();
		  Rectangle abounds = getBounds();
		  setLocation((dim.width - abounds.width)/ 2,
		      (dim.height - abounds.height) / 2);
	}
}
