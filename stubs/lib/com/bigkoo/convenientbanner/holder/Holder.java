// Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, which no usable registry package serves here).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
    }

    public abstract void updateUI(T data);
}
