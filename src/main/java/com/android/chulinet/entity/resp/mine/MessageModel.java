/*
 * A message's title, content and time, all kept as strings.
 */
package com.android.chulinet.entity.resp.mine;

public class MessageModel {
    public String title;
    public String content;
    public String time;
}
