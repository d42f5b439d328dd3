/*
 * Handles the modify button of an RdfsDialog by writing the form into the node with apply and then
 * closing the dialog.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RdfsDialogModifyListener implements ActionListener {
    private RdfsDialog dialog;
    
    public RdfsDialogModifyListener(RdfsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.apply();
        dialog.close();
    }
}
