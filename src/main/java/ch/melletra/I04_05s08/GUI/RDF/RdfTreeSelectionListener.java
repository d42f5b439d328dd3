/*
 * Turns a palette leaf selection into the element the graph will draw next. A class instance
 * switches the graph to node mode and becomes a literal or resource node. Anything else switches
 * to arrow mode and becomes an arrow. The leaf's colours are copied onto the element.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDF.Instance;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class RdfTreeSelectionListener implements TreeSelectionListener {

	private RdfGraph graph;
	private JTree tree;
	
	public RdfTreeSelectionListener(JTree tree, RdfGraph graph) {
		this.graph = graph;
		this.tree = tree;
	}

	public void valueChanged(TreeSelectionEvent e) {
		RdfTreeNode source = (RdfTreeNode)tree.getLastSelectedPathComponent();
		// Branch nodes are ignored, as is a cleared selection, where the last component is null.
		if (source instanceof RdfTreeLeaf && this.graph != null) {
			Instance res = ((RdfTreeLeaf)source).getInstance();
			Element n;
			if (res instanceof InstanceOfClass) {
				graph.setMode(GraphPanel.NODE_MODE);
				// Cloning keeps the leaf's template instance separate from each element drawn from
				// it.
				InstanceOfClass ioc = (InstanceOfClass)((InstanceOfClass)res).clone();
				if (ioc.isLiteral()) {
					n = new RdfLiteral(ioc); 
				} else {
					n = new RdfResource(ioc);
				}
			} else {
				graph.setMode(GraphPanel.ARROW_MODE);
				n = new RdfArrow((InstanceOfProperty)((InstanceOfProperty)res).clone());
			}
			
			n.setBackgroundColor(((RdfTreeLeaf)source).getBackgroundColor());
			n.setForegroundColor(((RdfTreeLeaf)source).getForegroundColor());
			graph.setDrawingElement(n);
		}
	}

}
