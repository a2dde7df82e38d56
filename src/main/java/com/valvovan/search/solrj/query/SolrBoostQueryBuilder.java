/*
 * Turns boost clauses into one "bq" parameter holding the joined expression.
 */
package com.valvovan.search.solrj.query;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrBoostQueryBuilder extends AbsQueryExpressionBuilder {

	private static final String BOOST_QUERY = "bq";
	
	private static final String CLASS_NAME = SolrBoostQueryBuilder.class.getName();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SolrBoostQueryBuilder.class);
	
	@Override
	public SolrParams buildQuery(List<QueryFieldCondition> params) {
		// A null list is logged and rejected; an empty list yields empty params with no bq.
		if(null == params){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		if(params.size()==0) return sp;
		sp.set(BOOST_QUERY, new String[]{joinConditions(params)});
		
		return sp;
	}
	
	

}
