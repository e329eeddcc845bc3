/*
 * Binds the search screen layout to a SearchViewModel, showing the suggestions list only while the
 * model's showSuggestions field holds true. Setting the view model, or a set on that observable
 * field, turns on a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, re-reads the field, moves its listener to the current
 * field and applies the visibility. The search view and results list are found by id and carry no
 * bound values, so the suggestions list is the only view whose state comes from the model.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no bound expression go in this map; each value is the
        // slot mapBindings fills, so search_view lands in slot 2 and search_results in slot 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.search_results, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the suggestions list in slot 1 and the two id-mapped views;
        // the private constructor casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable fields, here only viewModel.showSuggestions
        // under local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchSuggestions.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; because executeBindings tests against 0x7, it
                // forces the visibility to be recomputed even when no view model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout takes; any other id returns false so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.peldatix.android.ui.fragment.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatix.android.ui.fragment.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as replaced, so the next pass reads showSuggestions from
            // the new model and re-registers the listener on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot executeBindings registers showSuggestions under.
                return onChangeViewModelShowSuggestions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSuggestions(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSuggestions, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField sends on set, marks the field
        // dirty; returning true tells the base class a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSuggestions = null;
        java.lang.Boolean viewModelShowSuggestionsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSuggestionsGet = false;
        int viewModelShowSuggestionsViewVISIBLEViewGONE = 0;
        com.peldatix.android.ui.fragment.SearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSuggestions
                    viewModelShowSuggestions = viewModel.getShowSuggestions();
                }
                // Watches the current showSuggestions field under id 0 so later sets reach
                // onFieldChange; with no model the null argument drops any earlier registration.
                updateRegistration(0, viewModelShowSuggestions);


                if (viewModelShowSuggestions != null) {
                    // read viewModel.showSuggestions.get()
                    viewModelShowSuggestionsGet = viewModelShowSuggestions.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSuggestions.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSuggestionsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSuggestionsGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSuggestionsGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSuggestions.get()) ? View.VISIBLE : View.GONE
                viewModelShowSuggestionsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowSuggestionsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.searchSuggestions.setVisibility(viewModelShowSuggestionsViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSuggestions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSuggestions.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSuggestions.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
