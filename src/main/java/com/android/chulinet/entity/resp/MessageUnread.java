/*
 * A single unread-messages flag, also exposed through an is-style getter.
 */
package com.android.chulinet.entity.resp;

public class MessageUnread {
    public boolean haveUnread;

    public boolean isHaveUnread() {
        return haveUnread;
    }
}
