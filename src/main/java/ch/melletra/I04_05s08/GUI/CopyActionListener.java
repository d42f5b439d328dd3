package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.Graph.Arrow;
import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.Graph.Node;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class copies the current selected element of the current window.
 * And drawing it, it'll create a copie of it.
 * When an event is fired, this class copies the current selected element of the current window.
 */
public class CopyActionListener implements ActionListener {
	/** Window parent */
	public MainApplication mainframe;
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public CopyActionListener(MainApplication mainframe) {
		this.mainframe = mainframe;
	}
	
	/**
	 * When this method is called, this class copies the current selected element of the current window.
	 * And drawing it, it'll create a copie of it.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		Element elem = null;
		// getGraph returns null when no tab is open; then elem stays null and the handler does
		// nothing.
		if (mainframe.getGraph() != null)
			elem = mainframe.getGraph().getSelectedElement();
		if (elem != null) {
			// The copy, not the selected element, becomes the element to draw, so placing it adds
			// a second element.
			mainframe.getGraph().setDrawingElement((Element) elem.clone());
			if (elem instanceof Node) mainframe.getGraph().setMode(GraphPanel.NODE_MODE);
			else if (elem instanceof Arrow) mainframe.getGraph().setMode(GraphPanel.ARROW_MODE);
		}
	}
}
