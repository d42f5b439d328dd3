/*
 * Tab that shows an RdfFile as a graph beside a palette tool bar, with a second, read-only tab for
 * its source text. init fills the graph in two passes. The first adds one resource node per
 * non-literal class. The second adds one arrow per statement that has both ends, and creates a
 * literal node for each literal object. Nodes must be added before arrows, because arrows look up
 * their end nodes in the graph.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.GUI.Graph.GraphListener;
import ch.melletra.I04_05s08.GUI.Graph.SourcePane;
import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.Tab;
import ch.melletra.I04_05s08.GUI.ToolBars;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;

import java.awt.geom.Point2D;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class RdfTab extends Tab {

	public RdfTab(RdfFile file, MainApplication mainframe) {
		super(file, mainframe.getRdfManager());

		SourcePane tp = new SourcePane();
		JTabbedPane tpg = new JTabbedPane(JTabbedPane.BOTTOM);
		tp.setEditable(false);

		RdfGraph graph = new RdfGraph(file, tp);
		new GraphListener(graph);
		
		ToolBars tb = new ToolBars();
		RdfToolBar rtb = (RdfToolBar) tb.getRDF(file.getRdfs(), graph);
		
		setGraph(graph);
		
		tpg.add("Graph", new JScrollPane(graph));
		tpg.add("Source", new JScrollPane(tp));
		
		JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, rtb, tpg);
		sp.setOneTouchExpandable(true);

		add(sp);
	}

	public void init() {
		InstanceOfClass[] c = ((RdfFile) getFile()).getClasses();
		InstanceOfProperty[] p = ((RdfFile) getFile()).getProperties();

		int counter = 0;
		for (int i = 0; i < c.length; i++) {
			if (!c[i].isLiteral()) {
				RdfNode n = new RdfResource(c[i]);
				// Resources stack in a column at x=0, 40 apart; the third one lands at (0, 80).
				n.setPos(new Point2D.Double(0, counter * 40));
				counter++;
				getGraph().add(n);
			}
		}

		RdfNode to;
		counter = 0;
		for (int i = 0; i < p.length; i++) {
			// A statement whose subject or object broke the property's domain or range keeps a null
			// end in the file, and gets no arrow.
			if (p[i].getPropertyOf() == null || p[i].getProperty() == null)
				continue;
			RdfNode n = ((RdfGraph) getGraph()).getNode(p[i].getPropertyOf());
			// Statements whose subject has no node in the graph are skipped.
			if (n == null) {
				System.out.println(n);
				continue;
			}
			
			if (p[i].getProperty().isLiteral()) {
				// Each literal object gets its own node, stacked in a second column at x=200 with
				// a separate counter.
				to = new RdfLiteral(p[i].getProperty());
				to.setPos(new Point2D.Double(200, counter * 40));
				counter++;
				getGraph().add(to);
			} else {
				to = ((RdfGraph) getGraph()).getNode(p[i].getProperty());
			}
			
			RdfArrow a = ((RdfGraph)getGraph()).getArrow(p[i]);
			a.setNodes(n, to);
			getGraph().add(a);
		}
	}

}
