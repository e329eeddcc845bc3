/*
 * Binds a game-group row from two values, an icon URL and a show-more flag. Each setter stores its
 * value, sets its bit in mDirtyFlags under the lock and requests a rebind. executeBindings later
 * takes and clears the mask and updates only the views whose bits are set. The constructor
 * captures the views, clears their tags and forces a first full pass with invalidateAll.
 */
package com.peldatix.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;

public class ItemGameGroupBindingImpl extends ItemGameGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The group name and scroller carry no binding expression, so they are found by id and put
        // in slots 3 and 4 of the bindings array.
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.scroller, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;


    public ItemGameGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor then
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.moreButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This is the first full pass; without it the views keep their layout defaults until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because both checks in executeBindings include that
                // bit.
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
        // Ids 4 and 5 match what the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (4 == variableId) {
            setIconUrl((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconUrl(@Nullable java.lang.String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable field is watched here (local field count 0), so nothing is ever handled and
     * this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs meanwhile
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iconUrl = mIconUrl;
        java.lang.Boolean showMore = mShowMore;
        int showMoreViewVISIBLEViewGONE = 0;
        boolean iconUrlEmpty = false;
        int iconUrlEmptyViewGoneViewVisible = 0;

        // 0x5 is the iconUrl bit or the full-rebind bit. A null or empty URL makes isEmpty true
        // and the icon GONE; "a.png" makes it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read TextUtils.isEmpty(iconUrl)
                iconUrlEmpty = TextUtils.isEmpty(iconUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(iconUrlEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE
                iconUrlEmptyViewGoneViewVisible = ((iconUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the showMore bit or the full-rebind bit; safeUnbox turns a null flag into false,
        // which hides the more button.
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(showMore)
                boolean showMore_ = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
            if((dirtyFlags & 0x6L) != 0) {
                if(showMore_) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showMore ? View.VISIBLE : View.GONE
                showMoreViewVISIBLEViewGONE = ((showMore_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(iconUrlEmptyViewGoneViewVisible);
            // The loader runs even when the URL is empty and the icon was just set to GONE.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.mboundView1, iconUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.moreButton.setVisibility(showMoreViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 iconUrl, 0x2 showMore, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
