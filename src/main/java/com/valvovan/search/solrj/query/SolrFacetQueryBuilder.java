/*
 * Converts facet conditions into Solr facet parameters. Each condition contributes its facet.field
 * values, per-field f.<field>. options and facet.query entries. It then adds its options without a
 * field prefix, plus the facet flag. buildCommonAttrQuery holds the shared option-to-parameter
 * mapping and skips options left empty.
 */
package com.valvovan.search.solrj.query;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrFacetQueryBuilder extends AbsQueryFacetExpressionBuilder {

	private static final String CLASS_NAME = SolrFacetQueryBuilder.class.getName();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SolrFacetQueryBuilder.class);
	
	@Override
	public SolrParams buildQuery(List<QueryFieldFacetCondition> paramList) {
		if(null == paramList){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		Iterator<QueryFieldFacetCondition> itr = paramList.iterator();
		SolrParams sp = new SolrParams();
		// A null element in the list throws NullPointerException at getFields.
		while (itr.hasNext()) {
			QueryFieldFacetCondition qfc = itr.next();
			if (null != qfc.getFields()) {
				// query facet field
				sp.add("facet.field", qfc.getFields());
				
				// With options attached, each field gets its own prefixed copy, e.g. field "cat"
				// with limit 20 adds f.cat.facet.limit=20.
				if(null != qfc.getFacetAttr()){
					for(String fieldStr : qfc.getFields())
						sp.add(buildCommonAttrQuery(qfc.getFacetAttr(),fieldStr));
				}
			}
			if(qfc.getFacetQuerys().size() > 0){
				Iterator qItr = qfc.getFacetQuerys().iterator();
				while (qItr.hasNext()) {
					sp.add("facet.query", qItr.next().toString());
				}
			}
			// query common attr 
			if(qfc.getFacetAttr()!= null){
				sp.add(buildDefaultAttrQuery(qfc.getFacetAttr()));
			}
		}
		return sp;
	}

	@Override
	public SolrParams buildDefaultAttrQuery(FacetAttrCondition facetAttr) {
		// A null condition is logged and rejected before any parameter is built.
		if(null == facetAttr){
			LOGGER.error(CLASS_NAME + ".buildDefaultAttrQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		// Option pairs are built first, then the facet flag is added to that same params object.
		SolrParams sp = buildCommonAttrQuery(facetAttr,null);
		sp.add("facet", facetAttr.getFacetFlag());
		return sp;
	}
	
	private SolrParams buildCommonAttrQuery(FacetAttrCondition facetAttr, String field) {
		SolrParams sp = new SolrParams();
		// Same prefix rule as FacetAttrCondition.toString(field): a null or empty field gives bare
		// names.
		String attrPre = (null == field || "".equals(field)) ? "" : FACET_F
				+ "." + field + ".";
		// Options holding null or empty text are left out, so a freshly built FacetAttrCondition
		// adds none of them.
		if (null != facetAttr.getSort()
				&& !"".equals(facetAttr.getSort()))
			sp.add(attrPre + "facet.sort", facetAttr.getSort());
		// missing
		if (null != facetAttr.getMissing()
				&& !"".equals(facetAttr.getMissing()))
			sp.add(attrPre + "facet.missing", facetAttr.getMissing());
		// prefix
		if (null != facetAttr.getPrefix()
				&& !"".equals(facetAttr.getPrefix()))
			sp.add(attrPre + "facet.prefix", facetAttr.getPrefix());
		// limit
		if (null != facetAttr.getLimit()
				&& !"".equals(facetAttr.getLimit()))
			sp.add(attrPre + "facet.limit", facetAttr.getLimit());
		// offset
		if (null != facetAttr.getOffset()
				&& !"".equals(facetAttr.getOffset()))
			sp.add(attrPre + "facet.offset", facetAttr.getOffset());
		// mincount
		if (null != facetAttr.getMincount()
				&& !"".equals(facetAttr.getMincount()))
			sp.add(attrPre + "facet.mincount",
					facetAttr.getMincount());

		return sp;
	}

}
