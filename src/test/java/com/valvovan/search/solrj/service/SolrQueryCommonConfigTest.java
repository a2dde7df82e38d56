/*
 * Tests SolrQueryCommonConfig's mapping from a class's canonical name to a core, using the config
 * on the test classpath. The assertions show that config maps this test class to core item and the
 * nested class Other to core user on another service. The tests cover the URL form, the error for
 * an unmapped class, the copy returned for core info, and failure of static initialization when no
 * config can be found.
 */
package com.valvovan.search.solrj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.net.URL;
import java.net.URLClassLoader;

import org.apache.solr.client.solrj.SolrServerException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.LoggerFactory;

import com.valvovan.search.solrj.core.CoreInfo;

public class SolrQueryCommonConfigTest {

    /**
     * A nested class, so its canonical name is the outer class name followed by .Other.
     */
    static class Other {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void solrUrlHasOneSlashAndFirstCoreWins() throws SolrServerException {
        // The URL is the service URL, then the core name, then a single trailing slash.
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
        // Each call returns a new object.
        assertNotSame(ci, SolrQueryCommonConfig.getSolrCoreInfo(Other.class));
        // An unmapped class gives null here, where getSolrUrl throws.
        assertNull(SolrQueryCommonConfig.getSolrCoreInfo(String.class));
    }

    @Test
    public void missingConfigFailsTheClassLoad() throws Exception {
        // The first classpath entry is an empty folder, so no config is found.
        URL[] urls = {folder.getRoot().toURI().toURL(),
                SolrQueryCommonConfig.class.getProtectionDomain().getCodeSource().getLocation(),
                LoggerFactory.class.getProtectionDomain().getCodeSource().getLocation(),
                SolrServerException.class.getProtectionDomain().getCodeSource().getLocation()};
        // The parent loader leaves out the application classpath, so the class is loaded afresh
        // from these entries and its static initializer runs again; try-with-resources closes the
        // loader afterwards.
        try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent())) {
            Class.forName(SolrQueryCommonConfig.class.getName(), true, loader);
            // fail's AssertionError is not an ExceptionInInitializerError, so it escapes the
            // catch.
            fail("class loaded without its config");
        } catch (ExceptionInInitializerError e) {
            // The wrapped cause is an XMLStreamException, compared by class name.
            assertEquals("javax.xml.stream.XMLStreamException", e.getCause().getClass().getName());
        }
    }
}
