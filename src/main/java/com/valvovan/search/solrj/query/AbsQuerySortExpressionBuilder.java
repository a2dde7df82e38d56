package com.valvovan.search.solrj.query;

import java.util.List;

public abstract class AbsQuerySortExpressionBuilder {
	
	protected static final String BLANK_SPACE = " ";
	
	/**
	 * Joins field and order in QueryFieldSortCondition.toString, e.g. "price+desc".
	 */
	protected static final String PLUS_SING = "+";
	
	/**
	 * build query expression
	 * @param paramList query param list
	 * @return
	 */
	public abstract SolrParams buildQuery(List<QueryFieldSortCondition> paramList);
	
}
