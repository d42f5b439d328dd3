package ch.melletra.I04_05s08.Ontology;

import ch.melletra.I04_05s08.Ontology.RDF.RdfFile;
import ch.melletra.I04_05s08.Ontology.RDF.RdfManager;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsManager;

/**
 * Stateless facade that forwards each static call to RdfManager or RdfsManager.
 */
public class OntManager {
	/**
	 * Save a RDF file under a disk backup
	 * 
	 * @param filename
	 *            File path
	 * @param file
	 *            RDF File structure
	 * @return True if the file has been saved
	 */
	public static boolean saveRdf(String filename, RdfFile file) {
		return RdfManager.saveRdf(filename, file);
	}

	/**
	 * Load a RDF file
	 * 
	 * @param filename
	 *            File path
	 * @return RDF instance of the file
	 */
	public static RdfFile openRdf(String filename) {
		// null means that no RDFS file is associated with the loaded RDF.
		return RdfManager.openRdf(filename, null);
	}

	/**
	 * Load a RDF file with his associated RDFS
	 * 
	 * @param filename
	 *            RDF file path
	 * @param rdfs
	 *            List of file associated
	 * @return RdfFile File loaded
	 */
	public static RdfFile openRdf(String filename, RdfsFile[] rdfs) {
		// The array is passed on unchanged and may be null.
		return RdfManager.openRdf(filename, rdfs);
	}

	/**
	 * Save a RDFS file under a disk backup
	 * 
	 * @param filename
	 *            File path
	 * @param file
	 *            RDFS File structure
	 * @return True if the file has been saved
	 */
	public static boolean saveRdfs(String filename, RdfsFile file) {
		return RdfsManager.saveRdfs(filename, file);
	}

	/**
	 * Load a RDFS file
	 * 
	 * @param filename
	 *            File path
	 * @return RDFS instance of the file
	 */
	public static RdfsFile openRdfs(String filename) {
		return RdfsManager.openRdfs(filename);
	}
}
