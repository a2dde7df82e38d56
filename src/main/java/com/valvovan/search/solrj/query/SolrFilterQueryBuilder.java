/*
 * Joins filter clauses into a single "fq" value, so all of them form one filter expression rather
 * than separate fq values.
 */
package com.valvovan.search.solrj.query;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrFilterQueryBuilder extends AbsQueryExpressionBuilder {

	private static final String CLASS_NAME = SolrFilterQueryBuilder.class
			.getName();

	private static final Logger LOGGER = LoggerFactory
			.getLogger(SolrFilterQueryBuilder.class);

	@Override
	public SolrParams buildQuery(List<QueryFieldCondition> params) {
		// Null input is logged and rejected; an empty list returns empty params.
		if (null == params) {
			LOGGER.error(CLASS_NAME
					+ ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		if (params.size() == 0)
			return sp;
		sp.set("fq", new String[] { joinConditions(params) });

		return sp;
	}

}
