/*
 * Empty common supertype that LocalPic and NetPic both extend, so either can be held as this type.
 */
package com.android.chulinet.entity.resp.publish;

public class BasePicModel {
}
