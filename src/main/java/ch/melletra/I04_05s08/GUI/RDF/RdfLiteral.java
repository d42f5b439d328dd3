/*
 * Graph node for a literal value. Copying goes through RdfNode's copy constructor, and showDialog
 * adds the RDF value dialog whenever the node lies in an RdfGraph.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;

public class RdfLiteral extends RdfNode {

	public RdfLiteral(InstanceOfClass ioc) {
		super(ioc);
	}

	public RdfLiteral(RdfLiteral rdfl) {
		super(rdfl);
	}

	public Object clone() {
		return new RdfLiteral(this);
	}

	public void showDialog(GraphPanel graph) {
		super.showDialog(graph);
		if (graph instanceof RdfGraph)
			new RdfDialog(this, (RdfGraph) graph);
	}
}
