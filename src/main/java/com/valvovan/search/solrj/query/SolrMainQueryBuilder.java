package com.valvovan.search.solrj.query;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrMainQueryBuilder extends AbsQueryExpressionBuilder {

	private static final String MAIN_QUERY = "q";

	private static final String CLASS_NAME = SolrMainQueryBuilder.class.getName();

	private static final Logger LOGGER = LoggerFactory.getLogger(SolrMainQueryBuilder.class);

	/**
	 * A null list throws; all clauses are joined into one q value, and an empty list gives no q.
	 */
	@Override
	public SolrParams buildQuery(List<QueryFieldCondition> params) {
		if(null == params){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		if(params.size()==0) return sp;
		sp.set(MAIN_QUERY, new String[]{joinConditions(params)});
		return sp;
	}

}
