package ch.melletra.I04_05s08.GUI.Graph;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Arrows can connect nodes and overlap them. For the moment there is no special
 * shape, they just are simple arrows.
 * 
 */
public abstract class Arrow extends Element
{

    private Line2D line;
    private Rectangle2D rectangle;
    private Node nodes[];
    private Point2D contactPoints[];
    /**
     * The arrow head is supplied from outside through setArrow and is used only for hit testing.
     */
    private Polygon arrow;

    /**
     * Basic constuctor of arrows Linking 2 nodes
     */
    public Arrow(String title, Node from, Node to)
    {
        super(title);

        // Index 0 is the source node and index 1 the target; both slots may be null.
        nodes = new Node[] { from, to };
        contactPoints = new Point2D[2];
    }

    /**
     * Arrow intialized without title
     */
    public Arrow(Node from, Node to)
    {
        this(null, from, to);
    }

    /**
     * Arrow empty, used by subclass
     */
    public Arrow()
    {
        this(null, null, null);
    }

    /**
     * Cloning constructor
     */
    public Arrow(Arrow a)
    {
        super(a);
        // The node array is shared with the source arrow, not copied. Contact points start empty
        // and are filled by the next calcLine.
        this.nodes = a.getNodes();
        this.contactPoints = new Point2D[2];
    }

    /**
     * Attachs some nodes to the arrow (arrows cannot exist without linked
     * nodes)
     */
    public boolean setNodes(Node from, Node to)
    {
        // If either node is null, the current nodes are kept and false is returned.
        if (from != null && to != null)
        {
            this.nodes = new Node[] { from, to };
            return true;
        }
        return false;
    }

    public Node[] getNodes()
    {
        return this.nodes;
    }

    /**
     * Tests if point is in the line area
     */
    public boolean contains(Point2D p)
    {
        boolean contains = false;

        if (this.line != null)
        {
            // A point within 3 pixels of the segment counts as a hit, so a one-pixel line can
            // still be clicked.
            contains |= (this.line.ptSegDist(p) < 3);
        }

        if (this.rectangle != null)
        {
            contains |= this.rectangle.contains(p);
        }

        if (this.arrow != null)
        {
            contains |= this.arrow.contains(p);
        }

        return contains;
    }

    /**
     * Return points where arrow and node connect
     */
    public Point2D[] getContactPoints()
    {
        return this.contactPoints;
    }

    /**
     * Return the line linking the 2 nodes
     */
    public Line2D getLine()
    {
        return this.line;
    }

    /**
     * Compute the line linking the 2 nodes
     */
    public void calcLine(Graphics2D g2d)
    {
        if (this.nodes[0] != null && this.nodes[1] != null)
        {
            // Each contact point is where one node's envelope meets the line aimed at the other
            // node's center. This makes the line run between node borders, not between node
            // centers.
            this.contactPoints = new Point2D[] { this.nodes[0].getProximityPoint(this.nodes[1].getGravityPoint(g2d), g2d),
                    this.nodes[1].getProximityPoint(this.nodes[0].getGravityPoint(g2d), g2d) };

            this.line = new Line2D.Double(contactPoints[0], contactPoints[1]);

            if (this.getTitle() != null && this.getTitle().length() > 0)
            {
                double width = g2d.getFontMetrics().stringWidth(this.getTitle());
                double height = g2d.getFontMetrics().getHeight();

                // The title box is centered on the middle of the line, with padding added on every
                // side. For example, a title 40 wide and 15 high with padding 5 gives a 50 x 25
                // box.
                this.rectangle = new Rectangle2D.Double(this.line.getBounds().getCenterX() - (width / 2) - this.getPadding().getWidth(),
                        this.line.getBounds().getCenterY() - (height / 2) - this.getPadding().getHeight(), width + 2 * this.getPadding().getWidth(),
                        height + 2 * this.getPadding().getHeight());
            }
        }
    }

    /**
     * Draws an arrow on the given graphic context
     */
    public void draw(Graphics2D g2d)
    {
        // The line is recomputed before drawing so that it follows the current positions and sizes
        // of both nodes.
        this.calcLine(g2d);
        if (this.line != null)
        {
            this.drawLine(g2d);

            if (this.getTitle() != null && getTitle().length() > 0)
            {
                this.drawTitle(g2d);
            }
        }
    }

    /**
     * Renders arrow's title on the graphic context
     */
    public void drawTitle(Graphics2D g2d)
    {
        // This recomputes again so it can be called on its own. It expects a non-empty title,
        // because the title rectangle is only built for one.
        this.calcLine(g2d);

        g2d.setColor(this.getBackgroundColor());
        g2d.fill(this.rectangle);
        g2d.setColor(this.getForegroundColor());
        g2d.drawString(this.getTitle(), (float) (this.rectangle.getX() + this.getPadding().getWidth()),
                (float) (this.rectangle.getCenterY() + this.getPadding().getHeight()));
    }

    /**
     * Render arrow line
     */
    public void drawLine(Graphics2D g2d)
    {
        g2d.setColor(this.getForegroundColor());
        g2d.draw(this.line);
    }

    /**
     * Returns angle between arrows and the horizontal in radian
     */
    public double getAngle()
    {
        double angle = 0;

        if (this.line != null)
        {
            Point2D to = this.getLine().getP2();
            Point2D from = this.getLine().getP1();
            // A vertical line is handled separately to avoid dividing by zero.
            if (to.getX() - from.getX() != 0)
            {
                double p = (to.getY() - from.getY()) / (to.getX() - from.getX());
                angle = Math.atan(p);
                if (to.getX() > from.getX())
                {
                    // The angle points from P2 back toward P1, in screen coordinates where y grows
                    // downward. For example, from (0,0) to (10,0) gives PI.
                    angle = Math.PI + angle;
                }
            }
            else
            {
                angle = to.getY() > from.getY() ? -Math.PI / 2 : Math.PI / 2;
            }
        }

        return angle;
    }

    /**
     * Stores the arrow head polygon, used for hit testing
     */
    public void setArrow(Polygon p)
    {
        this.arrow = p;
    }

    /**
     * Disconnects an arrow from the nodes it is attached to.
     */
    public boolean unconnect()
    {
        // Both slots become null, so calcLine no longer builds a line. This always returns true.
        nodes = new Node[2];
        return true;
    }

}
