package ch.melletra.I04_05s08.GUI.RDFS;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On a click from an RdfsToolButton, switches the shared graph to that button's mode and gives it
 * a cloned element to draw; other event sources are ignored.
 */
public class RdfsToolButtonListener implements ActionListener {
	private RdfsGraph graph;
	
	public RdfsToolButtonListener(RdfsGraph graph) {
		this.graph = graph;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof RdfsToolButton) {
			RdfsToolButton b = (RdfsToolButton)source;
			graph.setMode(b.getMode());
			graph.setDrawingElement(b.getElement());
		}
	}

}
