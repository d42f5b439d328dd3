/*
 * Shows a form with three text fields for the URL, label and comment of the resource held by an
 * RdfsNode, and writes the fields back to that node. The constructor wires the cancel button to a
 * listener that reloads the fields through clear, and the modify button to one that calls apply.
 * It then builds the form, fills it with clear and shows the window. apply sets the three values
 * on the node, lets the node refresh itself and redraws the graph.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.DialogBox;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RdfsDialog extends DialogBox {
    private JTextField[] textfields;
    
    public RdfsDialog(RdfsNode node, RdfsGraph graph) {
        super("RDFS", node, graph);
        
        JButton cancel = getCancelButton();
        RdfsDialogCancelListener rdcl = new RdfsDialogCancelListener(this); 
        cancel.addActionListener(rdcl);
        
        getModifyButton().addActionListener(new RdfsDialogModifyListener(this));
        
        // The fields must exist before clear runs, since clear writes into all three. Indexes 0, 1
        // and 2 mean URL, label and comment in both clear and apply.
        textfields = new JTextField[]{new JTextField(30), new JTextField(30), new JTextField(30)};
        
        // Creation du formulaire
        JPanel formpanel = getTopPanel();
        JPanel labels = new JPanel();
        JPanel fields = new JPanel();
        Box hbox = Box.createHorizontalBox();
        GridLayout gridlabels = new GridLayout(3,1);
        GridLayout gridfields = new GridLayout(3,1);
        labels.setLayout(gridlabels);
        fields.setLayout(gridfields);
        labels.add(new JLabel("URL : "));
        fields.add(textfields[0]);
        labels.add(new JLabel("Label : "));
        fields.add(textfields[1]);
        labels.add(new JLabel("Comment : "));
        fields.add(textfields[2]);
        hbox.add(labels);
        hbox.add(fields);
        formpanel.add(hbox);
        
        clear();
        pack();
        setVisible(true);
    }

    public void clear() {
        // A null name, label or comment on the resource shows as an empty field.
        textfields[0].setText(((RdfsNode)getElement()).getResource().getName() != null ? ((RdfsNode)getElement()).getResource().getName() : "");
        textfields[1].setText(((RdfsNode)getElement()).getResource().getLabel() != null ? ((RdfsNode)getElement()).getResource().getLabel() : "");
        textfields[2].setText(((RdfsNode)getElement()).getResource().getComment() != null ? ((RdfsNode)getElement()).getResource().getComment() : "");
    }
    
    /**
     * Text is stored as typed, so an emptied label field sets an empty string, not null.
     * RdfsNode.update then uses that empty string as the title instead of the short name.
     */
    public void apply() {
        ((RdfsNode)getElement()).setName(textfields[0].getText());
        ((RdfsNode)getElement()).setLabel(textfields[1].getText());
        ((RdfsNode)getElement()).setComment(textfields[2].getText());
        ((RdfsNode)getElement()).update();
        getGraph().redraw();
    }
}
