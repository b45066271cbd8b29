/*
 * Real-name flag, name, id card and authstate, plus nested CompanyState details.
 */
package com.android.chulinet.entity.resp.mine;

public class RealNameState {
    public boolean isrealname;
    public String name;
    public String idcard;
    public int authstate;
    public CompanyState company;
}
