/*
 * Drives one view of the home layout from a DashboardViewModel: the ProgressBar at binding slot 1
 * is shown or hidden according to the model's emptyContent observable boolean. The other views
 * come out of an id map and are only held for callers, with no data bound to them. setData and
 * onFieldChange only mark bits in mDirtyFlags; executeBindings later takes those bits and applies
 * the visibility.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 to 6. Slots 0 and 1, the root LinearLayout and the
        // ProgressBar, have no entry here and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.featured_games, 4);
        sViewsWithIds.put(R.id.tab_dots, 5);
        sViewsWithIds.put(R.id.groups, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all, 0 to 6, so the array covers the highest index in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for emptyContent. The located views are passed to the
        // parent in its own field order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh; it falls inside the 0x7 mask tested in
                // executeBindings.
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
        if (BR.data == variableId) {
            setData((com.peldatix.android.ui.activity.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.peldatix.android.ui.activity.DashboardViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks a new model, which makes executeBindings reread emptyContent from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the emptyContent registration made in executeBindings.
                return onChangeDataEmptyContent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataEmptyContent(androidx.databinding.ObservableField<java.lang.Boolean> DataEmptyContent, int fieldId) {
        // Only a whole-object change, reported as BR._all by ObservableField.set, sets bit 0x1 and
        // returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> dataEmptyContent = null;
        java.lang.Boolean dataEmptyContentGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataEmptyContentGet = false;
        int dataEmptyContentViewVISIBLEViewGONE = 0;
        com.peldatix.android.ui.activity.DashboardViewModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.emptyContent
                    dataEmptyContent = data.getEmptyContent();
                }
                // Registering the current observable, or null, keeps onFieldChange listening only
                // to the live model's field.
                updateRegistration(0, dataEmptyContent);


                if (dataEmptyContent != null) {
                    // read data.emptyContent.get()
                    dataEmptyContentGet = dataEmptyContent.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.emptyContent.get())
                androidxDatabindingViewDataBindingSafeUnboxDataEmptyContentGet = androidx.databinding.ViewDataBinding.safeUnbox(dataEmptyContentGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataEmptyContentGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(data.emptyContent.get()) ? View.VISIBLE : View.GONE
                dataEmptyContentViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataEmptyContentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model or a missing
            // emptyContent hides the bar. For example, setting emptyContent to true sets bit 0x1,
            // which matches mask 0x7; the value then reads true and the bar becomes VISIBLE. A
            // value of false or null gives GONE.
            this.mboundView1.setVisibility(dataEmptyContentViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.emptyContent
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(data.emptyContent.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(data.emptyContent.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
