/*
 * Maps one terms condition onto terms component parameters in a fixed order: terms flag, fields,
 * prefix, limit, sort, then qt.
 */
package com.valvovan.search.solrj.query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SolrTermsQueryBuilder extends AbsQueryTermsExpressionBuilder {

	private static final String CLASS_NAME = SolrTermsQueryBuilder.class.getName();

	private static final Logger LOGGER = LoggerFactory.getLogger(SolrTermsQueryBuilder.class);

	/**
	 * A null condition throws. termsSort true gives terms.sort=count, false gives index; prefix
	 * and qt are sent only when set.
	 */
	@Override
	public SolrParams buildQuery(QueryFieldTermsCondition termsCondition) {
		if(null == termsCondition){
			LOGGER.error(CLASS_NAME + ".buildQuery : No argument specified");
			throw new IllegalArgumentException("No argument specified");
		}
		SolrParams sp = new SolrParams();
		// The flag is sent even when false, e.g. terms=false.
		sp.set(QueryFieldTermsCondition.TERMS, termsCondition.isTermsFlag());
		if(null != termsCondition.getTermsField()){
			// Adds one terms.fl entry per field, e.g. fields name and brand give
			// terms.fl=name&terms.fl=brand.
			sp.add(QueryFieldTermsCondition.TERMS_FIELD, termsCondition.getTermsField());
		}
		if(null != termsCondition.getPreFix()){
			sp.set(QueryFieldTermsCondition.TERMS_PREFIX, termsCondition.getPreFix());
		}
		// Always sent; a condition whose limit was never set gives 10, as the tests expect.
		sp.set(QueryFieldTermsCondition.TERMS_LIMIT, termsCondition.getTermsLimit());
		sp.set(QueryFieldTermsCondition.TERMS_SORT, termsCondition.isTermsSort() ? "count" : "index");
		if(null != termsCondition.getTermsQT()){
			sp.set(AbsSolrQueryBuilder.QUERY_TYPE, termsCondition.getTermsQT());
		}
		return sp;
	}

}
