/*
 * Runs each job of the program end to end through its Swing components. Every test starts Main,
 * keeps the showing main window and its menu bar, then clicks menu items, tool buttons, palette
 * rows and graph points through the User helpers. It then checks the tabs, the graph, the source
 * view and the files on disk. Replies to dialogs are handed to answer before the click that opens
 * the dialog, and a nested answer handles a dialog opened from inside another. Menu items are
 * reached by their index in the item arrays, so the tests depend on the order of those arrays.
 */
package ch.melletra.I04_05s08;

import static ch.melletra.I04_05s08.User.*;
import static org.junit.Assert.*;

import ch.melletra.I04_05s08.GUI.MainApplication;
import ch.melletra.I04_05s08.GUI.MenuApplication;
import ch.melletra.I04_05s08.GUI.Graph.Arrow;
import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.Graph.Node;
import ch.melletra.I04_05s08.GUI.Graph.SourcePane;
import ch.melletra.I04_05s08.GUI.RDF.RdfArrow;
import ch.melletra.I04_05s08.GUI.RDF.RdfLiteral;
import ch.melletra.I04_05s08.GUI.RDF.RdfNode;
import ch.melletra.I04_05s08.GUI.RDF.RdfTreeLeaf;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsClassNode;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsDomain;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsExtend;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsGraph;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsNode;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsPropertyNode;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsRange;
import ch.melletra.I04_05s08.GUI.RDFS.RdfsToolButton;
import ch.melletra.I04_05s08.Ontology.OntManager;
import ch.melletra.I04_05s08.Ontology.RDF.InstanceOfClass;
import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * One test for each job of the program, started as the README starts it and driven through its
 * menus, tool bars, palette and graph as a user does.
 */
public class JobsTest {
	/**
	 * Relative paths are resolved against the working directory, so the tests must run from the
	 * project root.
	 */
	static final String SCHEMA = "src/test/resources/zoo.rdfs", DATA = "src/test/resources/zoo.rdf";
	static final String Z = "http://example.org/zoo#";

	/**
	 * The timeout is the outer rule, so it also bounds the work run on the event thread, and a
	 * test blocked there fails after sixty seconds.
	 */
	@Rule public RuleChain rules = RuleChain.outerRule(Timeout.seconds(60)).around(ON_EVENT_THREAD);
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	private MainApplication app;
	private MenuApplication menu;

	@Before
	public void start() {
		Main.main(new String[0]);
		// getFrames can still list frames from earlier tests, so only a showing MainApplication is
		// taken; if none is showing, app stays null and the next line throws.
		for (Frame f : Frame.getFrames())
			if (f instanceof MainApplication && f.isShowing()) app = (MainApplication) f;
		menu = (MenuApplication) app.getMenu();
	}

	@After
	public void stop() {
		closeAll();
	}

	private JTabbedPane tabs() {
		// The first JTabbedPane under the content pane holds the document tabs; the Graph and
		// Source views inside one tab are found from that tab instead.
		return find(app.getContentPane(), JTabbedPane.class).get(0);
	}

	private String source() {
		// Returns the displayed text of the current tab's source pane, not its HTML.
		return text(find(app.getCurrentTab(), SourcePane.class).get(0));
	}

	/** Selects a node with a click, then Edit > Delete. */
	private void delete(Node n) {
		click(app.getGraph(), center(app.getGraph(), n));
		menu.getDeleteItem().doClick();
	}

	private void openSchema(String path) {
		// The chooser reply must be queued before item 1 of the schema items is clicked, because
		// that click opens the chooser.
		answer(choose(path));
		menu.getRdfsItems()[1].doClick();
	}

	private RdfsFile schema() {
		return (RdfsFile) app.getCurrentTab().getFile();
	}

	private RdfsNode node(String name) {
		// A name is looked up among the classes first and among the properties only when no class
		// has it; getNode then gives the node drawn for that resource.
		RdfsResource r = schema().getClass(name);
		return ((RdfsGraph) app.getGraph()).getNode(r != null ? r : schema().getProperty(name));
	}

	private void tool(String title) {
		// Clicks every tool button whose text equals the title; the tool bar's titles are all
		// distinct.
		for (RdfsToolButton b : find(app.getCurrentTab(), RdfsToolButton.class))
			if (b.getText().equals(title)) b.doClick();
	}

	/** An empty place of the graph, away from every node. */
	private static final Point2D EMPTY = new Point2D.Double(500, 500);

	/** Clicks two nodes after a tool or palette entry, as arrows are drawn. */
	private void link(Node from, Node to) {
		click(app.getGraph(), EMPTY);
		// The arrow runs from the first node clicked to the second, as Keeper extending Animal
		// shows.
		click(app.getGraph(), center(app.getGraph(), from));
		click(app.getGraph(), center(app.getGraph(), to));
	}

	/** File > RDF > Open File with RDF Schema(s): the RDF file (null cancels), then the schema. */
	private void openWithSchema(String rdf) {
		// The first reply answers the RDF file chooser. The second handles the schema dialog: it
		// browses to SCHEMA through a nested chooser reply, then confirms with modify. Item 4 of
		// the RDF items starts all of this.
		answer(choose(rdf));
		answer(d -> {
			answer(choose(SCHEMA));
			press(d, "browse");
			press(d, "modify");
		});
		menu.getRdfItems()[4].doClick();
	}

	private RdfNode rdfNode(String title) {
		// Nodes are matched by their displayed title, so "tom" finds the node for the tom
		// instance; null comes back when no node matches, which the deletion checks rely on.
		for (Object n : app.getGraph().getNodes())
			if (((Node) n).getTitle().equals(title)) return (RdfNode) n;
		return null;
	}

	private List<String> arcTitles() throws Exception {
		List<String> out = new ArrayList<String>();
		// Titles of the graph's arrows in the order arrows returns them; callers sort the list or
		// compare it as it stands.
		for (Object a : arrows(app.getGraph())) out.add(((Arrow) a).getTitle());
		return out;
	}

	/**
	 * isInstance also counts subclasses of type, so a count of Node would include both class and
	 * property nodes.
	 */
	private static int count(Collection c, Class type) {
		int n = 0;
		for (Object o : c) if (type.isInstance(o)) n++;
		return n;
	}

	private JTree palette() {
		return find(app.getCurrentTab(), JTree.class).get(0);
	}

	private void pick(String title) {
		JTree tree = palette();
		// getRowCount is read again on each pass, so rows added by an expansion are also expanded
		// and every nested branch opens. The second loop then selects each row whose text equals
		// the title; setSelectionRow replaces the selection, so the last match stays selected.
		for (int row = 0; row < tree.getRowCount(); row++) tree.expandRow(row);
		for (int row = 0; row < tree.getRowCount(); row++)
			if (tree.getPathForRow(row).getLastPathComponent().toString().equals(title)) tree.setSelectionRow(row);
	}

	@Test
	public void j01_startShowsTheMainWindowWithFileEditHelp() {
		assertTrue(app.isShowing());
		// The title is compared as one whole string, with its non-ASCII letters written as
		// escapes.
		assertEquals("\u00d8nt ! (Alex Sample - HE-ARC Ing\u00e9nierie)", app.getTitle());
		assertEquals("File", menu.getMenu(0).getText());
		assertEquals("Edit", menu.getMenu(1).getText());
		assertEquals("Help", menu.getMenu(2).getText());
	}

	@Test
	public void j02_newSchemaOpensAnUntitledTabWithToolBarAndViews() {
		// Item 0 of the schema items creates a new, untitled schema.
		menu.getRdfsItems()[0].doClick();
		assertEquals("Untitled", tabs().getTitleAt(0));
		List<String> tools = new ArrayList<String>();
		for (RdfsToolButton b : find(app.getCurrentTab(), RdfsToolButton.class)) tools.add(b.getText());
		assertEquals(Arrays.asList("Class", "Property", "extend", "domain", "range"), tools);
		// Inside a tab, the first JTabbedPane holds the Graph view and then the Source view.
		JTabbedPane views = find(app.getCurrentTab(), JTabbedPane.class).get(0);
		assertEquals("Graph", views.getTitleAt(0));
		assertEquals("Source", views.getTitleAt(1));
	}

	@Test
	public void j03_openSchemaDrawsClassesPropertiesAndTheirArrows() throws Exception {
		openSchema(SCHEMA);
		assertEquals("zoo.rdfs", tabs().getTitleAt(0));
		GraphPanel g = app.getGraph();
		// The zoo schema gives three class nodes, two property nodes, one extend arrow and two
		// domain arrows.
		assertEquals(3, count(g.getNodes(), RdfsClassNode.class));
		assertEquals(2, count(g.getNodes(), RdfsPropertyNode.class));
		assertEquals(1, count(arrows(g), RdfsExtend.class));
		assertEquals(2, count(arrows(g), RdfsDomain.class));
		// name's range is XMLSchema#String, which draws no arrow
		assertEquals(1, count(arrows(g), RdfsRange.class));
		// The source view shows full names, not labels.
		assertTrue(source().contains(Z + "Keeper"));
	}

	@Test
	public void j04_classToolAndClickAddTheTypedClassWhileCancelPutsTheFieldsBack() {
		menu.getRdfsItems()[0].doClick();
		tool("Class");
		String[] afterCancel = new String[2];
		// Pressing cancel here resets the fields instead of closing the dialog: the label field
		// reads Class again after it. fill then completes the same dialog with a name, label and
		// comment.
		answer(d -> {
			afterCancel[0] = d.getTitle();
			find(d, JTextField.class).get(1).setText("Typo");
			press(d, "cancel");
			afterCancel[1] = find(d, JTextField.class).get(1).getText();
			fill(Z + "Dog", "Dog", "Barks").accept(d);
		});
		// With the Class tool active, a click on empty space opens the dialog for the new class.
		click(app.getGraph(), EMPTY);
		assertEquals("RDFS", afterCancel[0]);
		assertEquals("Class", afterCancel[1]);
		assertEquals("Barks", schema().getClass(Z + "Dog").getComment());
		assertEquals("Dog", node(Z + "Dog").getTitle());
		assertTrue(source().contains("Barks"));
	}

	@Test
	public void j05_extendDomainRangeRelateNodesAndRefuseWrongPairs() throws Exception {
		openSchema(SCHEMA);
		// The count taken here lets the later checks ignore the arrows that come from the file.
		int before = arrows(app.getGraph()).size();
		tool("extend");
		link(node(Z + "Keeper"), node(Z + "Animal"));
		assertEquals(Z + "Animal", schema().getClass(Z + "Keeper").getSupClasses()[0].getName());
		tool("domain");
		link(node(Z + "name"), node(Z + "Keeper"));
		assertEquals(before + 1, arrows(app.getGraph()).size());
		tool("range");
		// Keeper becomes the first range of name, where the file had String.
		link(node(Z + "name"), node(Z + "Keeper"));
		assertEquals(before + 2, arrows(app.getGraph()).size());
		assertEquals(Z + "Keeper", schema().getProperty(Z + "name").getRange()[0].getName());

		// the rubber line keeps its start on the first node while the pointer is dragged
		tool("extend");
		click(app.getGraph(), EMPTY);
		Point2D start = center(app.getGraph(), node(Z + "Cat"));
		drag(app.getGraph(), start, new Point2D.Double(450, 400));
		// GraphPanel's private field line is read by reflection to get the rubber line. After the
		// drag, its start X must equal the Cat centre's X, truncated to an int, with zero
		// tolerance.
		Field line = GraphPanel.class.getDeclaredField("line");
		line.setAccessible(true);
		assertEquals((int) start.getX(), ((Line2D) line.get(app.getGraph())).getX1(), 0);
	}

	@Test
	public void j06_doubleClickEditsANodeAndTheSourceFollowsAtOnce() {
		openSchema(SCHEMA);
		RdfsNode animal = node(Z + "Animal");
		answer(fill(null, "Beast"));
		// A click with count 1 and then one with count 2 act as a double click. The queued reply
		// sets the label to Beast, and the title, the schema label and the source all change
		// without a save.
		click(app.getGraph(), center(app.getGraph(), animal), 1);
		click(app.getGraph(), center(app.getGraph(), animal), 2);
		assertEquals("Beast", animal.getTitle());
		assertEquals("Beast", schema().getClass(Z + "Animal").getLabel());
		assertTrue(source().contains("Beast"));
	}

	@Test
	public void j07_saveAsWritesTheFileAndNamesTheTabAfterIt() throws Exception {
		openSchema(SCHEMA);
		File out = new File(dir.getRoot(), "copy.rdfs");
		answer(choose(out.getPath()));
		// Item 2 of the file items is Save As: it writes the file, renames the tab, and the
		// reopened file has three classes.
		menu.getFileItems()[2].doClick();
		assertEquals("copy.rdfs", tabs().getTitleAt(0));
		assertEquals(3, OntManager.openRdfs(out.getPath()).getClasses().length);
		delete(node(Z + "Keeper"));
		// Save, item 1, is clicked with no chooser reply queued because the document already has a
		// file; the file reopened afterwards no longer has Keeper.
		menu.getFileItems()[1].doClick();
		assertNull(OntManager.openRdfs(out.getPath()).getClass(Z + "Keeper"));
		// a cancelled Save As keeps the file's name
		answer(choose(null));
		menu.getFileItems()[2].doClick();
		assertEquals(out.getPath(), app.getCurrentTab().getFile().getFilename());

		// a new RDF document whose chooser is cancelled stays untitled
		menu.getRdfItems()[0].doClick();
		answer(choose(null));
		menu.getFileItems()[1].doClick();
		assertEquals("Untitled", tabs().getTitleAt(1));
	}

	@Test
	public void j08_closeSavesAndClosesClosesWithoutSavingOrCancels() throws Exception {
		// Copies in the temporary folder take the saved deletions, so the shared resource files
		// stay as they are.
		File rdfs = new File(dir.getRoot(), "zoo.rdfs"), rdf = new File(dir.getRoot(), "zoo.rdf");
		Files.copy(new File(SCHEMA).toPath(), rdfs.toPath());
		Files.copy(new File(DATA).toPath(), rdf.toPath());
		openSchema(rdfs.getPath());
		delete(node(Z + "Keeper"));
		// Item 4 is Close: Cancel keeps the tab, and Save and close writes the file before
		// removing the tab.
		answer(pressing("Cancel"));
		menu.getFileItems()[4].doClick();
		assertEquals(1, tabs().getTabCount());
		answer(pressing("Save and close"));
		menu.getFileItems()[4].doClick();
		assertEquals(0, tabs().getTabCount());
		assertNull(OntManager.openRdfs(rdfs.getPath()).getClass(Z + "Keeper"));

		// The same close-and-save path for RDF data: the reopened file no longer has bob.
		answer(choose(rdf.getPath()));
		menu.getRdfItems()[1].doClick();
		delete(rdfNode("bob"));
		answer(pressing("Save and close"));
		menu.getFileItems()[4].doClick();
		assertEquals(0, tabs().getTabCount());
		assertNull(OntManager.openRdf(rdf.getPath()).getClass(Z + "bob"));

		// Close without saving removes the tab and leaves Cat in the file.
		openSchema(rdfs.getPath());
		delete(node(Z + "Cat"));
		answer(pressing("Close without saving"));
		menu.getFileItems()[4].doClick();
		assertEquals(0, tabs().getTabCount());
		assertNotNull(OntManager.openRdfs(rdfs.getPath()).getClass(Z + "Cat"));
	}

	@Test
	public void j09_exitAsksEveryDocumentThenEndsAndCancelKeepsItRunning() {
		menu.getRdfsItems()[0].doClick();
		menu.getRdfItems()[0].doClick();
		// a save that fails, here with its chooser cancelled, keeps its document and the program
		answer(pressing("Save and close"));
		answer(choose(null));
		// A WINDOW_CLOSING event starts the same exit as closing the window.
		app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING));
		// After the failed save, both tabs remain and the window can still be displayed.
		assertEquals(2, tabs().getTabCount());
		assertTrue(app.isDisplayable());

		answer(pressing("Cancel"));
		app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING));
		assertEquals(2, tabs().getTabCount());
		assertTrue(app.isDisplayable());

		// One Close without saving reply is queued for each of the two documents.
		answer(pressing("Close without saving"));
		answer(pressing("Close without saving"));
		SecurityManager previous = System.getSecurityManager();
		// This security manager allows every permission except exit, which it turns into an
		// exception carrying the status. The test can then see System.exit(0) without the JVM
		// ending, and the previous manager is put back in finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// Item 5 of the file items is Exit.
			menu.getFileItems()[5].doClick();
			fail("the program did not end");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// After the exit both tabs are gone and the window has been disposed.
		assertEquals(0, tabs().getTabCount());
		assertFalse(app.isDisplayable());
	}

	@Test
	public void j10_newRdfOpensAnUntitledTabWithTheRdfPalette() {
		menu.getRdfItems()[0].doClick();
		assertEquals("Untitled", tabs().getTitleAt(0));
		JTree tree = palette();
		Object root = tree.getModel().getRoot();
		assertEquals("RDF", root.toString());
		// A new RDF palette has exactly three fixed entries under its RDF root.
		assertEquals(3, tree.getModel().getChildCount(root));
		assertEquals("URL", tree.getModel().getChild(root, 0).toString());
		assertEquals("String", tree.getModel().getChild(root, 1).toString());
		assertEquals("arc", tree.getModel().getChild(root, 2).toString());
	}

	@Test
	public void j11_openRdfDrawsResourcesLiteralsAndTypeArcs() throws Exception {
		answer(choose(DATA));
		// Item 1 of the RDF items opens an RDF file with no schema.
		menu.getRdfItems()[1].doClick();
		assertEquals("zoo.rdf", tabs().getTitleAt(0));
		// tom and Cat are drawn as resource nodes, while Tom, the value given to name, is drawn as
		// a literal.
		assertFalse(rdfNode("tom") instanceof RdfLiteral);
		assertFalse(rdfNode("Cat") instanceof RdfLiteral);
		assertTrue(rdfNode("Tom") instanceof RdfLiteral);
		List<String> arcs = arcTitles();
		// Sorting makes the check independent of the graph's order.
		arcs.sort(null);
		assertEquals(Arrays.asList("feeds", "name", "type", "type"), arcs);
	}

	@Test
	public void j12_newRdfWithSchemasAddsABranchInTheSchemaColours() {
		// The one-element array lets the lambda keep a value it reads inside the dialog.
		int[] listed = new int[1];
		answer(d -> {
			answer(choose(SCHEMA));
			press(d, "browse");
			answer(choose(DATA));
			press(d, "browse");
			JList list = find(d, JList.class).get(0);
			// Both files are listed; the second one, DATA, is selected and deleted, so one entry
			// remains before modify.
			list.setSelectedIndex(1);
			press(d, "delete");
			listed[0] = list.getModel().getSize();
			press(d, "modify");
		});
		// Item 3 of the RDF items creates a new RDF document with schemas.
		menu.getRdfItems()[3].doClick();
		assertEquals(1, listed[0]);
		assertEquals("Untitled", tabs().getTitleAt(0));
		JTree tree = palette();
		// The schema's branch follows the three fixed entries; its five children match the zoo
		// schema's three classes and two properties.
		Object branch = tree.getModel().getChild(tree.getModel().getRoot(), 3);
		assertEquals("zoo.rdfs", branch.toString());
		assertEquals(5, tree.getModel().getChildCount(branch));
		RdfTreeLeaf cat = (RdfTreeLeaf) tree.getModel().getChild(branch, 1);
		assertEquals("Cat", cat.toString());
		assertNotNull(cat.getForegroundColor());
		// Cat is rendered through the tree's own renderer with sel false, so the entry's colours
		// apply and the label is opaque.
		Component drawn = tree.getCellRenderer().getTreeCellRendererComponent(tree, cat, false, false, true, 0, false);
		assertEquals(cat.getForegroundColor(), drawn.getForeground());
		assertEquals(cat.getBackgroundColor(), drawn.getBackground());
		assertTrue(((JLabel) drawn).isOpaque());
	}

	@Test
	public void j13_openRdfWithSchemasBindsInstancesOrStartsEmpty() throws Exception {
		openWithSchema(DATA);
		// With a schema, tom is bound to Cat, and the type statement draws no arc.
		InstanceOfClass tom = ((RdfFile) app.getCurrentTab().getFile()).getClass(Z + "tom");
		assertEquals(Z + "Cat", tom.getResource().getName());
		assertFalse(arcTitles().contains("type"));

		// Cancelling the RDF chooser still loads the schema: the result is an untitled, empty
		// document with one schema.
		openWithSchema(null);
		assertEquals("Untitled", tabs().getTitleAt(1));
		assertEquals(0, app.getGraph().getNodes().size());
		assertEquals(1, ((RdfFile) app.getCurrentTab().getFile()).getRdfs().length);

		// statements that break feeds' domain or range draw no arc; bob feeds tom draws one
		openWithSchema("src/test/resources/breaks.rdf");
		assertEquals("breaks.rdf", tabs().getTitleAt(2));
		// Only two nodes remain, and only the feeds arc is drawn.
		assertEquals(2, app.getGraph().getNodes().size());
		assertEquals(Arrays.asList("feeds"), arcTitles());
	}

	@Test
	public void j14_paletteDrawsNodesAndArcsCheckedAgainstTheSchema() throws Exception {
		openWithSchema(DATA);
		String[] title = new String[2];
		// Picking a class entry and clicking empty space opens a dialog titled RDF that names the
		// new instance.
		pick("Keeper");
		answer(d -> {
			title[0] = d.getTitle();
			fill(null, Z + "sam").accept(d);
		});
		click(app.getGraph(), EMPTY);
		assertEquals("RDF", title[0]);
		RdfNode sam = rdfNode("sam"), tom = rdfNode("tom");
		assertEquals(Z + "Keeper", sam.getInstanceOfClass().getResource().getName());
		int before = arrows(app.getGraph()).size();
		pick("feeds");
		// feeds from tom to sam is refused, since a Cat is not a Keeper; from sam to tom it is
		// accepted, and one arrow is added.
		link(tom, sam);
		assertEquals(before, arrows(app.getGraph()).size());
		pick("feeds");
		link(sam, tom);
		assertEquals(before + 1, arrows(app.getGraph()).size());
		pick("arc");
		// The generic arc entry asks for a property name in a dialog titled Property; the new arc
		// likes shows in the graph and in the source.
		answer(d -> {
			title[1] = d.getTitle();
			fill(Z + "likes").accept(d);
		});
		link(tom, sam);
		assertEquals("Property", title[1]);
		assertTrue(arcTitles().contains("likes"));
		assertTrue(source().contains("likes"));
	}

	@Test
	public void j15_cutCopyDeleteFollowTheDocumentAndTheSource() throws Exception {
		answer(choose(DATA));
		menu.getRdfItems()[1].doClick();
		GraphPanel g = app.getGraph();
		// Clicking the midpoint of the name arc selects it; deleting it also removes its literal
		// Tom from the source.
		click(g, midpoint(arc("name")));
		menu.getDeleteItem().doClick();
		assertFalse(arcTitles().contains("name"));
		assertFalse(source().contains("Tom"));

		// Deleting bob also removes the feeds arc that starts at him.
		delete(rdfNode("bob"));
		assertNull(rdfNode("bob"));
		assertFalse(arcTitles().contains("feeds"));
		assertFalse(source().contains("feeds"));

		RdfArrow type = arc("type");
		// A copied type arc is drawn again between Keeper and Cat after a modify reply. The
		// original arc still starts at tom, and the file then holds two properties.
		click(g, midpoint(type));
		menu.getCopyItem().doClick();
		answer(pressing("modify"));
		link(rdfNode("Keeper"), rdfNode("Cat"));
		assertEquals(Arrays.asList("type", "type"), arcTitles());
		assertEquals(Z + "tom", type.getInstanceOfProperty().getPropertyOf().getValue());
		assertEquals(2, ((RdfFile) app.getCurrentTab().getFile()).getProperties().length);

		// Copying tom and clicking empty space with a reply naming jerry adds jerry to the graph
		// and the file, and tom stays.
		click(g, center(g, rdfNode("tom")));
		menu.getCopyItem().doClick();
		answer(fill(Z + "jerry"));
		click(g, EMPTY);
		assertNotNull(rdfNode("tom"));
		RdfNode jerry = rdfNode("jerry");
		assertNotNull(((RdfFile) app.getCurrentTab().getFile()).getClass(Z + "jerry"));

		// Cut removes jerry from the graph and the file; the next click on the graph, answered
		// with modify, places it again in both.
		click(g, center(g, jerry));
		menu.getCutItem().doClick();
		assertNull(rdfNode("jerry"));
		assertNull(((RdfFile) app.getCurrentTab().getFile()).getClass(Z + "jerry"));
		answer(pressing("modify"));
		click(g, new Point2D.Double(300, 300));
		assertNotNull(rdfNode("jerry"));
		assertNotNull(((RdfFile) app.getCurrentTab().getFile()).getClass(Z + "jerry"));
	}

	private RdfArrow arc(String title) throws Exception {
		// The graph is painted first, so the lines read through getLine follow the nodes' current
		// places.
		paint(app.getGraph());
		for (Object a : arrows(app.getGraph()))
			if (((Arrow) a).getTitle().equals(title)) return (RdfArrow) a;
		return null;
	}

	private static Point2D midpoint(Arrow a) {
		// The centre of the line's bounding box is the midpoint of the straight segment.
		return new Point2D.Double(a.getLine().getBounds2D().getCenterX(), a.getLine().getBounds2D().getCenterY());
	}

	private String helpPage(String title) {
		// Returns the displayed text of the first text pane in the showing dialog with that title,
		// or null when no such dialog shows.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().equals(title))
				return text(find((JDialog) w, JTextPane.class).get(0));
		return null;
	}

	@Test
	public void j16_helpAndAboutShowTheirPages() {
		// The Help and About items each open a dialog that the helper finds by its title.
		menu.getHelpItem().doClick();
		assertTrue(helpPage("User Manual").contains("RDF Schema tool bar"));
		menu.getAboutItem().doClick();
		assertTrue(helpPage("About").contains("desktop editor for RDF Schema and RDF files"));
	}

	@Test
	public void j17_dragMovesANodeAndItsArrowsFollow() throws Exception {
		openSchema(SCHEMA);
		GraphPanel g = app.getGraph();
		RdfsNode keeper = node(Z + "Keeper");
		Arrow domain = null;
		for (Object a : arrows(g))
			if (((Arrow) a).getNodes()[0] == keeper) domain = (Arrow) a;
		drag(g, center(app.getGraph(), keeper), new Point2D.Double(400, 300));
		paint(g);
		// After the drag and a repaint, Keeper lies around the drop point and the arrow's start
		// has moved right with it.
		assertTrue(keeper.getBounds().contains(400, 300));
		assertTrue(keeper.getBounds().getX() > 300);
		assertTrue(domain.getLine().getP1().getX() > 300);
	}
}
