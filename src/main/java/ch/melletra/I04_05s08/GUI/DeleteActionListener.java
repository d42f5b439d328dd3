package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class deletes the current selected element of the current window.
 */
public class DeleteActionListener implements ActionListener {
	/** Window parent */
	public MainApplication mainframe;
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public DeleteActionListener(MainApplication mainframe) {
		this.mainframe = mainframe;
	}
	
	/**
	 * When this method is called, this class deletes the current selected element of the current window.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		// Without a tab there is no graph; the selection goes to del unchecked, so del gets null
		// when nothing is selected.
		if (mainframe.getGraph() != null)
			mainframe.getGraph().del(mainframe.getGraph().getSelectedElement());
	}
}
