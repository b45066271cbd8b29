/*
 * Holds a person's name, id card and its expiry, plus company name, licence number and its expiry,
 * along with nested holders for one licence image and two id card images, each with an id and url.
 * Every nested type also implements Serializable, so the whole object can be serialized together.
 */
package com.android.chulinet.entity.resp.mine;

import java.io.Serializable;

public class CompanyState implements Serializable {
    public String name;
    public String idcard;
    public String idcardexpire;
    public String companyname;
    public String licensenum;
    public String licenseexpire;
    public Images images;

    public static class Images implements Serializable {
        public Image licenseimg1;
        public Image idcardimg1;
        public Image idcardimg2;
    }

    public static class Image implements Serializable {
        public String id;
        public String url;
    }
}
