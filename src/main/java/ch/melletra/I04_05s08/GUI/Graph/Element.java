/*
 * Holds the state shared by drawable graph items: title, selection flag, four colors, padding and
 * the owning panel. The color getters return the normal pair or the selected pair depending on the
 * flag set by select, so Node and Arrow, which draw through getForegroundColor and
 * getBackgroundColor, show the highlight without extra code. Once showDialog has recorded a panel,
 * update asks that panel to redraw.
 */
package ch.melletra.I04_05s08.GUI.Graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;

public abstract class Element
{

    private boolean selected;
    private String title;
    /**
     * Slots are 0 foreground, 1 background, 2 selected foreground, 3 selected background, with
     * black, white, red and yellow as defaults.
     */
    private Color colors[];
    private Dimension2D padding;
    private GraphPanel graph;

    public Element(String title)
    {
        this.title = title;
        this.colors = new Color[] { Color.black, Color.white, Color.red, Color.yellow };
        this.padding = new Dimension(5, 5);
    }

    public Element(Element e)
    {
        this.title = e.title;
        // The color array is copied, so setting a color on either element leaves the other as it
        // is; the padding is shared with the source element.
        this.colors = (Color[]) e.colors.clone();
        this.padding = e.padding;
        this.graph = e.graph;
    }

    public abstract Object clone();

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void select(boolean value)
    {
        this.selected = value;
    }

    public boolean isSelected()
    {
        return this.selected;
    }

    /**
     * A null color is ignored and the previous one kept; the three other color setters follow the
     * same rule.
     */
    public void setForegroundColor(Color c)
    {
        if (c != null)
        {
            this.colors[0] = c;
        }
    }

    public void setBackgroundColor(Color c)
    {
        if (c != null)
        {
            this.colors[1] = c;
        }
    }

    public void setSelectedForegroundColor(Color c)
    {
        if (c != null)
        {
            this.colors[2] = c;
        }
    }

    public void setSelectedBackgroundColor(Color c)
    {
        if (c != null)
        {
            this.colors[3] = c;
        }
    }

    /**
     * With the default colors, an unselected element draws black and a selected one red;
     * getBackgroundColor gives white and yellow the same way.
     */
    public Color getForegroundColor()
    {
        if (!selected)
        {
            return this.colors[0];
        }
        return this.colors[2];
    }

    public Color getBackgroundColor()
    {
        if (!selected)
        {
            return this.colors[1];
        }
        return this.colors[3];
    }

    /**
     * Unlike the color setters, this accepts null.
     */
    public void setPadding(Dimension2D d)
    {
        this.padding = d;
    }

    public Dimension2D getPadding()
    {
        return padding;
    }

    public abstract void draw(Graphics2D g2d);

    public abstract boolean contains(Point2D p);

    /**
     * Here this only stores the panel; for an element built with Element(String), getGraph returns
     * null and update does nothing until this is called.
     */
    public void showDialog(GraphPanel g)
    {
        graph = g;
    }

    public GraphPanel getGraph()
    {
        return graph;
    }

    public void update()
    {
        if (this.graph != null)
        {
            this.graph.redraw();
        }
    }

}
