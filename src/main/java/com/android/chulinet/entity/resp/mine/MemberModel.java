/*
 * Pairs an avatar string with an integer authstate value.
 */
package com.android.chulinet.entity.resp.mine;

public class MemberModel {
    public String avatar;
    public int authstate;
}
