package ch.melletra.I04_05s08.Ontology.RDF;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: This class represent the Instance File for RDF
 * </p>
 */

public class InstanceOfClass extends Instance {

	// A literal
	public static final String literal = "http://www.w3.org/2000/10/XMLSchema#String";

	/**
	 * Value for a literal
	 */
	private String value;

	/**
	 * Create a new instance and bind it to the given rdfs class
	 * 
	 * @param c
	 *            RDFS class
	 * @param name
	 *            Name of the instance
	 */
	public InstanceOfClass(RdfsClass c, String name) {
		super(c, name);
	}

	/**
	 * Create a new instance with an given class name. Must be used for
	 * literal(value = String type)
	 * 
	 * @param classname
	 *            Classname to add
	 */
	public InstanceOfClass(String classname) {
		super(classname);
	}

	/**
	 * Create a non-specific resource. Must be used when there is an unknown
	 * class for the instance.
	 */
	public InstanceOfClass() {
		// Uses the literal marker as name with no resource, so the instance is a literal.
		super(literal);
	}

	public InstanceOfClass(InstanceOfClass ioc) {
		super(ioc);
		this.value = ioc.value;
	}

	public Object clone() {
		return new InstanceOfClass(this);
	}

	public String toString() {
		String str = "";

		// isLiteral() compares getName(), which is the resource's name for a bound instance.
		if (!isLiteral()) {
			if (isInstance()) {
				str += "(rdfs) ";
			}

			str += getName() + " " + getValue();
		} else {
			str += "(xmls:literal) " + getValue();
		}

		return str;
	}

	/**
	 * Set the class of this instance. This operation succeded only when the
	 * resource have not been set.
	 * 
	 * @param c
	 *            New RDFS class
	 * @return boolean True if succeded
	 */
	public boolean setClass(RdfsClass c) {
		boolean b = false;
		// Only an unbound instance accepts a class; an existing resource is never replaced.
		if (!isInstance()) {
			setResource(c);
			b = true;
		}
		return b;
	}

	/**
	 * Check if the current instance is inherited (directly of indirectly) from
	 * the given classes
	 * 
	 * @param tuple
	 *            Tuple of classes
	 * @return True if tuple contain a valid classes
	 */
	public boolean isA(RdfsClass[] tuple) {
		// An unbound instance, including every literal, passes for any tuple of classes.
		boolean b = true;
		if (isInstance()) {
			b = ((RdfsClass) getResource()).isA(tuple);
		}
		return b;
	}

	public boolean isLiteral() {
		return getName().equals(literal);
	}

	public void setValue(String value) {
		// A literal keeps its value in its own field, because overwriting the name would remove
		// the literal marker and the instance would stop being a literal.
		if (isLiteral()) {
			this.value = value;
		} else {
			super.setValue(value);
		}
	}

	public String getValue() {
		if (isLiteral()) {
			return value;
		} else {
			return super.getValue();
		}
	}
}
