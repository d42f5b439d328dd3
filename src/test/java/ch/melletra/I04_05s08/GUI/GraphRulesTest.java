/*
 * Checks the graph layer's rules without opening a window. Arrows accept only certain node pairs
 * and write their relation into the schema resources, and unconnect takes each relation back to
 * the defaults. Deleting a node from an RdfsGraph also removes its arrows, its resource and its
 * text in the source pane. The file filter matches extensions in any letter case and accepts
 * directories, and the source pane renders XML as escaped HTML.
 */
package ch.melletra.I04_05s08.GUI;

import static org.junit.Assert.*;

import ch.melletra.I04_05s08.User;
import ch.melletra.I04_05s08.GUI.Graph.Element;
import ch.melletra.I04_05s08.GUI.Graph.SourcePane;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsClassNode;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsDomain;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsExtend;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsGraph;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsPropertyNode;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsRange;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the graph layer: which arrows link which nodes, deletion, file filter, source markup. */
public class GraphRulesTest {
	/**
	 * Namespace put in front of every class and property name, so results are compared as full
	 * names.
	 */
	static final String Z = "http://example.org/zoo#";

	/**
	 * Gives the filter test a real directory that exists on disk.
	 */
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Each node wraps a new resource, which the tests read back through getResource to see what
	 * the arrows changed.
	 */
	private static RdfsClassNode clazz(String name) {
		return new RdfsClassNode(new RdfsClass(Z + name));
	}

	private static RdfsPropertyNode property(String name) {
		return new RdfsPropertyNode(new RdfsProperty(Z + name));
	}

	@Test
	public void arrowsAcceptTheirPairsOnlyAndUnconnectUndoesThem() {
		RdfsClassNode a = clazz("A"), b = clazz("B");
		RdfsPropertyNode p = property("p"), q = property("q");
		RdfsClass ac = (RdfsClass) a.getResource();
		RdfsProperty pp = (RdfsProperty) p.getResource(), qp = (RdfsProperty) q.getResource();
		RdfsExtend classes = new RdfsExtend(), properties = new RdfsExtend();
		RdfsDomain domain = new RdfsDomain();
		RdfsRange range = new RdfsRange();

		// Extend takes class to class or property to property but refuses a mixed pair; domain
		// takes class then property, range takes property then class, and the reversed orders are
		// refused.
		assertTrue(classes.setNodes(a, b));
		assertTrue(properties.setNodes(p, q));
		assertFalse(new RdfsExtend().setNodes(a, p));
		assertTrue(domain.setNodes(a, q));
		assertFalse(new RdfsDomain().setNodes(q, a));
		assertTrue(range.setNodes(q, b));
		assertFalse(new RdfsRange().setNodes(b, q));
		// Extend puts the relation on its first node, while domain and range put it on the
		// property, whichever side it sits on.
		assertEquals(Z + "B", ac.getSupClasses()[0].getName());
		assertEquals(Z + "q", pp.getSupProperties()[0].getName());
		assertEquals(Z + "A", qp.getDomain()[0].getName());
		assertEquals(Z + "B", qp.getRange()[0].getName());

		// After unconnect, A has no superclass and p no superproperty, and q falls back to the
		// schema Resource domain and the XMLSchema String range.
		assertTrue(classes.unconnect());
		assertTrue(properties.unconnect());
		assertTrue(domain.unconnect());
		assertTrue(range.unconnect());
		assertEquals(0, ac.getSupClasses().length);
		assertEquals(0, pp.getSupProperties().length);
		assertEquals("http://www.w3.org/2000/01/rdf-schema#Resource", qp.getDomain()[0].getName());
		assertEquals("http://www.w3.org/2000/10/XMLSchema#String", qp.getRange()[0].getName());
	}

	@Test
	public void deletingASchemaNodeTakesItsArrowsAndTheirRelations() throws Exception {
		RdfsFile file = new RdfsFile();
		SourcePane source = new SourcePane();
		// The graph is bound to a file and a source pane, so a deletion can be checked in all
		// three places.
		RdfsGraph g = new RdfsGraph(file, source);
		RdfsClassNode a = clazz("A"), b = clazz("B");
		RdfsPropertyNode p = property("p");
		g.add(a);
		g.add(b);
		g.add(p);
		g.add(new RdfsExtend(a, b));
		g.add(new RdfsDomain(b, p));
		// Both arrows touch B: A extends B, and B is p's domain.
		assertEquals(2, User.arrows(g).size());

		// Removing B leaves A and p, takes both arrows, drops B from the file, clears A's
		// superclass, resets p's domain to Resource and removes B's name from the source text.
		g.del((Element) b);
		assertEquals(2, g.getNodes().size());
		assertEquals(0, User.arrows(g).size());
		assertNull(file.getClass(Z + "B"));
		assertEquals(0, ((RdfsClass) a.getResource()).getSupClasses().length);
		assertEquals("http://www.w3.org/2000/01/rdf-schema#Resource", ((RdfsProperty) p.getResource()).getDomain()[0].getName());
		assertFalse(User.text(source).contains(Z + "B"));
	}

	@Test
	public void fileFilterAcceptsItsExtensionsAndDirectories() throws Exception {
		SimpleFileFilter filter = new SimpleFileFilter("RDF");
		filter.addExtension("rdf");
		filter.addExtension("rdfs");
		// The description is the filter's name followed by its extensions, in the order they were
		// added.
		assertEquals("RDF (rdf, rdfs)", filter.getDescription());
		assertTrue(filter.accept(new File("zoo.RDFS")));
		assertTrue(filter.accept(dir.getRoot()));
		assertFalse(filter.accept(new File("zoo.txt")));
		// A name that is only the extension, with or without a dot before it, is refused.
		assertFalse(filter.accept(new File("rdf")));
		assertFalse(filter.accept(new File(".rdf")));
	}

	@Test
	public void sourcePaneShowsTagsAndStressesAttributeValues() throws Exception {
		SourcePane pane = new SourcePane();
		pane.setText("<a b=\"c\">d</a>");
		// text gives the displayed text, while getText gives the HTML, where tags are set in tt,
		// attribute values in strong, and markup characters are escaped.
		assertEquals("<a b=\"c\">d</a>", User.text(pane).trim());
		// Runs of whitespace are folded into single spaces, so the match does not depend on the
		// HTML's line breaks.
		String html = pane.getText().replaceAll("\\s+", " ");
		assertTrue(html, html.contains("<tt>&lt;a b=&quot;<strong>c</strong>&quot;&gt;</tt>d<tt>&lt;/a&gt;</tt>"));
	}
}
