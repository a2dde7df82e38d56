/*
 * Base for facet builders; FACET_F prefixes per-field parameters such as f.<field>.facet.sort.
 */
package com.valvovan.search.solrj.query;

import java.util.List;

public abstract class AbsQueryFacetExpressionBuilder {
	
	protected static final String FACET_F = "f";
	
	public abstract SolrParams buildQuery(List<QueryFieldFacetCondition> paramList);
	
	public abstract SolrParams buildDefaultAttrQuery(FacetAttrCondition facetAttr);
	
}
