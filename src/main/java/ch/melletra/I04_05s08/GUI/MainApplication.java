package ch.melletra.I04_05s08.GUI;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.RDF.RdfGraphManager;
import ch.melletra.I04_05s08.GUI.RDF.RdfNewFileListener;
import ch.melletra.I04_05s08.GUI.RDF.RdfOpenFileListener;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsGraphManager;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

/**
 * This class implements the main JFrame of the interface.
 */
public class MainApplication extends JFrame {
	/** Tabpane which implements all documents of the application */
	private JTabbedPane tabs;
	/** Manager of RDFS files of the application */
	private RdfsGraphManager rsgm;
	/** Manager of RDF files of the application */
	private RdfGraphManager rgm;
	
	/**
	 * Constructor - Implement the menubar, documents' managers and open a window.
	 */
	public MainApplication() {
		super("\u00d8nt ! (Alex Sample - HE-ARC Ing\u00e9nierie)");
		MenuApplication menubar = new MenuApplication();
		MainWindowListener mwl = new MainWindowListener(this);
		setJMenuBar(menubar);
		
		rsgm = new RdfsGraphManager(this);
		rgm = new RdfGraphManager(this);
		// Indexes follow the title arrays in MenuApplication: RDF Schema 0 is New and 1 is Open.
		menubar.getRdfsItems()[0].addActionListener(new NewFileListener(this, rsgm));
		menubar.getRdfsItems()[1].addActionListener(new OpenFileListener(this, rsgm));
		// RDF slot 2 is a separator and holds null, so only 0, 1, 3 and 4 take listeners.
		menubar.getRdfItems()[0].addActionListener(new NewFileListener(this, rgm));
		menubar.getRdfItems()[1].addActionListener(new OpenFileListener(this, rgm));
		menubar.getRdfItems()[3].addActionListener(new RdfNewFileListener(this, rgm));
		menubar.getRdfItems()[4].addActionListener(new RdfOpenFileListener(this, rgm));
		
		// File slots 0 and 3 are separators (null); 1 Save, 2 Save as, 4 Close, 5 Exit.
		menubar.getFileItems()[1].addActionListener(new SaveListener(this));
		menubar.getFileItems()[2].addActionListener(new SaveAsListener(this));
		menubar.getFileItems()[4].addActionListener(new CloseListener(this));
		// The same listener serves Exit and the window close button, so both ask every document
		// before quitting.
		menubar.getFileItems()[5].addActionListener(mwl);
		menubar.getHelpItem().addActionListener(new OpenHelp("User Manual", "manual/index.html"));
		menubar.getAboutItem().addActionListener(new OpenHelp("About", "manual/about.html"));
		menubar.getCopyItem().addActionListener(new CopyActionListener(this));
		menubar.getCutItem().addActionListener(new CutActionListener(this));
		menubar.getDeleteItem().addActionListener(new DeleteActionListener(this));
		
		addWindowListener(mwl);
		tabs = new JTabbedPane();
		getContentPane().add(tabs);
		
		// Closing is left to MainWindowListener, which keeps the window open if a document refuses
		// to close.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setSize(640, 480);
		// Centering reads the current bounds, so it must follow setSize.
		centerScreen();
		setVisible(true);
	}
	
	/**
	 * Add a new tab in the tabspane
	 * @param tab Tab to add
	 */
	public void addTab(Tab tab) {
		//if file already open, select it
		for (int i = 0; i < tabs.getComponentCount(); i++)
			if (((Tab) tabs.getComponentAt(i)).isFile() && ((Tab) tabs.getComponentAt(i)).getFile().getFilename().equals(tab.getFile().getFilename())) {
				tabs.setSelectedIndex(i);
				return;
			}
		
		// Tabs are appended, so the new one is the last index and gets selected.
		tabs.addTab(tab.getTitle(), tab);
		tabs.setSelectedIndex(tabs.getComponentCount() - 1);
	}
	
	/**
	 * Delete the current tab
	 */
	public void removeTab() {
		tabs.remove(getCurrentTab());
	}
	
	/**
	 * Get the current tab
	 * @return The current tab
	 */
	public Tab getCurrentTab() {
		return (Tab) tabs.getSelectedComponent();
	}
	
	/**
	 * Get the menubar of the interface
	 * @return The menubar
	 */
	public JMenuBar getMenu() {
	    return this.getJMenuBar();
	}
	
	/**
	 * Get the current document manager
	 * @return The document manager
	 */
	public GraphManager getManager() {
		// Null when no tab is open; menu listeners check for this.
		return tabs.getComponentCount() > 0 ? getCurrentTab().getManager() : null;
	}
	
	/**
	 * Get the current graph of the current tab
	 * @return The current graph of the current tab
	 */
	public GraphPanel getGraph() {
		// Null when no tab is open; the edit listeners check for this.
		return tabs.getComponentCount() > 0 ? getCurrentTab().getGraph() : null;
	}
	
	/** Update the title of the current tab */
	public void updateCurrentTab() {
		// Re-reads the title from the tab, which changes once its file gets a name.
		int pos = tabs.getSelectedIndex();
		tabs.setTitleAt(pos, ((Tab) tabs.getComponentAt(pos)).getTitle());
	}
	
	/**
	 * Get the document manager for RDFS files
	 * @return The document manager for RDFS files
	 */
	public RdfsGraphManager getRdfsManager() {
		return rsgm;
	}
	
	/**
	 * Get the document manager for RDF files
	 * @return The document manager for RDF files
	 */
	public RdfGraphManager getRdfManager() {
		return rgm;
	}
	
	/** Put the window's position in the center of the screen */
	public void centerScreen() {
		  Dimension dim = getToolkit().getScreenSize();
		  Rectangle abounds = getBounds();
		  setLocation((dim.width - abounds.width)/ 2,
		      (dim.height - abounds.height) / 2);
	}
	
	/**
	 * Close all documents
	 * @return True if they were all closed, false in the other cases
	 */
	public boolean closeAll() {
		boolean val = true;
		// Walks from the last tab down, so a tab removed by closeGraph does not shift the indexes
		// still to visit.
		for (int i = tabs.getComponentCount() - 1; i >= 0; i--) {
			// Each tab is selected first because closeGraph acts on the current tab.
			tabs.setSelectedIndex(i);
			if (!((Tab) tabs.getComponentAt(i)).getManager().closeGraph()) {
				val = false;
				// Stops at the first refusal; the remaining tabs stay open. With no tabs the
				// result is true.
				break;
			}
		}
		return val;
	}
}
