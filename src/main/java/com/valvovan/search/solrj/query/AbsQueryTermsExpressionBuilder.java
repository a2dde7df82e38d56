package com.valvovan.search.solrj.query;

public abstract class AbsQueryTermsExpressionBuilder {
	
	protected static final String BLANK_SPACE = " ";
	
	/**
	 * build query expression
	 * @param termsCondition terms query condition
	 * @return
	 */
	public abstract SolrParams buildQuery(QueryFieldTermsCondition termsCondition);
	
}
