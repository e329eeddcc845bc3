/*
 * Binds a GameCardViewModel to the game card layout: the category text and its visibility, the
 * language badge's visibility, the title text, the logo image, and a click on the logo. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose masks they hit. Three ObservableField slots (category, title, icon URL) are re-registered
 * on each pass, so changes to the current game's fields come back through onFieldChange. A click
 * on the logo calls showGameDetails on whichever game is bound at that moment.
 */
package com.peldatix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.BR;
import com.peldatix.android.generated.callback.OnClickListener;

public class ItemGameCardBindingImpl extends ItemGameCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One bit per source, as in the flag mapping at the end: 0x1 category, 0x2 title, 0x4 icon
     * URL, 0x8 game, 0x10 full rebind. It starts at -1 (all bits) until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemGameCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the 5 tagged views into an array indexed by binding
        // index, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local field ids 0 to 2 in onFieldChange.
        // bindings[1], [4] and [2] become logo, myLang and title.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, for every view this binding
        // writes to.
        this.logo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.myLang.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with the full-rebind bit, so every view gets set, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone suffices because every mask tested in
                // executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is game, the same id passed to notifyPropertyChanged. Any other id returns
        // false, so a caller can tell this layout has no such variable.
        if (2 == variableId) {
            setGame((com.peldatix.android.ui.viewholders.GameCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.peldatix.android.ui.viewholders.GameCardViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            // 0x8 is part of every field mask, so a new game, or null, makes the next pass reread
            // category, title, icon URL and both visibility flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration in executeBindings: 0
        // category, 1 title, 2 icon URL.
        switch (localFieldId) {
            case 0 :
                return onChangeGameCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGameTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGameIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameCategory(androidx.databinding.ObservableField<java.lang.String> GameCategory, int fieldId) {
        // Only the BR._all notification, which an ObservableField sends on set, marks the field
        // dirty; other ids are ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameTitle(androidx.databinding.ObservableField<java.lang.String> GameTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameIconUrl(androidx.databinding.ObservableField<java.lang.String> GameIconUrl, int fieldId) {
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
            // Snapshots and clears under the lock, so a change arriving mid-pass sets fresh bits
            // for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gameShowCategory = false;
        boolean gameShowLanguage = false;
        java.lang.String gameCategory = null;
        java.lang.String gameIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> gameIconUrl = null;
        androidx.databinding.ObservableField<java.lang.String> gameCategory1 = null;
        java.lang.String gameTitle = null;
        int gameShowLanguageViewVISIBLEViewGONE = 0;
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;
        androidx.databinding.ObservableField<java.lang.String> gameTitle1 = null;
        int gameShowCategoryViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means category, game or full rebind. For example, if only the title changed
            // (0x2), then 0x2 & 0x19 is 0 and the category is neither reread nor set.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read game.category
                    gameCategory1 = null;
                if (game != null) {
                    // read game.category
                    gameCategory1 = game.getCategory();
                }
                // Moves observer slot 0 to the current game's category field, or clears it when
                // there is none, so the previous game's field no longer triggers rebinds.
                updateRegistration(0, gameCategory1);
                if (gameCategory1 != null) {
                    // read game.category.get()
                    gameCategory = gameCategory1.get();
                }
            }
            // showCategory and showLanguage are plain values, read only when the game itself
            // changes or on a full rebind. With a null game both stay false and both views become
            // GONE.
            if ((dirtyFlags & 0x18L) != 0) {
                if (game != null) {
                    // read game.showCategory
                    gameShowCategory = game.getShowCategory();
                    // read game.showLanguage
                    gameShowLanguage = game.getShowLanguage();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(gameShowCategory) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(gameShowLanguage) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read game.showCategory ? View.VISIBLE : View.GONE
                    gameShowCategoryViewVISIBLEViewGONE = ((gameShowCategory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read game.showLanguage ? View.VISIBLE : View.GONE
                    gameShowLanguageViewVISIBLEViewGONE = ((gameShowLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a means title, game or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read game.title
                    gameTitle1 = null;
                if (game != null) {
                    // read game.title
                    gameTitle1 = game.getTitle();
                }
                updateRegistration(1, gameTitle1);
                if (gameTitle1 != null) {
                    // read game.title.get()
                    gameTitle = gameTitle1.get();
                }
            }
            // 0x1c means icon URL, game or full rebind. A null game or field leaves the URL null
            // when it is passed to the image loader.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read game.iconUrl
                    gameIconUrl = null;
                if (game != null) {
                    // read game.iconUrl
                    gameIconUrl = game.getIconUrl();
                }
                updateRegistration(2, gameIconUrl);
                if (gameIconUrl != null) {
                    // read game.iconUrl.get()
                    gameIconUrlGet = gameIconUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameIconUrlGet);
        }
        // The listener object is fixed in the constructor, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.logo.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameCategory);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(gameShowCategoryViewVISIBLEViewGONE);
            this.myLang.setVisibility(gameShowLanguageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameTitle);
        }
    }
    /**
     * The null test covers a click that arrives while no game is bound.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // game != null
        boolean gameJavaLangObjectNull = false;
        // game
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;



        gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {


            game.showGameDetails();
        }
    }
    /* flag mapping
        flag 0 (0x1L): game.category
        flag 1 (0x2L): game.title
        flag 2 (0x4L): game.iconUrl
        flag 3 (0x8L): game
        flag 4 (0x10L): null
    flag mapping end*/
}
