/*
 * Handles the new, open, save, save-as and close commands for RDFS graphs, one main-window tab per
 * RdfsFile. A single file chooser, filtered to rdfs, rdf and xml files, serves both opening and
 * saving. New and open both end in loadGraph, which adds an RdfsTab. Save, save-as and close act
 * on the main window's current tab.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.GraphManager;
import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.SimpleFileFilter;
import ch.melletra.I04_05s08.Ontology.OntManager;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class RdfsGraphManager implements GraphManager {
    
    private MainApplication mainframe;
    private JFileChooser jfc;
    
    public RdfsGraphManager(MainApplication mainframe) {
        this.mainframe = mainframe;
        this.jfc = new JFileChooser();
        SimpleFileFilter filter = new SimpleFileFilter();
        filter.addExtension("rdfs");
        filter.addExtension("rdf");
        filter.addExtension("xml");
        filter.setDescription("RDF Schema");
        this.jfc.setFileFilter(filter);
    }
    
    public void newGraph() {
        // The empty name is what makes the first saveGraph for this tab open the chooser.
        this.loadGraph(new RdfsFile(""));
    }
    
    public boolean openGraph() {
        String file = choose();
        // loadGraph returns false, adding no tab, when openRdfs yields null.
        if(file != null)
            return loadGraph(OntManager.openRdfs(file));
        else return false;
    }
        
    /**
     * Returns the chosen path, or null for any other result of the dialog, such as cancel.
     */
    public String choose() {
        int returnVal = jfc.showOpenDialog(mainframe);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            return jfc.getSelectedFile().getPath();
        }
        return null;
    }
    
    public boolean saveGraph() {
        // If the chooser is cancelled, the name stays empty and the save is still attempted with
        // the current filename.
        if(mainframe.getCurrentTab().getFile().getName().equals("")) {
            String filename = this.choose();
            if(filename != null) {
                mainframe.getCurrentTab().setFilename(filename);
                mainframe.updateCurrentTab();
            }
        }
        return OntManager.saveRdfs(mainframe.getCurrentTab().getFile().getFilename(), (RdfsFile)mainframe.getCurrentTab().getFile());
    }
    
    public boolean saveAsGraph() {
        // Clearing the filename makes saveGraph open the chooser; a cancelled chooser puts the old
        // name back.
        String filename = mainframe.getCurrentTab().getFile().getFilename();
        mainframe.getCurrentTab().setFilename("");
        boolean saved = this.saveGraph();
        if(mainframe.getCurrentTab().getFile().getName().equals(""))
            mainframe.getCurrentTab().setFilename(filename);
        return saved;
    }
    
    public boolean closeGraph() {
        Object[] options = { "Save and close", "Close without saving", "Cancel" };
        // The three custom options map to YES, NO and CANCEL in that order. Closing the dialog
        // returns CLOSED_OPTION, which falls into the final branch and keeps the tab.
        int n = JOptionPane.showOptionDialog(mainframe, "Closing the graph ?", "Close "+mainframe.getCurrentTab().getTitle(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        if (n == JOptionPane.YES_OPTION) {
            if(saveGraph()) {
                mainframe.removeTab();
            }
            // A failed save keeps the tab, and the graph counts as not closed.
            else return false;
        }
        else if(n == JOptionPane.NO_OPTION) {
            mainframe.removeTab();
        }
        else
            return false;
        return true;
    }
    
    /**
     * Add a new tab in the mainframe from an RDFS file
     * @param file The RDFS file shown in the new tab
     * @return true if succeed, false if failed
     */
    private boolean loadGraph(RdfsFile file) {
        if(file != null) {
            mainframe.addTab(new RdfsTab(file, mainframe));
            return true;
        }
        else
            return false;
    }
}
