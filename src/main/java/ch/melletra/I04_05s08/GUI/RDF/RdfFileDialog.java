/*
 * Base dialog for building a list of RDF Schema file paths. It shows a path list with delete and
 * browse buttons and fills it through a chooser filtered to .rdf, .rdfs and .xml. Subclasses put
 * their own widgets in the panel that getTopPanel returns, read the list model, and supply apply.
 * Modify calls apply and then closes; Cancel closes.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.SimpleDialog;
import ch.melletra.I04_05s08.GUI.SimpleFileFilter;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class RdfFileDialog extends SimpleDialog {

	private JList rdfslist;

	private DefaultListModel listmodel;

	private RdfGraphManager manager;

	/**
	 * getTopPanel returns this inner header panel instead of the base one, so subclass widgets
	 * land above the buttons and not over the list.
	 */
	private JPanel top;

	private JButton browse;

	private JButton delete;

	private String files;

	private JFileChooser filechooser;

	public RdfFileDialog(String title, RdfGraphManager manager) {
		super(title);
		this.manager = manager;

		// Fetched through super because this class overrides getTopPanel to return the inner
		// header.
		JPanel toppanel = super.getTopPanel();
		
		Box vbox = Box.createVerticalBox();
		Box hbox = Box.createHorizontalBox();
		top = new JPanel();

		vbox.add(top);
		vbox.add(hbox);

		listmodel = new DefaultListModel();
		rdfslist = new JList(listmodel);

		rdfslist.setVisibleRowCount(5);

		delete = new JButton("delete");
		browse = new JButton("browse");

		delete.addActionListener(new RdfFileDialogDeleteListener(this));
		browse.addActionListener(new RdfFileDialogBrowseListener(this));
		
		hbox.add(delete);
		hbox.add(Box.createHorizontalGlue());
		hbox.add(browse);

		// The header and buttons sit in the north region, and the scrolling list, added to the
		// center, takes the remaining space.
		toppanel.setLayout(new BorderLayout());
		toppanel.add(vbox, BorderLayout.NORTH);
		toppanel.add(new JScrollPane(rdfslist));

		filechooser = new JFileChooser();

		SimpleFileFilter filter = new SimpleFileFilter();
		filter.addExtension("rdf");
		filter.addExtension("rdfs");
		filter.addExtension("xml");
		filter.setDescription("RDF Schema");
		filechooser.setFileFilter(filter);

		this.getModifyButton().addActionListener(
				new RdfDialogModifyListener(this));
		this.getCancelButton().addActionListener(
				new RdfDialogCancelListener(this));
	}

	public JPanel getTopPanel() {
		return top;
	}

	public DefaultListModel getListModel() {
		return listmodel;
	}

	public JList getList() {
		return rdfslist;
	}

	public RdfGraphManager getManager() {
		return manager;
	}

	public void choose() {
		// A parent frame is given so the chooser opens over the main window. Cancelling adds
		// nothing.
		int returnVal = filechooser.showOpenDialog(manager.getMainFrame());
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			String file = filechooser.getSelectedFile().getPath();
			files = files + "|" + file;
			// Paths are not checked for duplicates, so the same file can be listed twice.
			this.getListModel().addElement(file);
		}
	}
}
