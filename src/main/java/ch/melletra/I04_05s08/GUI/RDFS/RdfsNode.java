/*
 * Graph node bound to one RdfsResource, titled with its label, or with its short name while the
 * label is null. The setters pass straight to the resource, and update recomputes the title from
 * it. showDialog opens an RdfsDialog only for an RdfsGraph and remembers that graph.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.Graph.Node;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

public abstract class RdfsNode extends Node {
    
    private RdfsResource resource;
    private GraphPanel graph;
    
    public RdfsNode(RdfsResource res) {
        // The title is fixed here. Later label changes reach it only through update.
        super(res.getLabel() == null ? res.getShortName() : res.getLabel());
        this.resource = res;
    }

    public RdfsResource getResource() {
        return resource;
    }
    
    public void setName(String url) {
        resource.setName(url);
    }
    
    public void setLabel(String label) {
        resource.setLabel(label);
    }
    
    public void setComment(String comment) {
        resource.setComment(comment);
    }
    
    public void showDialog(GraphPanel graph) {
        if(graph instanceof RdfsGraph) {
            this.graph = graph;
            new RdfsDialog(this, (RdfsGraph)graph);
        }
    }
    
    /**
     * The graph's source and drawing are refreshed only after showDialog has stored the graph.
     */
    public void update() {
        super.update();
        setTitle(resource.getLabel() == null ? resource.getShortName() : resource.getLabel());
        if(graph != null) ((RdfsGraph)graph).update();
    }
}
