/*
 * Data object whose only field is a message string.
 */
package com.android.chulinet.entity.resp;

public class CommonResp {
    public String message;
}
