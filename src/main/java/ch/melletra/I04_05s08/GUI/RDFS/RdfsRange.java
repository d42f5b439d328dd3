package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * RdfsRange is an orientated RdfsArrow for a RdfsGraph.
 * It implements the Element interface.
 * It desribes the range of a property
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public class RdfsRange extends RdfsArrow {
    /**
     * Constructs an unconnected RdfsRange.
     */
    public RdfsRange() {
        // Has no nodes until setNodes succeeds. Its title is always "range".
        super("range", null, null);
    }
    
    /**
     * Constructs a RdfsRange between two RdfsNodes.
     */
    public RdfsRange(RdfsNode from, RdfsNode to) {
        this();
        setNodes(from, to);
    }

    /**
     * The copy goes through setNodes again, so addRange is called once more for the same pair.
     */
    public Object clone() {
        return new RdfsRange((RdfsNode)this.getNodes()[0], (RdfsNode)this.getNodes()[1]);
    }
   
    /**
     * Set the nodes of the RdfsArrow and update the nodes in order to add the range option.
     * @param from The starting node
     * @param to The ending node
     * @return true if the nodes was successufully added and the range modified, false otherwise
     */
    public boolean setNodes(RdfsNode from, RdfsNode to) {
        // The direction must be property to class. Any other pair returns false and stores no
        // nodes.
        if(from instanceof RdfsPropertyNode && to instanceof RdfsClassNode) {
            super.setNodes(from, to);
            RdfsProperty prop = (RdfsProperty)from.getResource();
            RdfsClass range = (RdfsClass)to.getResource();
            // The return value is the model's answer to addRange.
            return prop.addRange(range);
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
        
        // taille de la pointe
        double heightHalf = 20;
        
        // calcul de l'angle
        double angle = this.getAngle();
        
        // creation de la pointe
        Polygon arrow = new Polygon (new int[]{0,(int)(heightHalf*Math.cos(angle + Math.PI/6)),(int)(heightHalf*Math.cos(angle - Math.PI/6))},
                new int[]{0,(int)(heightHalf*Math.sin(angle + Math.PI/6)),(int)(heightHalf*Math.sin(angle - Math.PI/6))},
                3);
        // The same Polygon object is stored and then translated, so the stored head ends up at the
        // line's end.
        this.setArrow(arrow);
        
        // Deplacement de la pointe et dessin
        arrow.translate((int)this.getLine().getP2().getX(), (int)this.getLine().getP2().getY());
        // The triangle is only filled, in the foreground colour, with no outline.
        g2d.setColor(this.getForegroundColor());
        g2d.fill(arrow);
    }
    
    /**
     * Removes the range from the model. It expects node 0 to be a property node and node 1 a class
     * node, as setNodes enforces.
     */
    public boolean unconnect() {
        RdfsProperty prop = (RdfsProperty)((RdfsPropertyNode)this.getNodes()[0]).getResource();
        RdfsClass range = (RdfsClass)((RdfsClassNode)this.getNodes()[1]).getResource();
        
        return prop.delRange(range);
    }
}
