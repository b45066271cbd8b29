/*
 * Pairs an integer deducttype with an integer deductmoney amount.
 */
package com.android.chulinet.entity.resp.vip;

public class TopDeduct {
    public int deducttype;
    public int deductmoney;
}
