/*
 * Base for condition objects that render themselves as text, with shared helpers to drop one
 * leading separator and to join an array with commas.
 */
package com.valvovan.search.solrj.query;

public abstract class AbsFieldCondition {
	protected static final String PARAM_SEPARATOR = "|";

	protected static final String EMPTY_STRING = "";

	/**
	 * Strips the separator only when the input starts with it, e.g. "&a=1" with "&" gives "a=1";
	 * input must not be null.
	 */
	protected static String splitFirstSeparator(final String input,
			final String separator) {
		if (input.indexOf(separator) == 0) {
			return input
					.substring(separator.length(), input.length());
		} else {
			return input;
		}
	}
	
	@Override
	public abstract String toString();

	/**
	 * A null array gives an empty string; otherwise the elements are joined with commas, e.g.
	 * {"a","b"} gives "a,b".
	 */
	protected String arrToString(String[] arr, String operate) {
		if (null == arr)
			return EMPTY_STRING;
		int len = arr.length;
		StringBuffer sb = new StringBuffer(Math.max(len * 2 - 1, 0));
		for (int i = 0; i < len; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(arr[i]);
		}
		return sb.toString();
	}
	
}
