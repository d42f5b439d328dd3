package ch.melletra.I04_05s08.GUI.Graph;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Basic node in the ontological model.
 * 
 * Nodes have name, size, colors, etc.
 * 
 */
public abstract class Node extends Element
{

    /**
     * A height of exactly 1 marks a size that has not been measured yet.
     */
    private Rectangle2D rectangle;

    /**
     * Basic Node constructor.
     */
    public Node(String title)
    {
        super(title);
        this.select(false);
        this.rectangle = new Rectangle2D.Double(0, 0, 1, 1);
    }
    
    public Node(Node n)
    {
    	super(n);
    	this.rectangle = new Rectangle2D.Double();
    	// The copy gets its own rectangle, so moving it leaves the original in place.
    	this.rectangle.setRect(n.rectangle);
    }

    /**
     * Returns position of the node.
     * 
     * return node position (x,y)
     */
    public Point2D getPoint()
    {
        return new Point2D.Double(rectangle.getX(), rectangle.getY());
    }

    /**
     * Returns the center of the node's envelop
     * 
     * @return center of the node envelop
     */
    public Point2D getGravityPoint(Graphics2D g2d)
    {
        calcDimension(g2d);

        return new Point2D.Double(rectangle.getCenterX(), rectangle.getCenterY());
    }

    /**
     * Returns point dpoint in node envelop that will be the junction point
     * between node and arrow
     * 
     * @param p
     *            Point from center of node, should send center to call the
     *            fonction.
     * @return Closest position of node envelop to point p
     */
    public Point2D getProximityPoint(Point2D p, Graphics2D g2d)
    {

        Point2D gravity = this.getGravityPoint(g2d);

        // When p shares the center's x, the slope becomes infinite and the top/bottom branch gives
        // a width offset of 0.
        double pl = (p.getY() - gravity.getY()) / (p.getX() - gravity.getX());
        // Comparing the absolute slope with the box ratio height/width decides whether the line
        // leaves through the top or bottom or through a side. For example, in a 100 x 20 box a
        // slope of 1 exits the top or bottom at offsets (10,10).
        double pnode = -rectangle.getHeight() / rectangle.getWidth();

        double widthOffset, heightOffset;

        if (Math.abs(pl) > -pnode)
        {
            widthOffset = rectangle.getHeight() / 2 / pl;
            heightOffset = rectangle.getHeight() / 2;
        }
        else
        {
            heightOffset = rectangle.getWidth() / 2 * pl;
            widthOffset = rectangle.getWidth() / 2;
        }

        // The offsets are flipped so that the contact point lies on the side facing p.
        if ((p.getY() < gravity.getY() && p.getX() < gravity.getX()) || (Math.abs(pl) < -pnode && p.getX() < gravity.getX())
                || (Math.abs(pl) > -pnode && p.getY() < gravity.getY()))
        {
            heightOffset = -heightOffset;
            widthOffset = -widthOffset;
        }

        return new Point2D.Double(gravity.getX() + widthOffset, gravity.getY() + heightOffset);
    }

    public Rectangle2D getBounds()
    {
        return rectangle;
    }

    /**
     * Sets a new position for node envelop
     */
    public void setPos(Point2D p)
    {
        this.rectangle.setRect(p.getX(), p.getY(), this.rectangle.getWidth(), this.rectangle.getHeight());
    }

    /**
     * Calculates node envelop for given graphic context. (calculation depends
     * on node's font and size)
     */
    public void calcDimension(Graphics2D g2d)
    {

        // The size is measured only while the marker is set: width is the title width plus twice
        // the padding, height is 20 plus twice the padding. For example, a 50-pixel title with
        // padding 5 gives 60 x 30.
        if (this.rectangle.getHeight() == 1)
        {
            double w = g2d.getFontMetrics().stringWidth(getTitle()) + (this.getPadding().getWidth() * 2);
            double h = 20 + (this.getPadding().getHeight() * 2);

            this.rectangle = new Rectangle2D.Double(this.rectangle.getX(), this.rectangle.getY(), w, h);
        }
    }

    /**
     * Tests if a point is in node envelop
     * 
     * @param p
     * @return true if point is in node's envelop otherwise false
     */
    public boolean contains(Point2D p)
    {
        return rectangle.contains(p);
    }

    /**
     * DEssine un noeud et ses attributs
     * 
     * @param g2d
     *            Graphic context
     */
    public void draw(Graphics2D g2d)
    {
        this.calcDimension(g2d);

        g2d.setColor(this.getBackgroundColor());
        g2d.fill(rectangle);
        g2d.setColor(this.getForegroundColor());
        g2d.draw(rectangle);
        drawTitle(g2d);
    }

    public void drawTitle(Graphics2D g2d)
    {
        // Adding a quarter of the font height to the center places the baseline so the text sits
        // roughly in the middle vertically.
        g2d.drawString(this.getTitle(), (int) (this.rectangle.getX() + this.getPadding().getWidth()), (int) (this.rectangle.getCenterY() + g2d
                .getFontMetrics().getHeight() / 4.0));
    }

    public void update()
    {
        // This resets the height marker so the next draw measures the title again.
        this.rectangle = new Rectangle2D.Double(this.rectangle.getX(), this.rectangle.getY(), 0, 1);
        super.update();
    }

}
