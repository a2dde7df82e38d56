/*
 * Pairs a field name with a SolrQuery.ORDER direction; toString joins them with "+", e.g.
 * "price+desc".
 */
package com.valvovan.search.solrj.query;

import org.apache.solr.client.solrj.SolrQuery;

/**
 * QueryFieldSortCondition to SolrParams
 * 
 * 
 */
public class QueryFieldSortCondition extends AbsFieldCondition {

	private String fieldName;

	private SolrQuery.ORDER order;

	/**
	 * Neither argument is checked, so a null prints as "null" in toString.
	 */
	public QueryFieldSortCondition(String fieldName, SolrQuery.ORDER order) {
		this.fieldName = fieldName;
		this.order = order;
	}

	/**
	 * @return the fieldName
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @return the order
	 */
	public SolrQuery.ORDER getOrder() {
		return order;
	}
	
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(10);
		sb.append(fieldName).append(AbsQuerySortExpressionBuilder.PLUS_SING).append(order);
		return sb.toString();
	}
	
	

}
