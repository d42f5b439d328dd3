/*
 * Edits the value of an arrow's property through a single URL field, which is filled from the
 * property when the dialog opens. Modify writes a non-empty entry back, refreshes the arrow and
 * graph, and closes. Cancel closes without writing anything.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.DialogBox;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RdfArrowDialog extends DialogBox {
	private JTextField textfield;

	public RdfArrowDialog(RdfArrow arrow, RdfGraph graph) {
		super("Property", arrow, graph);

		this.getCancelButton().addActionListener(
				new RdfDialogCancelListener(this));
		this.getModifyButton().addActionListener(
				new RdfDialogModifyListener(this));

		textfield = new JTextField(30);

		JPanel formpanel = this.getTopPanel();

		JPanel labels = new JPanel();
		JPanel fields = new JPanel();
		Box hbox = Box.createHorizontalBox();

		GridLayout gridlabels = new GridLayout(1, 1);
		GridLayout gridfields = new GridLayout(1, 1);

		labels.setLayout(gridlabels);
		fields.setLayout(gridfields);

		labels.add(new JLabel("URL : "));
		fields.add(textfield);

		hbox.add(labels);
		hbox.add(fields);
		formpanel.add(hbox);

		// clear runs after the field is built because it writes into it.
		clear();

		this.pack();
		this.setVisible(true);
	}

	public void clear() {
		RdfArrow arrow = (RdfArrow) this.getElement();
		InstanceOfProperty iop = arrow.getInstanceOfProperty();
		textfield.setText(iop.getValue());
	}

	public void apply() {
		// An empty entry leaves the stored value unchanged, so this field cannot blank a value.
		if (!textfield.getText().equals(""))
			((RdfArrow) this.getElement()).getInstanceOfProperty().setValue(
					textfield.getText());

		((RdfArrow) this.getElement()).update();
		this.getGraph().redraw();
		close();
	}

}
