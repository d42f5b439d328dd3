package ch.melletra.I04_05s08.Ontology.RDFS;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Each list keeps its elements unique via contains(), so the add methods return false for an
 * element already present.
 */
public class RdfsProperty extends RdfsResource {
	private LinkedList domain;
	private LinkedList range;
	private LinkedList subPropertyOf;

	public RdfsProperty(String name) {
		super(name);
		init();
	}

	public RdfsProperty(String name, String label) {
		super(name, label);
		init();
	}

	public RdfsProperty(String name, String label, String comment) {
		super(name, label, comment);
		init();
	}

	/**
	 * The lists are fresh but their elements are shared, so adding or removing on the copy leaves
	 * the source's lists unchanged.
	 */
	public RdfsProperty(RdfsProperty p) {
		super(p);
		this.domain = copyList(p.domain);
		this.range = copyList(p.range);
		this.subPropertyOf = copyList(p.subPropertyOf);
	}

	public Object clone() {
		return new RdfsProperty(this);
	}

	private void init() {
		this.domain = new LinkedList();
		this.range = new LinkedList();
		this.subPropertyOf = new LinkedList();
	}

	/**
	 * The casts rely on the add methods keeping only RdfsProperty in subPropertyOf and only
	 * RdfsClass in domain and range.
	 */
	public String toString() {
		String str = super.toString();
		Iterator i = subPropertyOf.iterator();
		while (i.hasNext()) {
			str = str + "\n\tsubProp : "
					+ ((RdfsProperty) i.next()).getName();
		}
		i = domain.iterator();
		while (i.hasNext()) {
			str = str + "\n\tdomain : " + ((RdfsClass) i.next()).getName();
		}
		i = range.iterator();
		while (i.hasNext()) {
			str = str + "\n\trange : " + ((RdfsClass) i.next()).getName();
		}
		return str;
	}

	/**
	 * Listed properties' domains come first, then this one's own. E.g. own {A} plus one listed
	 * property with domain {B, C} gives [B, C, A], and no own domain gives [B, C]. Recursive, so
	 * subPropertyOf links must not form a cycle.
	 */
	public RdfsClass[] getDomain() {
		// collect super-properties domain if any
		if (domain.size() > 0 || subPropertyOf.size() > 0) {
			RdfsClass supDomains[][] = new RdfsClass[subPropertyOf.size()][];
			int c = 0;
			int size = 0;
			Iterator i = subPropertyOf.iterator();
			while (i.hasNext()) {
				supDomains[c] = ((RdfsProperty) i.next()).getDomain();
				size += supDomains[c].length;
				c++;
			}
			RdfsClass domains[] = new RdfsClass[size + domain.size()];
			// copy super-properties domain to domain[]
			int j = 0;
			for (int k = 0; k < supDomains.length; k++) {
				for (int l = 0; l < supDomains[k].length; l++) {
					domains[j] = supDomains[k][l];
					j++;
				}
			}
			// copy defined domains to domain[]
			i = domain.iterator();
			while (i.hasNext()) {
				domains[j] = (RdfsClass) i.next();
				j++;
			}

			return domains;
		} else {
			// Without own or listed domains, a new one-element default is returned each call,
			// never stored in the list.
			return new RdfsClass[]{new RdfsClass(
					"http://www.w3.org/2000/01/rdf-schema#Resource")};
		}
	}

	public boolean addDomain(RdfsClass d) {
		return (!domain.contains(d) ? domain.add(d) : false);
	}

	public boolean delDomain(RdfsClass d) {
		return domain.remove(d);
	}

	public RdfsClass[] getRange() {
		// collect super-properties range if any
		if (range.size() > 0 || subPropertyOf.size() > 0) {
			RdfsClass supRanges[][] = new RdfsClass[subPropertyOf.size()][];
			int c = 0;
			int size = 0;
			Iterator i = subPropertyOf.iterator();
			while (i.hasNext()) {
				supRanges[c] = ((RdfsProperty) i.next()).getRange();
				size += supRanges[c].length;
				c++;
			}
			RdfsClass ranges[] = new RdfsClass[range.size() + size];
			// copy super-properties range to range[]
			int j = 0;
			for (int k = 0; k < supRanges.length; k++) {
				for (int l = 0; l < supRanges[k].length; l++) {
					ranges[j] = supRanges[k][l];
					j++;
				}
			}
			// copy defined range to range[]
			i = range.iterator();
			while (i.hasNext()) {
				ranges[j] = (RdfsClass) i.next();
				j++;
			}
			return ranges;
		} else {
			// Without own or listed ranges, a new one-element default is returned each call, never
			// stored in the list.
			return new RdfsClass[]{new RdfsClass(
					"http://www.w3.org/2000/10/XMLSchema#String")};
		}
	}

	public boolean addRange(RdfsClass r) {
		// The default range name is refused, so it never enters the stored list.
		return (!range.contains(r)
				&& !r.getName().equals("http://www.w3.org/2000/10/XMLSchema#String") ? range
				.add(r)
				: false);
	}

	public boolean delRange (RdfsClass r) {
		return range.remove(r);
	}

	/**
	 * Returns a new array; changing it leaves subPropertyOf untouched.
	 */
	public RdfsProperty[] getSupProperties() {
		RdfsProperty supproperties[] = new RdfsProperty[subPropertyOf.size()];
		// copy subPropertyOf to supproperties[]
		Iterator i = subPropertyOf.iterator();
		int j = 0;
		while (i.hasNext()) {
			supproperties[j] = (RdfsProperty) i.next();
			j++;
		}
		return supproperties;
	}

	public boolean addSupProperty(RdfsProperty p) {
		return (!subPropertyOf.contains(p) ? subPropertyOf.add(p) : false);
	}

	public boolean delSupProperty(RdfsProperty p) {
		return subPropertyOf.remove(p);
	}
}
