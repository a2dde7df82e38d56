/*
 * Builds one full search query and one terms query with SolrQueryBuilder and prints each, then
 * prints the core URL that the service config maps to this class. Each add call returns the
 * builder, so clauses chain. Clauses of one kind are joined into a single parameter, with each
 * later clause's operator placed before it. For example, q becomes (name:phone) OR
 * (description:phone) and sort becomes price desc,name asc.
 */
package example;

import org.apache.solr.client.solrj.SolrQuery;

import com.valvovan.search.solrj.query.FacetAttrCondition;
import com.valvovan.search.solrj.query.QueryFieldCondition;
import com.valvovan.search.solrj.query.QueryFieldCondition.QueryFieldOperator;
import com.valvovan.search.solrj.query.QueryFieldFacetCondition;
import com.valvovan.search.solrj.query.QueryFieldSortCondition;
import com.valvovan.search.solrj.query.QueryFieldTermsCondition;
import com.valvovan.search.solrj.query.SolrQueryBuilder;
import com.valvovan.search.solrj.service.SolrQueryCommonConfig;

/**
 * Builds a search query and an autocomplete query, and prints them with this class's core URL.
 */
public class SearchExample {

	public static void main(String[] args) throws Exception {
		SolrQueryBuilder builder = new SolrQueryBuilder();
		builder.addMainQueryClauses(new QueryFieldCondition("name:phone"))
				.addMainQueryClauses(new QueryFieldCondition("description:phone", QueryFieldOperator.OR))
				.addFilterQueryClauses(new QueryFieldCondition("in_stock:true"))
				.addFilterQueryClauses(new QueryFieldCondition("price:[0 TO 500]", QueryFieldOperator.AND))
				.addBoostQueryClauses(new QueryFieldCondition("brand:apple"))
				.addBoostQueryClauses(new QueryFieldCondition("brand:samsung", QueryFieldOperator.OR))
				.addSortQueryClauses(new QueryFieldSortCondition("price", SolrQuery.ORDER.desc))
				.addSortQueryClauses(new QueryFieldSortCondition("name", SolrQuery.ORDER.asc));
		FacetAttrCondition attr = new FacetAttrCondition();
		attr.setLimit(10);
		attr.setMincount(1);
		// attr is applied to each listed field, e.g. f.brand.facet.limit=10 and
		// f.cat.facet.mincount=1, and facet=true is set.
		builder.addFacetQueryClauses(new QueryFieldFacetCondition(attr, "brand", "cat"));
		builder.addFields("id", "name", "price");
		// start is sent only when it is not -1, so setting 0 makes start=0 appear in the query.
		builder.setStart(0);
		builder.setRows(20);
		System.out.println("query: " + builder.solrQueryBuilder());

		SolrQueryBuilder terms = new SolrQueryBuilder();
		// Prefix ip on field name; with the condition's defaults this gives terms=true,
		// terms.fl=name, terms.prefix=ip, terms.limit=10 and terms.sort=count, while the empty
		// clause lists add nothing.
		terms.setTermsQueryClauses(new QueryFieldTermsCondition("ip", "name"));
		System.out.println("terms: " + terms.solrQueryBuilder());

		// Throws SolrServerException if the config lists no core for this class's canonical name,
		// and main lets it propagate.
		System.out.println("core URL: " + SolrQueryCommonConfig.getSolrUrl(SearchExample.class));
	}
}
