/*
 * Palette tree leaf carrying an optional Instance to draw, an icon and a background/foreground
 * colour pair. Leaves built from an Instance use its short name as title and its full name as help
 * text. The string constructors leave the instance null.
 */
package ch.melletra.I04_05s08.GUI.RDF;

import ch.melletra.I04_05s08.Ontology.RDF.Instance;

import java.awt.Color;

import javax.swing.Icon;

public class RdfTreeLeaf extends RdfTreeNode {
	
	private Icon icon;
	/**
	 * Index 0 is the background and index 1 the foreground; both stay null until set.
	 */
	private Color[] colors;
	private Instance instance;

	public RdfTreeLeaf(String title, String help, Icon icon) {
		super(title, help);
		this.icon = icon;
		colors = new Color[2];
	}
	
	public RdfTreeLeaf(Instance instance, Icon icon) {
		this(instance.getShortName(), instance.getName(), icon);
		this.instance = instance;
	}
	
	public RdfTreeLeaf(String title, Icon icon) {
		this(title, null, icon);
	}
	
	public RdfTreeLeaf(String title, String help) {
		this(title, help, null);
	}
	
	
	public Icon getIcon() {
		return icon;
	}
	
	public Instance getInstance() {
		return instance;
	}
	
	public void setBackgroundColor(Color color) {
		this.colors[0] = color;
	}
	
	public void setForegroundColor(Color color) {
		this.colors[1] = color;
	}
	
	public Color getBackgroundColor() {
		return this.colors[0];
	}
	
	public Color getForegroundColor() {
		return this.colors[1];
	}

}
