/*
 * Serializable result holding a message, an info id, a nested category with only a small name, a
 * moveto string, an integer isvip, type and infotype strings, and a list of CommonIdName cates.
 */
package com.android.chulinet.entity.resp.publish;

import com.android.chulinet.entity.resp.CommonIdName;

import java.io.Serializable;
import java.util.List;

public class PublishResult implements Serializable {
    public String message;
    public String infoid;
    public Category category;
    public String moveto;
    public int isvip;
    public String type;
    public String infotype;
    public List<CommonIdName> cates;

    public static class Category implements Serializable {
        public String smallname;
    }
}
