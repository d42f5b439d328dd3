package ch.melletra.I04_05s08.GUI.Graph;

import ch.melletra.I04_05s08.Ontology.OntFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JPanel;

/** 
 * Panel to display an ontology
 * 
 * This panel displays an ontology on the screen. This panel allows
 * modification of the ontology (addition of node, deletion or transformation).
 * 
 */
public abstract class GraphPanel extends JPanel
{

	private LinkedList nodes, arrows;
	/**
	 * Nodes are at index 0 and arrows at index 1. Painting walks the lists backward, so nodes are
	 * drawn over arrows. Selection walks them forward, so nodes win hit tests over arrows.
	 */
	private LinkedList elements[];
	private Element selectedElement, oldElement;
	private Point2D offset;
	private Line2D line;
	private int mode;
	private Element drawingElement;
	private OntFile file;

	/**
	 * Action mode of the panel
	 * 
	 * Used to determine if user is working on an arror or a node
	 */
	public static final int NO_MODE = 0;

	/**
	 * Panel is on arrows selection mode
	 */
	public static final int ARROW_MODE = 1;

	/**
	 * Panel is on Node selection mode
	 */
	public static final int NODE_MODE = 2;

	/**
	 * The basic constructor create an empty panel having default setup. This
	 * method can (and must) be derivated to load an ontology file.
	 */
	public GraphPanel()
	{

		this.setLayout(null);
		this.setBackground(Color.white);
		nodes = new LinkedList();
		arrows = new LinkedList();
		elements = new LinkedList[] { nodes, arrows };
		mode = NO_MODE;

	}

	/**
	 * This method adds a new node to the panel. If the node is already
	 * present, it is not added.
	 * 
	 * @param n Node to add to the panel
	 * @return return true is added, otherwise return false
	 */
	public boolean add(Node n)
	{

		if (n != null && !nodes.contains(n))
		{
			return nodes.add(n);
		}

		return false;

	}

	/**
	 * 
	 * Adds nodes contained in an array to the panel
	 * 
	 * @param n Array of nodes to add
	 * @return Return true if all nodes of the array were added to the panel
	 */
	public boolean add(Node[] n)
	{

		boolean val = true;

		for (int i = 0; i < n.length; i++)
		{
			if (n[i] != null && !nodes.contains(n[i]))
			{
				// Null nodes and nodes already present are skipped and do not affect the result.
				val &= this.add(n[i]);
			}
		}

		return val;

	}

	/**
	 * This method adds a new arrow to the panel
	 * 
	 * @return true if the arrow was added, otherwise false
	 */
	public boolean add(Arrow a)
	{

		if (a != null && !arrows.contains(a))
		{
			return arrows.add(a);
		}

		return false;

	}

	/**
	 * Adds arrows to the panel
	 * 
	 * @return return true if all arrows from the array were added
	 */
	public boolean add(Arrow[] a)
	{

		boolean val = true;

		for (int i = 0; i < a.length; i++)
		{
			val &= this.add(a[i]);
		}

		return val;

	}

	/**
	 * Add a new element of any kind to the panel. An arrow is attached to the
	 * previously and currently selected nodes.
	 * 
	 * @return true if the node or the arrow was added, otherwise false
	 */
	public boolean add(Element e)
	{
		boolean val;
		if (e instanceof Node)
		{
			val = this.add((Node) e);
		}
		else if (e instanceof Arrow)
		{
			((Arrow) e).setNodes((Node) this.oldElement, (Node) this.selectedElement);
			val = this.add((Arrow) e);
		}
		else
		{
			val = false;
		}
		this.invalidate();
		this.repaint();
		return val;
	}

	/**
	 * supresses one arrow from the design panel
	 * 
	 * @return return true if the arrow has been sucessfully deleted
	 */
	public boolean del(Arrow a)
	{

		return arrows.remove(a);

	}

	/**
	 * Suppresses arrows from an array
	 * 
	 * @return true if all arrows from the arrays were deleted, otherwise false
	 */
	public boolean del(Arrow[] a)
	{

		boolean val = true;

		for (int i = 0; i < a.length; i++)
		{
			val &= this.del(a[i]);
		}

		return val;

	}

	/**
	 * Suppresses a node from the panel, together with the arrows linked to it.
	 * 
	 * @param n Node to suppress
	 * @return true is the node was sucessfully deleted, otherwise false
	 */
	public boolean del(Node n)
	{

		boolean val = true;
		Arrow arr;
		Iterator iter;
		Node[] ns;
		// Arrows touching the node are collected first and removed afterward, so the list is not
		// changed while it is being iterated. Only the first i slots are filled.
		Arrow[] a = new Arrow[arrows.size()];
		int i = 0;

		if (a.length > 0)
		{
			for (iter = arrows.iterator(); iter.hasNext();)
			{
				arr = (Arrow) iter.next();
				ns = arr.getNodes();
				if (ns[0] == n || ns[1] == n)
				{
					a[i] = arr;
					i++;
				}
			}

			for (int k = 0; k < i; k++)
			{
				// Going through del(Element) also triggers a redraw for each arrow.
				val &= this.del((Element) a[k]);
			}
		}

		// The node is always removed first; the result is false if any linked arrow could not be
		// removed.
		return nodes.remove(n) && val;

	}

	private void showme()
	{

		for (int i = 0; i < elements.length; i++)
		{
			int k = 0;
			for (Iterator j = elements[i].iterator(); j.hasNext();)
			{
				System.out.println(new StringBuffer().append(i).append(",").append(k).append(" : ").append(
						(Element) j.next()).toString());
				k++;
			}
		}

	}

	/**
	 * Suppress nodes from an array.
	 * 
	 * @param n Array of nodes to suppress
	 * @return true is suppression went sucessfully
	 */
	public boolean del(Node[] n)
	{

		boolean val = true;

		for (int i = 0; i < n.length; i++)
		{
			val &= this.del(n[i]);
		}

		return val;

	}

	/**
	 * supress any element from the panel, either node or arrow. But be carefull
	 * because in case of a node, the attached arrows will be supressed as well.
	 * 
	 * @param e Element of any kind
	 * @return true si l'elements a été enlevé.
	 */
	public boolean del(Element e)
	{
		boolean val;

		if (e instanceof Node)
		{
			val = this.del((Node) e);
		}
		else if (e instanceof Arrow)
		{
			val = this.del((Arrow) e);
		}
		else
		{
			val = false;
		}
		redraw();
		return val;
	}

	/**
	 * Returns the file in which the model is actually stored
	 */
	public OntFile getFile()
	{
		return this.file;
	}

	/**
	 * Sets the file in which the model is actually stored
	 * 
	 * @param f Reference to the file in which the model will be stored
	 */
	public void setFile(OntFile f)
	{
		this.file = f;
	}

	/**
	 * Renders different parts of the model on the graphic context.
	 */
	public void paintComponent(Graphics g)
	{

		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;

		for (int i = elements.length - 1; i >= 0; i--)
		{
			for (Iterator j = elements[i].iterator(); j.hasNext();)
			{
				((Element) j.next()).draw(g2);
			}
		}

		// On dessine la fleche en cours de création
		// si elle existe
		if (this.mode == ARROW_MODE && this.line != null)
		{
			g2.draw(this.line);
		}

	}

	/**
	 * Selects the element under the given point, if any
	 */
	public void select(Point2D p)
	{
		// The previous selection is kept so that arrow mode can link it to the new one.
		this.oldElement = this.selectedElement;
		this.selectedElement = null;
		this.offset = null;

		for (int i = 0; i < elements.length; i++)
		{
			for (Iterator j = elements[i].iterator(); j.hasNext();)
			{
				Object e = j.next();
				// The first element under the point wins; every other element is deselected.
				if (this.selectedElement == null && e != null && ((Element) e).contains(p))
				{
					this.selectedElement = (Element) e;
				}
				else
				{
					((Element) e).select(false);
				}
			}
			if (this.selectedElement != null)
			{
				// Moving the hit element to the end of its list paints it on top within that list.
				if (elements[i].contains(this.selectedElement))
				{
					elements[i].remove(this.selectedElement);
					elements[i].add(this.selectedElement);
				}

				this.selectedElement.select(true);
				if (this.selectedElement instanceof Node)
				{
					Point2D jp = ((Node) this.selectedElement).getPoint();
					// The offset is the grab point relative to the node's top-left corner, so
					// dragging keeps that point under the pointer. For example, a node at (100,50)
					// clicked at (110,60) gives (10,10).
					this.offset = new Point2D.Double(p.getX() - jp.getX(), p.getY() - jp.getY());
				}
			}
		}
		this.modeAction(p);
	}

	/**
	 * Display dialog box editor for selected element
	 */
	public void showDialog(Point2D p)
	{
		this.select(p);
		if (this.selectedElement != null)
		{
			this.selectedElement.showDialog(this);
		}
	}

	/**
	 * Sets the element that will be dropped when it's time
	 */
	public void setDrawingElement(Element e)
	{
		this.drawingElement = e;
	}

	/**
	 * Performes actions linked to actual mode
	 */
	public void modeAction(Point2D p)
	{
		switch (this.mode)
		{
		case ARROW_MODE:
			// A rubber line starts only when nothing was selected before this click. A later click
			// on a different node adds the arrow. Any other click clears the line and selection,
			// so the next click can start again.
			if (this.selectedElement != null && this.selectedElement instanceof Node && this.drawingElement instanceof Arrow)
			{
				if (this.oldElement == null)
				{
					this.line = new Line2D.Double(p, p);
				}
				else if (this.line != null && this.oldElement instanceof Node && this.oldElement != this.selectedElement)
				{
					// This must run before selectedElement is cleared, because add uses it as the
					// arrow's target.
					this.add(this.drawingElement);
					this.setMode(NO_MODE);
					this.line = null;
					this.selectedElement.select(false);
					this.selectedElement = null;
				}
				else
				{
					this.line = null;
					this.selectedElement.select(false);
					this.selectedElement = null;
				}
			}
			else
			{
				this.line = null;
			}
			break;
		case NODE_MODE:
			if (this.selectedElement == null && this.drawingElement instanceof Node)
			{
				((Node) this.drawingElement).setPos(p);
				this.add(this.drawingElement);
				this.setMode(NO_MODE);
			}
			break;
		}
		this.redraw();
	}

	/**
	 * Transer an element to a different location
	 */
	public void moveTo(Point2D p)
	{

		// Both coordinates are clamped at 0, and p itself is modified.
		p.setLocation(Math.max(p.getX(), 0), Math.max(p.getY(), 0));

		if (this.line != null)
		{
			this.line.setLine(this.line.getP1(), p);
		}
		if (this.selectedElement != null && this.selectedElement instanceof Node)
		{
			// The offset is set for every selected node in select. Clamping keeps the node's
			// corner at 0 or more.
			p.setLocation(Math.max(p.getX() - this.offset.getX(), 0), Math.max(p.getY() - this.offset.getY(), 0));
			((Node) this.selectedElement).setPos(p);
		}
		this.redraw();
	}

	/**
	 * Set mouse pointer position
	 */
	public void setMousePos(Point2D p)
	{

		if (this.mode == ARROW_MODE && this.line != null)
		{
			this.line.setLine(this.line.getP1(), p);
			this.redraw();
		}

	}

	/**
	 * Returns envelop dimension containing all elements
	 */
	public Dimension getPreferredSize()
	{
		// The start rectangle sits at the origin, so the size runs from (0,0) to the farthest node
		// edge. For example, a node at (100,50) of size 60 x 30 gives 160 x 80.
		Rectangle2D bounds = new Rectangle2D.Double();
		for (Iterator i = nodes.iterator(); i.hasNext();)
		{
			Rectangle2D.union(bounds, ((Node) i.next()).getBounds(), bounds);
		}
		return new Dimension((int) bounds.getWidth(), (int) bounds.getHeight());
	}

	/**
	 * Returns selected element
	 */
	public Element getSelectedElement()
	{
		return this.selectedElement;
	}

	/**
	 * Returns previous selected element
	 */
	public Element getOldSelectedElement()
	{
		return this.oldElement;
	}

	/**
	 * Switch mode mode
	 */
	public void setMode(int i)
	{
		this.mode = i;
		// Leaving to NO_MODE discards any element still waiting to be dropped.
		if (i == NO_MODE)
		{
			this.drawingElement = null;
		}
	}

	/**
	 * Returns current mode
	 */
	public int getMode()
	{
		return this.mode;
	}

	/**
	 * Forces model recalculation and redraw
	 */
	public void redraw()
	{
		this.invalidate();
		this.repaint();
		// revalidate lets the parent layout pick up a changed preferred size.
		this.revalidate();
	}

	/**
	 * Returns all nodes contained in the panel
	 */
	public LinkedList getNodes()
	{
		return nodes;
	}

}
