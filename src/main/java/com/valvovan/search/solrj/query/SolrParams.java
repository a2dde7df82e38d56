package com.valvovan.search.solrj.query;

import org.apache.solr.common.params.ModifiableSolrParams;

/**
 * Request parameters that the builders fill and merge.
 */
public class SolrParams extends ModifiableSolrParams {

}
