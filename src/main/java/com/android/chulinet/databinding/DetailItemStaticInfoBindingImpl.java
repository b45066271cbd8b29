/*
 * Keeps a bit mask of which bindable values changed since the last pass and copies only those
 * values onto the views. Each setter stores its value, sets its own bit under the object's lock,
 * reports the property change and asks for a rebind. executeBindings later takes the mask and
 * clears it in one locked step, then pushes each dirty value to its view through the text adapter
 * or the image loader. setVariable routes numeric variable ids to the typed setters. The
 * constructor calls invalidateAll, so the first pass fills every view.
 */
package com.android.chulinet.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.chulinet.ui.detail.viewmodel.DetailStaticInfoItem;

public class DetailItemStaticInfoBindingImpl extends DetailItemStaticInfoBinding {

    /**
     * Both tables are null, so every view reference comes from tagged views in the layout rather
     * than from id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DetailItemStaticInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root LinearLayout and indexes 1 to 7 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailItemStaticInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example bindings[6] is the image and
        // bindings[1] is tvInfoId; a local field count of 0 means no observable fields are
        // watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate views are cleared once the references are held, so the views
        // carry no leftover tag values.
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView5.setTag(null);
        this.tvInfoId.setTag(null);
        this.tvOldnew.setTag(null);
        this.tvPlace.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is flag 7, which every test in executeBindings
                // includes, so the next pass refreshes all seven views no matter which bits were
                // set before.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
            // returns false and changes nothing, and a value of the wrong type fails at the cast.
            if (20 == variableId) {
                setShowScanTimes((String) variable);
            }
            else if (4 == variableId) {
                setDealArea((String) variable);
            }
            else if (19 == variableId) {
                setShowPlace((String) variable);
            }
            else if (21 == variableId) {
                setShowTitle((SpannableString) variable);
            }
            else if (18 == variableId) {
                setShowOldNew((String) variable);
            }
            else if (16 == variableId) {
                setShowInfoId((String) variable);
            }
            else if (22 == variableId) {
                setStaticInfo((DetailStaticInfoItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setShowScanTimes(@Nullable String ShowScanTimes) {
        this.mShowScanTimes = ShowScanTimes;
        synchronized(this) {
            // Bit 0x1 marks showScanTimes; the OR keeps any bits other setters have already set.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, even though the view updates only on the later
        // rebind pass.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDealArea(@Nullable String DealArea) {
        this.mDealArea = DealArea;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowPlace(@Nullable String ShowPlace) {
        this.mShowPlace = ShowPlace;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable SpannableString ShowTitle) {
        this.mShowTitle = ShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShowOldNew(@Nullable String ShowOldNew) {
        this.mShowOldNew = ShowOldNew;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setShowInfoId(@Nullable String ShowInfoId) {
        this.mShowInfoId = ShowInfoId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setStaticInfo(@Nullable DetailStaticInfoItem StaticInfo) {
        this.mStaticInfo = StaticInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared in one locked step, so a setter that runs after the
            // copy sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same values.
        java.lang.String showScanTimes = mShowScanTimes;
        java.lang.String dealArea = mDealArea;
        java.lang.String showPlace = mShowPlace;
        android.text.SpannableString showTitle = mShowTitle;
        java.lang.String showOldNew = mShowOldNew;
        java.lang.String showInfoId = mShowInfoId;
        com.android.chulinet.ui.detail.viewmodel.DetailStaticInfoItem staticInfo = mStaticInfo;
        java.lang.String StaticInfoPrice = null;

        // Example: after only setDealArea, the mask is 0x2; 0x2 & 0x82 is nonzero, so the image
        // reloads from dealArea, while 0x2 & 0x81 is zero, so textView5 is left alone.
        if ((dirtyFlags & 0x82L) != 0) {
            com.android.chulinet.utils.BindUtil.imageLoader(this.image, dealArea);
        }
        // 0xc0 covers a staticInfo change or a full refresh; a null staticInfo leaves the price
        // null.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (staticInfo != null) {
                    // read staticInfo.price
                    StaticInfoPrice = staticInfo.price;
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, showScanTimes);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoId, showInfoId);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldnew, showOldNew);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlace, showPlace);
        }
        // Uses the same mask as the price read above, so tvPrice is always set from a freshly read
        // value and becomes empty when staticInfo is null.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, StaticInfoPrice);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The SpannableString goes through as it is, so its spans reach tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, showTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showScanTimes
        flag 1 (0x2L): dealArea
        flag 2 (0x4L): showPlace
        flag 3 (0x8L): showTitle
        flag 4 (0x10L): showOldNew
        flag 5 (0x20L): showInfoId
        flag 6 (0x40L): staticInfo
        flag 7 (0x80L): null
    flag mapping end*/
}
