// Stand-in for com.bigkoo.convenientbanner.listener.OnPageChangeListener (ConvenientBanner, which no usable registry package serves here).
package com.bigkoo.convenientbanner.listener;

public interface OnPageChangeListener {
    void onPageSelected(int index);
}
