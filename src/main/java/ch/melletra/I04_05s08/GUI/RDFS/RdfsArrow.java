package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.Arrow;

/**
 * RdfsArrow is an Arrow for a RdfsGraph.
 * It implements the Element interface.
 * It is used for various typed relations in RDFS.
 * Since it is used more than once, this is an abstract class.
 * @see ch.melletra.I04_05s08.GUI.Graph.Element
 */
public abstract class RdfsArrow extends Arrow {
    /**
     * Constructs an RdfsArrow between two RdfsNodes.
     * @param title The title of this arrow
     * @param from The starting node 
     * @param to The ending node
     */
    public RdfsArrow(String title, RdfsNode from, RdfsNode to) {
        // Passes the title and nodes unchanged to Arrow; subclasses pick their own title.
        super(title, from, to);
    }
    
    /**
     * Constructs an RdfsArrow without title between two RdfsNodes.
     * @param from The starting node 
     * @param to The ending node
     */
    public RdfsArrow(RdfsNode from, RdfsNode to) {
        this(null, from, to);
    }

    /**
     * Constructs a default RdfsArrow.
     */
    public RdfsArrow() {
        this(null, null, null);
    }
    
    /**
     * Set the nodes of the RdfsArrow
     * @param from The starting node
     * @param to The ending node
     * @return true if the nodes are successufully added, false otherwise
     */
    public boolean setNodes(RdfsNode from, RdfsNode to) {
        return super.setNodes(from, to);
    }
    


}
