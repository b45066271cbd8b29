/*
 * Holds path constants for server pages. None starts with a slash, so each appends to a base URL
 * that ends in '/', as the tests set it.
 */
package com.android.chulinet.utils;

/**
 * Web pages, relative to the server's base URL.
 */
public class UrlConst {
    public static final String URL_PUBLISH_NOTICE = "page/publish_notice";
    public static final String URL_PUBLISH_CREDIT = "page/publish_credit";
    public static final String URL_COMPANY_AUTH = "page/company_auth";
    public static final String URL_VIP = "page/vip";
    public static final String URL_HELP = "page/help";
    public static final String URL_NOTICE = "page/notice";
    public static final String URL_REPORT = "page/report";
}
