package ch.melletra.I04_05s08.GUI;

/**
 * Interface defined to manage graph files like creation, opening or closing.
 */
public interface GraphManager {
	/** Create a new file */
	void newGraph();

	/**
	 * Open a file
	 * @return Boolean - true if opened, false if not
	 */
	boolean openGraph();

	/**
	 * Save a file
	 * @return Boolean - true if saved, false if not
	 */
	boolean saveGraph();

	/**
	 * Save file as
	 * @return Boolean - true if saved, false if not
	 */
	boolean saveAsGraph();
	
	/**
	 * Close a file
	 * @return Boolean - true if closed, false if not
	 */
	boolean closeGraph();
}
