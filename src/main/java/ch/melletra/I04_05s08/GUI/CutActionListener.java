package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.Graph.Arrow;
import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.Graph.Node;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class cuts the current selected element of the current window.
 * And drawing it, it'll create a copie of it.
 * When an event is fired, this class cuts the current selected element of the current window.
 */
public class CutActionListener implements ActionListener {
	/** Window parent */
	public MainApplication mainframe;
	
	/**
	 * Constructor
	 * @param mainframe Main window of the application
	 */
	public CutActionListener(MainApplication mainframe) {
		this.mainframe = mainframe;
	}
	
	/**
	 * When this method is called, this class cut the current selected element of the current window.
	 * And drawing it, it'll create a copie of it.
	 * @param e Action event
	 */
	public void actionPerformed(ActionEvent e) {
		Element elem = null;
		// getGraph returns null when no tab is open; then elem stays null and nothing is cut.
		if (mainframe.getGraph() != null)
			elem = mainframe.getGraph().getSelectedElement();
		if (elem != null) {
			// The copy is taken before del removes the original, so the element to draw outlives
			// the deletion.
			mainframe.getGraph().setDrawingElement((Element) elem.clone());
			if (elem instanceof Node) mainframe.getGraph().setMode(GraphPanel.NODE_MODE);
			else if (elem instanceof Arrow) mainframe.getGraph().setMode(GraphPanel.ARROW_MODE);
			// Removal comes last, after the copy and the drawing mode are already set.
			mainframe.getGraph().del(elem);
		}
	}
}
