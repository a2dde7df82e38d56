/*
 * Holds facet options (sort, missing, prefix, limit, offset, mincount) as strings, each empty by
 * default, plus a facet flag. toString(field) renders them as an &-joined parameter string,
 * prefixed f.<field>. when a field is given. SolrFacetQueryBuilder instead reads the getters and
 * skips empty values.
 */
package com.valvovan.search.solrj.query;

/**
 * FacetAttrCondition to SolrQuery
 * 
 * 
 */
public class FacetAttrCondition extends AbsFieldCondition {

	private String facetFlag = EMPTY_STRING;

	private String sort = EMPTY_STRING;

	private String missing = EMPTY_STRING;

	private String prefix = EMPTY_STRING;

	private String limit = EMPTY_STRING;

	private String offset = EMPTY_STRING;

	private String mincount = EMPTY_STRING;

	/**
	 * A new condition turns faceting on; the other options stay empty.
	 */
	public FacetAttrCondition() {
		facetFlag = "true";
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("facet").append("=").append(facetFlag);
		String ts = toString(EMPTY_STRING);
		// toString(EMPTY_STRING) always yields the option names, so the result is
		// "facet=true&facet.sort=&facet.missing=..." even with no options set.
		return EMPTY_STRING.equals(ts) ? sb.toString() : sb.append("&").append(ts)
				.toString();
	}

	public String toString(String field) {
		StringBuffer sb = new StringBuffer();
		// A null or empty field gives bare names; field "cat" gives names like
		// "f.cat.facet.limit".
		String attrPre = (null == field || "".equals(field)) ? EMPTY_STRING
				: AbsQueryFacetExpressionBuilder.FACET_F + "." + field + ".";
		// Every option is written even when empty, e.g. "facet.sort=" with nothing after it.
		sb.append("&").append(attrPre + "facet.sort").append("=").append(sort);
		sb.append("&").append(attrPre + "facet.missing").append("=")
				.append(missing);
		sb.append("&").append(attrPre + "facet.prefix").append("=")
				.append(prefix);
		sb.append("&").append(attrPre + "facet.limit").append("=").append(limit);
		sb.append("&").append(attrPre + "facet.offset").append("=")
				.append(offset);
		sb.append("&").append(attrPre + "facet.mincount").append("=")
				.append(mincount);

		// Each pair starts with "&", so only the first one is stripped.
		return splitFirstSeparator(sb.toString(), "&");
	}

	public String getFacetFlag() {
		return facetFlag;
	}

	public void setFacetFlag(String facetFlag) {
		this.facetFlag = facetFlag;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getMissing() {
		return missing;
	}

	public void setMissing(String missing) {
		this.missing = missing;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getLimit() {
		return limit;
	}

	/**
	 * Numeric options are stored as decimal text, e.g. setLimit(20) stores "20"; once set, they
	 * cannot return to empty.
	 */
	public void setLimit(int limit) {
		this.limit = limit + "";
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset + "";
	}

	public String getMincount() {
		return mincount;
	}

	public void setMincount(int mincount) {
		this.mincount = mincount + "";
	}

}
