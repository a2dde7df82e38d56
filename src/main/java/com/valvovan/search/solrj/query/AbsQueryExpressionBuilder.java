/*
 * Base for builders that turn a list of QueryFieldCondition into one Solr query string.
 * joinConditions walks the list in order. It renders the first clause with no leading operator
 * (except NOT) and each later clause as a space, its operator name and its expression. Subclasses
 * put the joined string into SolrParams under their own parameter name.
 */
package com.valvovan.search.solrj.query;

import java.util.Iterator;
import java.util.List;

import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;

public abstract class AbsQueryExpressionBuilder {
	
	protected static final String BLANK_SPACE = " ";
	
	protected static final String LEFT_BRACKET = "(";
	
	protected static final String RIGHT_BRACKET = ")";
	
	/**
	 * build query expression
	 * @param params query param list
	 * @return
	 */
	public abstract SolrParams buildQuery(List<QueryFieldCondition> params);
	
	/**
	 * Joins the clauses into one expression; the list must not be null. The first clause is
	 * bracketed only when more clauses follow, e.g. a single "a:1" stays as is, while "a:1" then
	 * OR "b:2" gives "(a:1) OR (b:2)".
	 */
	protected String joinConditions(List<QueryFieldCondition> params) {
		int len = params.size();
		StringBuffer sbQuery = new StringBuffer(len);
		Iterator<QueryFieldCondition> itr = params.iterator();
		if(itr.hasNext()){
			QueryFieldCondition qfc = itr.next();
			sbQuery.append(conditionExpression(qfc,true,len>1));
		}
		while (itr.hasNext()) {
			QueryFieldCondition qfc = itr.next();
			sbQuery.append(conditionExpression(qfc));
		}
		return sbQuery.toString();
	}
	
	protected String conditionExpression(QueryFieldCondition fieldCondition) {
		return conditionExpression(fieldCondition,false,true);
	}
	
	protected String conditionExpression(QueryFieldCondition fieldCondition,boolean isFirst,boolean strQueryNeedBracket) {
		StringBuffer ceQuery= new StringBuffer();
		// For BooleanQuery and string clauses, a boost other than 1.0 brackets the clause, so "^"
		// and the boost follow the closing bracket.
		boolean needParens = fieldCondition.getBoost() != 1.0;
		// Later clauses are separated by a space; a null operator leaves only the space, e.g. "
		// b:2".
		if(!isFirst){
			ceQuery.append(BLANK_SPACE);
			if(null !=fieldCondition.getOperator()){
				ceQuery.append(fieldCondition.getOperator().name()).append(BLANK_SPACE);
			}
		}
		else if (QueryFieldCondition.QueryFieldOperator.NOT.equals(fieldCondition.getOperator())) {
			ceQuery.append(fieldCondition.getOperator().name()).append(BLANK_SPACE);
		}
		// A Lucene Query takes precedence over strQuery when both are set.
		if(null !=fieldCondition.getQuery()){
			Query query = fieldCondition.getQuery();
			if (query instanceof BooleanQuery) {
				BooleanQuery bq = (BooleanQuery) query;
				// A BooleanQuery is bracketed when negated, boosted, holding more than one clause
				// or having a minimum-should-match, so its inner clauses stay grouped; it is
				// rendered against the condition's default search field.
				needParens = needParens
						|| QueryFieldCondition.QueryFieldOperator.NOT.equals(fieldCondition.getOperator())
						|| bq.getClauses().length > 1 || bq.getBoost() != 1.0
						|| bq.getMinimumNumberShouldMatch() > 0;
				if (needParens) {
					ceQuery.append(LEFT_BRACKET);
				}
				ceQuery.append(bq.toString(fieldCondition.getDefaultSearchField()));
				if (needParens) {
					ceQuery.append(RIGHT_BRACKET);
				}
				if (fieldCondition.getBoost() != 1.0) {
					ceQuery.append("^").append(fieldCondition.getBoost());
				}
			} else {
				// Other Query types are written with their plain toString, without brackets or the
				// condition's boost.
				ceQuery.append(query.toString());
			}
		}
		else if(null !=fieldCondition.getStrQuery()){
			String sq = fieldCondition.getStrQuery();
			// String clauses are bracketed whenever they are not the lone clause, e.g. "a:1 OR
			// b:2" as a second OR clause becomes " OR (a:1 OR b:2)".
			if (strQueryNeedBracket || needParens) {
				ceQuery.append(LEFT_BRACKET).append(sq).append(RIGHT_BRACKET);
			} else {
				ceQuery.append(sq);
			}
			if(fieldCondition.getBoost() != 1.0){
				ceQuery.append("^").append(fieldCondition.getBoost());
			}
		}
		return ceQuery.toString();
	}
	
	
}
