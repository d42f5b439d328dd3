/*
 * Models an RDFS class as a name, label and comment plus a list of the classes it is declared a
 * subclass of. That list is filled by addSupClass, read by getSupClasses and walked recursively by
 * isA.
 */
package ch.melletra.I04_05s08.Ontology.RDFS;

import java.util.Iterator;
import java.util.LinkedList;

public class RdfsClass extends RdfsResource{

	/**
	 * Holds the direct super classes in the order they were added; getSupClasses, toString and isA
	 * all read it.
	 */
	private LinkedList subClassOf; //RdfsClass

	public RdfsClass(String name){
		this(name, null);
	}

	public RdfsClass(String name, String label){
		this(name, label, null);
	}

	public RdfsClass(String name, String label, String comment){
		super(name, label, comment);
		init();
	}

	public RdfsClass(RdfsClass c){
		super(c);
		subClassOf = copyList(c.subClassOf);
	}

	private void init(){
		subClassOf = new LinkedList();
	}

	public String toString(){
		String str = super.toString();
		Iterator subIter = subClassOf.iterator();
		while(subIter.hasNext()){
			str += "\n\tsubClass : " +((RdfsClass)subIter.next()).getName();
		}
		return str;
	}

	public Object clone(){
		return new RdfsClass(this);
	}

	public RdfsClass[] getSupClasses(){
		RdfsClass[] supclasses = new RdfsClass[subClassOf.size()];
		Iterator i = subClassOf.iterator();
		for(int j=0; i.hasNext(); j++){
			supclasses[j] = (RdfsClass)i.next();
		}
		return supclasses;
	}

	/**
	 * Returns false without adding when an equal class is already listed, so each super class
	 * appears at most once.
	 */
	public boolean addSupClass(RdfsClass c){
		return !subClassOf.contains(c) ? subClassOf.add(c) : false;
	}

	public boolean delSupClass(RdfsClass c){
		return subClassOf.remove(c);
	}

	/**
	 * The super classes are checked first and recursively, so a match anywhere up the chain
	 * returns true before the local test runs.
	 */
	public boolean isA(RdfsClass[] tuple){
		boolean is = false;
		for(Iterator i = subClassOf.iterator(); i.hasNext(); ){
			is |= ((RdfsClass)i.next()).isA(tuple);
		}
		if (is) return is;
		// With one class, the result is true if this class equals it or if it is rdfs:Resource, so
		// every class counts as a Resource.
		if(tuple.length == 1){
			is = equals(tuple[0]);
			is |= tuple[0].getName().equals("http://www.w3.org/2000/01/rdf-schema#Resource");
		}else if(tuple.length == 2){
			// With two classes, the result is true if one direct super class is a tuple[0] and one
			// is a tuple[1]; c and d may be the same super class.
			for(Iterator i = subClassOf.iterator(); i.hasNext(); ){
				RdfsClass c = (RdfsClass)(i.next());
				for(Iterator j = subClassOf.iterator(); j.hasNext(); ){
					RdfsClass d = (RdfsClass)(j.next());
					is |= (c.isA(new RdfsClass[]{tuple[0]}) && d.isA(new RdfsClass[]{tuple[1]}));
				}
				if (is) return is;
			}
		}else if(tuple.length > 2){
			is = true;
			System.err.println("multiple heritance more than 2");
		}
		return is;
	}
}
