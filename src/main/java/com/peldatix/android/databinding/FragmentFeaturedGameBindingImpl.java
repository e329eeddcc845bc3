/*
 * Keeps a featured-game card layout in step with a GameCardViewModel. The cover image, title and
 * category text follow three observable string fields, and a click on the image or the button
 * calls back into the model. Changes arrive through setViewModel or onFieldChange, and both only
 * set bits in mDirtyFlags; executeBindings later swaps those bits out under the lock and redraws
 * just the views whose bits are set. updateRegistration ties each observable to a local slot from
 * 0 to 2, which is how onFieldChange knows which field changed.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;

/**
 * Acting as the listener for its own click callbacks lets both click handlers share
 * _internalCallbackOnClick, which reads the current model at the moment of the click.
 */
public class FragmentFeaturedGameBindingImpl extends FragmentFeaturedGameBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no include table and no id table, mapBindings has only the views' binding tags to
        // place them into the five slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFeaturedGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: index 0 is the root FrameLayout, 1 the image, 2 and 3 the two
        // text views, and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeaturedGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the coverUrl, title and category
        // registrations.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        // Construction ends with a full refresh, so the listeners are attached and the views drawn
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x10 alone stands for everything, because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.peldatix.android.ui.viewholders.GameCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatix.android.ui.viewholders.GameCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets bit 0x8, which lies inside 0x19, 0x1a and 0x1c. All three fields
            // are therefore reread and rebound, but the click listeners, guarded by 0x10 alone,
            // are not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any other slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        // Only a whole-object change (BR._all), which is what an ObservableField reports on set,
        // marks bit 0x1. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategory(androidx.databinding.ObservableField<java.lang.String> ViewModelCategory, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // redraw sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        java.lang.String viewModelCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategory = null;
        java.lang.String viewModelCategoryGet = null;
        com.peldatix.android.ui.viewholders.GameCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is the coverUrl bit plus the model and full-refresh bits. For example, a
            // title-only change leaves dirtyFlags at 0x2, which misses both 0x19 and 0x1c, so only
            // the title text is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.getCoverUrl();
                    }
                    // Registering the current observable moves the listener onto a new model's
                    // field, or drops it when the model or the field is null.
                    updateRegistration(0, viewModelCoverUrl);


                    // With a null model or field, the value stays null and that null is what gets
                    // bound.
                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    updateRegistration(2, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.get()
                        viewModelCategoryGet = viewModelCategory.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.mboundView1, viewModelCoverUrlGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on a full refresh, since the final callback objects never
            // change.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCategoryGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.peldatix.android.ui.viewholders.GameCardViewModel viewModel = mViewModel;



        // The model is read once into a local before the switch, so the null check and the call
        // use the same instance even if setViewModel runs meanwhile. With no model, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showGameDetails();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverUrl
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.category
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
