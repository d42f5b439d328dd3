package ch.melletra.I04_05s08.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This class implements all menus of the main interface.
 * Also, it contains all items and submenus of the menubar.
 * This class extends from JMenubar.
 */
public class MenuApplication extends JMenuBar {
	/** Titles from roots menubar */
	private String[] roots = {"File", "Edit", "Help"};
	/** Mnemonics of the root menus */
	private int[] rootKeys = {KeyEvent.VK_F, KeyEvent.VK_E, KeyEvent.VK_H};
	/** Root menus */
	private JMenu[] rootMenus;
	
	/** RDF Schema submenu */
	private JMenu rdfsMenu;
	/** RDF Schema submenu's title */
	private String rdfsMenuTitle = "RDF Schema";
	/** RDF Schema submenu's items */
	private JMenuItem[] rdfsItems;
	/** RDF Schema items' titles */
	private String[] rdfsItemsTitle = {"New File", "Open File"};
	
	/** RDF submenu */
	private JMenu rdfMenu;
	/** RDF submenu's title */
	private String rdfMenuTitle = "RDF";
	/** RDF submenu's items */
	private JMenuItem[] rdfItems;
	/** RDF items' titles, null is a separator */
	private String[] rdfItemsTitle = {"New File", "Open File", null, "New File with RDF Schema(s)", "Open File with RDF Schema(s)"};
	
	/** File's items */
	private JMenuItem[] fileItems;
	/** File items' titles, null is a separator */
	private String[] fileItemsTitle = {null, "Save", "Save as", null, "Close", "Exit"};
	/** File items' keys */
	private KeyStroke[] fileItemsKeys = {null, KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK), null, KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK)};
	
	/** Edit's items */
	private JMenuItem[] editItems;
	/** Edit's items' titles */
	private String[] editItemsTitle = {"Cut", "Copy", "Delete"};
	/** Edit's items' keys */
	private KeyStroke[] editItemsKeys = {KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)};
	
	/** Help's items */
	private JMenuItem[] helpItems;
	/** Help's items' title */
	private String[] helpItemsTitle = {"Help","About"};
	/** Help's items' keys */
	private KeyStroke[] helpItemsKeys = {KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0 ), null};
	
	/** Constructor - Build the menubar */
	public MenuApplication() {
		buildMenu();
	}
	
	/** Build the menubar with items, submenus and properties, and add all menus and items in the menubar. */
	private void buildMenu() {
		// roots and rootKeys are parallel: index 0 is File, 1 Edit, 2 Help, and MainApplication
		// relies on this order.
		rootMenus = new JMenu[roots.length];
		for (int i = 0; i < roots.length; i++) {
			rootMenus[i] = new JMenu(roots[i]);
			rootMenus[i].setMnemonic(rootKeys[i]);	
			add(rootMenus[i]);
		}
		
		rdfsMenu = new JMenu(rdfsMenuTitle);
		rdfsItems = new JMenuItem[rdfsItemsTitle.length];
		// A null title adds a separator and leaves that array slot null, so callers must not
		// attach listeners there.
		for (int i = 0; i < rdfsItems.length; i++)
			if (rdfsItemsTitle[i] != null) {
				rdfsItems[i] = new JMenuItem(rdfsItemsTitle[i]);
				rdfsMenu.add(rdfsItems[i]);
			}
			else rdfsMenu.addSeparator();
		
		rdfMenu = new JMenu(rdfMenuTitle);
		rdfItems = new JMenuItem[rdfItemsTitle.length];
		// Slot 2 stays null for the separator, keeping slots 3 and 4 at the indexes
		// MainApplication uses.
		for (int i = 0; i < rdfItems.length; i++)
			if (rdfItemsTitle[i] != null) {
				rdfItems[i] = new JMenuItem(rdfItemsTitle[i]);
				rdfMenu.add(rdfItems[i]);
			}
			else rdfMenu.addSeparator();
		
		fileItems = new JMenuItem[fileItemsTitle.length];
		// Both submenus go in before the File items, so they head the menu and the leading null
		// puts a separator under them.
		rootMenus[0].add(rdfsMenu);
		rootMenus[0].add(rdfMenu);
		// fileItemsTitle and fileItemsKeys are parallel; both need six entries or the key lookup
		// goes out of range.
		for (int i = 0; i < fileItems.length; i++)
			if (fileItemsTitle[i] != null) {
				fileItems[i] = new JMenuItem(fileItemsTitle[i]);
				// A null key stroke leaves the item without a shortcut.
				fileItems[i].setAccelerator(fileItemsKeys[i]);
				rootMenus[0].add(fileItems[i]);
			}
			else rootMenus[0].addSeparator();
		
		editItems = new JMenuItem[editItemsTitle.length];
		// editItemsTitle and editItemsKeys are parallel; getCutItem, getCopyItem and getDeleteItem
		// depend on the order Cut, Copy, Delete.
		for (int i = 0; i < editItems.length; i++) {
			editItems[i] = new JMenuItem(editItemsTitle[i]);
			editItems[i].setAccelerator(editItemsKeys[i]);
			rootMenus[1].add(editItems[i]);
		}
		
		helpItems = new JMenuItem[helpItemsTitle.length];
		for (int i = 0; i < helpItems.length; i++) {
			helpItems[i] = new JMenuItem(helpItemsTitle[i]);
			// About has a null key stroke, so only Help gets F1.
			helpItems[i].setAccelerator(helpItemsKeys[i]);
			rootMenus[2].add(helpItems[i]);
		}
	}
	
	/**
	 * Get the file's menu
	 * @return The file's menu
	 */
	public JMenuItem[] getFileItems() {
		// Returns the array itself, separator slots included as null.
		return fileItems;
	}
	
	/**
	 * Get help's menu
	 * @return Help's menu
	 */
	public JMenuItem getHelpItem() {
		// Slot 0 is "Help" and slot 1 is "About" in helpItemsTitle.
		return helpItems[0];
	}
	
	/**
	 * Get the about's menu
	 * @return The about's menu
	 */
	public JMenuItem getAboutItem() {
		return helpItems[1];
	}
	
	/**
	 * Get the cut's menu
	 * @return The cut's menu
	 */
	public JMenuItem getCutItem() {
		return editItems[0];
	}
	
	/**
	 * Get the copy's menu
	 * @return The copy's menu
	 */
	public JMenuItem getCopyItem() {
		return editItems[1];
	}
	
	/**
	 * Get the delete's menu
	 * @return The delete's menu
	 */
	public JMenuItem getDeleteItem() {
		return editItems[2];
	}
	
	/**
	 * Get the RDFS's menu
	 * @return The RDFS's menu
	 */
	public JMenuItem[] getRdfsItems() {
		// Returns the array itself; both slots hold items since no title is null.
		return rdfsItems;
	}
	
	/**
	 * Get the RDF's menu
	 * @return The RDF's menu
	 */
	public JMenuItem[] getRdfItems() {
		// Returns the array itself; slot 2 is null for the separator.
		return rdfItems;
	}
}
