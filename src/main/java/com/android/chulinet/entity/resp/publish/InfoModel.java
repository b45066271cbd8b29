/*
 * Holds one posted entry's fields: its id, a list of NetPic pictures, an integer type, title,
 * intro, integer price and dealarea, oldnew and expire as CommonIdName pairs, contact linkman and
 * mobile, and an integer smallid. Place is kept as an unparsed Gson JsonObject, so its shape is
 * left to whoever reads it.
 */
package com.android.chulinet.entity.resp.publish;

import com.android.chulinet.entity.resp.CommonIdName;
import com.google.gson.JsonObject;

import java.util.List;

public class InfoModel {
    public String infoid;
    public List<NetPic> pics;
    public int infotype;
    public String title;
    public String intro;
    public int price;
    public int dealarea;
    public CommonIdName oldnew;
    public JsonObject place;
    public CommonIdName expire;
    public String linkman;
    public String mobile;
    public int smallid;
}
