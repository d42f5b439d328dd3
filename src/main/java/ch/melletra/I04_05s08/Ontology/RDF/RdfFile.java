package ch.melletra.I04_05s08.Ontology.RDF;

import ch.melletra.I04_05s08.Ontology.OntFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: This class represent the RDF File
 * </p>
 */

public class RdfFile extends OntFile {

	/**
	 * Contain all the instance of RdfsClass
	 */
	private LinkedList classes;

	/**
	 * Contain all the instance of RdfsProperty
	 */
	private LinkedList properties;

	/**
	 * The RDFS file
	 */
	private RdfsFile[] rdfs;

	/**
	 * Simple constructor
	 * 
	 * @param filename
	 *            The filename to be associate
	 */
	public RdfFile(String filename) {
		// A null rdfs array means no RDFS file is associated, and getRdfs() then returns null.
		this(filename, null);
	}

	/**
	 * Create a RDF file without filename
	 */
	public RdfFile() {
		this("", null);
	}

	/**
	 * Full argument constructor
	 * 
	 * @param filename
	 *            The RDF file
	 * @param rdfs
	 *            The RDFS file associated with the RDF
	 */
	public RdfFile(String filename, RdfsFile[] rdfs) {
		super(filename);
		this.rdfs = rdfs;
		// Initialisation des listes
		classes = new LinkedList();
		properties = new LinkedList();
	}

	/**
	 * Represent this file in a string format
	 * 
	 * @return String
	 */
	public String toString() {
		String str = getFilename();

		str += "\n\nClasses :\n";
		Iterator c = classes.iterator();
		while (c.hasNext()) {
			str += "\n" + ((InstanceOfClass) c.next()).toString();
		}

		str += "\n\nProperties :\n";
		Iterator p = properties.iterator();
		while (p.hasNext()) {
			str += "\n\n" + ((InstanceOfProperty) p.next()).toString();
		}

		return str;
	}

	/**
	 * Add a new instance of RdfsClass Add an instance of class if the value has
	 * not been entered before.
	 * 
	 * @param c
	 *            RdfsClass to add
	 * @return True if the class is added
	 */
	public boolean add(InstanceOfClass c) {
		boolean b = false;
		// null is ignored. contains() uses equals(), and none of the Instance classes overrides
		// it, so only the same object is rejected; two instances with equal names are both kept.
		if (c != null && !classes.contains(c)) {
			b = classes.add(c);
		}
		return b;
	}

	/**
	 * Delete a class from the list, if it exists
	 * 
	 * @param c
	 *            Class to delete
	 * @return boolean True if succes
	 */
	public boolean del(InstanceOfClass c) {
		// Removal is also by identity, since equals() is not overridden.
		return classes.remove(c);
	}

	/**
	 * Give the list of class
	 * 
	 * @return InstanceOfClass[] The array of class
	 */
	public InstanceOfClass[] getClasses() {
		// A new array is built on each call, in insertion order; its elements are the stored
		// instances, not copies.
		InstanceOfClass[] allclasses = new InstanceOfClass[classes.size()];
		Iterator i = classes.iterator();
		int j = 0;
		while (i.hasNext()) {
			allclasses[j] = (InstanceOfClass) i.next();
			j++;
		}
		return allclasses;
	}

	/**
	 * Give a class with the given name.
	 * 
	 * @param name
	 *            Name of the class wanted
	 * @return InstanceOfClass Return the class with the name if we find it,
	 *         null otherwise
	 */
	public InstanceOfClass getClass(String name) {
		InstanceOfClass c = null;
		Iterator i = classes.iterator();
		while (i.hasNext()) {
			InstanceOfClass d = (InstanceOfClass) i.next();
			// Classes are matched on getValue(), which for a literal is its value, whereas
			// properties are matched on getName(). The first match in insertion order wins.
			if (d.getValue().equals(name)) {
				c = d;
				break;
			}
		}
		return c;
	}

	/**
	 * Add a new instance of property. Add an instance of property if the value
	 * has not been entered before.
	 * 
	 * @param prop
	 *            Property to add
	 * @return boolean True if the property is added
	 */
	public boolean add(InstanceOfProperty prop) {
		boolean b = false;
		if (prop != null && !properties.contains(prop)) {
			b = properties.add(prop);
		}
		return b;
	}

	/**
	 * Delete a property from the list, if it exists
	 * 
	 * @param prop
	 *            Property to delete
	 * @return boolean True if succes
	 */
	public boolean del(InstanceOfProperty prop) {
		return properties.remove(prop);
	}

	/**
	 * Give the list of property
	 * 
	 * @return InstanceOfProperty[] The array of property
	 */
	public InstanceOfProperty[] getProperties() {
		InstanceOfProperty[] allproperties = new InstanceOfProperty[properties
				.size()];
		Iterator i = properties.iterator();
		int j = 0;
		while (i.hasNext()) {
			allproperties[j] = (InstanceOfProperty) i.next();
			j++;
		}
		return allproperties;
	}

	/**
	 * Give a property with the given name.
	 * 
	 * @param name
	 *            Name of the property wanted
	 * @return InstanceOfProperty Return the property with the name if we find
	 *         it, null otherwise
	 */
	public InstanceOfProperty getProperty(String name) {
		InstanceOfProperty p = null;
		Iterator i = properties.iterator();
		while (i.hasNext()) {
			InstanceOfProperty d = (InstanceOfProperty) i.next();
			// getName() gives the resource's name for a bound property. The first match in
			// insertion order wins.
			if (d.getName().equals(name)) {
				p = d;
				break;
			}
		}
		return p;
	}

	/**
	 * Give all the RDFS associate with this RDF file.
	 * 
	 * @return RdfsFile[] Array of RDFS file
	 */
	public RdfsFile[] getRdfs() {
		// Returns the array given at construction, which may be null.
		return rdfs;
	}
}
