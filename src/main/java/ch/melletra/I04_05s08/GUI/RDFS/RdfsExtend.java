package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * RdfsExtend is an orientated RdfsArrow for a RdfsGraph.
 * It implements the Element interface.
 * It desribes an inheritance.
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public class RdfsExtend extends RdfsArrow {
    /**
     * Constructs an unconnected RdfsExtend
     */
    public RdfsExtend() {
        // The title stays null, so no label is drawn for an inheritance arrow.
        super(null, null);
    }
    
    /**
     * Constructs an RdfsExtend between two RdfsNodes
     */
    public RdfsExtend(RdfsNode from, RdfsNode to) {
        // The implicit no-arg super constructor runs first, so the arrow starts untitled and
        // unconnected.
        setNodes(from, to);
    }

    /**
     * Cloning calls setNodes again, so addSupClass or addSupProperty runs once more for the same
     * pair.
     */
    public Object clone() {
        return new RdfsExtend((RdfsNode)this.getNodes()[0], (RdfsNode)this.getNodes()[1]);
    }
    
    /**
     * Links a sub node (from) to its super node (to). Both must be class nodes or both property
     * nodes; a mixed pair returns false.
     */
    public boolean setNodes(RdfsNode from, RdfsNode to) {
        // Unlike domain and range, the nodes are stored before the type check, so they are kept
        // even when false is returned.
        super.setNodes(from, to);
        if(from instanceof RdfsClassNode && to instanceof RdfsClassNode) {
            RdfsClass sup = (RdfsClass)to.getResource();
            RdfsClass sub = (RdfsClass)from.getResource();
            return sub.addSupClass(sup);
        }
        else if(from instanceof RdfsPropertyNode && to instanceof RdfsPropertyNode) {
            RdfsProperty sup = (RdfsProperty)to.getResource();
            RdfsProperty sub = (RdfsProperty)from.getResource();
            return sub.addSupProperty(sup);
        }
        
        return false;
    }
    
    /**
     * Draw the line of the arrow.
     * @param g2d The Graphics2D object on which it will draw
     */
    public void drawLine(Graphics2D g2d) {
        // Flanks of 20 px lie 30° either side of getAngle(). The apex is moved onto the line's end
        // point; the fractional parts of the coordinates are dropped.
        super.drawLine(g2d);
        
        // taille de la pointe
        double heightHalf = 20;
        
        // calcul de l'angle
        double angle = this.getAngle();
        
        // creation de la pointe
        Polygon arrow = new Polygon (new int[]{0,(int)(heightHalf*Math.cos(angle + Math.PI/6)),(int)(heightHalf*Math.cos(angle - Math.PI/6))},
                new int[]{0,(int)(heightHalf*Math.sin(angle + Math.PI/6)),(int)(heightHalf*Math.sin(angle - Math.PI/6))},
                3);
        
        // Deplacement de la pointe et dessin
        arrow.translate((int)this.getLine().getP2().getX(), (int)this.getLine().getP2().getY());
        this.setArrow(arrow);
        g2d.setColor(this.getBackgroundColor());
        g2d.fill(arrow);
        g2d.setColor(this.getForegroundColor());
        g2d.draw(arrow);
    }
    
    /**
     * The kind of relation is chosen from the start node's type. The end node is cast to the same
     * kind.
     */
    public boolean unconnect() {
        if(this.getNodes()[0] instanceof RdfsClassNode) {
            RdfsClass sup = (RdfsClass)((RdfsClassNode)this.getNodes()[1]).getResource();
            RdfsClass sub = (RdfsClass)((RdfsClassNode)this.getNodes()[0]).getResource();
            return sub.delSupClass(sup);
        }
        else if(this.getNodes()[0] instanceof RdfsPropertyNode) {
            RdfsProperty sup = (RdfsProperty)((RdfsPropertyNode)this.getNodes()[1]).getResource();
            RdfsProperty sub = (RdfsProperty)((RdfsPropertyNode)this.getNodes()[0]).getResource();
            return sub.delSupProperty(sup);
        }
        
        // Reached only when the start node is neither a class node nor a property node.
        return false;
    }
}
