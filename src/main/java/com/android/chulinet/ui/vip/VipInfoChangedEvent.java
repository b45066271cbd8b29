/*
 * Carries no data; whoever receives it reacts to its type alone.
 */
package com.android.chulinet.ui.vip;

public class VipInfoChangedEvent {
}
