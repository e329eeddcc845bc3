/*
 * Binds a game-detail screen's views to a GameDetailViewModel through Android data binding. The
 * view model's fourteen ObservableFields are watched under local slots 0 to 13, and a whole-field
 * change in slot n sets bit n of mDirtyFlags; bit 14 marks a new view model and bit 15 a full
 * refresh. executeBindings takes and clears those bits, re-reads only the fields whose masks
 * match, re-registers their observers and pushes text, images, margins and visibility into the
 * views. Clicks go either through nine numbered callbacks that dispatch in
 * _internalCallbackOnClick to the current view model, or through OnClickListenerImpl for the
 * language button.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.R;

/**
 * Implementing the callback Listener interface lets each of the nine click wrappers call back into
 * _internalCallbackOnClick with its own source id, so one method serves every click listener
 * attached in the full-refresh pass.
 */
public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts; mapBindings receives it and collects no
     * included-layout bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry an id but no bound expression to fixed slots 19 to
        // 24 of the bindings array, after slots 0 to 18 used by the bound views. The slot numbers
        // must match the indices the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.appbar lands in bindings[19], which the private constructor casts to
        // AppBarLayout and passes as the first view argument.
        sViewsWithIds.put(R.id.appbar, 19);
        sViewsWithIds.put(R.id.game_detail_scroll_view, 20);
        sViewsWithIds.put(R.id.game_info_container, 21);
        sViewsWithIds.put(R.id.game_screenshots, 22);
        sViewsWithIds.put(R.id.related_games, 23);
        sViewsWithIds.put(R.id.other_games, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Held only by this class because its layout view has no id; like mboundView14 above, it is
     * bound here. executeBindings gives this TextView a click listener that ends in visitCategory
     * (source id 6).
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Receives the click wrapper with source id 1, so a tap on it calls launchGame, the same
     * action as the play button.
     */
    @NonNull
    private final android.widget.ImageButton mboundView4;
    /**
     * Receives the click wrapper with source id 2, which calls shareGame, and its end margin comes
     * from the view model's shareEndMargin field.
     */
    @NonNull
    private final android.widget.ImageButton mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnLaguageClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's hierarchy into a 25-slot array (indices 0 to 24), using
     * sViewsWithIds for the id-only views, and the private constructor then casts each slot to its
     * view type.
     */
    public ActivityGameDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the parent is the number of observable fields this binding can watch,
     * matching the local slots 0 to 13 used by updateRegistration and onFieldChange. The views
     * follow in the parent's declared order, with bindings[0] being the root CoordinatorLayout.
     */
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Each bound view's tag is reset to null once the array is built; the tags are only needed
        // while mapBindings locates the views.
        this.collapsibleToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.favouriteButton.setTag(null);
        this.gameCategory.setTag(null);
        this.gameCoverImage.setTag(null);
        this.gameDescription.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.languageButton.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.otherCategoryGames.setTag(null);
        this.playButton.setTag(null);
        this.progress.setTag(null);
        this.seeMoreCategory.setTag(null);
        this.seeMoreLike.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag records this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.peldatix.android.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.peldatix.android.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.peldatix.android.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.peldatix.android.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.peldatix.android.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.peldatix.android.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.peldatix.android.generated.callback.OnClickListener(this, 3);
        // Called last, after every view and callback field is assigned, so the first binding pass
        // it schedules finds all views and wrappers in place.
        invalidateAll();
    }

    /**
     * Forces a complete rebind on the next pass; the constructor relies on it for the first
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 15. That is enough because every mask
                // in executeBindings includes 0x8000, so the pass re-reads all fourteen fields,
                // recomputes the toolbar colours and language listener, and reattaches the nine
                // click wrappers, which only this bit triggers.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; this binding has no included child bindings to
            // ask, so the flag word alone decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised and is cast to GameDetailViewModel, so an object of
        // another type throws ClassCastException while null is accepted. Any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (6 == variableId) {
            setViewModel((com.peldatix.android.ui.activity.GameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatix.android.ui.activity.GameDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 14 is in every mask except the one that attaches the nine click wrappers, so a
            // new view model causes all its fields to be re-read and moves observer registrations
            // to the new model's ObservableFields. The wrappers need no refresh because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x4000L;
        }
        // Lets anything observing this binding's own viewModel property hear of the swap before
        // the rebind is requested.
        notifyPropertyChanged(com.peldatix.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // number must match its registration slot: slot 0 is iconUrl and slot 13 is
        // favoriteEndMargin. An unknown slot returns false, reporting no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRelatedSectionVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFavouriteIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOtherGamesTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelLanguageIndicator((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelGameName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelToolbarTopMargin((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelShareEndMargin((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelGameDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFavoriteEndMargin((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconUrl, int fieldId) {
        // Only a whole-object notification (BR._all, the id an ObservableField sends when its
        // value is set) marks bit 0; any other property id is ignored. Returning true tells the
        // base class a rebind is needed. The handlers below follow the same pattern with bits 0x2
        // to 0x2000.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.databinding.ObservableField<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedSectionVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRelatedSectionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the favourite button's image resource.
     */
    private boolean onChangeViewModelFavouriteIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFavouriteIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherGamesTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOtherGamesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageIndicator(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLanguageIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameName(androidx.databinding.ObservableField<java.lang.String> ViewModelGameName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the toolbar's top margin.
     */
    private boolean onChangeViewModelToolbarTopMargin(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToolbarTopMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareEndMargin(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShareEndMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives two views at once, the play button and the progress bar, which are always
     * updated together.
     */
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelGameDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the favourite button's end margin; its mask in executeBindings is 0xe000,
     * bit 13 plus bits 14 and 15.
     */
    private boolean onChangeViewModelFavoriteEndMargin(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFavoriteEndMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a field change arriving during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null or 0 unless its block runs, but every view write below is guarded
        // by the same mask that read its value, so a default is never written to a view whose
        // field was not re-read.
        java.lang.Integer viewModelFavoriteEndMarginGet = null;
        int viewModelGetToolbarCollapsedTextColor = 0;
        java.lang.String viewModelGameDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelCategoryNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShareEndMargin = null;
        java.lang.Integer viewModelShareEndMarginGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFavouriteIcon = null;
        java.lang.Boolean viewModelRelatedSectionVisibleGet = null;
        java.lang.Boolean viewModelShowProgressGet = null;
        java.lang.CharSequence viewModelOtherGamesTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        int viewModelGetToolbarExpandedTextColor = 0;
        java.lang.String viewModelCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLanguageIndicator = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategoryName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRelatedSectionVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToolbarTopMargin = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelOtherGamesTitle = null;
        java.lang.Boolean viewModelLanguageIndicatorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameName = null;
        int viewModelLanguageIndicatorViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIconUrlGet = null;
        OnClickListenerImpl viewModelOnLaguageClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGameNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFavoriteEndMargin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameDescription = null;
        java.lang.Integer viewModelToolbarTopMarginGet = null;
        int viewModelRelatedSectionVisibleBooleanVISIBLEViewGONE13 = 0;
        java.lang.Integer viewModelFavouriteIconGet = null;
        int viewModelShowProgressBooleanIntegerInvisibleViewVISIBLE5 = 0;
        int viewModelShowProgressBooleanIntegerVISIBLEViewGONE8 = 0;

        // 0xffff covers bits 0 to 15, every bit that field changes, setViewModel or invalidateAll
        // can set; if none is set, every write mask below fails as well.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0xc001 is bit 0 (iconUrl changed) plus bit 14 (new view model) plus bit 15
            // (full refresh); each field block below has the same shape with its own bit. After
            // setViewModel alone, 0x4000 & 0xc001 is non-zero, so the icon is re-read.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_1 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.iconUrl
                            viewModelIconUrl = viewModel_1.getIconUrl();
                    }
                    // Runs even when viewModelIconUrl is null; given null it drops the old
                    // observer in slot 0, so a replaced or absent view model stops driving the
                    // icon.
                    updateRegistration(0, viewModelIconUrl);


                if ((dirtyFlags & 0xc001L) != 0) {

                        // A null observable leaves viewModelIconUrlGet null, and that null is what
                        // loadImageWithScaleType receives for the icon.
                        if (viewModelIconUrl != null) {
                                // read ViewModel.iconUrl.get()
                                viewModelIconUrlGet = viewModelIconUrl.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_3 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_3) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.categoryName
                            viewModelCategoryName = viewModel_3.getCategoryName();
                    }
                    // Slot 1 watches categoryName, whose text goes to the gameCategory view.
                    updateRegistration(1, viewModelCategoryName);


                if ((dirtyFlags & 0xc002L) != 0) {

                        if (viewModelCategoryName != null) {
                                // read ViewModel.categoryName.get()
                                viewModelCategoryNameGet = viewModelCategoryName.get();
                        }
                }
            }
            // Toolbar colours and the language click listener are plain getter reads with no
            // observer, so they refresh only on bit 14 or 15; changing them in the view model
            // later shows no effect until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0xc000L) != 0) {


                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_4 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_4) != (null);
                    // One OnClickListenerImpl is created lazily and reused across passes, and
                    // setValue points it at the current view model. When mViewModel is null this
                    // branch is skipped, the local stays null, and the language button's listener
                    // is cleared below.
                    if (viewModelJavaLangObjectNull) {



                            // read ViewModel::onLaguageClicked
                            viewModelOnLaguageClickedAndroidViewViewOnClickListener = (((mViewModelOnLaguageClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLaguageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLaguageClickedAndroidViewViewOnClickListener).setValue(viewModel_4));

                            // read ViewModel.getToolbarCollapsedTextColor()
                            viewModelGetToolbarCollapsedTextColor = viewModel_4.getToolbarCollapsedTextColor();
                            // read ViewModel.getToolbarExpandedTextColor()
                            viewModelGetToolbarExpandedTextColor = viewModel_4.getToolbarExpandedTextColor();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_5 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_5) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.relatedSectionVisible
                            viewModelRelatedSectionVisible = viewModel_5.getRelatedSectionVisible();
                    }
                    // Slot 2 watches relatedSectionVisible, which shows or hides mboundView14.
                    updateRegistration(2, viewModelRelatedSectionVisible);


                if ((dirtyFlags & 0xc004L) != 0) {

                        if (viewModelRelatedSectionVisible != null) {
                                // read ViewModel.relatedSectionVisible.get()
                                viewModelRelatedSectionVisibleGet = viewModelRelatedSectionVisible.get();
                        }
                }
                if ((dirtyFlags & 0xc004L) != 0) {

                    // safeUnbox turns a null Boolean into false, so a missing or unset
                    // relatedSectionVisible hides mboundView14 with GONE, which also removes it
                    // from layout.
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelRelatedSectionVisibleGet)) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }


                    // read ViewModel.relatedSectionVisible ? View.VISIBLE : View.GONE
                    viewModelRelatedSectionVisibleBooleanVISIBLEViewGONE13 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRelatedSectionVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_6 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_6) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.title
                            viewModelTitle = viewModel_6.getTitle();
                    }
                    // Slot 3 watches title, which becomes the collapsing toolbar's title.
                    updateRegistration(3, viewModelTitle);


                if ((dirtyFlags & 0xc008L) != 0) {

                        if (viewModelTitle != null) {
                                // read ViewModel.title.get()
                                viewModelGetTitle = viewModelTitle.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_7 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_7) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.favouriteIcon
                            viewModelFavouriteIcon = viewModel_7.getFavouriteIcon();
                    }
                    updateRegistration(4, viewModelFavouriteIcon);


                // After the read, safeUnbox maps a null favouriteIcon to 0, so setImageResource
                // receives 0 rather than null; the int is boxed back into the Integer local.
                if ((dirtyFlags & 0xc010L) != 0) {

                        if (viewModelFavouriteIcon != null) {
                                // read ViewModel.favouriteIcon.get()
                                viewModelFavouriteIconGet = viewModelFavouriteIcon.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.favouriteIcon.get())
                    viewModelFavouriteIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavouriteIconGet);
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_8 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_8) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.coverUrl
                            viewModelCoverUrl = viewModel_8.getCoverUrl();
                    }
                    // Slot 5 watches coverUrl, which is loaded into the cover image.
                    updateRegistration(5, viewModelCoverUrl);


                if ((dirtyFlags & 0xc020L) != 0) {

                        if (viewModelCoverUrl != null) {
                                // read ViewModel.coverUrl.get()
                                viewModelCoverUrlGet = viewModelCoverUrl.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_9 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_9) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.otherGamesTitle
                            viewModelOtherGamesTitle = viewModel_9.getOtherGamesTitle();
                    }
                    // otherGamesTitle is a CharSequence field, so text with spans can reach the
                    // otherCategoryGames TextView unchanged.
                    updateRegistration(6, viewModelOtherGamesTitle);


                if ((dirtyFlags & 0xc040L) != 0) {

                        if (viewModelOtherGamesTitle != null) {
                                // read ViewModel.otherGamesTitle.get()
                                viewModelOtherGamesTitleGet = viewModelOtherGamesTitle.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_10 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_10) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.languageIndicator
                            viewModelLanguageIndicator = viewModel_10.getLanguageIndicator();
                    }
                    // Slot 7 watches languageIndicator, which decides whether the language button
                    // is shown.
                    updateRegistration(7, viewModelLanguageIndicator);


                if ((dirtyFlags & 0xc080L) != 0) {

                        if (viewModelLanguageIndicator != null) {
                                // read ViewModel.languageIndicator.get()
                                viewModelLanguageIndicatorGet = viewModelLanguageIndicator.get();
                        }
                }
                if ((dirtyFlags & 0xc080L) != 0) {

                    // true gives VISIBLE and false or null gives GONE for the language button; an
                    // unset field therefore hides it.
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelLanguageIndicatorGet)) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.languageIndicator.get()) ? View.VISIBLE : View.GONE
                        viewModelLanguageIndicatorViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLanguageIndicatorGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_11 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_11) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.gameName
                            viewModelGameName = viewModel_11.getGameName();
                    }
                    // Slot 8 watches gameName, whose text goes to the gameName view.
                    updateRegistration(8, viewModelGameName);


                if ((dirtyFlags & 0xc100L) != 0) {

                        if (viewModelGameName != null) {
                                // read ViewModel.gameName.get()
                                viewModelGameNameGet = viewModelGameName.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_12 = mViewModel;



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel_12) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.toolbarTopMargin
                            viewModelToolbarTopMargin = viewModel_12.getToolbarTopMargin();
                    }

                    updateRegistration(9, viewModelToolbarTopMargin);


                // A null toolbarTopMargin unboxes to 0 before setTopMargin, so an unset value
                // gives a zero top margin rather than keeping the old one.
                if ((dirtyFlags & 0xc200L) != 0) {

                        if (viewModelToolbarTopMargin != null) {
                                // read ViewModel.toolbarTopMargin.get()
                                viewModelToolbarTopMarginGet = viewModelToolbarTopMargin.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.toolbarTopMargin.get())
                    viewModelToolbarTopMarginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarTopMarginGet);
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_13 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_13) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.shareEndMargin
                            viewModelShareEndMargin = viewModel_13.getShareEndMargin();
                    }
                    // Slot 10 watches shareEndMargin, the end margin of mboundView6, the view
                    // whose click calls shareGame.
                    updateRegistration(10, viewModelShareEndMargin);


                if ((dirtyFlags & 0xc400L) != 0) {

                        if (viewModelShareEndMargin != null) {
                                // read ViewModel.shareEndMargin.get()
                                viewModelShareEndMarginGet = viewModelShareEndMargin.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.shareEndMargin.get())
                    viewModelShareEndMarginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareEndMarginGet);
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_14 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_14) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.showProgress
                            viewModelShowProgress = viewModel_14.getShowProgress();
                    }
                    updateRegistration(11, viewModelShowProgress);


                if ((dirtyFlags & 0xc800L) != 0) {

                        if (viewModelShowProgress != null) {
                                // read ViewModel.showProgress.get()
                                viewModelShowProgressGet = viewModelShowProgress.get();
                        }
                }
                // showProgress drives two views oppositely: true makes the play button INVISIBLE
                // and the progress bar VISIBLE; false or null makes the play button VISIBLE and
                // the progress bar GONE. INVISIBLE keeps the play button's space, so nearby views
                // do not shift while progress shows.
                if ((dirtyFlags & 0xc800L) != 0) {

                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet)) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.get()) ? View.INVISIBLE : View.VISIBLE
                        viewModelShowProgressBooleanIntegerInvisibleViewVISIBLE5 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.get()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressBooleanIntegerVISIBLEViewGONE8 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0xd000 is bit 12 plus bits 14 and 15, the same shape as the other masks;
            // gameDescription is slot 12.
            if ((dirtyFlags & 0xd000L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_15 = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_15) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.gameDescription
                            viewModelGameDescription = viewModel_15.getGameDescription();
                    }
                    updateRegistration(12, viewModelGameDescription);


                if ((dirtyFlags & 0xd000L) != 0) {

                        if (viewModelGameDescription != null) {
                                // read ViewModel.gameDescription.get()
                                viewModelGameDescriptionGet = viewModelGameDescription.get();
                        }
                }
            }
            // 0xe000 is bit 13 plus bits 14 and 15; a null favoriteEndMargin later unboxes to a 0
            // end margin for the favourite button.
            if ((dirtyFlags & 0xe000L) != 0) {

                    // read viewModel
                    com.peldatix.android.ui.activity.GameDetailViewModel viewModel_16 = mViewModel;



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel_16) != (null);
                    if (viewModelJavaLangObjectNull) {




                            // read ViewModel.favoriteEndMargin
                            viewModelFavoriteEndMargin = viewModel_16.getFavoriteEndMargin();
                    }

                    updateRegistration(13, viewModelFavoriteEndMargin);


                if ((dirtyFlags & 0xe000L) != 0) {

                        if (viewModelFavoriteEndMargin != null) {
                                // read ViewModel.favoriteEndMargin.get()
                                viewModelFavoriteEndMarginGet = viewModelFavoriteEndMargin.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.favoriteEndMargin.get())
                    viewModelFavoriteEndMarginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavoriteEndMarginGet);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc008L) != 0) {

            // A null title from the view model is passed through to setTitle unchanged.
            this.collapsibleToolbar.setTitle(viewModelGetTitle);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Both colour adapters and the language listener share mask 0xc000, so they are
            // applied only when a view model is set or all bindings are invalidated.
            com.peldatix.android.util.BindingAdaptersKt.setCollapsedTitleTextColor(this.collapsibleToolbar, viewModelGetToolbarCollapsedTextColor);
            com.peldatix.android.util.BindingAdaptersKt.setExpandedTitleColor(this.collapsibleToolbar, viewModelGetToolbarExpandedTextColor);
            // Passing null clears any earlier listener, so with no view model the language button
            // ignores taps.
            this.languageButton.setOnClickListener(viewModelOnLaguageClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The favourite button's image tracks favouriteIcon, 0 when the field is null.
            com.peldatix.android.util.BindingAdaptersKt.setImageResource(this.favouriteButton, viewModelFavouriteIconGet);
        }
        // Only bit 15, set by invalidateAll, reaches here, so these nine listeners are attached on
        // the first pass and on each full refresh, not on setViewModel; each wrapper resolves
        // mViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

            // favouriteButton gets id 3 (toggleFavourite); gameCategory 5, mboundView15 6,
            // otherCategoryGames 8 and seeMoreCategory 9 all reach visitCategory; mboundView4 1
            // and playButton 4 reach launchGame; mboundView6 2 reaches shareGame; seeMoreLike 7
            // reaches showRelated.
            this.favouriteButton.setOnClickListener(mCallback10);
            this.gameCategory.setOnClickListener(mCallback12);
            this.mboundView15.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.otherCategoryGames.setOnClickListener(mCallback15);
            this.playButton.setOnClickListener(mCallback11);
            this.seeMoreCategory.setOnClickListener(mCallback16);
            this.seeMoreLike.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The favourite button's end margin is a separate write from its image and listener,
            // each refreshed by its own bit.
            com.peldatix.android.util.BindingAdaptersKt.setEndMargin(this.favouriteButton, viewModelFavoriteEndMarginGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text before setting, so an
            // unchanged category name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameCategory, viewModelCategoryNameGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // The cover URL, possibly null, is handed to loadImageWithScaleType; what happens on
            // null is up to that adapter.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.gameCoverImage, viewModelCoverUrlGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDescription, viewModelGameDescriptionGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The icon uses the same loading adapter as the cover image.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.gameIcon, viewModelIconUrlGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, viewModelGameNameGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            this.languageButton.setVisibility(viewModelLanguageIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // mboundView14 is the LinearLayout shown or hidden by relatedSectionVisible.
            this.mboundView14.setVisibility(viewModelRelatedSectionVisibleBooleanVISIBLEViewGONE13);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // mboundView6's end margin from shareEndMargin, 0 when that field is null.
            com.peldatix.android.util.BindingAdaptersKt.setEndMargin(this.mboundView6, viewModelShareEndMarginGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherCategoryGames, viewModelOtherGamesTitleGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // Both visibilities come from one snapshot of showProgress and are written in the same
            // step, so after a pass the play button and progress bar never disagree.
            this.playButton.setVisibility(viewModelShowProgressBooleanIntegerInvisibleViewVISIBLE5);
            this.progress.setVisibility(viewModelShowProgressBooleanIntegerVISIBLEViewGONE8);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // The toolbar's top margin from toolbarTopMargin, 0 when that field is null.
            com.peldatix.android.util.BindingAdaptersKt.setTopMargin(this.toolbar, viewModelToolbarTopMarginGet);
        }
    }

    // callback bindings
    private final View.OnClickListener mCallback15;
    /**
     * Final and reused across passes: they hold no view model reference, so swapping view models
     * needs no new listeners.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mViewModel so the click reaches whichever view model is current, and
        // does nothing when it is null. Four ids (5, 6, 8, 9) lead to visitCategory and two (1, 4)
        // to launchGame.
        switch(sourceId) {
            // Source 8 comes from the otherCategoryGames view.
            case 8: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::visitCategory
                    viewModel.visitCategory();
                }
                break;
            }
            // Source 4 comes from the play button.
            case 4: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::launchGame
                    viewModel.launchGame();
                }
                break;
            }
            // Source 9 comes from the seeMoreCategory view.
            case 9: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::visitCategory
                    viewModel.visitCategory();
                }
                break;
            }
            // Source 5 comes from the gameCategory view.
            case 5: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::visitCategory
                    viewModel.visitCategory();
                }
                break;
            }
            // Source 2 comes from mboundView6.
            case 2: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::shareGame
                    viewModel.shareGame();
                }
                break;
            }
            // Source 6 comes from mboundView15.
            case 6: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::visitCategory
                    viewModel.visitCategory();
                }
                break;
            }
            // Source 1 comes from mboundView4.
            case 1: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::launchGame
                    viewModel.launchGame();
                }
                break;
            }
            // Source 7 comes from the seeMoreLike view.
            case 7: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::showRelated
                    viewModel.showRelated();
                }
                break;
            }
            // Source 3 comes from the favourite button.
            case 3: {
                com.peldatix.android.ui.activity.GameDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VM ::toggleFavourite
                    viewModel.toggleFavourite();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onLaguageClicked receives the clicked view; the single cached
         * instance is re-pointed on each pass that has bit 14 or 15 set.
         */
        private com.peldatix.android.ui.activity.GameDetailViewModel value;
        public OnClickListenerImpl setValue(com.peldatix.android.ui.activity.GameDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model means a caller that installs the result never
            // installs a listener with no target; otherwise it returns this so the caller can
            // assign it directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view itself, unlike the numbered callbacks. value is non-null
            // whenever this instance is installed, because the binding installs it only on the
            // branch where the view model is non-null.
            this.value.onLaguageClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconUrl
        flag 1 (0x2L): viewModel.categoryName
        flag 2 (0x4L): viewModel.relatedSectionVisible
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.favouriteIcon
        flag 5 (0x20L): viewModel.coverUrl
        flag 6 (0x40L): viewModel.otherGamesTitle
        flag 7 (0x80L): viewModel.languageIndicator
        flag 8 (0x100L): viewModel.gameName
        flag 9 (0x200L): viewModel.toolbarTopMargin
        flag 10 (0x400L): viewModel.shareEndMargin
        flag 11 (0x800L): viewModel.showProgress
        flag 12 (0x1000L): viewModel.gameDescription
        flag 13 (0x2000L): viewModel.favoriteEndMargin
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.relatedSectionVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.relatedSectionVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.get()) ? View.INVISIBLE : View.VISIBLE
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.get()) ? View.INVISIBLE : View.VISIBLE
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.get()) ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.languageIndicator.get()) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.languageIndicator.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
