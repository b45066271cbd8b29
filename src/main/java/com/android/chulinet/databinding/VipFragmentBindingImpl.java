/*
 * Turns a nullable VipOverviewModel and a phone string into text and visibility for the
 * vip_fragment views. setVip sets bit 0x1, setPhone sets 0x2 and invalidateAll sets 0x4.
 * executeBindings copies and clears these bits and reads amount, isday, vyear, vgrade and
 * cyclenoused when the model or everything changed. It then sets extra bits from 0x8 to 0x400 in
 * its local copy to choose which expiry string to build. Formatted text comes from format
 * resources, looked up through the target view's resources. A phone change only updates tvPhone
 * and skips all model work.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;

public class VipFragmentBindingImpl extends VipFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 8 to 20 hold views found only by id. Slots 0 to 7 are the expression-bound views,
        // so mapBindings needs 21 slots.
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.ll_unlogin, 9);
        sViewsWithIds.put(R.id.tv_goto_login, 10);
        sViewsWithIds.put(R.id.btn_consult, 11);
        sViewsWithIds.put(R.id.ll_vip, 12);
        sViewsWithIds.put(R.id.iv_avatar, 13);
        sViewsWithIds.put(R.id.btn_upgrade, 14);
        sViewsWithIds.put(R.id.tv_zhiding, 15);
        sViewsWithIds.put(R.id.tv_lunzhan, 16);
        sViewsWithIds.put(R.id.tv_tequan, 17);
        sViewsWithIds.put(R.id.tv_zhangdan, 18);
        sViewsWithIds.put(R.id.tv_consultant, 19);
        sViewsWithIds.put(R.id.tv_guide, 20);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public VipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private VipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 become llNotVip, tvPhone, tvGrade, tvYear and tvExpire; slots 6 and 7 are
        // text views kept privately as mboundView6 and mboundView7.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[11], (android.widget.Button) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[15]);
        this.llNotVip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvExpire.setTag(null);
        this.tvGrade.setTag(null);
        this.tvPhone.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills the views with defaults even if
        // neither setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The setters pass these same ids, 25 and 13, to notifyPropertyChanged. Id 13 is also the
        // phone variable in MineFragmentBindingImpl.
        if (25 == variableId) {
            setVip((com.android.chulinet.entity.resp.vip.VipOverviewModel) variable);
        } else if (13 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVip(@Nullable com.android.chulinet.entity.resp.vip.VipOverviewModel Vip) {
        this.mVip = Vip;
        synchronized (this) {
            // Together with the 0x4 of invalidateAll, this bit forms the 0x5 mask that guards all
            // model-derived work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. Its numeric fields keep their defaults of 0 or
        // false when it is null.
        com.android.chulinet.entity.resp.vip.VipOverviewModel vip = mVip;
        boolean isday = false;
        int amount = 0;
        int vyearVipVipFragmentVipTvYearVyearJavaLangStringR0 = 0;
        int vgrade = 0;
        int vipCyclenoused = 0;
        int cyclenoused = 0;
        String phone = mPhone;
        java.lang.String vipVipFragmentVipLogTvExpireAndroidStringVipExpireVipExpireJavaLangObject = null;
        java.lang.String valueOfVipVgrade = null;
        java.lang.String vipVipFragmentVipLogMboundView7AndroidStringVipCycleNousedVipCyclenousedJavaLangObjectInt0 = null;
        java.lang.String expire = null;
        java.lang.String vipAmount0 = null;
        java.lang.String vyearVipVipFragmentVipTvYearVyearJavaLangStringR = null;
        java.lang.String vipExpire = null;
        int amountgt0 = 0;
        int vipDays = 0;
        java.lang.String IsdayTvExpireAndroidStringVipExpireDaysVipTvExpireAndroidStringVipExpireDaysJavaLangObjectInt0 = null;
        boolean vipExpire0 = false;
        java.lang.String expireText = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null model every value stays at its default (amount 0, isday false, vgrade
            // 0), so tvGrade shows "0" and mboundView6 and mboundView7 end up GONE.
            if (vip != null) {
                // read vip.amount
                amount = vip.amount;
                // read vip.isday
                isday = vip.isday;
                // read vip.vyear
                vyearVipVipFragmentVipTvYearVyearJavaLangStringR0 = vip.vyear;
                // read vip.vgrade
                vgrade = vip.vgrade;
                // read vip.cyclenoused
                vipCyclenoused = vip.cyclenoused;
            }
            // Records the isday branch: 0x10 means the remaining-days text is needed and 0x8 means
            // the expiry-date text. Only that branch is built below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (isday) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read vip.amount > 0
            boolean vipAmountgt0 = (amount) > (0);
            // read vip.cyclenoused > 0
            boolean vipCyclenousedgt0 = false;

            // Strings are formatted even when their view will be hidden; for example, amount 0
            // still yields the vip_amount text for mboundView6, which is then set to GONE.
            vipAmount0 = this.mboundView6.getResources().getString(R.string.vip_amount, amount);
            vyearVipVipFragmentVipTvYearVyearJavaLangStringR = tvYear.getResources().getString(R.string.vip_year, vyearVipVipFragmentVipTvYearVyearJavaLangStringR0);
            // read String.valueOf(vip.vgrade)
            valueOfVipVgrade = java.lang.String.valueOf(vgrade);

            // A cyclenoused of zero or less hides mboundView7. For example, cyclenoused 3 shows it
            // with vip_cycle_noused formatted with 3.
            vipCyclenousedgt0 = (vipCyclenoused) > (0);
            vipVipFragmentVipLogMboundView7AndroidStringVipCycleNousedVipCyclenousedJavaLangObjectInt0 = mboundView7.getResources().getString(R.string.vip_cycle_noused, vipCyclenoused);
            if ((dirtyFlags & 0x5L) != 0) {
                if (vipAmountgt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (vipCyclenousedgt0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read vip.cyclenoused > 0 ? View.VISIBLE : View.GONE
            cyclenoused = (vipCyclenousedgt0) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read vip.amount > 0 ? View.VISIBLE : View.GONE
            amountgt0 = (vipAmountgt0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Entered only when the 0x5 block ran and set one of the isday bits, so a phone-only
        // change never reaches it.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {

                // vip.expire is read only on the date branch, where isday is false.
                if (vip != null) {

                    // read vip.expire
                    expire = vip.expire;
                }

                // read vip.expire == null
                vipExpire0 = (expire) == (null);
                // A null expire, which is also what a null model gives, sets 0x400; a non-null one
                // sets 0x200, so vip_expire is formatted only with an actual value.
                if ((dirtyFlags & 0x8L) != 0) {
                    if (vipExpire0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {

                if (vip != null) {

                    // read vip.days
                    vipDays = vip.days;
                }
                // With isday true and days 12, for example, tvExpire gets vip_expire_days
                // formatted with 12.
                IsdayTvExpireAndroidStringVipExpireDaysVipTvExpireAndroidStringVipExpireDaysJavaLangObjectInt0 = tvExpire.getResources().getString(R.string.vip_expire_days, vipDays);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            vipVipFragmentVipLogTvExpireAndroidStringVipExpireVipExpireJavaLangObject = tvExpire.getResources().getString(R.string.vip_expire, expire);
        }
        // A missing expiry date falls back to vip_expire_days with 0, the same format used for the
        // remaining-days text.
        if ((dirtyFlags & 0x8L) != 0) {

            // read vip.expire == null ? zero days : expire date
            vipExpire = (vipExpire0) ? tvExpire.getResources().getString(R.string.vip_expire_days, 0) : vipVipFragmentVipLogTvExpireAndroidStringVipExpireVipExpireJavaLangObject;
        }
        // For example, isday false with expire set selects the vip_expire text, while isday false
        // with expire null selects the zero-days text.
        if ((dirtyFlags & 0x5L) != 0) {

            // read vip.isday ? remaining days : expiry text
            expireText = (isday) ? IsdayTvExpireAndroidStringVipExpireDaysVipTvExpireAndroidStringVipExpireDaysJavaLangObjectInt0 : vipExpire;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vipAmount0);
            this.mboundView6.setVisibility(amountgt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vipVipFragmentVipLogMboundView7AndroidStringVipCycleNousedVipCyclenousedJavaLangObjectInt0);
            this.mboundView7.setVisibility(cyclenoused);
        }
        // Guarded by 0x6, so only a new phone or invalidateAll rewrites tvPhone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpire, expireText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, valueOfVipVgrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, vyearVipVipFragmentVipTvYearVyearJavaLangStringR);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is nothing to handle here.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
