package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;

import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * RdfsClassNode is a RdfsNode for a RdfsGraph.
 * It implements the Element interface.
 * It represents a box split in three horizontal parts.
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public class RdfsClassNode extends RdfsNode {
    /**
     * Constructs a RdfsClassNode of a RdfsClass.
     * @param c The RdfsClass that will be contained in this RdfsNode 
     */
    public RdfsClassNode(RdfsClass c) {
        super(c);
        Dimension2D padding = getPadding();
        padding.setSize(getPadding().getWidth(), getPadding().getHeight()*3);
        setPadding(padding);
    }
    
    /**
     * Constructs a copy of a RdfsClassNode, with a clone of its RdfsClass.
     * @param c The RdfsClassNode to copy
     */
    public RdfsClassNode(RdfsClassNode c) {
        this((RdfsClass)c.getResource().clone());
        this.setPos(new Point2D.Double(c.getBounds().getX(), c.getBounds().getY()));
    }

    public Object clone() {
        return new RdfsClassNode(this);
    }

    /**
     * Draws itself on the specified Graphics2D object
     * @param g2d The specified Graphics2D object
     */
    public void draw(Graphics2D g2d) {
        super.draw(g2d);
        Rectangle2D r = getBounds();
        Line2D line =  new Line2D.Double(r.getX(), r.getY()+r.getHeight()/3, r.getX()+r.getWidth(), r.getY()+r.getHeight()/3);
        g2d.draw(line);
        line = new Line2D.Double(r.getX(), r.getY()+2*r.getHeight()/3, r.getX()+r.getWidth(), r.getY()+2*r.getHeight()/3);
        g2d.draw(line);
    }
    
    /**
     * Draws the class node's title in its upper part.
     * @param g2d The specified Graphics2D object
     */
    public void drawTitle(Graphics2D g2d) {
        Rectangle2D r = getBounds();
        g2d.drawString(this.getTitle(), (int)(r.getX() + getPadding().getWidth()), (int)(r.getCenterY() - (2*r.getHeight()/6) + g2d.getFontMetrics().getHeight()/4.0));
    }
}
