package ch.melletra.I04_05s08;

import ch.melletra.I04_05s08.GUI.Graph.GraphPanel;
import ch.melletra.I04_05s08.GUI.Graph.Node;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Test helper that acts as the user: it answers the modal windows the program opens, clicks and
 * drags on graphs, and finds components.
 */
public class User {
	private static final Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
	private static final LinkedBlockingQueue<Consumer<JDialog>> answers = new LinkedBlockingQueue<Consumer<JDialog>>();

	static {
		// One thread takes the answers in order, each for the next modal dialog that shows.
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Consumer<JDialog> action = answers.take();
					JDialog d = null;
					while (d == null) {
						Thread.sleep(25);
						for (Window w : Window.getWindows())
							if (d == null && w instanceof JDialog && ((JDialog) w).isModal() && w.isShowing() && answered.add(w))
								d = (JDialog) w;
					}
					JDialog dialog = d;
					SwingUtilities.invokeLater(() -> action.accept(dialog));
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Answers, on the event thread, the next modal dialog that the program shows. */
	public static void answer(Consumer<JDialog> action) {
		answers.add(action);
	}

	/** A file chooser answer: the path is chosen, or the chooser is cancelled when it is null. */
	public static Consumer<JDialog> choose(String path) {
		return d -> {
			JFileChooser chooser = find(d, JFileChooser.class).get(0);
			if (path == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(new File(path));
				chooser.approveSelection();
			}
		};
	}

	/** Fills the dialog's text fields in order (null leaves one as it is), then presses modify. */
	public static Consumer<JDialog> fill(String... values) {
		return d -> {
			List<JTextField> fields = find(d, JTextField.class);
			for (int i = 0; i < values.length; i++)
				if (values[i] != null) fields.get(i).setText(values[i]);
			press(d, "modify");
		};
	}

	public static Consumer<JDialog> pressing(String text) {
		return d -> press(d, text);
	}

	public static void press(Container c, String text) {
		for (AbstractButton b : find(c, AbstractButton.class))
			if (text.equals(b.getText())) {
				b.doClick();
				return;
			}
		throw new AssertionError("no button " + text);
	}

	/** Every component of the given type below c, in the order they were added. */
	public static <T> List<T> find(Container c, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) out.add(type.cast(child));
			if (child instanceof Container) out.addAll(find((Container) child, type));
		}
		return out;
	}

	/** The text a pane shows, without its markup. */
	public static String text(JTextPane pane) {
		try {
			return pane.getDocument().getText(0, pane.getDocument().getLength());
		} catch (BadLocationException e) {
			throw new AssertionError(e);
		}
	}

	/** Draws the graph once, as the screen does, so that its nodes and arrows get their sizes. */
	public static void paint(GraphPanel g) {
		g.paintComponent(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB).createGraphics());
	}

	/** The middle of a node as the graph draws it. */
	public static Point2D center(GraphPanel g, Node n) {
		paint(g);
		return new Point2D.Double(n.getBounds().getCenterX(), n.getBounds().getCenterY());
	}

	/** Presses the mouse on the graph, once or twice, as a click or a double-click does. */
	public static void click(GraphPanel g, Point2D p, int count) {
		paint(g);
		g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, (int) p.getX(), (int) p.getY(), count, false, MouseEvent.BUTTON1));
	}

	public static void click(GraphPanel g, Point2D p) {
		click(g, p, 1);
	}

	public static void drag(GraphPanel g, Point2D from, Point2D to) {
		click(g, from);
		g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, (int) to.getX(), (int) to.getY(), 0, false));
	}

	/** The arrows drawn in the graph, which the panel keeps to itself. */
	public static LinkedList arrows(GraphPanel g) throws Exception {
		Field f = GraphPanel.class.getDeclaredField("arrows");
		f.setAccessible(true);
		return (LinkedList) f.get(g);
	}

	/** Closes every window the test left open. */
	public static void closeAll() {
		answers.clear();
		for (Window w : Window.getWindows()) w.dispose();
	}

	/** Runs each test on the event thread, as the program's own handlers run. */
	public static final TestRule ON_EVENT_THREAD = (base, description) -> new Statement() {
		public void evaluate() throws Throwable {
			Throwable[] thrown = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					thrown[0] = t;
				}
			});
			if (thrown[0] != null) throw thrown[0];
		}
	};
}
