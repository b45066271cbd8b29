/*
 * Binds a contact row. It copies text from a DetailContactItem into the name, company and scope
 * views, loads the avatar as a circle, shows or hides optional views from the item's flags, and
 * wires the notice and report views to a DetailEventHandler. Setters and invalidateAll change
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits in one step and redoes only the groups they cover. Bit 0x1 marks the item, 0x2 the
 * handler and 0x4 a full rebind.
 */
package com.android.chulinet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.R;
import com.android.chulinet.ui.detail.DetailEventHandler;
import com.android.chulinet.ui.detail.viewmodel.DetailContactItem;

public class DetailItemContactBindingImpl extends DetailItemContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expression and take slots 10 to 15; slots 1 to 9 are the
        // views that executeBindings updates, and slot 0 is the root.
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
        sViewsWithIds.put(R.id.ll_auth_infos, 12);
        sViewsWithIds.put(R.id.v_line_2, 13);
        sViewsWithIds.put(R.id.tv_notice, 14);
        sViewsWithIds.put(R.id.v_line_3, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Recommendation view with no public field; only its visibility is bound, from
     * isShowRecommend.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Cached listener kept across rebinds; it is created the first time a non-null handler is
     * bound, then only given the new handler.
     */
    @Nullable
    private OnClickListenerImpl mHandlerToNoticePageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlerToReportPageAndroidViewViewOnClickListener;

    public DetailItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one past the highest slot used (15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DetailItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot the view was mapped to: for example ivAvatar is slot
        // 1, and the three divider views are slots 10, 13 and 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Clears the tags used to locate the bound views during mapping; setRootTag then stores
        // this binding on the root.
        this.ivAvatar.setTag(null);
        this.llNotice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCompany.setTag(null);
        this.tvLabelCompany.setTag(null);
        this.tvLabelScope.setTag(null);
        this.tvLinkman.setTag(null);
        this.tvReport.setTag(null);
        this.tvScope.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the current values even if no setter ever
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 lies inside both masks used below
                // (0x5 and 0x6), so every group is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: contactItem
        if (3 == variableId) {
            setContactItem((DetailContactItem) variable);
        }
        // 5: handler
        else if (5 == variableId) {
            setHandler((DetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactItem(@Nullable DetailContactItem ContactItem) {
        this.mContactItem = ContactItem;
        synchronized(this) {
            // Only the item bit is added, so the next pass skips the click wiring unless 0x2 or
            // 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 3 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable DetailEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, rather than having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ContactItemIsShowRecommend = false;
        int ContactItemShowScopeViewGONEViewVISIBLE = 0;
        java.lang.String ContactItemCompanyname = null;
        boolean HandlerIsNotNull = false;
        boolean ContactItemShowCompany = false;
        java.lang.String ContactItemScope = null;
        com.android.chulinet.ui.detail.viewmodel.DetailContactItem ContactItem = mContactItem;
        boolean ContactItemShowScope = false;
        int ContactItemShowRecommendViewGONEViewVISIBLE = 0;
        int ContactItemShowCompanyViewGONEViewVISIBLE = 0;
        java.lang.String ContactItemLinkman = null;
        java.lang.String ContactItemAvatar = null;
        com.android.chulinet.ui.detail.DetailEventHandler Handler = mHandler;
        OnClickListenerImpl HandlerToNoticePageAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 HandlerToReportPageAndroidViewViewOnClickListener2 = null;

        // Mask 0x5 is the item bit or the full bit. For example, setHandler alone leaves 0x2, so
        // the text and visibility updates are all skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every local at its default: the texts become null and all
                // three flags false, which hides the recommendation, company and scope views.
                if (ContactItem != null) {
                    // read ContactItem.companyname
                    ContactItemCompanyname = ContactItem.companyname;
                    // read ContactItem.scope
                    ContactItemScope = ContactItem.scope;
                    // read ContactItem.isShowRecommend
                    ContactItemIsShowRecommend = ContactItem.isShowRecommend;
                    // read ContactItem.showScope
                    ContactItemShowScope = ContactItem.showScope;
                    // read ContactItem.showCompany
                    ContactItemShowCompany = ContactItem.showCompany;
                    // read ContactItem.avatar
                    ContactItemAvatar = ContactItem.avatar;
                    // read ContactItem.linkman
                    ContactItemLinkman = ContactItem.linkman;
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Records in the local copy which way each flag went (bits 0x8 to 0x100);
                // mDirtyFlags itself is not touched.
                if(ContactItemIsShowRecommend) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ContactItemShowScope) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ContactItemShowCompany) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ContactItem.isShowRecommend ? View.VISIBLE : View.GONE
                ContactItemShowRecommendViewGONEViewVISIBLE = ((ContactItemIsShowRecommend) ? (View.VISIBLE) : (View.GONE));
                // read ContactItem.showScope ? View.VISIBLE : View.GONE
                ContactItemShowScopeViewGONEViewVISIBLE = ((ContactItemShowScope) ? (View.VISIBLE) : (View.GONE));
                // read ContactItem.showCompany ? View.VISIBLE : View.GONE
                ContactItemShowCompanyViewGONEViewVISIBLE = ((ContactItemShowCompany) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0x6 is the handler bit or the full bit. A non-null handler reuses or creates each
        // cached listener and hands it the handler; a null handler leaves both locals null.
        if ((dirtyFlags & 0x6L) != 0) {



                // read Handler != null
                HandlerIsNotNull = (Handler) != (null);


                // read Handler != null ? Handler::toNoticePage : null
                HandlerToNoticePageAndroidViewViewOnClickListener1 = ((HandlerIsNotNull) ? (((mHandlerToNoticePageAndroidViewViewOnClickListener == null) ? (mHandlerToNoticePageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerToNoticePageAndroidViewViewOnClickListener).setValue(Handler)) : (((OnClickListenerImpl) null)));
                // read Handler != null ? Handler::toReportPage : null
                HandlerToReportPageAndroidViewViewOnClickListener2 = ((HandlerIsNotNull) ? (((mHandlerToReportPageAndroidViewViewOnClickListener == null) ? (mHandlerToReportPageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerToReportPageAndroidViewViewOnClickListener).setValue(Handler)) : (((OnClickListenerImpl1) null)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Avatar loading goes through BindUtil.circleImageLoader with the avatar string, which
            // is null when there is no item.
            com.android.chulinet.utils.BindUtil.circleImageLoader(this.ivAvatar, ContactItemAvatar);
            this.mboundView9.setVisibility(ContactItemShowRecommendViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, ContactItemCompanyname);
            // Company text and its label share one visibility, as do the scope text and its label;
            // for example, showCompany false gives View.GONE to both company views.
            this.tvCompany.setVisibility(ContactItemShowCompanyViewGONEViewVISIBLE);
            this.tvLabelCompany.setVisibility(ContactItemShowCompanyViewGONEViewVISIBLE);
            this.tvLabelScope.setVisibility(ContactItemShowScopeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkman, ContactItemLinkman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScope, ContactItemScope);
            this.tvScope.setVisibility(ContactItemShowScopeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing a null listener replaces any earlier one, so clearing the handler stops
            // these clicks from reaching the old handler.
            this.llNotice.setOnClickListener(HandlerToNoticePageAndroidViewViewOnClickListener1);
            this.tvReport.setOnClickListener(HandlerToReportPageAndroidViewViewOnClickListener2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * executeBindings calls setValue only with a non-null handler, so onClick forwards without
         * a check.
         */
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        public OnClickListenerImpl setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            // Returns null for a null handler so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.toNoticePage(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to toReportPage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        public OnClickListenerImpl1 setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.toReportPage(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
