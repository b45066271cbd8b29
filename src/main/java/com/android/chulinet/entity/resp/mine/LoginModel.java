/*
 * Three string fields: a token, a mobile number and an avatar.
 */
package com.android.chulinet.entity.resp.mine;

public class LoginModel {
    public String token;
    public String mobile;
    public String avatar;
}
