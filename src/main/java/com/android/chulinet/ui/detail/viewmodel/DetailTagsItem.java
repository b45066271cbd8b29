/*
 * Empty marker type; its class alone selects the tags layout.
 */
package com.android.chulinet.ui.detail.viewmodel;

public class DetailTagsItem {
}
