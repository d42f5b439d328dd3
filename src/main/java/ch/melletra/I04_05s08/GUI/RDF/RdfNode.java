/*
 * Base graph node for an RDF class instance. Instances are titled by their short value, literals
 * by their value, and other nodes by their short name. update recomputes that title and refreshes
 * the owning RdfGraph's text view. A copy holds a clone of the class rather than the same
 * reference.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.Node;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;

public abstract class RdfNode extends Node {
	private InstanceOfClass ioc;

	public RdfNode(InstanceOfClass ioc) {
		super(
				ioc.isInstance() ? ioc.getShortValue()
						: (ioc.isLiteral() ? ioc.getValue() : ioc.getShortName()));
		this.ioc = ioc;
	}

	public RdfNode(RdfNode node) {
		super(node);
		this.setTitle(node.ioc.isInstance() ? node.ioc.getShortValue()
				: (node.ioc.isLiteral() ? node.ioc.getValue() : node.ioc
						.getShortName()));
		// The copy gets its own clone of the class, as RdfArrow's copy does with its property.
		this.ioc = (InstanceOfClass) node.ioc.clone();
	}

	public InstanceOfClass getInstanceOfClass() {
		return ioc;
	}

	public void setValue(String value) {
		// Non-literal nodes ignore the value. For literals, the title follows the value directly.
		if (ioc.isLiteral()) {
			ioc.setValue(value);
			this.setTitle(value);
		}
	}

	public void update() {
		this.setTitle(ioc.isInstance() ? ioc.getShortValue() : (ioc.isLiteral() ? ioc
				.getValue() : ioc.getShortName()));
		// The cast assumes the node's graph is an RdfGraph.
		if (this.getGraph() != null)
			((RdfGraph) this.getGraph()).update();
		super.update();
	}
}
