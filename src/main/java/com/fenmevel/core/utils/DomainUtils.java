/*
 * Keeps the four server base URLs in a lazily created singleton.
 */
package com.fenmevel.core.utils;

/** The servers' base URLs, read once from yl_channle_config.properties ("" when unset). */
public class DomainUtils {
    /**
     * These reads go through Utils' stored context, so the first getInstance must follow
     * Utils.init. With a null context the initialiser throws, and the holder class stays unusable
     * after that. Each property also reopens and parses the file.
     */
    private final String domain = Utils.getProperty("domain");
    private final String payDomain = Utils.getProperty("pay_domain");
    private final String sdkDomain = Utils.getProperty("sdk_domain");
    private final String reportDomain = Utils.getProperty("report_domain");

    /**
     * Created on the first getInstance, once and thread-safely, by the class-loading rules.
     */
    private static class Holder {
        private static final DomainUtils INSTANCE = new DomainUtils();
    }

    public static DomainUtils getInstance() {
        return Holder.INSTANCE;
    }

    public String getDomain() {
        return domain;
    }

    public String getPayDomain() {
        return payDomain;
    }

    public String getSDKDomain() {
        return sdkDomain;
    }

    public String getReportDomain() {
        return reportDomain;
    }
}
