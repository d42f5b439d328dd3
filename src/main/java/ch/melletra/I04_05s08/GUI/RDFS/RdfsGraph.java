/*
 * Graph panel that keeps an RdfsFile in step with the drawn nodes and arrows and, when given a
 * text pane, shows the file's RDFS text in it. Adding a node goes through the file first, and
 * removing one deletes its resource from the file after the panel removal. Arrows record their
 * relation in the resources through setNodes when placed, and undo it through unconnect when
 * deleted. Most changes end in update, which rewrites the text pane and redraws.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsManager;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

import java.util.Iterator;

import javax.swing.JTextPane;

public class RdfsGraph extends GraphPanel {

    private RdfsFile file;
    private JTextPane tp;
    
    public RdfsGraph(RdfsFile file, JTextPane textpane) {
        super();
        if(file != null) this.file = file;
        else this.file = new RdfsFile("untitled Schema"); 
        tp = textpane;
        this.update();
    }
    
    public RdfsGraph(RdfsFile file) {
        this(file, null);
    }
    
    /**
     * Unlike the other constructors, this one leaves the text pane null and skips the first
     * update, so update here only redraws.
     */
    public RdfsGraph(String name) {
        super();
        if(name != null) this.file = new RdfsFile(name);
        else this.file = new RdfsFile("untitled Schema"); 
    }
    
    public boolean add(RdfsNode n) {
        boolean val = true;
        
        // The node joins the panel only if the file accepted its resource; otherwise nothing is
        // drawn and false is returned.
        if(file.add(n.getResource()))
            val = super.add(n);
        else val = false;
        
        this.update();
        return val;
    }
    
    /**
     * These overloads add to the panel only; the file is not touched.
     */
    public boolean add(RdfsNode[] n) {
        boolean val = super.add(n);
        this.update();
        return val;
    }
    
    public boolean add(RdfsArrow a) {
        boolean val = super.add(a);
        this.update();
        return val;
    }
    
    public boolean add(RdfsArrow[] a) {
        boolean val = super.add(a);
        this.update();
        return val;
    }

    public boolean add(Element e) {
        boolean val = true;
        // An arrow runs from the previously selected node to the currently selected one. If the
        // selections are not both nodes, or setNodes refuses them, nothing is added and true is
        // still returned.
        if(e instanceof RdfsArrow && this.getSelectedElement() instanceof RdfsNode && this.getOldSelectedElement() instanceof RdfsNode) {
            // the arrow is only added if it can connect the two selected nodes
            if(((RdfsArrow) e).setNodes((RdfsNode)this.getOldSelectedElement(), (RdfsNode)this.getSelectedElement())) {
                val = this.add((RdfsArrow)e.clone());
            }
        }
        else if(e instanceof RdfsNode) {
            // The added node is a clone with a cloned resource. Its dialog is opened first, which
            // stores this graph in the node so its later updates refresh this panel.
            RdfsNode node = (RdfsNode)e.clone();
            node.showDialog(this);
            val = this.add(node);
        }
        this.update();
        return val;
    }
    
    public boolean del(RdfsArrow a) {
        // unconnect removes the relation from the resources. Its result is ignored, and the return
        // value comes from the panel removal alone.
        a.unconnect();
        this.update();
        return super.del(a);
    }
    
    public boolean del(RdfsNode n) {
        // Because of &&, the file is asked to delete the resource only when the panel removed the
        // node.
        boolean val = super.del(n) && file.del(n.getResource());
        this.update();
        return val;
    }
    
    public boolean del(RdfsNode[] n) {
        boolean val = true;
        for(int i=0; i<n.length; i++) {
            // &= evaluates every deletion even after a failure, and the result is true only if all
            // of them succeeded.
            val &= this.del(n[i]);
        }
        return val;
    }
    
    public boolean del(RdfsArrow[] a) {
        return super.del(a);
    }
    
    public boolean del(Element e) {
        boolean val = true;
        if(e instanceof RdfsArrow)
            val = this.del((RdfsArrow)e);
        else if(e instanceof RdfsNode)
            val = this.del((RdfsNode)e);
        
        return val;
    }
    
    public void update() {
        if(tp != null) tp.setText(RdfsManager.rdfsToString(file));
        this.redraw();
    }
    
    public void redraw() {
       super.redraw();
    }
    
    public RdfsNode getNode(RdfsResource res) {
        RdfsNode out = null;
        Iterator i = this.getNodes().iterator();
        while(i.hasNext()) {
            out = (RdfsNode)i.next();
            // The first node whose resource name equals the given one is returned, and null when
            // none matches.
            if(out.getResource().getName().equals(res.getName())) return out;
        }
        return null;
    }
}
