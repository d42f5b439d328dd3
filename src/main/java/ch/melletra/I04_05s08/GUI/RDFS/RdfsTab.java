/*
 * Builds the editing tab for one RDFS file. The constructor places a read-only source pane and an
 * RdfsGraph bound to it in "Graph" and "Source" tabs, with the RDFS tool bar to their left. Every
 * tool button gets one shared listener that sets the graph's drawing mode. init() then fills the
 * graph from the file: class and property nodes are added first, and extend, domain and range
 * arrows after them, because each arrow looks up its end nodes with getNode.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.GraphListener;
import ch.melletra.I04_05s08.GUI.Graph.SourcePane;
import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.Tab;
import ch.melletra.I04_05s08.GUI.ToolBars;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

import java.awt.geom.Point2D;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: Tab which contain elements and dialog to treat RDFS file
 * </p>
 */
public class RdfsTab extends Tab {

	/**
	 * Simple constructor
	 * 
	 * @param file
	 *            File for the tab
	 * @param mainframe
	 *            Principal frame
	 */
	public RdfsTab(RdfsFile file, MainApplication mainframe) {
		super(file, mainframe.getRdfsManager());

		// Initialisation du SourcePane
		SourcePane tp = new SourcePane();
		JTabbedPane tpg = new JTabbedPane(SwingConstants.BOTTOM);

		// The source view is for display only; the graph is given this pane in the next line.
		tp.setEditable(false);
		RdfsGraph graph = new RdfsGraph(file, tp);
		setGraph(graph);
		new GraphListener(graph);

		// Les barres d'outils
		ToolBars tb = new ToolBars();
		// getRDFS() must return an RdfsToolBar here, or the cast throws ClassCastException.
		RdfsToolBar rtb = (RdfsToolBar) tb.getRDFS();
		RdfsToolButtonListener rtbl = new RdfsToolButtonListener(graph);

		// Listener d'ajout
		JButton btns[] = rtb.getButtons();
		// All buttons share one listener, which tells buttons apart through the event source.
		for (int i = 0; i < btns.length; i++) {
			btns[i].addActionListener(rtbl);
		}

		tpg.add("Graph", new JScrollPane(graph));
		tpg.add("Source", new JScrollPane(tp));

		// The tool bar sits on the left and the Graph/Source tabs on the right; one-touch arrows
		// let the user collapse either side.
		JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, rtb, tpg);
		sp.setOneTouchExpandable(true);

		add(sp);
	}

	/**
	 * Create node, from file's data
	 */
	public void init() {
		RdfsClass[] c = ((RdfsFile) getFile()).getClasses();
		RdfsProperty[] p = ((RdfsFile) getFile()).getProperties();

		// Ajout des noeuds de class
		for (int i = 0; i < c.length; i++) {
			RdfsClassNode n = new RdfsClassNode(c[i]);
			getGraph().add(n);
			// Class nodes are stacked in a column at x = 0, 40 pixels apart; for example, the
			// third class (i = 2) is placed at (0, 80).
			n.setPos(new Point2D.Double(0, i * 40));
		}
		// Ajout des dépendances entre classes
		for (int i = 0; i < c.length; i++) {
			// This runs as a second pass so that every class node already exists when getNode
			// resolves a superclass.
			RdfsResource[] extend = c[i].getSupClasses();
			for (int j = 0; j < extend.length; j++) {
				getGraph().add(
						new RdfsExtend(((RdfsGraph) getGraph()).getNode(c[i]),
								((RdfsGraph) getGraph()).getNode(extend[j])));
			}
		}

		// Ajout des propriétés
		for (int i = 0; i < p.length; i++) {
			RdfsPropertyNode n = new RdfsPropertyNode(p[i]);
			getGraph().add(n);
			// Property nodes form a second column at x = 200, using the same 40-pixel spacing as
			// the classes.
			n.setPos(new Point2D.Double(200, i * 40));
		}
		// Ajout des dépendances entre propriétés
		for (int i = 0; i < p.length; i++) {
			RdfsResource[] extend = p[i].getSupProperties();
			for (int j = 0; j < extend.length; j++) {
				getGraph().add(
						new RdfsExtend(((RdfsGraph) getGraph()).getNode(p[i]),
								((RdfsGraph) getGraph()).getNode(extend[j])));
			}

			RdfsClass[] domain = p[i].getDomain();
			for (int j = 0; j < domain.length; j++) {
				// A domain arrow runs from the class node to the property node, the reverse
				// direction of the range arrows below.
				getGraph().add(
						new RdfsDomain(((RdfsGraph) getGraph()).getNode(domain[j]),
								((RdfsGraph) getGraph()).getNode(p[i])));
			}

			RdfsClass[] range = p[i].getRange();
			for (int j = 0; j < range.length; j++) {
				// A range of XMLSchema String is skipped, so a property whose range is a string
				// literal gets no range arrow.
				if (!range[j].getName().equals(
						"http://www.w3.org/2000/10/XMLSchema#String")) {
					getGraph().add(
							new RdfsRange(((RdfsGraph) getGraph()).getNode(p[i]),
									((RdfsGraph) getGraph()).getNode(range[j])));
				}
			}
		}
	}
}
