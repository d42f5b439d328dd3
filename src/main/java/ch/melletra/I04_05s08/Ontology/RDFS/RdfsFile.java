/*
 * Holds the classes and properties of one RDFS document in two lists. add keeps each list free of
 * duplicates by refusing an equal entry or any entry whose name is already used. Lookups by name
 * scan a list and return the first match or null, and the array getters copy a list into a new
 * array in insertion order.
 */
package ch.melletra.I04_05s08.Ontology.RDFS;

import ch.melletra.I04_05s08.Ontology.OntFile;

import java.util.Iterator;
import java.util.LinkedList;

public class RdfsFile extends OntFile{

	/**
	 * Each list holds one type only, so the casts in the getters and lookups rely on add being the
	 * only way entries get in.
	 */
	private LinkedList classes = new LinkedList(); //RdfsClass
	private LinkedList properties = new LinkedList(); //RdfsProperty

	public RdfsFile(String filename){
		super(filename);
	}

	public RdfsFile(){
		this("");
	}

	public String toString(){
		String str = super.toString();
		str += "\nClass :\n";
		for(Iterator classIter = classes.iterator(); classIter.hasNext(); ){
			str += classIter.next().toString() +"\n";
		}
		str += "\nProperty :\n";
		for(Iterator propIter = properties.iterator(); propIter.hasNext(); ){
			str += propIter.next().toString() +"\n";
		}
		return str;
	}

	/**
	 * Chooses the overload by runtime type; a resource that is neither a class nor a property
	 * gives false.
	 */
	public boolean del(RdfsResource r){
		if(r instanceof RdfsClass) {
			return del((RdfsClass)r);
		}else if(r instanceof RdfsProperty) {
			return del((RdfsProperty)r);
		}else {
			return false;
		}
	}

	public boolean add(RdfsResource r){
		if(r instanceof RdfsClass) {
			return add((RdfsClass)r);
		}else if(r instanceof RdfsProperty) {
			return add((RdfsProperty)r);
		}else {
			return false;
		}
	}

	public boolean add(RdfsClass c){
		// contains compares by equals, and the getClass test also refuses a different object under
		// a name already stored, so each class name appears at most once.
		if(!classes.contains(c) && getClass(c.getName()) == null){
			return classes.add(c);
		} else {
			return false;
		}
	}

	public boolean del(RdfsClass c){
		return classes.remove(c);
	}

	public RdfsClass[] getClasses(){
		RdfsClass[] allclasses = new RdfsClass[classes.size()];
		Iterator classIter = classes.iterator();
		for(int i =0; classIter.hasNext(); i++){
			allclasses[i] = (RdfsClass)classIter.next();
		}
		return allclasses;
	}

	/**
	 * Linear scan that returns null when no class has this name; add relies on that null to accept
	 * a new class.
	 */
	public RdfsClass getClass(String name){
		RdfsClass c = null;
		for(Iterator classIter = classes.iterator(); classIter.hasNext(); ){
			RdfsClass d = ((RdfsClass)classIter.next());
			if(d.getName().equals(name)){
				c = d;
				break;
			}
		}
		return c;
	}

	/**
	 * Compares with equals, which matches by name.
	 */
	public boolean containsClass(RdfsClass c){
		return classes.contains(c);
	}

	public boolean add(RdfsProperty prop){
		// Same two checks as for classes, so each property name is stored at most once.
		if(!properties.contains(prop) && getProperty(prop.getName()) == null){
			return properties.add(prop);
		} else {
			return false;
		}
	}

	public boolean del(RdfsProperty prop){
		return properties.remove(prop);
	}

	public RdfsProperty[] getProperties(){
		RdfsProperty[] allproperties = new RdfsProperty[properties.size()];
		Iterator propIter = properties.iterator();
		for(int i =0; propIter.hasNext(); i++){
			allproperties[i] = (RdfsProperty)propIter.next();
		}
		return allproperties;
	}

	public RdfsProperty getProperty(String name){
		RdfsProperty p = null;
		for(Iterator propIter = properties.iterator(); propIter.hasNext(); ){
			RdfsProperty d = ((RdfsProperty)propIter.next());
			if(d.getName().equals(name)){
				p = d;
				break;
			}
		}
		return p;
	}
}
