/*
 * Tool-bar button that carries a drawing mode and a prototype Element. getElement returns the
 * prototype's clone(), so each request gets a new object instead of the stored prototype.
 */
package ch.melletra.I04_05s08.GUI.RDFS;

import ch.melletra.I04_05s08.GUI.Graph.Element;

import javax.swing.Icon;
import javax.swing.JButton;

public class RdfsToolButton extends JButton {
	private int mode;

	private Element element;

	public RdfsToolButton(String title, Icon i, int mode, Element element) {
		super(title, i);
		this.element = element;
		this.mode = mode;
	}

	public RdfsToolButton(String title, int mode, Element element) {
		this(title, null, mode, element);
	}

	public int getMode() {
		return mode;
	}

	public Element getElement() {
		return (Element) element.clone();
	}
}
