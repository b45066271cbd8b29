/*
 * Binds two nullable values, a login flag and a phone string, onto the views of a layout. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The login flag
 * shows mboundView1 and mboundView3 and hides tvGotoLogin, or the reverse, while the phone text
 * goes into mboundView1. mDirtyFlags is the state shared between the setters and executeBindings,
 * and every method reads and writes it under the object's lock.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views carry no binding expression and are found only by id. Each value is the
        // view's slot in the array that mapBindings fills, after slots 0 to 3, which the tagged,
        // expression-bound views take.
        sViewsWithIds.put(R.id.rl_account, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.rl_tiezi, 6);
        sViewsWithIds.put(R.id.rl_collection, 7);
        sViewsWithIds.put(R.id.rl_history, 8);
        sViewsWithIds.put(R.id.rl_message, 9);
        sViewsWithIds.put(R.id.tv_msg_title, 10);
        sViewsWithIds.put(R.id.iv_unread, 11);
        sViewsWithIds.put(R.id.rl_shiming, 12);
        sViewsWithIds.put(R.id.tv_shiming, 13);
        sViewsWithIds.put(R.id.iv_weiguoshen, 14);
        sViewsWithIds.put(R.id.rl_setting, 15);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 16-slot array, indices 0 to 15, matching the
        // largest slot in sViewsWithIds; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvGotoLogin and the id-only views fill the other superclass fields. The
        // local observable field count of 0 is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (com.android.chulinet.ui.common.CircleImageView) bindings[5], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[14], (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[7], (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[15], (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so that tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGotoLogin.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 is the all-variables bit, and both the 0x5 (login)
            // and 0x6 (phone) masks in executeBindings include it.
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
        // The setters pass these same ids to notifyPropertyChanged. An unknown id returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (10 == variableId) {
            setIsLogin((Boolean) variable);
        } else if (13 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLogin(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized (this) {
            // Bit 0x1 marks the login flag as changed. requestRebind then schedules
            // executeBindings instead of touching views now, so several setter calls collapse into
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits and triggers another rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        Boolean isLogin = mIsLogin;
        int IsLoginViewVISIBLEViewGONE = 0;
        int IsLoginTvGotoLoginViewVISIBLEViewGONE = 0;
        String phone = mPhone;

        if ((dirtyFlags & 0x5L) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset login flag behaves as logged
            // out: mboundView1 and mboundView3 become GONE and tvGotoLogin becomes VISIBLE.
            boolean isIsLogin = false;
            // read isLogin
            isIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isIsLogin) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read isLogin ? View.VISIBLE : View.GONE
            IsLoginViewVISIBLEViewGONE = (isIsLogin) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read !isLogin
            boolean isLoginIsIsLogin1 = false;
            // read !isLogin ? View.VISIBLE : View.GONE
            int isLoginIsIsLogin1ViewVISIBLEViewGONE1 = 0;

            isLoginIsIsLogin1 = !isIsLogin;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoginIsIsLogin1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read !isLogin ? View.VISIBLE : View.GONE
            isLoginIsIsLogin1ViewVISIBLEViewGONE1 = (isLoginIsIsLogin1) ? android.view.View.VISIBLE : android.view.View.GONE;

            // tvGotoLogin always gets the opposite visibility of mboundView1 and mboundView3.
            IsLoginTvGotoLoginViewVISIBLEViewGONE = isLoginIsIsLogin1ViewVISIBLEViewGONE1;
        }

        // This runs when the phone changed (0x2) or after invalidateAll (0x4); a login change
        // alone leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(IsLoginViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(IsLoginViewVISIBLEViewGONE);
            this.tvGotoLogin.setVisibility(IsLoginTvGotoLoginViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
