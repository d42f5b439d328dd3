package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.ToolBar;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: The Toolbar for RDFS
 * </p>
 */
public class RdfsToolBar extends ToolBar {
	private JButton[] btns;

	private Icon[] icons;

	/**
	 * Index of each button in btns and icons. Each index is one above the previous, so iRange + 1
	 * (here 5) is the number of buttons.
	 */
	private static int iClass = 0;

	private static int iProperty = iClass + 1;

	private static int iExtend = iProperty + 1;

	private static int iDomain = iExtend + 1;

	private static int iRange = iDomain + 1;

	public RdfsToolBar() {
		this.setLayout(new BorderLayout());

		JPanel pc = new JPanel();
		JPanel pn = new JPanel();
		// Both arrays need one slot per index, 0 through iRange.
		icons = new Icon[iRange + 1];
		btns = new JButton[iRange + 1];

		pc.setBackground(Color.white);
		pn.setBackground(Color.white);
		// init fills icons and btns, so it must run after both arrays are allocated.
		init(pn);
		// The grid panel is wrapped in a second panel so that it keeps its preferred size inside
		// the scroll pane instead of being stretched.
		pc.add(pn);
		JScrollPane sp = new JScrollPane(pc);
		this.add(sp);
	}

	private void init(JPanel panel) {
		// One column with one row per button and a 2 pixel vertical gap.
		panel.setLayout(new GridLayout(iRange + 1, 1, 0, 2));

		// Icon paths are relative, so they are resolved against the working directory.
		icons[iClass] = new ImageIcon("img/class.png");
		icons[iProperty] = new ImageIcon("img/property.png");
		icons[iExtend] = new ImageIcon("img/extend.png");
		icons[iDomain] = new ImageIcon("img/domain.png");
		icons[iRange] = new ImageIcon("img/range.png");

		btns[iClass] = new RdfsToolButton("Class", icons[iClass],
				GraphPanel.NODE_MODE, new RdfsClassNode(new RdfsClass(
						"http://www.example.org/Class", "Class")));
		// These nodes and edges are templates: the button only hands out clones of them.
		btns[iProperty] = new RdfsToolButton("Property", icons[iProperty],
				GraphPanel.NODE_MODE, new RdfsPropertyNode(new RdfsProperty(
						"http://www.example.org/Property", "Property")));
		btns[iExtend] = new RdfsToolButton("extend", icons[iExtend],
				GraphPanel.ARROW_MODE, new RdfsExtend());
		btns[iDomain] = new RdfsToolButton("domain", icons[iDomain],
				GraphPanel.ARROW_MODE, new RdfsDomain());
		btns[iRange] = new RdfsToolButton("range", icons[iRange],
				GraphPanel.ARROW_MODE, new RdfsRange());

		// The order of adding sets the top-to-bottom order of the buttons.
		panel.add(btns[iClass]);
		panel.add(btns[iProperty]);
		panel.add(btns[iExtend]);
		panel.add(btns[iDomain]);
		panel.add(btns[iRange]);
	}

	/**
	 * Give the buttons of the panel
	 * 
	 * @return JButton[] array of buttons
	 */
	public JButton[] getButtons() {
		// This is the internal array itself, not a copy.
		return btns;
	}

	/**
	 * Give the Class button
	 * 
	 * @return JButton button Class
	 */
	public JButton getClassButton() {
		return btns[iClass];
	}

	/**
	 * Give the Property button
	 * 
	 * @return JButton button Property
	 */
	public JButton getPropertyButton() {
		return btns[iProperty];
	}

	/**
	 * Give the Extend button
	 * 
	 * @return JButton button Extend
	 */
	public JButton getExtendButton() {
		return btns[iExtend];
	}

	/**
	 * Give the Domain button
	 * 
	 * @return JButton button Domain
	 */
	public JButton getDomainButton() {
		return btns[iDomain];
	}

	/**
	 * Give the Range button
	 * 
	 * @return JButton button Range
	 */
	public JButton getRangeButton() {
		return btns[iRange];
	}
}
