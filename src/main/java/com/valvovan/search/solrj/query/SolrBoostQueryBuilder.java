package com.valvovan.search.solrj.query;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrBoostQueryBuilder extends AbsQueryExpressionBuilder {

	private static final String BOOSET_QUERY = "bq";
	
	private static final String CLASS_NAME = SolrBoostQueryBuilder.class.getName();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SolrBoostQueryBuilder.class);
	
	/**
	 * A null list is logged and throws; an empty list returns empty params with no "bq".
	 */
	@Override
	public SolrParams buildQuery(List<QueryFieldCondition> params) {
		if(null == params){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		int len = params.size();
		if(len==0) return sp;
		StringBuffer sbQuery = new StringBuffer(len);
		Iterator itr = params.iterator();
		if(itr.hasNext()){
			QueryFieldCondition qfc = (QueryFieldCondition) itr
					.next();
			// The first clause is bracketed only when more clauses follow, e.g. a single "a:1"
			// stays as is, while "a:1" then OR "b:2" gives "(a:1) OR (b:2)".
			sbQuery.append(conditionExpression(qfc,true,len>1));
		}
		while (itr.hasNext()) {
			QueryFieldCondition qfc = (QueryFieldCondition) itr
					.next();
			sbQuery.append(conditionExpression(qfc));
		}
		// All clauses go into one bq value; set replaces any earlier value.
		sp.set(BOOSET_QUERY, new String[]{sbQuery.toString()});
		
		return sp;
	}
	
	

}
