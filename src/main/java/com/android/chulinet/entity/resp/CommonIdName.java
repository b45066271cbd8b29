/*
 * Name and int id pair, set together by its one constructor, and Serializable.
 */
package com.android.chulinet.entity.resp;

import java.io.Serializable;

public class CommonIdName implements Serializable {
    public String name;
    public int id;

    public CommonIdName(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
