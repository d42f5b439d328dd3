/*
 * Converts between the RdfsFile object form and Jena models. openRdfs parses a file into a plain
 * model and runs RDQL queries, first for all rdf:type rdfs:Class subjects and then for
 * rdf:Property subjects. For each result it queries super classes or properties, ranges, domains,
 * labels and comments, and buildClass and buildProperty map each name to one shared object.
 * buildModel goes the other way: it creates every class and property first and then links them by
 * URI. saveRdfs and rdfsToString write that model out.
 */
package ch.melletra.I04_05s08.Ontology.RDFS;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.OntProperty;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdql.Query;
import com.hp.hpl.jena.rdql.QueryEngine;
import com.hp.hpl.jena.rdql.QueryExecution;
import com.hp.hpl.jena.rdql.QueryResults;
import com.hp.hpl.jena.rdql.ResultBinding;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Iterator;

public class RdfsManager{

	private static RdfsProperty XString = new RdfsProperty("http://www.w3.org/2000/10/XMLSchema#string");

	/**
	 * Sauvegarde un fichier RDFS
	 * @param filename un String
	 * @param file un RdfsFile
	 * @return vrai si le fichier a été écrit
	 */
	public static boolean saveRdfs(String filename, RdfsFile file){
		// The model is built before the output stream is opened, so an exception from buildModel
		// reaches the caller before any file is opened.
		OntModel model = buildModel(file);
		try(PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename)))){
			model.write(out);
			// checkError flushes the writer and tells whether a write failed.
			return !out.checkError();
		} catch (Exception e){
			System.out.println("error : " +e);
		}
		// The error is only printed; false tells the caller that the file was not written.
		return false;
	}

	public static String rdfsToString(RdfsFile file){
		OntModel model = buildModel(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try{
			model.write(new PrintWriter(baos));
		} catch (Exception e){
			System.out.println("error : " +e);
		}
		return baos.toString();
	}

	public static OntModel buildModel(RdfsFile file){
		// RDFS_MEM gives an in-memory model using the RDFS vocabulary, with no reasoner attached.
		OntModel model = ModelFactory.createOntologyModel(OntModelSpec.RDFS_MEM, null);
		RdfsClass[] classes = file.getClasses();
		OntClass[] ontclasses = new OntClass[classes.length];
		// The first pass creates one OntClass per class at the same index, so the later passes can
		// find any class of the file by URI before linking it.
		for(int i=0;i<classes.length;i++){
			ontclasses[i] = model.createClass(classes[i].getName());
		}
		RdfsProperty[] properties = file.getProperties();
		OntProperty[] ontprops = new OntProperty[properties.length];
		for(int i=0;i<properties.length;i++){
			ontprops[i] = model.createOntProperty(properties[i].getName());
		}
		for(int i=0;i<classes.length;i++){
			RdfsClass[] sup = classes[i].getSupClasses();
			for(int j=0; j<sup.length; j++){
				// Every super class must itself be one of the file's classes, since the lookup
				// only searches ontclasses and gives null for any other URI.
				getOntClass(ontclasses,sup[j].getName()).addSubClass(ontclasses[i]);
			}
			String comment = classes[i].getComment();
			String label = classes[i].getLabel();
			if(comment!=null) ontclasses[i].addComment(comment, null);
			if(label!=null) ontclasses[i].addLabel(label, null);
		}
		for(int i=0;i<properties.length;i++){
			RdfsProperty[] sup = properties[i].getSupProperties();
			for(int j=0; j<sup.length; j++){
				getOntProperty(ontprops,sup[j].getName()).addSubProperty(ontprops[i]);
			}
			RdfsClass[] range = properties[i].getRange();
			for(int j=0; j<range.length; j++){
				// The XMLSchema#String range is never stored in the file by buildClass, so it is
				// absent from ontclasses and is created in the model here instead.
				if(!range[j].getName().equals("http://www.w3.org/2000/10/XMLSchema#String")){
					ontprops[i].addRange(getOntClass(ontclasses, range[j].getName()));
				}else{
					ontprops[i].addRange(model.createClass(range[j].getName()));
				}
			}
			RdfsClass[] domain = properties[i].getDomain();
			for(int j=0; j<domain.length; j++){
				OntClass domainc = getOntClass(ontclasses, domain[j].getName());
				// A domain that is not a class of this file is skipped rather than added.
				if(domainc != null){
					ontprops[i].addDomain(domainc);
				}
			}
			String comment = properties[i].getComment();
			String label = properties[i].getLabel();
			if(comment!=null) ontprops[i].addComment(comment, null);
			if(label!=null) ontprops[i].addLabel(label, null);
		}
		return model;
	}

	private static OntResource getResource(Resource[] resources, String uri){
		OntResource find = null;
		for(int i=0; i<resources.length; i++){
			// Compares URIs and returns the first resource with that URI, or null if none has it.
			if(resources[i].getURI().equals(uri)){
				find = (OntResource)resources[i];
				break;
			}
		}
		return find;
	}

	private static OntClass getOntClass(OntResource[] classes, String uri){
		return (OntClass)getResource(classes, uri);
	}

	private static OntProperty getOntProperty(OntResource[] props, String uri){
		return (OntProperty)getResource(props, uri);
	}

	/**
	 * Permet d'ouvrir un fichier RDFS
	 * @param filename le nom du fichier RDFS
	 * @return un RdfsFile
	 */
	public static RdfsFile openRdfs(String filename){
		RdfsFile file = new RdfsFile(filename);
		Model model = ModelFactory.createDefaultModel();
		try{
			// The reader is closed even when parsing throws; all the queries below run on the
			// in-memory model.
			model.read(file.getReader(), "");
		} finally {
			file.close();
		}

		// The query sees only parsed statements. A class that is only named, for example as a
		// super class, without its own rdf:type rdfs:Class statement is still created by
		// buildClass but gets no label, comment or super classes.
		String req = "SELECT ?x WHERE (?x  rdf:type rdfs:Class)";
		QueryResults qr = runQuery(model, req);
		for(Iterator classRows = qr; classRows.hasNext(); ){
			ResultBinding res = (ResultBinding)classRows.next();
			// If this class was met earlier as a super class or a range, buildClass returns that
			// same object, so those references and this entry share one instance.
			RdfsClass c = buildClass(file, res.get("x").toString());
			// filling of super classes
			String r = "SELECT ?x WHERE (<" +c.getName() +"> rdfs:subClassOf ?x)";
			QueryResults qre = runQuery(model, r);
			for(Iterator superRows = qre; superRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)superRows.next();
				RdfsClass sup = buildClass(file,rb.get("x").toString());
				c.addSupClass(sup);
			}
			// Each result set is closed once it has been read, before the next query on the same
			// model.
			qre.close();
			//request of label
			r = "SELECT ?x WHERE (<" +c.getName() +"> rdfs:label ?x)";
			qre = runQuery(model, r);
			for(Iterator labelRows = qre; labelRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)labelRows.next();
				// The cast requires the label to be a literal; each matching row is passed to
				// setLabel in turn.
				c.setLabel(((Literal)rb.get("x")).getString());
			}
			qre.close();
			//request of comment
			r = "SELECT ?x WHERE (<" +c.getName() +"> rdfs:comment ?x)";
			qre = runQuery(model, r);
			for(Iterator commentRows = qre; commentRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)commentRows.next();
				c.setComment(((Literal)rb.get("x")).getString());
			}
			qre.close();
		}
		qr.close();

		// Properties are read after classes, so the ranges and domains below reuse the class
		// objects already built.
		req = "SELECT ?x WHERE (?x  rdf:type rdf:Property)";
		qr = runQuery(model, req);
		for(Iterator propRows = qr; propRows.hasNext(); ){
			ResultBinding res = (ResultBinding)propRows.next();
			RdfsProperty p = buildProperty(file, res.get("x").toString());
			// filling of super properties
			String r = "SELECT ?x WHERE (<" +p.getName() +"> rdfs:subPropertyOf ?x)";
			QueryResults qre = runQuery(model, r);
			for(Iterator superRows = qre; superRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)superRows.next();
				RdfsProperty sup = buildProperty(file,rb.get("x").toString());
				p.addSupProperty(sup);
			}
			qre.close();
			//request of ranges
			r = "SELECT ?x WHERE (<" +p.getName() +"> rdfs:range ?x)";
			qre = runQuery(model, r);
			for(Iterator rangeRows = qre; rangeRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)rangeRows.next();
				// For the XMLSchema#String URI, buildClass returns a new class each time, and that
				// class is kept only in this property's range.
				RdfsClass range = buildClass(file, rb.get("x").toString());
				p.addRange(range);
			}
			qre.close();
			//request of domains
			r = "SELECT ?x WHERE (<" +p.getName() +"> rdfs:domain ?x)";
			qre = runQuery(model, r);
			for(Iterator domainRows = qre; domainRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)domainRows.next();
				RdfsClass domain = buildClass(file, rb.get("x").toString());
				p.addDomain(domain);
			}
			qre.close();
			//request of label
			r = "SELECT ?x WHERE (<" +p.getName() +"> rdfs:label ?x)";
			qre = runQuery(model, r);
			for(Iterator labelRows = qre; labelRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)labelRows.next();
				p.setLabel(((Literal)rb.get("x")).getString());
			}
			qre.close();
			//request of comment
			r = "SELECT ?x WHERE (<" +p.getName() +"> rdfs:comment ?x)";
			qre = runQuery(model, r);
			for(Iterator commentRows = qre; commentRows.hasNext(); ){
				ResultBinding rb = (ResultBinding)commentRows.next();
				p.setComment(((Literal)rb.get("x")).getString());
			}
			qre.close();
		}
		qr.close();

		return file;
	}

	/**
	 * Binds an RDQL query to the model and runs it; openRdfs closes each returned result set after
	 * its loop.
	 */
	private static QueryResults runQuery(Model model, String query){
		Query q = new Query(query);
		q.setSource(model);
		QueryExecution qe = new QueryEngine(q);
		return qe.exec();
	}

	private static RdfsClass buildClass(RdfsFile file, String name){
		RdfsClass c = file.getClass(name);
		if(c != null) return c;
		c = new RdfsClass(name);
		// The XMLSchema#String datatype is not kept as a class of the file. Two calls with that
		// URI give two distinct objects, while two calls with any other name give the same stored
		// one.
		if(!name.equals("http://www.w3.org/2000/10/XMLSchema#String")){
			file.add(c);
		}
		return c;
	}

	private static RdfsProperty buildProperty(RdfsFile file, String name){
		RdfsProperty p = file.getProperty(name);
		if(p != null) return p;
		p = new RdfsProperty(name);
		// Unlike buildClass, this method stores every new property name in the file.
		file.add(p);
		return p;
	}

	public static RdfsClass getClass(RdfsFile[] rdfs, String name){
		RdfsClass c = null;
		// Files are searched in array order, and the first file that defines the name wins; an
		// empty array gives null.
		for(int i=0; i<rdfs.length; i++){
			c = rdfs[i].getClass(name);
			if(c != null) break;
		}
		return c;
	}

	public static RdfsProperty getProperty(RdfsFile[] rdfs, String name){
		RdfsProperty p = null;
		for(int i=0; i<rdfs.length; i++){
			p = rdfs[i].getProperty(name);
			if(p != null) break;
		}
		return p;
	}
}
