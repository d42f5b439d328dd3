/*
 * Shows an RdfFile as a graph and keeps the file and the panel in step. Each single add or delete
 * goes to both, then update rewrites the text pane with the file's RDF text and redraws. Elements
 * passed to add(Element) are cloned, edited through their dialog, and then added; an arrow needs
 * two RdfNodes selected in turn. Colours come from a per-schema table that addColor fills in order
 * and that getNode and getArrow apply to matching elements.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDF.RdfManager;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import java.awt.Color;
import java.util.Iterator;

import javax.swing.JTextPane;
import javax.swing.JTree;

public class RdfGraph extends GraphPanel {

	private RdfFile file;

	private JTree tree;

	private JTextPane tp;

	/**
	 * Holds one row per schema of the file, with [0] as background and [1] as foreground. It stays
	 * null when the file has no schemas.
	 */
	private Color[][] colors;

	public RdfGraph(RdfFile file, JTextPane textpane) {
		// A null file is replaced by a new file named untitled Schema.
		if (file != null)
			this.file = file;
		else
			this.file = new RdfFile("untitled Schema");

		if (this.file.getRdfs() != null)
			this.colors = new Color[this.file.getRdfs().length][2];
		tp = textpane;
		// Runs after tp is set so the first update can already fill the text pane.
		update();
	}

	public RdfGraph(RdfFile file) {
		this(file, null);
	}

	public RdfGraph(String name) {
		this(name != null ? new RdfFile(name) : null, null);
	}

	public boolean add(RdfNode node) {
		// The node reaches the panel only when the file accepts its class. update runs either way.
		boolean val = file.add(node.getInstanceOfClass()) ? super.add(node)
				: false;
		update();
		return val;
	}

	public boolean add(RdfNode[] nodes) {
		boolean val = super.add(nodes);
		update();
		return val;
	}

	public boolean add(RdfArrow arrow) {
		boolean val = file.add(arrow.getInstanceOfProperty()) ? super
				.add(arrow) : false;
		update();
		return val;
	}

	public boolean add(RdfArrow[] arrows) {
		boolean val = super.add(arrows);
		update();
		return val;
	}

	public boolean add(Element element) {
		boolean val = true;
		if (element instanceof RdfArrow) {
			// The previously selected node becomes the subject and the currently selected node
			// becomes the object.
			if (this.getSelectedElement() instanceof RdfNode
					&& this.getOldSelectedElement() instanceof RdfNode) {
				if (((RdfArrow) element).setNodes(
						(RdfNode) this.getOldSelectedElement(),
						(RdfNode) this.getSelectedElement())) {
					// setNodes on the prototype also set subject and object on its property. The
					// clone's copy of that property keeps them.
					RdfArrow arrow = (RdfArrow) element.clone();
					arrow.showDialog(this);
					val = this.add(arrow);

				}
			}
		} else if (element instanceof RdfNode) {
			// The element passed in is not added itself; its clone is edited and added, so the
			// same element can be dropped again.
			RdfNode node = (RdfNode) element.clone();
			node.showDialog(this);
			val = this.add(node);
		}
		// Resets the attached tree to its first row after every add, whether the add succeeded or
		// not.
		if (tree != null)
			this.tree.setSelectionRow(0);
		update();
		return val;
	}

	public boolean del(RdfArrow arrow) {
		// The file entry is removed and the view refreshed before the base removal, whose result
		// is returned. The result of the file removal is ignored.
		arrow.unconnect();
		file.del(arrow.getInstanceOfProperty());
		update();
		return super.del(arrow);
	}

	public boolean del(RdfNode node) {
		// && skips the file removal when the panel refuses the node, so in that case the class
		// stays in the file.
		boolean val = super.del(node) && file.del(node.getInstanceOfClass());
		update();
		return val;
	}

	public boolean del(RdfNode[] nodes) {
		boolean val = true;
		for (int i = 0; i < nodes.length; i++)
			val &= del(nodes[i]);
		return val;
	}

	public boolean del(RdfArrow[] fleches) {
		return super.del(fleches);
	}

	public boolean del(Element element) {
		boolean val = true;
		if (element instanceof RdfArrow)
			val = del((RdfArrow) element);

		else if (element instanceof RdfNode)
			val = del((RdfNode) element);

		return val;
	}

	public void update() {
		if (tp != null)
			tp.setText(RdfManager.rdfToString(file));
		redraw();
	}

	public void redraw() {
		super.redraw();

	}

	public RdfNode getNode(InstanceOfClass ioc) {
		RdfNode out = null;
		Iterator i = this.getNodes().iterator();
		while (i.hasNext()) {
			RdfNode work = (RdfNode) i.next();
			if (work instanceof RdfResource) {
				// Only RdfResource nodes are compared, by their class value against ioc's value,
				// and the first match wins.
				if (work.getInstanceOfClass().getValue().equals(
						ioc.getValue())) {
					out = work;
					break;
				}
			}
		}

		if (out != null) {
			RdfsFile[] rdfs = file.getRdfs();
			if (rdfs != null) {
				for (int index = 0; index < rdfs.length; index++) {
					// Each schema that declares the class name recolours the node, so when several
					// do, the last one's colours remain.
					if (rdfs[index].getClass(ioc.getName()) != null) {
						if (colors[index]!=null){
							out.setBackgroundColor(colors[index][0]);
							out.setForegroundColor(colors[index][1]);
						}
					}
				}
			}
		}
		return out;

	}

	public RdfArrow getArrow(InstanceOfProperty iop) {
		RdfsFile[] rdfs = file.getRdfs();
		// A new arrow is built on every call rather than looked up. It is coloured as in getNode,
		// with the last matching schema winning.
		RdfArrow out = new RdfArrow(iop);
		if (rdfs != null) {
			for (int i = 0; i < rdfs.length; i++) {
				if (rdfs[i].getProperty(iop.getName()) != null) {
					if (colors[i]!=null){
						out.setBackgroundColor(colors[i][0]);
						out.setForegroundColor(colors[i][1]);
					}
				}
			}
		}
		return out;
	}

	public void setTree(JTree tree) {
		this.tree = tree;
	}

	public void addColor(Color[] color) {
		// Only a two-colour pair is accepted. It fills the first row whose background is still
		// null, so pairs map to schemas in call order. With two schemas, the first call fills row
		// 0, the second fills row 1, and a third does nothing.
		if (color.length == 2)
			for (int i = 0; i < colors.length; i++)
				if (colors[i][0] == null) {
					colors[i][0] = color[0];
					colors[i][1] = color[1];
					return;
			}
	}
	
}
