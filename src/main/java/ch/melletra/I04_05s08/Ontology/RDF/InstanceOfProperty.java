package ch.melletra.I04_05s08.Ontology.RDF;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: To represent an instance of property
 * </p>
 */
public class InstanceOfProperty extends Instance {

	/**
	 * Instance : Type of a class
	 */
	private InstanceOfClass propertyOf;

	/**
	 * Instance : The value of property
	 */
	private InstanceOfClass value;

	// rdf:Type
	public static final String type = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

	/**
	 * Simple constructor
	 * 
	 * @param prop
	 *            Property of the instance
	 */
	public InstanceOfProperty(RdfsProperty prop) {
		// The name is null; getName() still works because the resource is set, but getValue()
		// returns null.
		super(prop, null);
	}

	/**
	 * Instance without rdfs property. Must be used if the property is unknown
	 * or if the instance is virtual.
	 * 
	 * @param prop
	 *            value
	 */
	public InstanceOfProperty(String prop) {
		super(prop);
	}

	/**
	 * Clone constructor for the instance's property
	 * 
	 * @param iop
	 *            Instance of Property
	 */
	public InstanceOfProperty(InstanceOfProperty iop) {
		super(iop);
		// propertyOf and value are shared with the source, unlike the resource, which Instance
		// clones.
		this.propertyOf = iop.propertyOf;
		this.value = iop.value;
	}

	/**
	 * Clone the instance
	 * 
	 * @return Object new instance
	 */
	public Object clone() {
		return new InstanceOfProperty(this);
	}

	public String toString() {
		String str = "";

		if (isInstance()) {
			str += "(rdfs) ";
		}

		str += getName();

		// The value is printed only when propertyOf is set.
		if (propertyOf != null) {
			str += "\n propOf : " + propertyOf;
			str += "\n value : " + value;
		}

		return str;
	}

	/**
	 * Set a new value for the property of this instance
	 * 
	 * @param value
	 *            New value
	 * @return boolean True if succeded
	 */
	public boolean setProperty(InstanceOfClass value) {
		// A rejected value leaves the previous value in place.
		if (checkRange(value)) {
			this.value = value;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Give the value of this instance of property
	 * 
	 * @return InstanceOfClass value of this instance
	 */
	public InstanceOfClass getProperty() {
		return value;
	}

	/**
	 * Set the class that have this instance of property.
	 * 
	 * @param propertyOf
	 *            New class associated
	 * @return boolean True if succeded
	 */
	public boolean setPropertyOf(InstanceOfClass propertyOf) {
		// A rejected class leaves the previous propertyOf in place.
		if (checkDomain(propertyOf)) {
			this.propertyOf = propertyOf;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Give the instance of class associated
	 * 
	 * @return InstanceOfClass the instance of class
	 */
	public InstanceOfClass getPropertyOf() {
		return propertyOf;
	}

	/**
	 * Check if the class is inherited from a domain or in case of non-RDFS
	 * property, always return true.
	 * 
	 * @param c
	 *            InstanceOfClass to check
	 * @return boolean True if the class is allowed to be domain
	 */
	private boolean checkDomain(InstanceOfClass c) {
		if (isInstance()) {
			// For a bound property, c must not be null. An unbound c always passes because
			// InstanceOfClass.isA accepts any tuple.
			return c.isA(((RdfsProperty) getResource()).getDomain());
		} else {
			return true;
		}
	}

	/**
	 * Check if the class is inherited from a range or in case of not RDFS
	 * property, always return true.
	 * 
	 * @param c
	 *            InstanceOfClass to check
	 * @return boolean True if the class is a range
	 */
	private boolean checkRange(InstanceOfClass c) {
		if (isInstance()) {
			// Same rule as checkDomain, applied to the property's range.
			return c.isA(((RdfsProperty) getResource()).getRange());
		} else {
			return true;
		}
	}
}
