/*
 * Describes one facet request: facet fields, optional per-field options from a FacetAttrCondition,
 * and any number of facet.query strings. SolrFacetQueryBuilder reads the getters to build
 * parameters; toString renders a text form of the same data.
 */
package com.valvovan.search.solrj.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * QueryFieldFacetCondition to SolrQuery
 * 
 * 
 */
public class QueryFieldFacetCondition extends AbsFieldCondition {

	private String[] fields;

	/**
	 * Raw list of facet query strings; addFacetQuery appends to it and returns this for chaining.
	 */
	private List facetQuerys = new ArrayList(5);

	private FacetAttrCondition facetAttr;
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(20);
		// Fields come out comma-joined, followed by each field's prefixed options, e.g. {"a","b"}
		// gives "a,b&f.a.facet.sort=...&f.b.facet.sort=...".
		if (null != fields) {
			StringBuffer sbAttr = new StringBuffer(5);
			StringBuffer fieldBuf = new StringBuffer(5);
			for (int i = 0; i < fields.length; i++) {
				fieldBuf.append(",").append(fields[i]);
				if (facetAttr != null)
					sbAttr.append("&").append(facetAttr.toString(fields[i]));
			}
			fieldBuf.append(sbAttr);
			sb.append(splitFirstSeparator(fieldBuf.toString(), ","));
		}

		if (null != facetQuerys) {
			StringBuffer fqBuf = new StringBuffer(5);
			Iterator itr = facetQuerys.iterator();
			while (itr.hasNext()) {
				String fq = itr.next().toString();
				// Each stored query is appended as "&facet.query=" plus its text.
				fqBuf.append("&").append("facet.query").append("=").append(fq);
			}
			sb.append(fqBuf);
		}
		
		// Drops a leading "&" left when there are no fields, e.g. only the query "x:1" gives
		// "facet.query=x:1".
		return splitFirstSeparator(sb.toString(), "&");
	}
	

	public QueryFieldFacetCondition() {
	}

	/**
	 * The varargs array is stored as given, not copied.
	 */
	public QueryFieldFacetCondition(String... fields) {
		this.fields = fields;
	}

	public QueryFieldFacetCondition(FacetAttrCondition facetAttr,
			String... fields) {
		this.facetAttr = facetAttr;
		this.fields = fields;
	}

	public QueryFieldFacetCondition addFacetQuery(String facetQuery) {
		facetQuerys.add(facetQuery);
		return this;
	}

	/**
	 * @return the facetAttr
	 */
	public FacetAttrCondition getFacetAttr() {
		return facetAttr;
	}

	/**
	 * @param facetAttr
	 * @uml.property name="facetAttr"
	 */
	public void setFacetAttr(FacetAttrCondition facetAttr) {
		this.facetAttr = facetAttr;
	}

	/**
	 * @return the facetQuerys
	 */
	public List getFacetQuerys() {
		return facetQuerys;
	}

	/**
	 * @return the fields
	 */
	public String[] getFields() {
		return fields;
	}

}
