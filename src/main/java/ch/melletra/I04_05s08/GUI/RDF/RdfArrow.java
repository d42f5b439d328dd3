/*
 * Draws an RDF property as a graph edge with a filled triangular head on the line's end point, and
 * keeps the edge title equal to the property's short name. Connecting two nodes also sets the
 * property's subject and object from the nodes' classes. A copy holds a clone of the property
 * rather than the same reference. update refreshes the owning RdfGraph's text view before the base
 * update.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.Arrow;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;

import java.awt.Graphics2D;
import java.awt.Polygon;

public class RdfArrow extends Arrow {
	/**
	 * RdfGraph.add hands this same object to its file, so changes made through the arrow show in
	 * the file.
	 */
	private InstanceOfProperty iop;
	private RdfArrowDialog dialog;

	public RdfArrow(InstanceOfProperty iop, RdfNode from, RdfNode to) {
		super(iop.getShortName(), null, null);
		this.iop = iop;
		// Nodes go through this class's setNodes rather than the base constructor, so the property
		// is updated along with the edge.
		this.setNodes(from, to);
	}

	public RdfArrow(InstanceOfProperty iop) {
		this(iop, null, null);
	}

	public RdfArrow(RdfArrow arrow) {
		super(arrow);
		this.iop = (InstanceOfProperty) arrow.iop.clone();
	}

	public Object clone() {
		return new RdfArrow(this);
	}

	/**
	 * Returns false when the base class refuses the pair. Otherwise it is true only if both the
	 * subject (from's class) and the object (to's class) were accepted. Both setters run even when
	 * the first fails, since &= does not short-circuit.
	 */
	public boolean setNodes(RdfNode from, RdfNode to) {
		boolean val = super.setNodes(from, to);
		if (val) {
			val &= iop.setPropertyOf(from.getInstanceOfClass());
			val &= iop.setProperty(to.getInstanceOfClass());
		}
		return val;
	}

	public InstanceOfProperty getInstanceOfProperty() {
		return iop;
	}

	public boolean unconnect() {
		return true;
	}

	public void showDialog(GraphPanel graph) {
		super.showDialog(graph);
		// Only a property that is not an instance gets the URL dialog, which shows itself from its
		// constructor.
		if (!iop.isInstance() && (graph instanceof RdfGraph))
			new RdfArrowDialog(this, (RdfGraph) graph);
	}

	public void update() {
		this.setTitle(iop.getShortName());
		if (this.getGraph() != null)
			((RdfGraph) this.getGraph()).update();
		super.update();
	}

	public void drawLine(Graphics2D g2d) {
		super.drawLine(g2d);
		double r = 20.0;
		double angle = this.getAngle();
		// The head is a triangle with its tip at the origin. Its two back corners are r = 20 units
		// away, each turned by PI/8 on either side of the line angle. The triangle is
		// then moved onto the line's end point.
		Polygon arrow = new Polygon(new int[] {
				0,
				(int) (r * Math.cos(angle + Math.PI / 8)),
				(int) (r * Math.cos(angle - Math.PI / 8)) }, new int[] {
				0,
				(int) (r * Math.sin(angle + Math.PI / 8)),
				(int) (r * Math.sin(angle - Math.PI / 8)) }, 3);
		// The tip was built at the origin, so this translation puts it exactly on the line's end
		// point.
		arrow.translate((int) this.getLine().getP2().getX(), (int) this
				.getLine().getP2().getY());
		this.setArrow(arrow);
		g2d.setColor(this.getForegroundColor());
		g2d.fill(arrow);

	}
}
