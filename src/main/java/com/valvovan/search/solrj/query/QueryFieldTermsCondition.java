package com.valvovan.search.solrj.query;

/**
 * QueryFieldTermsCondition to SolrParams
 * 
 * Option reference
 * 
 * terms.fl: (required, multiple allowed) The field(s) from which to retrieve terms.
 * terms.lower: (optional) The term to start at.
 * terms.lower.incl: (optional, default=true) Include the first term in the response.
 * terms.prefix: (optional) Restrict matches to the specified prefix.
 * terms.upper: (optional) The term to end at.
 * terms.upper.incl: (optional, default=false) Include the last term in the response.
 * terms.limit: (optional, default=10) The maximum number of terms to return. If this number is less than zero, then all terms up to the stop term are returned.
 * terms.mincount: (optional, default=1) The minimum document frequency to return for a term to be returned in the output.
 * terms.maxcount: (optional, default=-1) The maximum document frequency to return for a term to be returned in the output.
 * terms.raw: (optional, default=false) If true, returns the terms in the index, unmodified by the schemas indexed analysis chain. The terms are still returned in UTF-8.
 * terms.sort: (optional, default=count) If count, sorts the terms by count in descending order. If index return the terms in index order (lexicographically by UTF-8 bytes).
 * 
 */
public class QueryFieldTermsCondition extends AbsFieldCondition {
	
	public static final String TERMS = "terms";
	
	public static final String TERMS_SORT = "terms.sort";
	
	public static final String TERMS_FIELD = "terms.fl";
	
	public static final String TERMS_LIMIT = "terms.limit";
	
	public static final String TERMS_PREFIX = "terms.prefix";
	
	/**
	 * Pipe-separated text, e.g. prefix "ab" and fields {"name","brand"} with the defaults give
	 * "terms.prefix=ab|terms.sort=true|terms.fl=name,brand|terms.limit=10|terms=true". termsSort
	 * prints as true/false, and termsQT is left out.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(10);
		sb.append(TERMS_PREFIX).append("=").append(preFix).append(PARAM_SEPARATOR)
		  .append(TERMS_SORT).append("=").append(termsSort).append(PARAM_SEPARATOR)
		  .append(TERMS_FIELD).append("=").append(null == termsField ? EMPTY_STRING : arrToString(termsField,",")).append(PARAM_SEPARATOR)
		  .append(TERMS_LIMIT).append("=").append(termsLimit).append(PARAM_SEPARATOR)
		  .append(TERMS).append("=").append(termsFlag);
		return sb.toString();
	}
	
	/**
	 * terms search prefix 
	 */
	private String preFix;
	
	/**
	 * terms search type
	 */
	private String termsQT;
	
	/**
	 * default true
	 */
	private boolean termsFlag = true;
	
	/**
	 * defalut 10
	 */
	private int termsLimit = 10;
	
	/**
	 * default true
	 */
	private boolean termsSort = true;
	
	/**
	 * fields from which to retrieve terms
	 */
	private String[] termsField;
	
	/**
	 * An empty fields list becomes an empty array, not null; the array is stored by reference.
	 */
	public QueryFieldTermsCondition(String q,String...fields) {
		this.preFix = q;
		this.termsField = fields;
	}

	/**
	 * @return
	 */
	public String getPreFix() {
		return preFix;
	}

	/**
	 * @return
	 */
	public String getTermsQT() {
		return termsQT;
	}

	/**
	 * @param termsQT
	 */
	public void setTermsQT(String termsQT) {
		this.termsQT = termsQT;
	}

	/**
	 * @return
	 */
	public boolean isTermsFlag() {
		return termsFlag;
	}

	/**
	 * @param termsFlag
	 */
	public void setTermsFlag(boolean termsFlag) {
		this.termsFlag = termsFlag;
	}

	/**
	 * @return
	 */
	public int getTermsLimit() {
		return termsLimit;
	}

	/**
	 * @param termsLimit
	 */
	public void setTermsLimit(int termsLimit) {
		this.termsLimit = termsLimit;
	}

	/**
	 * @return
	 */
	public boolean isTermsSort() {
		return termsSort;
	}

	/**
	 * @param termsSort
	 */
	public void setTermsSort(boolean termsSort) {
		this.termsSort = termsSort;
	}

	/**
	 * @return
	 */
	public String[] getTermsField() {
		return termsField;
	}
	
	/**
	 * remove all supplied field names
	 */
	public void removeTermsField() {
		this.termsField = null;
	}

	/**
	 * @param termsField
	 */
	public void addTermsField(String...termsField) {
		if(null == termsField)
			return;
		int clen = null == this.termsField ? 0 : this.termsField.length;
		String[] newArr =  new String[clen + termsField.length];
		for(int i=0;i<newArr.length;i++){
			if(i<clen){
				newArr[i] = this.termsField[i];
			}
			else{
				newArr[i] = termsField[i-clen];
			}
		}
		this.termsField = newArr;
	}
	
	
	
}
