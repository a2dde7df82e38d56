package com.valvovan.search.solrj.query;

import org.apache.solr.client.solrj.SolrQuery;

/**
 * Turns the clauses and settings that a caller added into a SolrQuery.
 */
public class SolrQueryBuilder extends AbsSolrQueryBuilder {

	/**
	 * Each clause list goes through its builder, so a null list throws and an empty list adds
	 * nothing; terms, fields, start, rows, qt and q.op are sent only when set.
	 */
	@Override
	public SolrQuery solrQueryBuilder() {
		SolrQuery query = new SolrQuery();
		query.add(new SolrMainQueryBuilder().buildQuery(mainQueryClauses));
		query.add(new SolrBoostQueryBuilder().buildQuery(boostQueryClauses));
		query.add(new SolrFilterQueryBuilder().buildQuery(filterQueryClauses));
		query.add(new SolrSortQueryBuilder().buildQuery(sortQueryClauses));
		SolrFacetQueryBuilder facetBuilder = new SolrFacetQueryBuilder();
		query.add(facetBuilder.buildQuery(facetQueryClauses));
		if (null != facetAttr) {
			query.add(facetBuilder.buildDefaultAttrQuery(facetAttr));
		}
		if (null != termsQueryClauses) {
			query.add(new SolrTermsQueryBuilder().buildQuery(termsQueryClauses));
		}
		if (fields.size() > 0) {
			query.setFields(fields.toArray(new String[fields.size()]));
		}
		if (-1 != start) {
			query.setStart(start);
		}
		if (-1 != rows) {
			query.setRows(rows);
		}
		if (null != queryType) {
			query.set(QUERY_TYPE, queryType);
		}
		if (null != queryOperation) {
			query.set(QUERY_OPERATION, queryOperation.name());
		}
		return query;
	}

}
