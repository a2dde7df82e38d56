/*
 * Holds the parts of one Solr request as mutable state: main, boost, filter, sort and facet clause
 * lists, a terms condition, returned fields, paging, request type and default operator. Callers
 * fill it through chainable add methods and setters. A subclass's solrQueryBuilder then turns the
 * collected state into a SolrQuery.
 */
package com.valvovan.search.solrj.query;

import java.util.ArrayList;
import java.util.List;

import org.apache.solr.client.solrj.SolrQuery;

/**
 * solrQueryBuilder
 * 
 * 
 */
public abstract class AbsSolrQueryBuilder {

	/**
	 * Solr parameter names for the request handler type and the default query operator.
	 */
	protected static final String QUERY_TYPE= "qt";
	
	protected static final String QUERY_OPERATION= "q.op";

	protected QueryFieldCondition.QueryFieldOperator queryOperation;

	protected String queryType;

	protected String version;

	protected String debug;

	protected List<String> fields = new ArrayList<String>(5);

	/**
	 * Both start and rows begin at -1, a value no real offset or row count takes, until their
	 * setters are called.
	 */
	protected int start = -1;

	protected int rows = -1;

	protected FacetAttrCondition facetAttr;

	/**
	 * Each clause list keeps conditions in order of addition, including duplicates and nulls.
	 */
	protected List<QueryFieldCondition> mainQueryClauses = new ArrayList<QueryFieldCondition>(
			5);

	protected List<QueryFieldCondition> boostQueryClauses = new ArrayList<QueryFieldCondition>(
			5);

	protected List<QueryFieldCondition> filterQueryClauses = new ArrayList<QueryFieldCondition>(
			5);
	protected List<QueryFieldSortCondition> sortQueryClauses = new ArrayList<QueryFieldSortCondition>(
			5);

	protected List<QueryFieldFacetCondition> facetQueryClauses = new ArrayList<QueryFieldFacetCondition>(
			5);
	//自动完成下拉条件
	protected QueryFieldTermsCondition termsQueryClauses;

	public QueryFieldTermsCondition getTermsQueryClauses() {
		return termsQueryClauses;
	}

	public void setTermsQueryClauses(QueryFieldTermsCondition termsQueryClauses) {
		this.termsQueryClauses = termsQueryClauses;
	}

	/**
	 * Each add method appends to its list and returns this, so calls can be chained; the argument
	 * is not checked here.
	 */
	public AbsSolrQueryBuilder addMainQueryClauses(
			QueryFieldCondition fieldCondition) {
		mainQueryClauses.add(fieldCondition);
		return this;
	}

	public AbsSolrQueryBuilder addBoostQueryClauses(
			QueryFieldCondition fieldCondition) {
		boostQueryClauses.add(fieldCondition);
		return this;
	}

	public AbsSolrQueryBuilder addFilterQueryClauses(
			QueryFieldCondition fieldCondition) {
		filterQueryClauses.add(fieldCondition);
		return this;
	}

	public AbsSolrQueryBuilder addSortQueryClauses(
			QueryFieldSortCondition fieldSortCondition) {
		sortQueryClauses.add(fieldSortCondition);
		return this;
	}

	public AbsSolrQueryBuilder addFacetQueryClauses(
			QueryFieldFacetCondition fieldFacetCondition) {
		facetQueryClauses.add(fieldFacetCondition);
		return this;
	}

	/**
	 * Subclasses turn the collected clauses and settings into a SolrQuery.
	 */
	public abstract SolrQuery solrQueryBuilder();

	public void setFacetAttr(FacetAttrCondition facetAttr) {
		this.facetAttr = facetAttr;
	}

	/**
	 * Appends every name given after those already held; a null varargs array throws
	 * NullPointerException in the loop.
	 */
	public void addFields(String... fields) {
		for (String f : fields) {
			this.fields.add(f);
		}
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	
	public QueryFieldCondition.QueryFieldOperator getQueryOperation() {
		return queryOperation;
	}

	public void setQueryOperation(QueryFieldCondition.QueryFieldOperator queryOperation) {
		this.queryOperation = queryOperation;
	}

	/**
	 * @return the queryType
	 */
	public String getQueryType() {
		return queryType;
	}

	/**
	 * @return the start
	 */
	public int getStart() {
		return start;
	}

	/**
	 * @param start
	 *            the start to set
	 */
	public void setStart(int start) {
		this.start = start;
	}

	/**
	 * @return the rows
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

}
