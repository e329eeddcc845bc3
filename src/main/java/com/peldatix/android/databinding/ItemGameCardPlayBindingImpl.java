/*
 * Binds a GameCardViewModel to a playable game card with a cover image, title, category text, a
 * language icon and a play button. Setters and three observed fields (category as local field 0,
 * coverUrl as 1, title as 2) only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and touches only the views whose inputs changed. Taps
 * on the logo call showGameDetails and taps on the play button call onClick, both routed through
 * _internalCallbackOnClick by source id.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public class ItemGameCardPlayBindingImpl extends ItemGameCardPlayBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView categoryTextView;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits: 0x1 category, 0x2 coverUrl, 0x4 title changed; 0x8 new game; 0x10 full invalidation.
     * It starts with every bit set, and the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ItemGameCardPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the view array; indices 0 through 5 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGameCardPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields, matching registration ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.logo.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.categoryTextView = (android.widget.TextView) bindings[3];
        this.categoryTextView.setTag(null);
        this.myLang.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings and is the only bit that installs the
                // click listeners.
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
        // 2 is the id of the "game" variable
        if (2 == variableId) {
            setGame((GameCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable GameCardViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            // 0x8 is in every model-reading mask (0x19, 0x1a, 0x1c, 0x18) but not in the 0x10
            // listener block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are those given to updateRegistration; only BR._all, the id ObservableField uses for
        // a set, marks a field dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeGameCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGameCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGameTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameCategory(androidx.databinding.ObservableField<java.lang.String> GameCategory, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGameCoverUrl(androidx.databinding.ObservableField<java.lang.String> GameCoverUrl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGameTitle(androidx.databinding.ObservableField<java.lang.String> GameTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock keeps a change arriving mid-pass for the next pass.
        // Example: a new title alone gives dirtyFlags 0x4, and only mask 0x1c matches it, so the
        // title is reread and set while category, cover, language icon and listeners stay
        // untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameCategoryGameCategory = null;
        java.lang.String gameCoverUrlGameCoverUrl = null;
        java.lang.String gameTitleGameTitle = null;
        int gameShowLanguageAndroidShowVisibility = 0;
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;
        androidx.databinding.ObservableField<java.lang.String> gameTitle = null;
        androidx.databinding.ObservableField<java.lang.String> gameCoverUrl = null;
        boolean gameShowLanguage = false;
        androidx.databinding.ObservableField<java.lang.String> gameCategory = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means category changed, new game or full invalidation; the cover uses 0x1a and
            // the title 0x1c in the same way.
            if ((dirtyFlags & 0x19L) != 0) {


                        if (game != null) {
                            // read game.category
                            gameCategory = game.getCategory();
                        }
                        // Called even with a null field, so the previous game's field stops being
                        // watched.
                        updateRegistration(0, gameCategory);


                        if (gameCategory != null) {
                            // read game.category.get()
                            gameCategoryGameCategory = gameCategory.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        if (game != null) {
                            // read game.coverUrl
                            gameCoverUrl = game.getCoverUrl();
                        }
                        updateRegistration(1, gameCoverUrl);


                        if (gameCoverUrl != null) {
                            // read game.coverUrl.get()
                            gameCoverUrlGameCoverUrl = gameCoverUrl.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (game != null) {
                            // read game.title
                            gameTitle = game.getTitle();
                        }
                        updateRegistration(2, gameTitle);


                        if (gameTitle != null) {
                            // read game.title.get()
                            gameTitleGameTitle = gameTitle.get();
                        }
            }
            // showLanguage has no registration, so changes to it show only after setGame or
            // invalidateAll; with a null game the language icon is GONE.
            if ((dirtyFlags & 0x18L) != 0) {



                            if (game != null) {
                                // game.showLanguage
                                gameShowLanguage = game.getShowLanguage();
                            }
                if((dirtyFlags & 0x18L) != 0) {
                    if(gameShowLanguage){
                            dirtyFlags |= 0x40L;
                    }
                    else{
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read game.showLanguage ? View.VISIBLE : View.GONE
                    gameShowLanguageAndroidShowVisibility = gameShowLanguage ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The cover URL is what loads into logo; it is null when the game or its coverUrl
            // field is null.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameCoverUrlGameCoverUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on full invalidation because the callback objects stay fixed for the
            // life of the binding.
            this.logo.setOnClickListener(mCallback8);
            this.playButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null category string is passed straight to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, gameCategoryGameCategory);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.myLang.setVisibility(gameShowLanguageAndroidShowVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameTitleGameTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // game
        GameCardViewModel game = mGame;
        // game != null
        boolean gameJavaLangObjectNull = false;



        // Each case checks for a game first, so taps before setGame, or after a null game, do
        // nothing.
        switch(sourceId) {
            case 1: {
                // game != null
                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {



                    game.showGameDetails();
                }
                break;
            }
            case 2: {
                // game != null
                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {



                    game.onClick();
                }
                break;
            }
        }
    }
}
