/*
 * Checks the ontology layer through OntManager and the resource classes. It covers reading the zoo
 * schema and data, saving and reopening them, saves that fail, isA over superclasses, domain and
 * range checks on property instances, unique names, and the defaults and inheritance of
 * properties. The two shared assertion helpers are applied both to files as read and to files
 * saved and then reopened.
 */
package ch.melletra.I04_05s08.Ontology;

import static org.junit.Assert.*;

import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfProperty;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the ontology layer: reading, writing and checking schemas and their instances. */
public class OntologyTest {
	static final String SCHEMA = "src/test/resources/zoo.rdfs", DATA = "src/test/resources/zoo.rdf";
	static final String Z = "http://example.org/zoo#";
	/**
	 * Full names of the default range, the default domain and the RDF type property.
	 */
	static final String STRING = "http://www.w3.org/2000/10/XMLSchema#String";
	static final String RESOURCE = "http://www.w3.org/2000/01/rdf-schema#Resource";
	static final String TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

	@Rule public TemporaryFolder dir = new TemporaryFolder();

	/** The names of the resources, sorted. */
	private static List<String> names(RdfsResource[] resources) {
		List<String> out = new ArrayList<String>();
		for (RdfsResource r : resources) out.add(r.getName());
		// Sorting makes the comparisons independent of the order of the arrays.
		Collections.sort(out);
		return out;
	}

	private static void assertZooSchema(RdfsFile f) {
		// XMLSchema#String, the range of name, stays out of the class list; a label or comment
		// keeps its text without its language or datatype
		assertEquals(Arrays.asList(Z + "Animal", Z + "Cat", Z + "Keeper"), names(f.getClasses()));
		assertEquals(Arrays.asList(Z + "feeds", Z + "name"), names(f.getProperties()));
		assertEquals(Arrays.asList(Z + "Animal"), names(f.getClass(Z + "Cat").getSupClasses()));
		assertEquals("Animal", f.getClass(Z + "Animal").getLabel());
		assertEquals("A living thing", f.getClass(Z + "Animal").getComment());
		RdfsProperty feeds = f.getProperty(Z + "feeds");
		assertEquals("feeds", feeds.getLabel());
		assertEquals("Gives food", feeds.getComment());
		assertEquals(Arrays.asList(Z + "Keeper"), names(feeds.getDomain()));
		assertEquals(Arrays.asList(Z + "Animal"), names(feeds.getRange()));
		assertEquals(Arrays.asList(STRING), names(f.getProperty(Z + "name").getRange()));
	}

	private static void assertZooData(RdfFile f) {
		assertEquals(Z + "Cat", f.getClass(Z + "tom").getResource().getName());
		// With a schema, a type statement becomes tom's binding to Cat, and no type property is
		// left.
		assertNull(f.getProperty(TYPE));
		InstanceOfProperty feeds = f.getProperty(Z + "feeds");
		// feeds is an instance of the schema property, with bob as its subject and tom as its
		// object.
		assertTrue(feeds.isInstance());
		assertEquals(Z + "bob", feeds.getPropertyOf().getValue());
		assertEquals(Z + "tom", feeds.getProperty().getValue());
		// The object of name is a literal whose value is Tom.
		InstanceOfClass name = f.getProperty(Z + "name").getProperty();
		assertTrue(name.isLiteral());
		assertEquals("Tom", name.getValue());
	}

	@Test
	public void readsASchemaThroughRdql() {
		assertZooSchema(OntManager.openRdfs(SCHEMA));
	}

	@Test
	public void readsRdfWithAndWithoutSchemas() {
		// Without a schema, tom is not an instance, and the type statement stays a plain property
		// whose object is Cat.
		RdfFile plain = OntManager.openRdf(DATA);
		assertFalse(plain.getClass(Z + "tom").isInstance());
		assertEquals(Z + "Cat", plain.getProperty(TYPE).getProperty().getValue());
		assertEquals("Tom", plain.getProperty(Z + "name").getProperty().getValue());
		assertZooData(OntManager.openRdf(DATA, new RdfsFile[] {OntManager.openRdfs(SCHEMA)}));
	}

	@Test
	public void savedFilesOpenAgainAsTheyWere() {
		RdfsFile schema = OntManager.openRdfs(SCHEMA);
		String rdfs = new File(dir.getRoot(), "s.rdfs").getPath(), rdf = new File(dir.getRoot(), "d.rdf").getPath();
		// Each save returns true; the reopened copies then pass the same checks as the originals.
		assertTrue(OntManager.saveRdfs(rdfs, schema));
		assertZooSchema(OntManager.openRdfs(rdfs));
		assertTrue(OntManager.saveRdf(rdf, OntManager.openRdf(DATA, new RdfsFile[] {schema})));
		assertZooData(OntManager.openRdf(rdf, new RdfsFile[] {schema}));
	}

	@Test
	public void aSaveThatFailsSaysSoAndWritesNoPartialFile() {
		// The parent folder does not exist, so both saves return false.
		String missing = new File(dir.getRoot(), "none/s").getPath();
		assertFalse(OntManager.saveRdfs(missing, OntManager.openRdfs(SCHEMA)));
		assertFalse(OntManager.saveRdf(missing, OntManager.openRdf(DATA)));

		// a literal drawn as the subject of two arcs: its model cannot be built
		RdfFile broken = new RdfFile();
		// text, made without a name and then given a value, is the subject of both p and q, with x
		// as the object.
		InstanceOfClass text = new InstanceOfClass(), x = new InstanceOfClass(Z + "x");
		text.setValue(Z + "text");
		broken.add(text);
		broken.add(x);
		for (String name : new String[] {"p", "q"}) {
			InstanceOfProperty p = new InstanceOfProperty(Z + name);
			p.setPropertyOf(text);
			p.setProperty(x);
			broken.add(p);
		}
		File partial = new File(dir.getRoot(), "partial.rdf");
		// Any exception is ignored here; the check is only that no file remains at the path.
		try {
			OntManager.saveRdf(partial.getPath(), broken);
		} catch (RuntimeException e) {
		}
		assertFalse(partial.exists());
	}

	@Test
	public void isAFollowsSuperclassesAndAcceptsResource() {
		RdfsClass a = new RdfsClass(Z + "A"), b = new RdfsClass(Z + "B"), c = new RdfsClass(Z + "C"), d = new RdfsClass(Z + "D");
		// C extends A, and D extends A and B. isA holds only when the class is, or extends, every
		// class in the array. Classes are matched by name, Resource is always accepted, and an
		// empty array gives false.
		c.addSupClass(a);
		d.addSupClass(a);
		d.addSupClass(b);
		assertTrue(c.isA(new RdfsClass[] {new RdfsClass(Z + "A")}));
		assertTrue(c.isA(new RdfsClass[] {c}));
		assertFalse(c.isA(new RdfsClass[] {b}));
		assertTrue(c.isA(new RdfsClass[] {new RdfsClass(RESOURCE)}));
		assertTrue(d.isA(new RdfsClass[] {a, b}));
		assertFalse(c.isA(new RdfsClass[] {a, b}));
		assertFalse(c.isA(new RdfsClass[0]));
	}

	@Test
	public void propertyInstancesCheckTheirDomainAndRange() {
		RdfsFile schema = OntManager.openRdfs(SCHEMA);
		// The feeds domain is Keeper and its range is Animal. tom as subject is refused and leaves
		// the subject null, bob as object is refused, and tom as object is accepted because Cat
		// extends Animal.
		InstanceOfClass bob = new InstanceOfClass(schema.getClass(Z + "Keeper"), Z + "bob");
		InstanceOfClass tom = new InstanceOfClass(schema.getClass(Z + "Cat"), Z + "tom");
		InstanceOfProperty feeds = new InstanceOfProperty(schema.getProperty(Z + "feeds"));
		assertFalse(feeds.setPropertyOf(tom));
		assertNull(feeds.getPropertyOf());
		assertTrue(feeds.setPropertyOf(bob));
		assertFalse(feeds.setProperty(bob));
		assertTrue(feeds.setProperty(tom));
		// an instance bound to no class, and a property bound to none, pass every check
		assertTrue(feeds.setProperty(new InstanceOfClass(Z + "rex")));
		assertTrue(new InstanceOfProperty(Z + "likes").setPropertyOf(tom));
	}

	@Test
	public void namesAreUniqueAmongClassesAndAmongProperties() {
		RdfsFile f = new RdfsFile();
		// A name is refused a second time among classes, and among properties even with another
		// label, but a class and a property may share it; the file ends with one class.
		assertTrue(f.add(new RdfsClass(Z + "A")));
		assertFalse(f.add(new RdfsClass(Z + "A")));
		assertTrue(f.add(new RdfsProperty(Z + "A")));
		assertFalse(f.add(new RdfsProperty(Z + "A", "other")));
		assertEquals(1, f.getClasses().length);
		// a relation names its resource: an equal copy is not added twice and removes it
		RdfsProperty p = new RdfsProperty(Z + "p");
		// Relations match resources by name, so an equal new copy counts as already present and
		// also removes the entry.
		assertTrue(p.addDomain(new RdfsClass(Z + "A")));
		assertFalse(p.addDomain(new RdfsClass(Z + "A")));
		assertTrue(p.delDomain(new RdfsClass(Z + "A")));
	}

	@Test
	public void propertiesDefaultToResourceDomainAndStringRange() {
		RdfsProperty p = new RdfsProperty(Z + "p"), q = new RdfsProperty(Z + "q");
		assertEquals(Arrays.asList(RESOURCE), names(p.getDomain()));
		assertEquals(Arrays.asList(STRING), names(p.getRange()));
		// addRange returns false for String while String is the default range.
		assertFalse(p.addRange(new RdfsClass(STRING)));
		p.addDomain(new RdfsClass(Z + "A"));
		// a property also takes the domains of the properties it extends
		q.addSupProperty(p);
		q.addDomain(new RdfsClass(Z + "B"));
		assertEquals(Arrays.asList(Z + "A", Z + "B"), names(q.getDomain()));
		// with none of its own, it has those of the properties it extends
		p.addRange(new RdfsClass(Z + "C"));
		// r shows just A and C, so once p has its own domain and range, neither Resource nor
		// String appears through it.
		RdfsProperty r = new RdfsProperty(Z + "r");
		r.addSupProperty(p);
		assertEquals(Arrays.asList(Z + "A"), names(r.getDomain()));
		assertEquals(Arrays.asList(Z + "C"), names(r.getRange()));
	}
}
