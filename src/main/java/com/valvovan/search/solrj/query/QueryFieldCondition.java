/*
 * One clause of a query expression: either a Lucene Query or a raw query string, plus an optional
 * AND/OR/NOT operator linking it to the clause before, a boost and a default search field.
 * AbsQueryExpressionBuilder reads these to render the clause.
 */
package com.valvovan.search.solrj.query;

import org.apache.lucene.search.Query;

/**
 * QueryFieldCondition to SolrParams
 * 
 * 
 */
public class QueryFieldCondition extends AbsFieldCondition {
	

	/**
	 * The constant name is written literally into the query text, so renaming a constant changes
	 * the output.
	 */
	public enum QueryFieldOperator {
		AND, OR, NOT;
	}

	/**
	 * Each constructor sets only one of query and strQuery; the setters can set both.
	 */
	private Query query = null;

	private String strQuery = null;

	/**
	 * Null leaves the clause joined to the one before by a space only.
	 */
	private QueryFieldOperator operator = null;

	/**
	 * 1.0 means unboosted; the expression builder appends any other value after "^".
	 */
	private double Boost = 1.0d;

	/**
	 * Passed to BooleanQuery.toString when rendering; empty by default.
	 */
	private String defaultSearchField = EMPTY_STRING;

	public QueryFieldCondition(String strQuery) {
		this.strQuery = strQuery;
	}

	public QueryFieldCondition(String strQuery, QueryFieldOperator operator) {
		this.strQuery = strQuery;
		this.operator = operator;
	}

	public QueryFieldCondition(Query query) {
		this.query = query;
	}

	public QueryFieldCondition(Query query, QueryFieldOperator operator) {
		this.query = query;
		this.operator = operator;
	}

	/**
	 * @return the strQuery
	 */
	public String getStrQuery() {
		return strQuery;
	}

	/**
	 * @param strQuery
	 *            the strQuery to set
	 */
	public void setStrQuery(String strQuery) {
		this.strQuery = strQuery;
	}

	/**
	 * @return the defaultSearchField
	 */
	public String getDefaultSearchField() {
		return defaultSearchField;
	}

	/**
	 * @param defaultSearchField
	 * @uml.property name="defaultSearchField"
	 */
	public void setDefaultSearchField(String defaultSearchField) {
		this.defaultSearchField = defaultSearchField;
	}

	/**
	 * @return the boost
	 */
	public double getBoost() {
		return Boost;
	}

	/**
	 * @param boost
	 */
	public void setBoost(double boost) {
		Boost = boost;
	}

	/**
	 * @return
	 */
	public QueryFieldOperator getOperator() {
		return operator;
	}

	/**
	 * @param operator
	 */
	public void setOperator(QueryFieldOperator operator) {
		this.operator = operator;
	}

	/**
	 * @return
	 */
	public Query getQuery() {
		return query;
	}

	/**
	 * @param query
	 * @uml.property name="query"
	 */
	public void setQuery(Query query) {
		this.query = query;
	}
	
	@Override
	public String toString() {
		// Debug form with every field separated by " | "; null fields print as "null".
		StringBuffer sb = new StringBuffer(10);
		sb.append(strQuery).append(" | ").append(query).append(" | ").append(operator).append(" | ").append(Boost)
				.append(" | ").append(defaultSearchField);
		return sb.toString();
	}
	
	

}
