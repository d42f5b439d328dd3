/*
 * Lets the user list RDF Schema files, then opens a new, unnamed RdfFile built on those schemas in
 * a new tab.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.Ontology.OntManager;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class RdfNewFileDialog extends RdfFileDialog {

	public RdfNewFileDialog(RdfGraphManager manager) {
		super("New RDF file", manager);

		JPanel top = super.getTopPanel();
		top.add(new JLabel("Enter below the RDF Schema(s)"));

		this.pack();
		this.setVisible(true);
	}

	public void apply() {
		// Paths are opened in list order, so schema index i matches list row i.
		RdfsFile[] files = new RdfsFile[getListModel().getSize()];
		for (int i = 0; i < files.length; i++)
			files[i] = OntManager.openRdfs(getListModel().getElementAt(i)
					.toString());

		// The empty name makes saveGraph ask for a path on the first save.
		getManager().loadGraph(new RdfFile("", files));
		close();
	}

}
