package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;

/**
 * This class is a modal window which edits one element of a graph.
 * The children build their fields in the header panel and write them back in apply().
 */
public abstract class DialogBox extends SimpleDialog {
	/** Element edited by the window */
	private Element element;
	/** Graph in which the element is drawn */
	private GraphPanel graph;
	
	/**
	 * Constructor
	 * @param title Title of the window
	 * @param element Element to edit
	 * @param graph Graph in which the element is drawn
	 */
	public DialogBox(String title, Element element, GraphPanel graph) {
		super(title);
		this.element = element;
		this.graph = graph;
	}
	
	/**
	 * Get the edited element
	 * @return The edited element
	 */
	public Element getElement() {
		return element;
	}
	
	/**
	 * Get the graph of the element
	 * @return The graph of the element
	 */
	public GraphPanel getGraph() {
		return graph;
	}
}
