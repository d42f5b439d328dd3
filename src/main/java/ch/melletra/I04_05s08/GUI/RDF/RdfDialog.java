/*
 * Edits an RDF node in a two-row form. The first row is a read-only resource name, added only for
 * instances. The second is the value, labelled Value for literals and URL otherwise. Both rows are
 * filled from the node's class on open. Modify stores a non-empty value and refreshes the node and
 * graph; Cancel just closes.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.DialogBox;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RdfDialog extends DialogBox {
	/**
	 * Index 0 holds the resource name and index 1 the value. Both fields are always created, even
	 * when index 0 is not placed on the form.
	 */
	private JTextField[] textfields;

	public RdfDialog(RdfNode node, RdfGraph graph) {
		super("RDF", node, graph);

		JButton cancel = this.getCancelButton();
		RdfDialogCancelListener rdcl = new RdfDialogCancelListener(this);
		cancel.addActionListener(rdcl);
		this.getModifyButton().addActionListener(
				new RdfDialogModifyListener(this));

		textfields = new JTextField[] {new JTextField(30),
				new JTextField(30)};

		JPanel formpanel = this.getTopPanel();

		JPanel labels = new JPanel();
		JPanel fields = new JPanel();
		Box hbox = Box.createHorizontalBox();

		GridLayout gridlabels = new GridLayout(2, 1);
		GridLayout gridfields = new GridLayout(2, 1);

		labels.setLayout(gridlabels);
		fields.setLayout(gridfields);

		// The name row is added only for instance classes, so a non-instance node shows a single
		// row.
		if (((RdfNode) this.getElement()).getInstanceOfClass().isInstance()) {
			labels.add(new JLabel("Resource : "));
			fields.add(textfields[0]);

		}

		if (((RdfNode) this.getElement()).getInstanceOfClass().isLiteral()) {
			labels.add(new JLabel("Value : "));

		} else
			labels.add(new JLabel("URL : "));

		fields.add(textfields[1]);

		hbox.add(labels);
		hbox.add(fields);
		formpanel.add(hbox);

		clear();

		this.pack();
		this.setVisible(true);
	}

	/**
	 * A null name or value shows as an empty field. Field 0 is filled and locked even when it is
	 * not on the form.
	 */
	public void clear() {
		
			textfields[0].setText(((RdfNode) this.getElement()).getInstanceOfClass().getName() != null ? ((RdfNode) this.getElement())
				.getInstanceOfClass().getName() : "");
			textfields[0].setEditable(false);
		textfields[1]
				.setText(((RdfNode) this.getElement()).getInstanceOfClass().getValue() != null ? ((RdfNode) this
						.getElement()).getInstanceOfClass().getValue()
						: "");
	}

	public void apply() {
		// Empty input keeps the old value. Unlike RdfArrowDialog.apply, this method does not close
		// the dialog; the modify listener does that after apply.
		if (!textfields[1].getText().equals(""))
			((RdfNode) this.getElement()).getInstanceOfClass().setValue(
					textfields[1].getText());

		((RdfNode) this.getElement()).update();
		this.getGraph().redraw();
	}

}
