/*
 * Holds the name, label and comment that every resource shares, and prints the name followed by a
 * line for each label or comment that is not null. Equality and hashing use only the name, so two
 * resources with the same name count as one. copyList gives subclasses a new list that holds the
 * same elements as the source.
 */
package ch.melletra.I04_05s08.Ontology.RDFS;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class RdfsResource {
	private String name;
	private String label;
	private String comment;

	public RdfsResource(String name) {
		init(name, null, null);
	}

	public RdfsResource(String name, String label) {
		init(name, label, null);
	}

	public RdfsResource(String name, String label, String comment) {
		init(name, label, comment);
	}

	public RdfsResource(RdfsResource r) {
		this.init(r.name, r.label, r.comment);
	}

	public String toString() {
		String str = new String(name);
		if (label != null) {
			str += "\n\tlabel : " + this.label;
		}
		if (comment != null) {
			str += "\n\tcomment : " + this.comment;
		}
		return str;
	}

	public abstract Object clone();

	public String getName() {
		return name;
	}

    public void setName(String name) {
        // An empty name is ignored and the old one is kept; a null name throws
        // NullPointerException.
        if (!name.equals("")) {
        	this.name = name;
        }
    }

    public String getShortName() {
        // The last '#' part is used, or the last '/' part if there is no '#'. For example, "a/b#C"
        // gives "C" and "a/b/C" gives "C".
        String res[] = name.split("#");
        if (res.length == 1) {
            res = name.split("/");
        }
        return (res.length >= 1 ? res[res.length-1] : name);
    }

	public void setLabel(String label) {
		// An empty label is stored as null, so toString leaves it out.
		if (!label.equals("")) {
			this.label = label;
		} else {
			this.label = null;
		}
	}

	public String getLabel() {
		return label;
	}

    public void setComment(String comment) {
        if (!comment.equals("")) {
            this.comment = comment;
        } else {
            this.comment = null;
        }
    }

    public String getComment() {
        return comment;
    }

	private void init(String name, String label, String comment) {
		this.name = name;
		this.label = label;
		this.comment = comment;
	}

    public static LinkedList copyList(LinkedList source) {
    	// Only the list is new: it holds the same element objects, not copies of them.
    	LinkedList dest = new LinkedList();
    	Iterator i = source.iterator();
    	while(i.hasNext()) {
    		dest.add(i.next());
    	}
    	return dest;
    }

    /**
     * Resources are equal by name, so the lists' contains and remove find an equal copy.
     */
    public boolean equals(Object resource) {
    	return resource instanceof RdfsResource && this.name.equals(((RdfsResource) resource).name);
    }

    public int hashCode() {
    	// Hashes the name only, to match equals.
    	return name.hashCode();
    }
}
