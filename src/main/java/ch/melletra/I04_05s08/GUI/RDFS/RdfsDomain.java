package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * RdfsDomain is an orientated RdfsArrow for a RdfsGraph.
 * It implements the Element interface.
 * It desribes the domain of a property
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public class RdfsDomain extends RdfsArrow {
    /**
     * Constructs an unconnected RdfsDomain.
     */
    public RdfsDomain() {
        // Has no nodes until setNodes succeeds. Its title is always "domain".
        super("domain", null, null);
    }
    
    /**
     * Constructs a RdfsDomain between two RdfsNodes.
     */
    public RdfsDomain(RdfsNode from, RdfsNode to) {
        this();
        setNodes(from, to);
    }
    
    /**
     * The copy goes through setNodes again, so addDomain is called once more for the same pair.
     */
    public Object clone() {
        return new RdfsDomain((RdfsNode)this.getNodes()[0], (RdfsNode)this.getNodes()[1]);
    }

    /**
     * Set the nodes of the RdfsArrow and update the nodes in order to add the domain.
     * @param from The starting node
     * @param to The ending node
     * @return true if the nodes are successufully added and the domain modified, false otherwise
     */
    public boolean setNodes(RdfsNode from, RdfsNode to) {
        // The direction must be class to property. Any other pair returns false and stores no
        // nodes.
        if(to instanceof RdfsPropertyNode && from instanceof RdfsClassNode) {
            super.setNodes(from, to);
            RdfsClass domain = (RdfsClass)from.getResource();
            RdfsProperty prop = (RdfsProperty)to.getResource();
            // The return value is the model's answer to addDomain, not the result of storing the
            // nodes.
            return prop.addDomain(domain);
        }
        else
            return false;
    }
    
    /**
     * Draw the line of the arrow.
     * @param g2d The Graphics2D object on which it will draw
     */
    public void drawLine(Graphics2D g2d) {
        super.drawLine(g2d);
        
        // hauteur et largeur de la pointe
        double heightHalf = 20;
        // This inner point is half the flank length from the tip, which gives a notched four-point
        // head instead of a plain triangle.
        double width = 10;
        
        // calcul de l'angle
        double angle = this.getAngle();
        
        // creation de la pointe
        Polygon arrow = new Polygon (new int[]{0,(int)(heightHalf*Math.cos(angle + Math.PI/6)),(int)(width*Math.cos(angle)),(int)(heightHalf*Math.cos(angle - Math.PI/6))},
                new int[]{0,(int)(heightHalf*Math.sin(angle + Math.PI/6)),(int)(width*Math.sin(angle)),(int)(heightHalf*Math.sin(angle - Math.PI/6))},
                4);
        
        // Deplacement de la pointe et dessin
        arrow.translate((int)this.getLine().getP2().getX(), (int)this.getLine().getP2().getY());
        // The head is stored with the arrow after it is moved to the line's end, and drawn filled
        // with an outline.
        this.setArrow(arrow);
        g2d.setColor(this.getBackgroundColor());
        g2d.fill(arrow);
        g2d.setColor(this.getForegroundColor());
        g2d.draw(arrow);
    }
    
    /**
     * Removes the domain from the model. It expects node 0 to be a class node and node 1 a
     * property node, as setNodes enforces.
     */
    public boolean unconnect() {
        RdfsClass domain = (RdfsClass)((RdfsClassNode)this.getNodes()[0]).getResource();
        RdfsProperty prop = (RdfsProperty)((RdfsPropertyNode)this.getNodes()[1]).getResource();
        
        return prop.delDomain(domain);
    }
}
