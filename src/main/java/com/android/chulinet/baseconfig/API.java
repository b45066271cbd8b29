/*
 * Holds the path strings that callers pass to RetrofitClient.requestData as its api argument. The
 * client resolves each against the base URL, and the id overloads append a slash and the id, so
 * tie with id 42 is posted to {base}tie/42. No path starts with a slash. That matters because
 * Retrofit resolves a relative @Url against the base URL, and a leading slash would drop any path
 * the base carries.
 */
package com.android.chulinet.baseconfig;

/**
 * Endpoint paths, relative to RetrofitClient's base URL.
 */
public class API {
    public static final String start = "start";
    public static final String messageunread = "messageunread";
    public static final String category = "category";
    public static final String member = "member";
    public static final String list = "list";
    public static final String attribute = "attribute";
    public static final String promotion = "promotion";
    public static final String tie = "tie";
    /**
     * Sub-paths keep the resource prefix, so tieGet with id 7 becomes tie/get/7.
     */
    public static final String tieGet = "tie/get";
    public static final String tieModify = "tie/modify";
    public static final String tieverify = "tie/verify";
    public static final String realnamefast = "realname/fast";
    public static final String realnamecompany = "realname/company";
    public static final String realnamestatus = "realname/status";
    public static final String cycle = "cycle";
    public static final String cycleDelete = "cycle/delete";
    public static final String vipoverview = "vip/overview";
    public static final String top = "top";
    public static final String topDelete = "top/delete";
    public static final String topUpdate = "top/update";
    public static final String topAdd = "top/add";
    public static final String topPlan = "top/plan";
    public static final String cycleAdd = "cycle/add";
    public static final String citySelect = "city/select";
    public static final String loginCode = "login/code";
    public static final String login = "login";
    public static final String uploadImage = "upload/image";
    public static final String uploadAvatar = "upload/avatar";
    public static final String myTie = "my/tie";
    public static final String collectList = "collect/list";
    public static final String messageList = "message/list";
    public static final String detail = "detail";
    public static final String collect = "collect";
    public static final String location = "location";
}
