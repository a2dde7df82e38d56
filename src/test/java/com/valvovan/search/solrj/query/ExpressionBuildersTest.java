/*
 * Tests each clause builder on its own against exact parameter strings. The tests cover how
 * clauses are bracketed, joined by the later clause's operator and boosted, and what null and
 * empty inputs give. They also check which facet and terms parameters appear and in what order,
 * and the toString forms of the condition classes. Several asserts compare whole query strings, so
 * they depend on the order in which the builders set parameters.
 */
package com.valvovan.search.solrj.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.apache.solr.client.solrj.SolrQuery;
import org.junit.Test;

import com.valvovan.search.solrj.query.QueryFieldCondition.QueryFieldOperator;

public class ExpressionBuildersTest {

	/**
	 * Builds a condition with an operator and a boost; op may be null.
	 */
	private static QueryFieldCondition boosted(String q, QueryFieldOperator op, double boost) {
		QueryFieldCondition c = new QueryFieldCondition(q, op);
		c.setBoost(boost);
		return c;
	}

	/**
	 * Each term is a SHOULD clause on field cat, so Lucene's toString writes them space-separated
	 * with no prefix, e.g. cat:phone cat:tablet.
	 */
	private static BooleanQuery booleanQuery(String... terms) {
		BooleanQuery.Builder b = new BooleanQuery.Builder();
		for (String t : terms) {
			b.add(new TermQuery(new Term("cat", t)), Occur.SHOULD);
		}
		return b.build();
	}

	@Test
	public void boostQueryJoinsClausesIntoOneBq() {
		List<QueryFieldCondition> list = Arrays.asList(new QueryFieldCondition("brand:apple"),
				boosted("cat:phone", QueryFieldOperator.OR, 2.0));
		// With two clauses each is bracketed, the second clause's OR goes between them, and its
		// boost follows its bracket as ^2.0, the text form of the double.
		assertArrayEquals(new String[] { "(brand:apple) OR (cat:phone)^2.0" },
				new SolrBoostQueryBuilder().buildQuery(list).getParams("bq"));
	}

	@Test
	public void mainQueryJoinsClausesIntoOneQ() {
		List<QueryFieldCondition> list = Arrays.asList(new QueryFieldCondition("name:phone"),
				new QueryFieldCondition("cat:phone", QueryFieldOperator.AND));
		// The first clause has no operator to write; the AND comes from the second clause.
		assertArrayEquals(new String[] { "(name:phone) AND (cat:phone)" },
				new SolrMainQueryBuilder().buildQuery(list).getParams("q"));
	}

	@Test
	public void sortJoinsFieldAndOrderWithCommas() {
		List<QueryFieldSortCondition> list = Arrays.asList(new QueryFieldSortCondition("price", SolrQuery.ORDER.desc),
				new QueryFieldSortCondition("name", SolrQuery.ORDER.asc));
		// Field and order are joined by a blank, and clauses by a comma with no space.
		assertArrayEquals(new String[] { "price desc,name asc" },
				new SolrSortQueryBuilder().buildQuery(list).getParams("sort"));
	}

	@Test
	public void termsParams() {
		QueryFieldTermsCondition tc = new QueryFieldTermsCondition("ip", "name", "brand");
		SolrParams sp = new SolrTermsQueryBuilder().buildQuery(tc);
		// The string follows insertion order in buildQuery; limit 10 and sort count are the
		// condition's defaults, and prefix ip is the first constructor argument.
		assertEquals("terms=true&terms.fl=name&terms.fl=brand&terms.prefix=ip&terms.limit=10&terms.sort=count",
				sp.toString());
		// With no prefix or fields, neither terms.prefix nor terms.fl appears, and qt is written
		// last.
		tc = new QueryFieldTermsCondition(null);
		tc.setTermsSort(false);
		tc.setTermsFlag(false);
		tc.setTermsQT("/terms");
		tc.setTermsLimit(5);
		assertEquals("terms=false&terms.limit=5&terms.sort=index&qt=/terms",
				new SolrTermsQueryBuilder().buildQuery(tc).toString());
	}

	@Test
	public void filterQueryWritesBooleanQueryClause() {
		List<QueryFieldCondition> list = Arrays.asList(new QueryFieldCondition("in_stock:true"),
				new QueryFieldCondition(booleanQuery("phone", "tablet"), QueryFieldOperator.AND));
		// The BooleanQuery is written through its text form and bracketed like a string clause.
		assertArrayEquals(new String[] { "(in_stock:true) AND (cat:phone cat:tablet)" },
				new SolrFilterQueryBuilder().buildQuery(list).getParams("fq"));
	}

	@Test
	public void bracketRules() {
		SolrFilterQueryBuilder fb = new SolrFilterQueryBuilder();
		// a lone clause stays unbracketed, unless boosted; NOT is written on the first clause
		assertEquals("a:1", fb.buildQuery(Arrays.asList(new QueryFieldCondition("a:1"))).get("fq"));
		// A boost brackets even a lone clause, so ^3.0 applies to the whole expression; a null
		// operator is accepted.
		assertEquals("(a:1 OR b:2)^3.0",
				fb.buildQuery(Arrays.asList(boosted("a:1 OR b:2", null, 3.0))).get("fq"));
		assertEquals("NOT a:1", fb.buildQuery(Arrays.asList(
				new QueryFieldCondition("a:1", QueryFieldOperator.NOT))).get("fq"));
		// a BooleanQuery of one clause is bracketed only when negated or boosted
		assertEquals("cat:phone", fb.buildQuery(Arrays.asList(
				new QueryFieldCondition(booleanQuery("phone")))).get("fq"));
		// Unlike the plain string in NOT a:1, the negated BooleanQuery gets brackets.
		assertEquals("NOT (cat:phone)", fb.buildQuery(Arrays.asList(
				new QueryFieldCondition(booleanQuery("phone"), QueryFieldOperator.NOT))).get("fq"));
		QueryFieldCondition boostedBq = new QueryFieldCondition(booleanQuery("phone"));
		boostedBq.setBoost(2.0);
		assertEquals("(cat:phone)^2.0", fb.buildQuery(Arrays.asList(boostedBq)).get("fq"));
	}

	@Test
	public void nullListThrowsAndEmptyListGivesNoParam() {
		// All three share AbsQueryExpressionBuilder, so one loop checks the same null and empty
		// rules.
		AbsQueryExpressionBuilder[] builders = { new SolrMainQueryBuilder(), new SolrBoostQueryBuilder(),
				new SolrFilterQueryBuilder() };
		for (AbsQueryExpressionBuilder b : builders) {
			// An empty list adds no parameter name at all, not a name with an empty value.
			assertFalse(b.buildQuery(new ArrayList<QueryFieldCondition>()).getParameterNamesIterator().hasNext());
			try {
				b.buildQuery(null);
				// Reached only if no exception was thrown; fail's AssertionError is not caught by
				// the IllegalArgumentException handler.
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		SolrSortQueryBuilder sort = new SolrSortQueryBuilder();
		assertFalse(sort.buildQuery(Collections.<QueryFieldSortCondition>emptyList()).getParameterNamesIterator().hasNext());
		try {
			sort.buildQuery(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			new SolrTermsQueryBuilder().buildQuery(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		SolrFacetQueryBuilder facet = new SolrFacetQueryBuilder();
		assertFalse(facet.buildQuery(Collections.<QueryFieldFacetCondition>emptyList()).getParameterNamesIterator().hasNext());
		try {
			facet.buildQuery(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			// buildDefaultAttrQuery rejects a null attribute set the same way.
			facet.buildDefaultAttrQuery(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void facetParamsPerFieldAndGlobal() {
		FacetAttrCondition attr = new FacetAttrCondition();
		attr.setLimit(20);
		attr.setSort("count");
		QueryFieldFacetCondition fc = new QueryFieldFacetCondition(attr, "brand", "cat");
		fc.addFacetQuery("price:[0 TO 100]");
		SolrParams sp = new SolrFacetQueryBuilder().buildQuery(Arrays.asList(fc));
		// facet.field is multi-valued, in constructor order.
		assertArrayEquals(new String[] { "brand", "cat" }, sp.getParams("facet.field"));
		// Per-field settings use the form f.<field>.facet.<name> for each listed field.
		assertEquals("20", sp.get("f.brand.facet.limit"));
		assertEquals("count", sp.get("f.cat.facet.sort"));
		assertEquals("price:[0 TO 100]", sp.get("facet.query"));
		// The limit also appears as a global facet.limit, alongside facet=true.
		assertEquals("20", sp.get("facet.limit"));
		assertEquals("true", sp.get("facet"));
		// empty attributes are skipped
		assertNull(sp.get("facet.prefix"));
		assertNull(sp.get("f.brand.facet.mincount"));

		SolrParams global = new SolrFacetQueryBuilder().buildDefaultAttrQuery(attr);
		// The global form holds only the attributes that were set, in the order sort, limit, then
		// facet.
		assertEquals("facet.sort=count&facet.limit=20&facet=true", global.toString());
	}

	@Test
	public void textForms() {
		FacetAttrCondition attr = new FacetAttrCondition();
		attr.setMincount(1);
		// toString renders unset attributes with empty values, unlike the built parameters, which
		// skip them.
		assertEquals("facet=true&facet.sort=&facet.missing=&facet.prefix=&facet.limit=&facet.offset=&facet.mincount=1",
				attr.toString());
		QueryFieldFacetCondition fc = new QueryFieldFacetCondition("a", "b");
		fc.addFacetQuery("x:1");
		assertEquals("a,b&facet.query=x:1", fc.toString());
		assertEquals("a&f.a.facet.sort=&f.a.facet.missing=&f.a.facet.prefix=&f.a.facet.limit=&f.a.facet.offset=&f.a.facet.mincount=1",
				new QueryFieldFacetCondition(attr, "a").toString());
		// The sort condition's text form joins field and order with a plus.
		assertEquals("price+desc", new QueryFieldSortCondition("price", SolrQuery.ORDER.desc).toString());
		// This form uses | between entries, shows terms.sort as the boolean true rather than
		// count, and comma-joins the fields.
		assertEquals("terms.prefix=ab|terms.sort=true|terms.fl=name,brand|terms.limit=10|terms=true",
				new QueryFieldTermsCondition("ab", "name", "brand").toString());
	}
}
