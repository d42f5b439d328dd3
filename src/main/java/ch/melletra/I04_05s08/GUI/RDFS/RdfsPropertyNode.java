package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * RdfsPropertyNode is a RdfsNode for a RdfsGraph.
 * It implements the Element interface.
 * It represents an ellipse and cannot contain other Nodes.
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public class RdfsPropertyNode extends RdfsNode {
    /**
     * Null until calcDimension runs, so contains() returns false before the first draw.
     */
    private Ellipse2D ellipse; // The ellipse that represent the Node
    
    /**
     * Constructs a RdfsPropertyNode of a RdfsProperty.
     * @param property A RdfsProperty
     */
    public RdfsPropertyNode(RdfsProperty property) {
        super(property);
        // Adds 20 px of horizontal padding so the title fits inside the ellipse rather than its
        // bounding box.
        Dimension2D padding = getPadding();
        padding.setSize(getPadding().getWidth()+20, getPadding().getHeight());
        setPadding(padding);
    }

    /**
     * Constructs a copy of a RdfsPropertyNode, with a clone of its RdfsProperty.
     * @param p The RdfsPropertyNode to copy
     */
    public RdfsPropertyNode(RdfsPropertyNode p) {
        // The copy owns a cloned RdfsProperty and starts at the original's top-left corner.
        this((RdfsProperty)p.getResource().clone());
        this.setPos(new Point2D.Double(p.getBounds().getX(), p.getBounds().getY()));
    }
    
    public Object clone() { 
        return new RdfsPropertyNode(this);
    }
    
    /**
     * Calculates the dimension of its containing RDFS resource and constructs the ellipse that
     * represents the node
     * @param g2d A Graphics2D object that is used to draw on
     */
    public void calcDimension(Graphics2D g2d) {
        // The ellipse is rebuilt from the bounds on every call so it follows moves and resizes.
        super.calcDimension(g2d);
        ellipse = new Ellipse2D.Double(this.getBounds().getX(), this.getBounds().getY(), this.getBounds().getWidth(), this.getBounds().getHeight());
    }
    
    /**
     * Draws itself on the specified Graphics2D object
     * @param g2d The specified Graphics2D object
     */
    public void draw(Graphics2D g2d) {
        // super.draw is not called, so no box is drawn; the ellipse replaces it.
        calcDimension(g2d);
        g2d.setColor(this.getBackgroundColor());
        g2d.fill(ellipse);
        g2d.setColor(this.getForegroundColor());
        g2d.draw(ellipse);
        drawTitle(g2d);
    }
    
    public boolean contains(Point2D p) {
        return ellipse != null ? ellipse.contains(p) : false;
    }
    
    /**
     * Search the proximity point on its boundaries relatively to a given point.
     * This method is for example used in the development of the Arrows.
     * The arrow that links an object must point on the object's boundaries to look nice.
     * @param p A Point on which the nearest point must be found
     * @param g2d A Graphics2D object that is used to draw on
     * @return The proximity point on the object's boundaries
     */
    public Point2D getProximityPoint(Point2D p, Graphics2D g2d) {
        calcDimension(g2d);
        
        Point2D gravity = this.getGravityPoint(g2d);
        // Uses the slope from the centre to p. atan gives an angle only in (-90°, 90°), so the
        // side is fixed below.
        double pl = (p.getY()-gravity.getY()) / (p.getX()-gravity.getX());
        double a = ellipse.getWidth()/2;
        double b = ellipse.getHeight()/2;
        double angle = Math.atan(pl);
        
        // x = ab/√(b²+a²tan²θ) is where the ray meets the ellipse. For example, with a=40 and
        // b=20: at θ=0, x=40; at θ=45°, x≈17.9 and y≈17.9.
        double widthOffset = a*b / Math.sqrt(b*b + a*a*Math.pow(Math.tan(angle), 2));
        double heightOffset = widthOffset*Math.tan(angle);
        
        // When p is left of the centre, both offsets are mirrored onto the left half of the
        // ellipse.
        if(gravity.getX() > p.getX()) {
            widthOffset = -widthOffset;
            heightOffset = -heightOffset;
        }
        
        return new Point2D.Double(gravity.getX()+widthOffset, gravity.getY()+heightOffset);
    }
}
