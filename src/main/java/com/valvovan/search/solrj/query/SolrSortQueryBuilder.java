package com.valvovan.search.solrj.query;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrSortQueryBuilder extends AbsQuerySortExpressionBuilder {

	private static final String SORT_QUERY = "sort";

	private static final String CLASS_NAME = SolrSortQueryBuilder.class.getName();

	private static final Logger LOGGER = LoggerFactory.getLogger(SolrSortQueryBuilder.class);

	/**
	 * A null list throws; the clauses go into one sort value, e.g. "price desc,name asc", and an
	 * empty list gives no sort.
	 */
	@Override
	public SolrParams buildQuery(List<QueryFieldSortCondition> paramList) {
		if(null == paramList){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		if(paramList.size()==0) return sp;
		StringBuffer sbQuery = new StringBuffer();
		for(QueryFieldSortCondition qfsc : paramList){
			if(sbQuery.length() > 0){
				sbQuery.append(",");
			}
			sbQuery.append(qfsc.getFieldName()).append(BLANK_SPACE).append(qfsc.getOrder());
		}
		sp.set(SORT_QUERY, new String[]{sbQuery.toString()});
		return sp;
	}

}
