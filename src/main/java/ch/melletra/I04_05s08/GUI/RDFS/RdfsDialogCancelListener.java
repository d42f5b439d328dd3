package ch.melletra.I04_05s08.GUI.RDFS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * RdfsDialogCancelListener is an ActionListener which is called on the event when the user clicks the cancel button
 * of the dialog window that shows the resource's informations.
 * It resets the values of its containing fields.
 * @see ch.melletra.I04_05s08.GUI.RDFS.RdfsDialog
 */
public class RdfsDialogCancelListener implements ActionListener {
    /**
     * Set once in the constructor. It is the dialog whose fields get reset.
     */
    private RdfsDialog dialog; // The listened dialog window
    
    /**
     * Constructs a RdfsDialogCancelListener which acts on a given RdfsDialog
     * @param dialog The concerned RdfsDialog object
     */
    public RdfsDialogCancelListener(RdfsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only reloads the fields from the resource; the dialog stays open.
     */
    public void actionPerformed(ActionEvent e) {
        dialog.clear();
    }

}
