package ch.melletra.I04_05s08.GUI.RDF;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws each palette entry with its own icon. Schema entries, which have colours, show their text
 * in the colours their nodes and arcs take in the graph; branches render as the default does.
 */
public class RdfTreeCellRenderer extends DefaultTreeCellRenderer {

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		// The renderer is shared by every row, so the opaque background is set back each time.
		setOpaque(false);
		if (value instanceof RdfTreeLeaf) {
			RdfTreeLeaf entry = (RdfTreeLeaf) value;
			setIcon(entry.getIcon());
			// A selected entry keeps the selection colours, so the choice stays visible.
			if (!sel && entry.getForegroundColor() != null) {
				setOpaque(true);
				setForeground(entry.getForegroundColor());
				setBackground(entry.getBackgroundColor());
			}
		}
		return this;
	}
}
