package ch.melletra.I04_05s08.Ontology.RDF;

import ch.melletra.I04_05s08.Ontology.RDFS.RdfsClass;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsFile;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsManager;
import ch.melletra.I04_05s08.Ontology.RDFS.RdfsProperty;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Converts between RDF files and the in-memory RdfFile of class and property instances, typed by
 * the given RDFS files.
 */
public class RdfManager{
	
	/**
	 * Ouvre un fichier RDF
	 * @param filename un String
	 * @return un RdfFile
	 */
	public static RdfFile openRdf(String filename, RdfsFile[] rdfs){

		RdfFile file = new RdfFile(filename, rdfs);

		Model model = ModelFactory.createDefaultModel();
		try{
			model.read(file.getReader(), "");
		} finally {
			// The whole file is parsed into the model first, so the reader can be closed before the
			// statements are walked; it is closed also when the parse fails.
			file.close();
		}

		StmtIterator iter = model.listStatements();
		while(iter.hasNext()){
			Statement stmt = iter.nextStatement();
			// A null result means an rdf:type statement. When rdfs is null, every predicate,
			// rdf:type included, becomes an ordinary property.
			InstanceOfProperty p = buildInstanceOfProperty(file, stmt.getPredicate().toString());
			if(p != null){
				InstanceOfClass s = buildInstanceOfClass(file, stmt.getSubject());
				InstanceOfClass o = buildInstanceOfClass(file, stmt.getObject());
				p.setPropertyOf(s);
				p.setProperty(o);
			} else {
				// rdf:type statement: the object names the class of the subject
				InstanceOfClass s = buildInstanceOfClass(file, stmt.getSubject());
				// Only reached when rdfs is non-null, so the lookup always gets an array. An
				// undeclared class name yields a null class.
				RdfsClass c = RdfsManager.getClass(rdfs, stmt.getObject().toString());
				s.setClass(c);
			}
		}
		return file;
	}

	/**
	 * Sauvegarde un fichier RDF
	 * @param filename un String
	 * @param file un RdfFile
	 * @return vrai si le fichier a été écrit
	 */
	public static boolean saveRdf(String filename, RdfFile file){
		Model model = buildModel(file);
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

	public static String rdfToString(RdfFile file){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try{
			Model model = buildModel(file);
			model.write(new PrintWriter(baos));
		} catch (Exception e){
			System.out.println("error : " +e);
		}
		return baos.toString();
	}

	public static Model buildModel(RdfFile file){
		Model model = ModelFactory.createDefaultModel();
		RdfsFile[] rdfs = file.getRdfs();
		OntModel[] rdfsmodel = null;
		if(rdfs != null){
			rdfsmodel = new OntModel[rdfs.length];
		}
		InstanceOfClass[] classes = file.getClasses();
		// Cache of created resources, filled from index 0. Its length bounds how many distinct
		// resources can be built.
		Resource[] res = new Resource[classes.length];
		InstanceOfProperty[] props = file.getProperties();
		try{
			// Properties come first, so each triple finds or creates its subject and object
			// through the shared cache.
			for(int i=0;i<props.length;i++){
				InstanceOfClass domain = props[i].getPropertyOf();
				InstanceOfClass range = props[i].getProperty();
				RDFNode o = null;
				if(range != null){
					if (range.isLiteral()){
						o = buildLiteral(range);
					}else{
						o = buildResource(range,res,model,rdfs,rdfsmodel);
					}
				}
				Property p = buildProperty(props[i]);
				if(domain != null && o != null && p != null){
					Resource r = buildResource(domain,res,model,rdfs,rdfsmodel);
					if(r != null){
						r.addProperty(p, o);
					}
				}
			}
			// Then every class instance but a literal gets a resource, so instances used by no
			// property still appear with their rdf:type; a literal only exists inside a triple.
			for(int i=0;i<classes.length;i++){
				if(!classes[i].isLiteral()) {
					buildResource(classes[i],res,model,rdfs,rdfsmodel);
				}
			}
		} catch (Exception e){
			System.out.println("error (RdfManager.saveRdf): " +e);
			// A partial model is never returned, so it is neither saved nor shown as complete.
			throw e;
		}
		return model;
	}

	private static Property buildProperty(InstanceOfProperty iop){
		return ResourceFactory.createProperty(iop.getName());
	}

	public static Literal buildLiteral(InstanceOfClass ioc){
		return ResourceFactory.createPlainLiteral(ioc.getValue());
	}

	private static Resource buildResource(InstanceOfClass ioc, Resource[] res, Model model, RdfsFile[] rdfs, OntModel[] rdfsmodel){
		int i;
		// The first null slot ends the filled part, so the scan stops there and a new resource
		// goes into that slot.
		for (i=0;i<res.length && res[i] != null;i++) {
			if (!ioc.isLiteral() && res[i].getURI().equals(ioc.getValue())) {
				return res[i];
			}
		}
		res[i] = model.createResource(ioc.getValue());
		// The rdf:type triple is added only when the resource is created, so each URI gets at most
		// one type here.
		if(ioc.getResource() != null){
			res[i].addProperty(RDF.type, model.createResource(ioc.getResource().getName()));
		}
		return res[i];
	}

	private static OntModel buildOntModel(InstanceOfClass c, RdfsFile[] rdfs, OntModel[] rdfsModel){
		int i = 0;
		if(c.isInstance() && rdfs != null){
			for(; i<rdfs.length; i++){
				if(rdfs[i].containsClass((RdfsClass)c.getResource())){
					if(rdfsModel[i] == null) rdfsModel[i] = RdfsManager.buildModel(rdfs[i]);
					break;
				}
			}
		}
		return rdfsModel[i];
	}

	private static InstanceOfClass buildInstanceOfClass(RdfFile file, Object o){
		InstanceOfClass ioc;
		// Literals are never looked up; each literal object yields a fresh instance.
		if(o instanceof Literal){
			ioc = new InstanceOfClass();
			ioc.setValue(((Literal)o).getString());
		}else{
			String name = o.toString();
			// URIs already in the file are reused, so a subject shared by several statements maps
			// to one instance.
			ioc = file.getClass(name);
			if(ioc == null) {
				RdfsClass c = null;
				RdfsFile[] rdfs = file.getRdfs();
				if(rdfs != null){
					c = RdfsManager.getClass(rdfs, name);
				}
				if(c == null) {
					ioc = new InstanceOfClass(name);
				}else{
					ioc = new InstanceOfClass(c, name);
				}
			}
		}
		file.add(ioc);
		return ioc;
	}

	private static InstanceOfProperty buildInstanceOfProperty(RdfFile file, String name){
		RdfsFile[] rdfs = file.getRdfs();
		// Every call builds a new instance, so each statement keeps its own subject and object
		// pair.
		InstanceOfProperty iop;
		if(rdfs != null){
			RdfsProperty p = RdfsManager.getProperty(rdfs, name);
			if(p == null){
				// rdf:type maps to null only when rdfs is given and does not declare it as a
				// property; openRdf reads null as a typing statement.
				if(name.equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")){
					iop = null;
				}else {
					iop = new InstanceOfProperty(name);
				}
			}else {
				iop = new InstanceOfProperty(p);
			}
		}else{
			iop = new InstanceOfProperty(name);
		}
		file.add(iop);
		return iop;
	}
}
