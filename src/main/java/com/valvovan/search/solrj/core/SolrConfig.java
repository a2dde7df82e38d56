/*
 * Parses a service config XML document and holds its services, each with the base URL from its url
 * attribute and the cores listed under it. Services are found by evaluating the XPath prefix plus
 * solr-config/service against the document. Each service element is then the context for finding
 * its core children, so cores stay attached to the service that encloses them. Both levels keep
 * document order.
 */
package com.valvovan.search.solrj.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads solr-service-config.xml, e.g.
 * &lt;solr-config&gt;&lt;service url="http://localhost:8983/solr"&gt;
 * &lt;core name="item" class="com.example.ItemSearch"/&gt;&lt;/service&gt;&lt;/solr-config&gt;
 */
public class SolrConfig {

    /**
     * With prefix "/" this becomes /solr-config/service, matched from the document root.
     */
    private static final String SERVICE_PATH = "solr-config/service";

    private static final String CORE_PATH = "core";

    private List<ServicesInfo> servicesInfoList = new ArrayList<ServicesInfo>(5);

    /**
     * Reads the services under the XPath root prefix, e.g. "/".
     */
    public SolrConfig(InputSource is, String prefix) throws ParserConfigurationException,
            SAXException, IOException, XPathExpressionException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
        XPath xpath = XPathFactory.newInstance().newXPath();
        NodeList services = (NodeList) xpath.evaluate(prefix + SERVICE_PATH, doc, XPathConstants.NODESET);
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            // A missing attribute gives an empty string from getAttribute, not null.
            ServicesInfo si = new ServicesInfo(service.getAttribute("url"));
            // Evaluated relative to the service element, so only its direct core children are
            // read.
            NodeList cores = (NodeList) xpath.evaluate(CORE_PATH, service, XPathConstants.NODESET);
            for (int j = 0; j < cores.getLength(); j++) {
                Element core = (Element) cores.item(j);
                si.getCoreInfoList().add(new CoreInfo(core.getAttribute("name"), core.getAttribute("class")));
            }
            servicesInfoList.add(si);
        }
    }

    /**
     * Returns the list itself, so a caller's changes alter this config.
     */
    public List<ServicesInfo> getServicesInfoList() {
        return servicesInfoList;
    }
}
