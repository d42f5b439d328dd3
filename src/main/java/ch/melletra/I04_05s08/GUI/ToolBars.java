package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.RDF.RdfGraph;
import ch.melletra.I04_05s08.GUI.RDF.RdfToolBar;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsToolBar;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import javax.swing.JPanel;

/**
 * This class creates a toolbar. The toolbar is different according to the user's choices.
 * Return the toolbar as a JPanel.
 */
public class ToolBars {
	/**
	 * Get the RDF toolbar with RDFS files
	 * @param rdfs RDFS files
	 * @param graph Graph to build
	 * @return The toolbar
	 */
	public JPanel getRDF (RdfsFile[] rdfs, RdfGraph graph) {
		// With schemas passed in, the RDF toolbar is built from them; the return type is JPanel,
		// so callers need not know the concrete class.
		return new RdfToolBar(rdfs, graph);
	}
	
	/**
	 * Get the RDF toolbar without RDFS file
	 * @param graph Graph to build
	 * @return The toolbar
	 */
	public JPanel getRDF (RdfGraph graph) {
		// Without schemas, the RDF toolbar gets only the graph.
		return new RdfToolBar(graph);
	}
	
	/**
	 * Get the RDFS toolbar
	 * @return The toolbar
	 */
	public JPanel getRDFS() {
		// The RDFS toolbar needs neither schemas nor a graph.
		return new RdfsToolBar();
	}
}
