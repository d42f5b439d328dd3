package ch.melletra.I04_05s08.GUI;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** This class implements a file's filter for a FileChooser. */
public class SimpleFileFilter extends FileFilter {
	/** Description of the filter */
	private String description;
	/** Extensions which can be accepted */
	private String extension;
	
	/**
	 * Constructor of the class with a description of the filter
	 * @param description Description of the filter
	 */
	public SimpleFileFilter(String description) {
		setDescription(description);
	}
	
	/** Constructor */
	public SimpleFileFilter() {
		this(null);
	}
	
	/**
	 * Add an extension which will be accepted by the filter
	 * @param extension Extension to add
	 */
	public void addExtension(String extension) {
		// Extensions build up in one comma-separated string, e.g. "rdf" then "rdfs" gives "rdf,
		// rdfs".
		if (this.extension == null) this.extension = extension;
		else this.extension += ", " + extension;
	}
	
	/**
	 * Indicate if the extension passed by parameter is accepted by the filter
	 * @param f File to verify
	 * @return Return if the extension passed by parameter is accepted
	 */
	public boolean accept(File f) {
		// Directories are always accepted so the chooser can still browse into them.
		if (f.isDirectory()) return true;
		
		String ext = getExtension(f);
		// A file with no extension is rejected; otherwise its extension must be a whole entry of
		// the joined list, e.g. "rdf" in "rdf, rdfs", but not "rd".
		return ext != null && (", " + extension + ", ").indexOf(", " + ext + ", ") >= 0;
	}
	
	/**
	 * Set a description to the filter
	 * @param description Description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Get the description of the filter
	 * @return The description of the filter
	 */
	public String getDescription() {
		// Shows the list after the text, e.g. "RDF files (rdf, rdfs)".
		return description + " (" + extension + ")";
	}
	
	/**
	 * Get the extension of the file passed by parameter
	 * @param f File to test
	 * @return The extension of the file
	 */
	private String getExtension(File f) {
		String ext = null;
		String filename = f.getName();
		int index = filename.lastIndexOf('.');
		
		// index > 0 gives ".hidden" no extension; index < length - 1 gives "name." none either.
		if (index > 0 && index < filename.length() - 1) 
			ext = filename.substring(index + 1).toLowerCase();
		
		return ext;
	}
}
