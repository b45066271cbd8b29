/*
 * Binds a detail screen's views to a CardDetailModel and a DetailEventHandler. setModel and
 * setHandler store the value, set a dirty bit under the object's lock (0x1 for the model, 0x2 for
 * the handler, 0x4 from invalidateAll) and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views tied to the bits that were set. The model's
 * isCollect picks the left drawable of btnFavorite. The handler feeds four reusable listener
 * classes, each forwarding a click to one handler method, and these are installed on five views.
 */
package com.android.chulinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.chulinet.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no bound expression to their slots, 6 to 12, in the
     * array mapBindings fills. The private constructor can then pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.bg_bottom, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.fl_header, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.ll_404, 11);
        sViewsWithIds.put(R.id.fl_title, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnCallAndroidViewViewOnClickListener;
    /**
     * Like the call listener above, each of these is created on the first pass that has a non-null
     * handler and is reused afterwards. Each view therefore keeps one listener object per action
     * across rebinds.
     */
    private OnClickListenerImpl1 mHandlerOnShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnBackAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 13-slot array. Slot 0 is the root FrameLayout, slots
     * 1 to 5 are the views whose tags the private constructor clears, and slots 6 to 12 come from
     * sViewsWithIds.
     */
    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the ActivityDetailBinding constructor. The
        // 0 is the count of observable local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the views mapBindings located, now that each one has its array slot.
        this.btnCall.setTag(null);
        this.btnFavorite.setTag(null);
        this.ibBack.setTag(null);
        this.ibShare.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty before the first pass, so that pass sets the favorite drawable
        // and all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is inside both masks used by executeBindings (0x5
                // and 0x6), so the next pass redoes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id. An unknown id returns false so the caller can tell this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 12: model, 5: handler
        if (12 == variableId) {
            setModel((com.android.chulinet.entity.resp.category.carddetail.CardDetailModel) variable);
        }
        else if (5 == variableId) {
            setHandler((com.android.chulinet.ui.detail.DetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.android.chulinet.entity.resp.category.carddetail.CardDetailModel Model) {
        // A null model is allowed. executeBindings then leaves isCollect false and shows the _no
        // drawable.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 12 changed, before scheduling the pass
        // that runs executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.android.chulinet.ui.detail.DetailEventHandler Handler) {
        // A null handler is allowed. The next pass then installs null as the click listener on all
        // five views.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs while views are
        // being updated sets a fresh bit that survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.chulinet.entity.resp.category.carddetail.CardDetailModel Model = mModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsCollect1 = false;
        com.android.chulinet.ui.detail.DetailEventHandler Handler = mHandler;
        OnClickListenerImpl handlerOnCallAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnShareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnCollectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlerOnBackAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableBtnFavoriteContextButtonXiangqingyeShoucangYesButtonXiangqingyeShoucangNo = null;

        // Example: after only setModel, dirty is 0x1. 0x1 & 0x5 is 0x1, so the drawable is
        // recomputed, while 0x1 & 0x6 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Model != null) {
                    // read model.isCollect
                    androidxDatabindingViewDataBindingSafeUnboxModelIsCollect1 = Model.isCollect;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsCollect1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read AppCompatResources.getDrawable(btnFavorite.getContext(), model.isCollect ? yes : no)
            androidxAppcompatResourcesGetDrawableBtnFavoriteContextButtonXiangqingyeShoucangYesButtonXiangqingyeShoucangNo = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFavorite.getContext(), androidxDatabindingViewDataBindingSafeUnboxModelIsCollect1 ? R.drawable.button_xiangqingye_shoucang_yes : R.drawable.button_xiangqingye_shoucang_no);
        }
        // Here Handler is non-null, so each setValue returns the listener itself. Because setValue
        // swaps the handler inside the same instance, a view that already holds that listener
        // follows the new handler.
        if ((dirtyFlags & 0x6L) != 0 && Handler != null) {


                if (this.mHandlerOnCallAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnCallAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlerOnCallAndroidViewViewOnClickListener = this.mHandlerOnCallAndroidViewViewOnClickListener.setValue(Handler);


                if (this.mHandlerOnShareAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnShareAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlerOnShareAndroidViewViewOnClickListener = this.mHandlerOnShareAndroidViewViewOnClickListener.setValue(Handler);


                if (this.mHandlerOnCollectAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnCollectAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                handlerOnCollectAndroidViewViewOnClickListener = this.mHandlerOnCollectAndroidViewViewOnClickListener.setValue(Handler);


                if (this.mHandlerOnBackAndroidViewViewOnClickListener == null) {
                    this.mHandlerOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                handlerOnBackAndroidViewViewOnClickListener = this.mHandlerOnBackAndroidViewViewOnClickListener.setValue(Handler);
        }
        // When the handler bit is set but Handler is null, the locals are still null and every
        // listener below is removed. ibBack and ivBack share one back listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCall.setOnClickListener(handlerOnCallAndroidViewViewOnClickListener);
            this.btnFavorite.setOnClickListener(handlerOnCollectAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handlerOnBackAndroidViewViewOnClickListener);
            this.ibShare.setOnClickListener(handlerOnShareAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlerOnBackAndroidViewViewOnClickListener);
        }
        // Runs only when 0x1 or 0x4 was set, applying the drawable loaded above from btnFavorite's
        // context.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnFavorite, androidxAppcompatResourcesGetDrawableBtnFavoriteContextButtonXiangqingyeShoucangYesButtonXiangqingyeShoucangNo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on every pass where the handler
         * bit is set.
         */
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        /**
         * Returns null for a null handler and this otherwise, so the caller's result is either a
         * working listener or none.
         */
        public OnClickListenerImpl setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCall of whichever handler was stored last.
            this.value.onCall(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onShare.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        public OnClickListenerImpl1 setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShare(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onCollect. It is installed on btnFavorite.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        public OnClickListenerImpl2 setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCollect(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onBack. The single instance is installed on both ibBack and
     * ivBack.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.android.chulinet.ui.detail.DetailEventHandler value;
        public OnClickListenerImpl3 setValue(com.android.chulinet.ui.detail.DetailEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
}
