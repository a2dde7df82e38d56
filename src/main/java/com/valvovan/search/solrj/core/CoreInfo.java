package com.valvovan.search.solrj.core;

/**
 * One Solr core of a service, and the canonical name of the caller's class that uses it.
 */
public class CoreInfo {

    private String name;

    private String className;

    public CoreInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns a copy, so that a caller's change leaves the configured core unchanged.
     */
    @Override
    public CoreInfo clone() {
        return new CoreInfo(name, className);
    }
}
