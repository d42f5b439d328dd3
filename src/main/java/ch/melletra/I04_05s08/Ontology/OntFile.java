package ch.melletra.I04_05s08.Ontology;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * <p>
 * Title: Onto_RDF
 * </p>
 * <p>
 * Description: To represent an Ontology File
 * </p>
 */
public class OntFile {

	/**
	 * Filename (with path)
	 */
	private String filename;

	/**
	 * Stream of the file
	 */
	private FileInputStream inFile;

	/**
	 * File opened
	 */
	private File file;

	/**
	 * Full argument constructor
	 * 
	 * @param filename
	 *            File name
	 */
	public OntFile(String filename) {
		this.filename = filename;
	}

	public OntFile() {
		this.filename = "";
	}

	public String toString() {
		return filename;
	}

	/**
	 * Give the file name without the path
	 * 
	 * @return String name of the file (with extension)
	 */
	public String getName() {
		// file is only set by setFilename or by opening the reader; before that, the full
		// filename, path included, is returned.
		return file != null ? file.getName() : filename;
	}

	/**
	 * Give the reader's stream
	 * 
	 * @return FileInputStream File opened
	 */
	public FileInputStream getReader() {
		// The stream is opened on first use. If opening fails, null is returned and the next call
		// tries again.
		if (inFile == null)
			initReader();
		return inFile;
	}

	/**
	 * Close the stream. Used after reading all the file.
	 */
	public void close() {
		if (inFile != null) {
			try {
				inFile.close();
			} catch (IOException e) {
				System.out.println("OntFile : " + e);
				e.printStackTrace();
			}
			// Clearing the field makes the next getReader() reopen the file from the start.
			inFile = null;
		}
	}

	/**
	 * Give a new name to the file
	 * 
	 * @param filename
	 *            String with the file path
	 */
	public void setFilename(String filename) {
		this.filename = filename;
		this.file = new File(filename);
	}

	/**
	 * Give the filename with the path
	 * 
	 * @return String file path
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Open a file and stock the stream on inFile
	 * 
	 * @return boolean True if the operation succeded
	 */
	private boolean initReader() {
		boolean b = true;
		try {
			// file is assigned before the stream is opened, so getName() uses it even when opening
			// fails.
			file = new File(filename);
			inFile = new FileInputStream(file);
		} catch (IOException e) {
			b = false;
			System.out.println("OntFile : " + e);
			e.printStackTrace();
		}
		return b;
	}
}
