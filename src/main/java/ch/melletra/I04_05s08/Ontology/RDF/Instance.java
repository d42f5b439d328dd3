package ch.melletra.I04_05s08.Ontology.RDF;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsResource;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: Instance for RDF
 * </p>
 */

public abstract class Instance {

	/**
	 * RDFS's resource
	 */
	private RdfsResource resource;

	/**
	 * Name of instance (given by the editor)
	 */
	private String name;

	/**
	 * Create a new instance with a given resource
	 * 
	 * @param resource
	 *            The resource to give to the instance
	 * @param name
	 *            Name of the instance
	 */
	public Instance(RdfsResource resource, String name) {
		this.resource = resource;
		this.name = name;
	}

	/**
	 * Create a resource with a new name
	 * 
	 * @param name
	 *            Name of the instance
	 */
	public Instance(String name) {
		this(null, name);
	}

	/**
	 * Copy constructor
	 * 
	 * @param instance
	 *            The instance to clone
	 */
	public Instance(Instance instance) {
		// Only the name is copied directly. A bound resource is cloned rather than shared, and an
		// unbound one stays null.
		this(instance.name);
		if (instance.isInstance()) {
			resource = (RdfsResource) instance.resource.clone();
		}
	}

	/**
	 * Give the resource of this instance (null if it's a literal)
	 * 
	 * @return RdfsResource The resource of this instance
	 */
	public RdfsResource getResource() {
		return resource;
	}

	/**
	 * Set the RDFS's resource
	 * 
	 * @param resource
	 *            RDFS's resource
	 */
	public void setResource(RdfsResource resource) {
		this.resource = resource;
	}

	/**
	 * Give the name of the instance
	 * 
	 * @return String name of this instance
	 */
	public String getName() {
		// When a resource is bound, its name is returned and the stored name is ignored, so
		// setName() has no visible effect here.
		return isInstance() ? resource.getName() : name;
	}

	/**
	 * Give a short name. This name is the last url's part. This name is used to
	 * enhance the page.
	 * 
	 * @return String short name of this instance
	 */
	public String getShortName() {
		String[] res;
		res = getName().split("#");
		if (res.length == 1) {
			res = res[0].split("/");
		}

		// split can return zero parts, e.g. for "//"; the stored name is then returned.
		return res.length >= 1 ? res[res.length - 1] : name;
	}

	/**
	 * Set the name of this Instance
	 * 
	 * @param name
	 *            New name of this Instance
	 * @return boolean True if the operation succeeded
	 */
	public boolean setName(String name) {
		// Always returns true.
		this.name = name;
		return true;
	}

	/**
	 * Give the value of this instance
	 * 
	 * @return String value of the instance
	 */
	public String getValue() {
		// Name and value share one field in this class, so setValue() overwrites the name.
		return name;
	}

	/**
	 * Give a short Value. This value is the last url's part. This value is used
	 * to enhance the page.
	 * 
	 * @return String short value of this instance
	 */
	public String getShortValue() {
		String[] res;
		res = getValue().split("#");
		if (res.length == 1) {
			res = res[0].split("/");
		}

		return res.length >= 1 ? res[res.length - 1] : name;
	}

	/**
	 * Set the value of this property
	 * 
	 * @param value
	 *            New value
	 */
	public void setValue(String value) {
		this.name = value;
	}

	/**
	 * Check if this instance is inherited from RDFS
	 * 
	 * @return boolean True if this instance has a RDFS resource
	 */
	public boolean isInstance() {
		return resource != null;
	}
}
