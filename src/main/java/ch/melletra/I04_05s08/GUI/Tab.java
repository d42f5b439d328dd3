package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.OntFile;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * This class builds the generic documents of the Tab.
 * Implements the function and set the objects and the components of the documents.
 * Call the init method from the children after the graph is set.
 * This class extends JPanel.
 */
public abstract class Tab extends JPanel{
	/** Graph to draw */
	private GraphPanel graph;
	/** Manager of the document */
	private GraphManager manager;
	/** File to load */
	private String filename;
	/** File of the document */
	private OntFile file;
	
	/**
	 * Constructor
	 * @param file File of the tab
	 * @param manager Manager of the document
	 */
	public Tab(OntFile file, GraphManager manager) {
		this.file = file;
		this.manager = manager;
		
		// BorderLayout lets subclasses place the graph and a toolbar in separate regions in init.
		setLayout(new BorderLayout());
	}
	
	/** Initialise the child's components */
	public abstract void init();
	
	/**
	 * Set a graph
	 * @param graph Graph to set
	 */
	public void setGraph(GraphPanel graph) {
		this.graph = graph;
		
		// init runs only here, so subclasses build their components after the graph is set and
		// never before.
		init();
	}
	
	/**
	 * Get the graph of the document
	 * @return The graph of the document
	 */
	public GraphPanel getGraph() {
		return graph;
	}
	
	/**
	 * Get the manager of the document
	 * @return The manager of the document
	 */
	public GraphManager getManager() {
		return manager;
	}
	
	/**
	 * Get the title of the document
	 * @return The title of the document
	 */
	public String getTitle() {
		// A file with an empty name is an unsaved document and shows as "Untitled".
		return !isFile() ? "Untitled" : file.getName();
	}
	
	/**
	 * Returns true if the document is already a file, returns false in the other cases
	 * @return True is document is already a file, returns false in the other cases
	 */
	public boolean isFile() {
		// An empty name means the document has never been saved to a file.
		return !file.getName().equals("");
	}
	
	/**
	 * Get the file
	 * @return The file
	 */
	public OntFile getFile() {
		return file;	
	}
	
	/**
	 * Set the filename of the file
	 * @param filename Filename
	 */
	public void setFilename(String filename) {
		// Changes the file only; MainApplication.updateCurrentTab must be called for the tab title
		// to follow.
		file.setFilename(filename);
	}
}
