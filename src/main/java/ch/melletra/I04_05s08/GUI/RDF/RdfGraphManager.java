package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.GraphManager;
import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.SimpleFileFilter;
import ch.melletra.I04_05s08.Ontology.OntManager;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * File menu actions for RDF tabs: new, open, save and close.
 */
public class RdfGraphManager implements GraphManager {
	private MainApplication mainframe;
	private JFileChooser jfc;

	public RdfGraphManager(MainApplication mainframe) {
		this.mainframe = mainframe;
		jfc = new JFileChooser();

		SimpleFileFilter filter = new SimpleFileFilter();
		filter.addExtension("rdf");
		filter.addExtension("xml");
		filter.setDescription("RDF File");
		jfc.setFileFilter(filter);

	}

	/**
	 * An empty name marks the graph as never saved, so saveGraph asks for a path.
	 */
	public void newGraph() {
		loadGraph(new RdfFile(""));
	}

	public void newGraphRdf() {
		new RdfNewFileDialog(this);
	}

	/**
	 * False when the chooser is cancelled or loadGraph receives null.
	 */
	public boolean openGraph() {
		boolean val = true;

		String file = choose();
		if (file != null)
			return loadGraph(OntManager.openRdf(file));
		else
			val = false;
		return val;
	}

	public boolean openGraphRdf() {
		new RdfOpenFileDialog(this);
		return true;
	}

	/**
	 * Returns null when the user cancels.
	 */
	public String choose() {

		int returnVal = jfc.showOpenDialog(mainframe);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			return jfc.getSelectedFile().getPath();
		}
		return null;
	}

	/**
	 * A tab whose file has an empty name is asked for a path before saving; a cancelled chooser
	 * leaves the name as it is.
	 */
	public boolean saveGraph() {
		if (mainframe.getCurrentTab().getFile().getName().equals("")) {
			String filename = choose();
			if (filename != null) {
				mainframe.getCurrentTab().setFilename(filename);
				mainframe.updateCurrentTab();
			}
		}
		return OntManager.saveRdf(mainframe.getCurrentTab().getFile()
				.getFilename(), (RdfFile) mainframe.getCurrentTab().getFile());
	}

	/**
	 * Clearing the name forces the path prompt in saveGraph; a cancelled chooser puts the old name
	 * back.
	 */
	public boolean saveAsGraph() {
		String filename = mainframe.getCurrentTab().getFile().getFilename();
		mainframe.getCurrentTab().setFilename("");
		boolean saved = saveGraph();
		if (mainframe.getCurrentTab().getFile().getName().equals(""))
			mainframe.getCurrentTab().setFilename(filename);
		return saved;
	}

	/**
	 * Returns false for Cancel, when the option dialog is closed, which yields -1, and when the save
	 * fails, which keeps the tab.
	 */
	public boolean closeGraph() {
		boolean val = true;
		Object[] options = { "Save and close", "Close without saving", "Cancel" };
		int choice = JOptionPane.showOptionDialog(mainframe,
				"Closing the graph ?", "Close "
						+ mainframe.getCurrentTab().getTitle(),
				JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (choice == JOptionPane.YES_OPTION) {
			if (saveGraph())
				mainframe.removeTab();
			else
				val = false;
		} else if (choice == JOptionPane.NO_OPTION) {
			mainframe.removeTab();
		} else {
			val = false;
		}
		return val;
	}

	/**
	 * A null file adds no tab and returns false.
	 */
	public boolean loadGraph(RdfFile file) {
		if (file != null) {
			mainframe.addTab(new RdfTab(file, mainframe));
		} else {
			return false;
		}
		return true;
	}

	public MainApplication getMainFrame() {
		return mainframe;
	}

}
