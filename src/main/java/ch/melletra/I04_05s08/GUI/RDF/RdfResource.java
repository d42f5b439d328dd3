/*
 * Graph node that draws an RDF resource as a filled, outlined ellipse fitted to the node's bounds.
 * calcDimension rebuilds the ellipse on every draw, and hit tests and arrow end points read it.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;

import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class RdfResource extends RdfNode {

	private Ellipse2D ellipse;

	public RdfResource(InstanceOfClass ioc) {
		super(ioc);
		Dimension2D padding = getPadding();
		// Only the width of the padding grows, by 20. The copy constructor reuses the copied
		// padding, so copies are not widened again.
		padding.setSize(getPadding().getWidth() + 20, getPadding().getHeight());
		setPadding(padding);
	}

	public RdfResource(RdfResource rdfr) {
		super(rdfr);
		this.ellipse = rdfr.ellipse;
		setPadding(rdfr.getPadding());
	}

	public void showDialog(GraphPanel graph) {
		super.showDialog(graph);
		
		if (graph instanceof RdfGraph) {
			new RdfDialog(this, (RdfGraph)graph);
		}
	}

	public void calcDimension(Graphics2D g2d) {
		super.calcDimension(g2d);
		
		this.ellipse = new Ellipse2D.Double(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());
	}

	public Object clone() {
		return new RdfResource(this);
	}

	public void draw(Graphics2D g2d) {
		calcDimension(g2d);

		g2d.setColor(getBackgroundColor());
		g2d.fill(ellipse);

		g2d.setColor(getForegroundColor());
		g2d.draw(ellipse);

		drawTitle(g2d);
	}

	public boolean contains(Point2D p) {
		// No ellipse exists before the first draw or calcDimension, so nothing is hit.
		return (ellipse != null ? ellipse.contains(p) : false);
	}

	public Point2D getProximityPoint(Point2D p, Graphics2D g2d) {
		calcDimension(g2d);

		Point2D gravity = getGravityPoint(g2d);

		// Finds where the line from the centre toward p crosses the ellipse. With half-axes a and
		// b and slope m, the crossing is at x = ab/sqrt(b² + a²m²) and y = m·x. For example, a=50,
		// b=20 and p straight to the right give x=50, y=0.
		double pl = (p.getY() - gravity.getY()) / (p.getX() - gravity.getX());

		double a = ellipse.getWidth() / 2;
		double b = ellipse.getHeight() / 2;
		double angle = Math.atan(pl);
		double widthOffset = a * b / Math.sqrt(b * b + a * a
				* Math.pow(Math.tan(angle), 2));
		double heightOffset = widthOffset * Math.tan(angle);
		// atan only yields angles that face right, so for a p left of the centre both offsets are
		// mirrored.
		if (gravity.getX() > p.getX()) {
			widthOffset = -widthOffset;
			heightOffset = -heightOffset;
		}

		return new Point2D.Double(gravity.getX() + widthOffset, gravity.getY()
				+ heightOffset);
	}

}
