/*
 * Tests SolrQueryBuilder end to end. One builder is given a clause of every kind and every
 * setting, and each must reach the SolrQuery under its own parameter name. A new builder must
 * produce a query with no parameters at all.
 */
package com.valvovan.search.solrj.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.apache.solr.client.solrj.SolrQuery;
import org.junit.Test;

import com.valvovan.search.solrj.query.QueryFieldCondition.QueryFieldOperator;

public class SolrQueryBuilderTest {

	@Test
	public void everyClauseAndSettingReachesTheQuery() {
		SolrQueryBuilder builder = new SolrQueryBuilder();
		builder.addMainQueryClauses(new QueryFieldCondition("name:phone"))
				.addBoostQueryClauses(new QueryFieldCondition("brand:apple"))
				.addFilterQueryClauses(new QueryFieldCondition("in_stock:true"))
				.addSortQueryClauses(new QueryFieldSortCondition("price", SolrQuery.ORDER.desc))
				.addFacetQueryClauses(new QueryFieldFacetCondition("brand"));
		FacetAttrCondition attr = new FacetAttrCondition();
		attr.setMincount(1);
		// Setting the attributes makes solrQueryBuilder add the global facet parameters, checked
		// as facet.mincount below.
		builder.setFacetAttr(attr);
		builder.setTermsQueryClauses(new QueryFieldTermsCondition("ip", "name"));
		builder.addFields("id", "name");
		// Both differ from -1, the value that suppresses start and rows.
		builder.setStart(10);
		builder.setRows(20);
		builder.setQueryType("/select");
		builder.setQueryOperation(QueryFieldOperator.AND);
		SolrQuery q = builder.solrQueryBuilder();
		// A lone clause is written without brackets.
		assertEquals("name:phone", q.get("q"));
		assertEquals("brand:apple", q.get("bq"));
		assertEquals("in_stock:true", q.get("fq"));
		assertEquals("price desc", q.get("sort"));
		assertArrayEquals(new String[] { "brand" }, q.getParams("facet.field"));
		assertEquals("1", q.get("facet.mincount"));
		assertEquals("true", q.get("facet"));
		assertEquals("name", q.get("terms.fl"));
		// setFields joins the field list with commas into fl.
		assertEquals("id,name", q.get("fl"));
		assertEquals("10", q.get("start"));
		assertEquals("20", q.get("rows"));
		assertEquals("/select", q.get("qt"));
		assertEquals("AND", q.get("q.op"));
	}

	@Test
	public void emptyBuilderAddsNoParam() {
		// Expects the builder's untouched clause lists neither to throw nor to add anything.
		assertFalse(new SolrQueryBuilder().solrQueryBuilder().getParameterNamesIterator().hasNext());
	}
}
