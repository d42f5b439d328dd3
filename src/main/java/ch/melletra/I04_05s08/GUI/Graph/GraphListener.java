/*
 * Routes mouse events from a GraphPanel to its editing methods: a press selects, motion stretches
 * the arrow line being drawn, and dragging moves the selected node. The constructor registers the
 * listener on the panel itself, so creating it is enough to wire it up.
 */
package ch.melletra.I04_05s08.GUI.Graph;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * This class listens and performes actions on events involving {@link Node} and {@link Arrow} in a {@link GraphPanel}
 *
 */
public class GraphListener implements MouseListener, MouseMotionListener
{

    public GraphPanel graph;

    public GraphListener(GraphPanel graph)
    {
        this.graph = graph;
        graph.addMouseListener(this);
        graph.addMouseMotionListener(this);
    }

    public void mousePressed(MouseEvent e)
    {
        // Any other click count, such as the second press of a double click, goes to showDialog,
        // which selects at the point again first.
        if (e.getClickCount() == 1)
        {
            this.graph.select(e.getPoint());
        }
        else
        {
            this.graph.showDialog(e.getPoint());
        }
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
        this.graph.setMousePos(e.getPoint());
    }

    /**
     * moveTo clamps the point to non-negative coordinates and subtracts the grab offset that
     * select recorded.
     */
    public void mouseDragged(MouseEvent e)
    {
        this.graph.moveTo(e.getPoint());
    }

}
