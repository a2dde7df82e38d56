/*
 * Loads a Solr service configuration XML once, when the class is initialized, and maps Java
 * classes to Solr cores. The static initializer locates the file, parses it with SolrConfig into a
 * shared list of services, and any failure stops the class from loading. getSolrUrl and
 * getSolrCoreInfo both scan that list in file order and use the first core whose configured class
 * name equals the given class's canonical name.
 */
package com.valvovan.search.solrj.service;

import com.valvovan.search.solrj.core.CoreInfo;
import com.valvovan.search.solrj.core.ServicesInfo;
import com.valvovan.search.solrj.core.SolrConfig;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.xpath.XPathException;

import org.apache.solr.client.solrj.SolrServerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SolrQueryCommonConfig {
    private final static Logger LOGGER = LoggerFactory.getLogger(SolrQueryCommonConfig.class);

    private static final String SOLR_XML = "solr-service-config.xml";

    /**
     * Assigned only by the static initializer, and both lookups iterate it without a null check.
     */
    private volatile static List<ServicesInfo> servicesInfoList ;

    static {
        // A load failure stops the class from loading, with the error as its cause.
        try {
            initXmlConfig();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        } catch (XMLStreamException e) {
            throw new ExceptionInInitializerError(e);
        } catch (XPathException e) {
            throw new ExceptionInInitializerError(e);
        } catch (SAXException e) {
            throw new ExceptionInInitializerError(e);
        } catch (ParserConfigurationException e) {
            throw new ExceptionInInitializerError(e);
        } catch (XMLSignatureException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void initXmlConfig() throws IOException, XMLStreamException, XPathException, SAXException, ParserConfigurationException, XMLSignatureException {
        InputSource is = getXmlInputStream();
        SolrConfig sc = new SolrConfig(is, "/");
        servicesInfoList = sc.getServicesInfoList();
    }
    private static InputSource getXmlInputStream() throws IOException, XMLStreamException {
        File f = getConfigFile();
        // A missing file is raised as XMLStreamException so the initializer wraps it in
        // ExceptionInInitializerError like any parse failure.
        if(f==null)
            throw new XMLStreamException(SOLR_XML+" file not find");
        return new InputSource(new FileReader(f));
    }

    // Looks in the classpath root first, then in the directory above "classes/"
    private static File getConfigFile() {
        // The classpath root comes back URL-encoded, so "%20" is turned back into spaces before
        // building a File; other escapes stay as they are.
        String path = SolrQueryCommonConfig.class.getClassLoader().getResource("").getPath().replaceAll("%20"," ");
        if(!path.endsWith("/"))path+="/";
        File f = null;

        LOGGER.info("Try loading "+SOLR_XML+" in path : \""+path+"\"");
        f = new File(path+SOLR_XML);
        if(f.isFile())
            return f;

        // For example ".../WEB-INF/classes/" becomes ".../WEB-INF/", so the second attempt looks
        // beside the classes directory.
        if(path.endsWith("classes/"))
            path = path.substring(0,path.lastIndexOf("classes/"));

        LOGGER.info("Try loading "+SOLR_XML+" in path : \""+path+"\"");
        f = new File(path+SOLR_XML);
        if(f.isFile())
            return f;
        return null;
    }


    public  static String getSolrUrl(Class c) throws SolrServerException {
        String name  = c.getCanonicalName();
        for(ServicesInfo si : servicesInfoList){
            List<CoreInfo> cis = si.getCoreInfoList();
            // Services with a null or empty core list are skipped.
            if(null!=cis&&cis.size()>0){
                for(CoreInfo ci:cis){
                    if(name.equals(ci.getClassName())){
                        String url = si.getUrl();
                        url = url.endsWith("/")?url:url+"/";
                        return url+ci.getName()+"/";
                    }
                }
            }
        }
        throw new SolrServerException("Class not found : "+c.getCanonicalName()+" not found in "+SOLR_XML);
    }

    /**
     * Uses the same search as getSolrUrl but returns clone() of the match, and null rather than an
     * exception when nothing matches.
     */
    public static CoreInfo getSolrCoreInfo(Class c){
        String name  = c.getCanonicalName();
        for(ServicesInfo si : servicesInfoList){
            List<CoreInfo> cis = si.getCoreInfoList();
            if(null!=cis&&cis.size()>0){
                for(CoreInfo ci:cis){
                    if(name.equals(ci.getClassName())){
                        return ci.clone();
                    }
                }
            }
        }
        return null;
    }
}
