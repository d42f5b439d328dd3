/*
 * Palette tool bar holding a tree of things that can be drawn on an RdfGraph. It has three generic
 * entries (resource, literal and arc) and, for each RDFS schema, a subtree of that schema's
 * classes and properties. Each schema gets a random colour pair that tints its leaves and is also
 * registered with the graph. Leaf selections go to RdfTreeSelectionListener, and the tree itself
 * is handed to the graph.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.ToolBar;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class RdfToolBar extends ToolBar {
	private RdfsFile[] rdfs;
	
	private RdfGraph graph;
	private JTree tree;
	
	
	// Icons
	private Icon nodeIcon;
	private Icon arcIcon;
	private Icon literalIcon;
	
	private static String xstring = "http://www.w3.org/2000/10/XMLSchema#string";

	public RdfToolBar(RdfsFile[] rdfs, RdfGraph graph) {
		super();
		this.rdfs = rdfs;
		this.graph = graph;
		setLayout(new BorderLayout());
		
		// ImageIcon reads these paths relative to the working directory. The icons must be loaded
		// before initTree, since the leaves keep them.
		nodeIcon = new ImageIcon("img/node.png");
		arcIcon = new ImageIcon("img/arc.png");
		literalIcon = new ImageIcon("img/literal.png");
		
		initTree();
	}
	
	public RdfToolBar(RdfGraph graph) {
		// Without schemas, the tree holds only the three generic entries.
		this(null, graph);
	}
	
	private void initTree() {
		RdfTreeNode root = new RdfTreeNode("RDF");		
		RdfTreeLeaf[] base;
		RdfTreeLeaf[] nclasses, nprops;
		InstanceOfClass literal = new InstanceOfClass();
		literal.setValue("text");
		
		base = new RdfTreeLeaf[] {
				new RdfTreeLeaf(new InstanceOfClass("http://www.example.org/URL"), nodeIcon),
				new RdfTreeLeaf(literal, literalIcon),
				new RdfTreeLeaf(new InstanceOfProperty("http://www.example.org/arc"), arcIcon)
		};
		
		root.add(base);
		
		if (rdfs != null && rdfs.length > 0) {
			RdfTreeNode[] rdfsnode = new RdfTreeNode[rdfs.length];
			RdfsClass[] rclasses;
			RdfsProperty[] rprops;
			Color[] c = new Color[2];
			float r, g, b;
			
			for (int i = 0; i < rdfs.length; i++) {
				// Each channel is random in [0, 0.25). The background adds 0.75 for a light tint,
				// while the foreground keeps the dark value; for example, r=0.1 gives 0.85 and
				// 0.1.
				r = (float)(Math.random() / 4);
				g = (float)(Math.random() / 4);
				b = (float)(Math.random() / 4);
				c[0] = new Color(r + 0.75f, g + 0.75f, b + 0.75f);
				c[1] = new Color(r, g, b);
				graph.addColor(c);
				
				rdfsnode[i] = new RdfTreeNode(rdfs[i].getName());
				rclasses = rdfs[i].getClasses();
				rprops = rdfs[i].getProperties();
				
				nclasses = new RdfTreeLeaf[rclasses.length];
				nprops = new RdfTreeLeaf[rprops.length];
				
				for (int j = 0; j < nclasses.length; j++) {
					// Classes named xstring get no leaf. Their slot stays null, and
					// RdfTreeNode.add skips it.
					if (!rclasses[j].getName().equals(xstring)) {
						nclasses[j] = new RdfTreeLeaf(new InstanceOfClass(rclasses[j], "http://www.example.org/"), nodeIcon);
						nclasses[j].setBackgroundColor(c[0]);
						nclasses[j].setForegroundColor(c[1]);
					}
				}
				
				for (int j = 0; j < nprops.length; j++) {
					nprops[j] = new RdfTreeLeaf(new InstanceOfProperty(rprops[j]), arcIcon);
					nprops[j].setBackgroundColor(c[0]);
					nprops[j].setForegroundColor(c[1]);
				}
				
				rdfsnode[i].add(nclasses);
				rdfsnode[i].add(nprops);
				
				root.add(rdfsnode[i]);
			}
		}

		
		tree = new JTree(root);
		tree.addTreeSelectionListener(new RdfTreeSelectionListener(tree, graph));
		graph.setTree(tree);
		
		RdfTreeCellRenderer renderer = new RdfTreeCellRenderer();
		// Expanded and collapsed branches show no icon.
		renderer.setOpenIcon(null);
		renderer.setClosedIcon(null);
		tree.setCellRenderer(renderer);
		
		add(new JScrollPane(tree));
	}

	
}
