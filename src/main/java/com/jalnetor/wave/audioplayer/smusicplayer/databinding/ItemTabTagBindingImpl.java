/*
 * Concrete binding for the tab item. It records which bound values changed in a bit mask and
 * applies only those on the next executeBindings pass. The title and color setters store the
 * value, set a bit, notify observers and request a rebind. executeBindings then snapshots and
 * clears the mask and writes the title text and text color to the text view as needed. The
 * constructor collects the two views, clears their tags and calls invalidateAll, so the first pass
 * writes everything.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTabTagBindingImpl extends ItemTabTagBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ItemTabTagBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells mapBindings to collect two views: index 0 is the ConstraintLayout root and
        // index 1 the title TextView, as cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTabTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with only the full-refresh bit 0x8 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 2 are the same ids the title and color setters pass to
        // notifyPropertyChanged; an unknown id returns false and changes nothing.
        if (3 == variableId) {
            setTabTitle((String) variable);
        }
        else if (1 == variableId) {
            setBackgroundTab((Drawable) variable);
        }
        else if (2 == variableId) {
            setTabTextColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundTab(Drawable BackgroundTab) {
        this.mBackgroundTab = BackgroundTab;
    }
    @Override
    public void setTabTextColor(Integer TabTextColor) {
        this.mTabTextColor = TabTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTabTitle(String TabTitle) {
        this.mTabTitle = TabTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter running during this pass
        // either lands before the snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabTitle = mTabTitle;
        java.lang.Integer tabTextColor = mTabTextColor;
        // 0x9 combines the title bit 0x1 with the full-refresh bit 0x8. After setTabTitle alone
        // the mask is 0x1, so only this branch runs; right after construction it is 0x8, so both
        // branches run.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabTitle, tabTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null color into 0, so an unset color becomes the int 0 instead of
            // causing an unboxing NullPointerException.
            tvTabTitle.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(tabTextColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): tabTitle
        flag 1 (0x2L): backgroundTab
        flag 2 (0x4L): tabTextColor
        flag 3 (0x8L): null
    flag mapping end*/
}
