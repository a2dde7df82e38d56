package com.valvovan.search.solrj.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One Solr service: its base URL and its cores, in file order.
 */
public class ServicesInfo {

    private String url;

    private List<CoreInfo> coreInfoList = new ArrayList<CoreInfo>(5);

    public ServicesInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public List<CoreInfo> getCoreInfoList() {
        return coreInfoList;
    }
}
