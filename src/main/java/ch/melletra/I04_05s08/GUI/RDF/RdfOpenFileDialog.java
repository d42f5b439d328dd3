/*
 * Dialog for opening an RDF document together with RDFS schema files. Construction pops up a file
 * chooser limited to .rdf and .xml files, puts the chosen path in a text field, and shows the
 * window. apply reads each listed schema, loads either the chosen RDF file against those schemas
 * or a new RdfFile bound only to them into the graph manager, and then closes.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.SimpleFileFilter;
import ch.melletra.I04_05s08.Ontology.OntManager;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RdfOpenFileDialog extends RdfFileDialog {

	private JTextField filename;
	private JFileChooser jfc;

	public RdfOpenFileDialog(RdfGraphManager manager) {
		super("Open RDF file", manager);

		JPanel top = super.getTopPanel();

		jfc = new JFileChooser();
		SimpleFileFilter filter = new SimpleFileFilter();
		filter.addExtension("rdf");
		filter.addExtension("xml");
		filter.setDescription("RDF File");
		jfc.setFileFilter(filter);

		// jfc must already exist before this call. A cancelled chooser leaves the field empty.
		filename = new JTextField(chooseRdf(), 30);

		top.add(new JLabel("RDF"));
		top.add(filename);

		pack();
		centerScreen();
		setVisible(true);
	}
	
	public String chooseRdf() {

		int returnVal = jfc.showOpenDialog(getManager().getMainFrame());
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			return jfc.getSelectedFile().getPath();
		} else {
			return "";
		}
	}

	public void apply() {
		RdfsFile[] files = new RdfsFile[getListModel().getSize()];
		for (int i = 0; i < files.length; i++) {
			files[i] = OntManager.openRdfs(getListModel().getElementAt(i).toString());
		}
		
		// An empty field means there is no document to read.
		if (!filename.getText().equals("")) {
			getManager().loadGraph(OntManager.openRdf(filename.getText(), files));
		} else {
			getManager().loadGraph(new RdfFile("", files));
		}
		
		close();
	}

}
