package com.valvovan.search.solrj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.apache.solr.client.solrj.SolrServerException;
import org.junit.Test;

import com.valvovan.search.solrj.core.CoreInfo;

public class SolrQueryCommonConfigTest {

    static class Other {
    }

    @Test
    public void solrUrlHasOneSlashAndFirstCoreWins() throws SolrServerException {
        assertEquals("http://localhost:8983/solr/item/", SolrQueryCommonConfig.getSolrUrl(SolrQueryCommonConfigTest.class));
        assertEquals("http://localhost:8984/solr/user/", SolrQueryCommonConfig.getSolrUrl(Other.class));
    }

    @Test(expected = SolrServerException.class)
    public void solrUrlOfUnknownClassThrows() throws SolrServerException {
        SolrQueryCommonConfig.getSolrUrl(String.class);
    }

    @Test
    public void coreInfoIsACopy() {
        CoreInfo ci = SolrQueryCommonConfig.getSolrCoreInfo(Other.class);
        assertEquals("user", ci.getName());
        assertEquals(Other.class.getCanonicalName(), ci.getClassName());
        assertNotSame(ci, SolrQueryCommonConfig.getSolrCoreInfo(Other.class));
        assertNull(SolrQueryCommonConfig.getSolrCoreInfo(String.class));
    }
}
