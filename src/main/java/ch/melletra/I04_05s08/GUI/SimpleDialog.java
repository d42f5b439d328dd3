package ch.melletra.I04_05s08.GUI;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class creates a modal window with differents buttons (modify, cancel).
 * A header panel is reserved for child's purposes.
 */
public abstract class SimpleDialog extends JDialog {
	/** Modify's button, on which the user can click to modify his document */
	private JButton modify;
	/** Cancel's button, on which the user can click to close the window whithout any changes */
	private JButton cancel;
	/** Header's panel */
	private JPanel topPanel;
	
	/**
	 * Constructor - Put buttons on the bottom and panel on the top
	 * @param title Title of the window
	 */
	public SimpleDialog(String title) {
		setTitle(title);
		// Being modal, showing the dialog blocks the caller until it is closed.
		setModal(true);
		centerScreen();
		
		modify = new JButton("modify");
		cancel = new JButton("cancel");
		topPanel = new JPanel();

		Box hbox = Box.createHorizontalBox();
		// The glue between the buttons pushes cancel to the left edge and modify to the right.
		hbox.add(cancel);
	    hbox.add(Box.createGlue());
	    hbox.add(modify);
	    // Pressing Enter triggers modify.
	    getRootPane().setDefaultButton(modify);
		
		// The header panel fills the center and scrolls when a subclass puts more in it than fits.
		getContentPane().add(new JScrollPane(topPanel));
		// The content pane uses BorderLayout, so the button row sits at the bottom.
		getContentPane().add(hbox, "South");
	}
	
	/** Center the position of the window on the screen */
	public void centerScreen() {
		  Dimension dim = getToolkit().getScreenSize();
		  Rectangle abounds = getBounds();
		  setLocation((dim.width - abounds.width)/ 2,
		      (dim.height - abounds.height) / 2);
	}
	
	/**
	 * Get the header's panel
	 * @return The header's panel
	 */
	public JPanel getTopPanel() {
		return topPanel;
	}
	
	/**
	 * Get the modify's button
	 * @return The modify's button
	 */
	public JButton getModifyButton() {
		return modify;
	}
	
	/**
	 * Get the cancel's button
	 * @return The cancel's button
	 */
	public JButton getCancelButton() {
		return cancel;
	}
	
	/** Close the window */
	public void close() {
		// Hides the dialog without disposing it, so the same instance can be shown again.
		hide();
	}
	
	/** Apply the modifications made by the user */
	public abstract void apply();
}
