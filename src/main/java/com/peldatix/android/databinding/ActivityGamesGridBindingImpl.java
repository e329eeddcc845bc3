/*
 * Keeps the games-grid views in step with a GamezGridViewModel: toolbar background,
 * selection-count text and visibility, the edit and select-all buttons, and three clicks forwarded
 * to the model. Setters and observed field changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and recomputes only the
 * views whose input bits are set. Observables are registered in slots 0 to 2, so their change
 * events reach onFieldChange under the same slot numbers.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.util.BindingAdaptersKt;

/**
 * Implementing the callback Listener interface lets _internalCallbackOnClick serve all three
 * clickable views, which it tells apart by the source id each listener was built with.
 */
public class ActivityGamesGridBindingImpl extends ActivityGamesGridBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the grid is found by view id, into bindings slot 7; mapBindings finds the other
        // views by tag, and the constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.grid, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityGamesGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an eight-slot array, indexes 0 to 7,
        // which the private constructor casts into the individual views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGamesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots registered here (toolbarBackground,
        // selectionCount, editMode), so any slot passed to updateRegistration must stay below 3.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.buttonDelete.setTag(null);
        this.buttonEdit.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.peldatix.android.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so the first executeBindings attaches the listeners and sets
        // every visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is the full-refresh bit: each of the masks 0x19,
                // 0x1a and 0x1c includes it, and the click listeners are guarded by 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id notified in setViewModel; any other id
        // returns false, so the caller knows the variable was not applied.
        if (6 == variableId) {
            setViewModel((com.peldatix.android.ui.activity.GamezGridViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatix.android.ui.activity.GamezGridViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the model itself as replaced. It lies in all three masks, so a new
            // model refreshes every bound value and re-registers its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0, 1 and 2 map to
        // toolbarBackground, selectionCount and editMode; an unknown slot returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarBackground((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectionCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarBackground(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToolbarBackground, int fieldId) {
        // An ObservableField reports a change in its value with BR._all; any other field id
        // returns false and marks nothing dirty.
        if (fieldId == com.peldatix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectionCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectionCount, int fieldId) {
        // Bit 0x2 falls in mask 0x1a, which recomputes the count text and the visibility of
        // buttonDelete and mboundView4.
        if (fieldId == com.peldatix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // Bit 0x4 falls in mask 0x1c, which recomputes the visibility of buttonEdit and
        // mboundView6.
        if (fieldId == com.peldatix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: background 0, count text null,
        // and every conditional view GONE.
        int viewModelToolbarBackgroundGet = 0;
        java.lang.String viewModelSelectionCountJavaLangObjectNullViewModelSelectionCountTostring = null;
        int viewModelSelectionCountViewInt0Viewint8 = 0;
        com.peldatix.android.ui.activity.GamezGridViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSelectionCountGet = null;
        boolean viewModelSelectionCountInt0 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToolbarBackground = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectionCount = null;
        boolean viewModelEditable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditMode = null;
        java.lang.Boolean viewModelEditModeGet = null;
        boolean viewModelEditModeGetBoolean = false;
        boolean viewModelEditModeViewBooleanTrue = false;
        boolean viewModelEditableViewModelEditModeViewFalse = false;
        boolean viewModelEditableViewModelEditModeViewBooleanTrue = false;
        int viewModelEditableViewModelEditModeViewFalseViewVISIBLEViewGONE = 0;
        int viewModelEditableViewModelEditModeViewBooleanTrueViewVISIBLEViewGONE = 0;

        // 0x1f covers the three observable bits, the model bit and the full-refresh bit; if none
        // is set, no model value needs reading.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarBackground
                        viewModelToolbarBackground = viewModel.getToolbarBackground();
                    }
                    // Runs even when the field is null, so slot 0 always tracks the current
                    // model's field, or nothing.
                    updateRegistration(0, viewModelToolbarBackground);


                    if (viewModelToolbarBackground != null) {
                        // read safeUnbox(viewModel.toolbarBackground.get())
                        viewModelToolbarBackgroundGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarBackground.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectionCount
                        viewModelSelectionCount = viewModel.getSelectionCount();
                    }
                    updateRegistration(1, viewModelSelectionCount);


                    if (viewModelSelectionCount != null) {
                        // read viewModel.selectionCount.get()
                        viewModelSelectionCountGet = viewModelSelectionCount.get();
                    }


                    // read viewModel.selectionCount.get() != null ? viewModel.selectionCount.get().toString() : null
                    viewModelSelectionCountJavaLangObjectNullViewModelSelectionCountTostring = ((viewModelSelectionCountGet) != (null)) ? (viewModelSelectionCountGet.toString()) : (null);
                    // read safeUnbox(viewModel.selectionCount.get()) > 0
                    viewModelSelectionCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectionCountGet)) > (0);
                // Example: a count of 3 gives the text "3" and a true test, so buttonDelete and
                // mboundView4 become VISIBLE. A count of 0 or null makes them GONE, and a null
                // count also leaves the text null.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectionCountInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.selectionCount.get()) > 0 ? View.VISIBLE : View.GONE
                    viewModelSelectionCountViewInt0Viewint8 = ((viewModelSelectionCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // editable is read as a plain value and is never registered, so a change to it alone
            // sets no bit; it is picked up only when 0x8, 0x4 or 0x10 brings this branch round.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEditable) {
                            // If editable is true, 0x100 and 0x4000 are added so the block below
                            // reads editMode. If it is false, editMode is never read, because both
                            // conditions are false anyway.
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // viewModel.editMode is only read when viewModel.editable is true
        if ((dirtyFlags & 0x4100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                // Slot 2 is registered only on this path, that is, when editable was true during
                // this pass.
                updateRegistration(2, viewModelEditMode);


                if (viewModelEditMode != null) {
                    // read viewModel.editMode.get()
                    viewModelEditModeGet = viewModelEditMode.get();
                }


                // read safeUnbox(viewModel.editMode.get())
                viewModelEditModeGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditModeGet);

            // 0x4000 is set only together with 0x100 when editable is true, so the negation is
            // computed only when buttonEdit's condition needs it.
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read !safeUnbox(viewModel.editMode.get())
                    viewModelEditModeViewBooleanTrue = !viewModelEditModeGetBoolean;
            }
        }
        // Worked cases: editable true with editMode false shows buttonEdit and hides mboundView6;
        // editable true with editMode true swaps them; editable false hides both.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.editable ? safeUnbox(viewModel.editMode.get()) : false
                viewModelEditableViewModelEditModeViewFalse = ((viewModelEditable) ? (viewModelEditModeGetBoolean) : (false));
                // read viewModel.editable ? !safeUnbox(viewModel.editMode.get()) : false
                viewModelEditableViewModelEditModeViewBooleanTrue = ((viewModelEditable) ? (viewModelEditModeViewBooleanTrue) : (false));
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelEditableViewModelEditModeViewFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelEditableViewModelEditModeViewBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (viewModel.editable ? safeUnbox(viewModel.editMode.get()) : false) ? View.VISIBLE : View.GONE
                viewModelEditableViewModelEditModeViewFalseViewVISIBLEViewGONE = ((viewModelEditableViewModelEditModeViewFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.editable ? !safeUnbox(viewModel.editMode.get()) : false) ? View.VISIBLE : View.GONE
                viewModelEditableViewModelEditModeViewBooleanTrueViewVISIBLEViewGONE = ((viewModelEditableViewModelEditModeViewBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x10 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after full invalidations, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonDelete.setOnClickListener(mCallback6);
            this.buttonEdit.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback7);
        }
        // The same visibility goes to buttonDelete and mboundView4, and the count text goes to
        // mboundView5.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonDelete.setVisibility(viewModelSelectionCountViewInt0Viewint8);
            this.mboundView4.setVisibility(viewModelSelectionCountViewInt0Viewint8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectionCountJavaLangObjectNullViewModelSelectionCountTostring);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.buttonEdit.setVisibility(viewModelEditableViewModelEditModeViewBooleanTrueViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelEditableViewModelEditModeViewFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the unboxed toolbarBackground, which is 0 when the model or field is null, to
            // BindingAdaptersKt.setBackground.
            BindingAdaptersKt.setBackground(this.toolbar, viewModelToolbarBackgroundGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatix.android.ui.activity.GamezGridViewModel viewModel = mViewModel;



        // Each case reads the model once into a local and does nothing if it is null, so a click
        // before setViewModel is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from buttonDelete, id 2.
                    viewModel.removeSelected();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from mboundView6, id 3.
                    viewModel.selectAll();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from buttonEdit, id 1.
                    viewModel.startEdit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarBackground
        flag 1 (0x2L): viewModel.selectionCount
        flag 2 (0x4L): viewModel.editMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.selectionCount.get()) > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.selectionCount.get()) > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.editable ? viewModel.editMode.get() : false
        flag 8 (0x100L): viewModel.editable ? viewModel.editMode.get() : false
        flag 9 (0x200L): (viewModel.editable ? !viewModel.editMode.get() : false) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (viewModel.editable ? !viewModel.editMode.get() : false) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (viewModel.editable ? viewModel.editMode.get() : false) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (viewModel.editable ? viewModel.editMode.get() : false) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.editable ? !viewModel.editMode.get() : false
        flag 14 (0x4000L): viewModel.editable ? !viewModel.editMode.get() : false
    flag mapping end*/
}
