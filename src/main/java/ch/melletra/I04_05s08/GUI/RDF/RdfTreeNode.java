/*
 * Tree node with a help text beside its title, plus a bulk add that skips null entries in an array
 * of children.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class RdfTreeNode extends DefaultMutableTreeNode {
	
	private String help;

	public RdfTreeNode(String title, String help) {
		super(title);
		this.help = help;
	}
	
	public RdfTreeNode(String title) {
		this(title, null);
	}
	
	public void add(MutableTreeNode[] newChilds) {
		for (int i = 0; i < newChilds.length; i++) {
			if (newChilds[i] != null) {
				add(newChilds[i]);
			}
		}
	}
	
	public String getHelptext() {
		return this.help;
	}

}
