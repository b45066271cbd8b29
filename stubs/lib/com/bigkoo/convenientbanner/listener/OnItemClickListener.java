// Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener (ConvenientBanner, which no usable registry package serves here).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
