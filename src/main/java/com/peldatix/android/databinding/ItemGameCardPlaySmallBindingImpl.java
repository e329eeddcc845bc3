/*
 * Binds a small game card to a GameCardViewModel: the logo image comes from iconUrl, the title
 * text from title, and a language view is shown or hidden from showLanguage. iconUrl and title are
 * observable fields watched under local ids 0 and 1, while showLanguage is a plain value read only
 * when the game is set or everything is invalidated. Setters and field changes set bits in
 * mDirtyFlags and request a rebind; executeBindings then applies only the parts whose bits are
 * set. Clicks on the logo and the play button go through _internalCallbackOnClick, which calls
 * into the game bound at click time.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public class ItemGameCardPlaySmallBindingImpl extends ItemGameCardPlaySmallBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starting at all ones makes hasPendingBindings report work until the first executeBindings
     * pass clears the bits.
     */
    private long mDirtyFlags = -1L;
    public ItemGameCardPlaySmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root card plus the four bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameCardPlaySmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observable fields, iconUrl (id 0) and title (id 1).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.logo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.myLang.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that makes executeBindings attach
                // the click listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // game is the only variable this layout takes; other ids return false.
        if (BR.game == variableId) {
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
            // 0x4 marks the game as replaced; it is part of every mask in executeBindings, so all
            // values are re-read from the new game.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGameTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameIconUrl(androidx.databinding.ObservableField<java.lang.String> GameIconUrl, int fieldId) {
        // Only a whole-value change (BR._all) marks iconUrl dirty; returning true asks the base
        // class for a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock lets changes made during this
            // pass wait for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String gameIconUrlGet = null;
        java.lang.String gameTitleGet = null;
        int gameShowLanguageViewVISIBLEViewGONE = 0;
        GameCardViewModel game = mGame;
        androidx.databinding.ObservableField<java.lang.String> gameTitle = null;
        androidx.databinding.ObservableField<java.lang.String> gameIconUrl = null;
        boolean gameShowLanguage = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is iconUrl (0x1), game (0x4) and full refresh (0x8). Example: a set on title
            // alone gives flags 0x2, and 0x2 & 0xd is 0, so the icon is neither re-read nor
            // reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (game != null) {
                        // read game.iconUrl
                        gameIconUrl = game.getIconUrl();
                    }
                    // Watches the current iconUrl field under id 0; when there is no game the null
                    // argument drops the old registration.
                    updateRegistration(0, gameIconUrl);


                    if (gameIconUrl != null) {
                        // read game.iconUrl.get()
                        gameIconUrlGet = gameIconUrl.get();
                    }
            }
            // 0xe is title (0x2), game and full refresh, so a set on iconUrl alone leaves the
            // title text untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (game != null) {
                        // read game.title
                        gameTitle = game.getTitle();
                    }
                    updateRegistration(1, gameTitle);


                    if (gameTitle != null) {
                        // read game.title.get()
                        gameTitleGet = gameTitle.get();
                    }
            }
            // 0xc is game plus full refresh: showLanguage has no change notification, so a new
            // value inside the same game appears only after setGame or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (game != null) {
                        // read game.showLanguage
                        gameShowLanguage = game.getShowLanguage();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(gameShowLanguage) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read game.showLanguage ? View.VISIBLE : View.GONE
                    gameShowLanguageViewVISIBLEViewGONE = ((gameShowLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The image adapter receives null when there is no game, no iconUrl field or an unset
            // one.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameIconUrlGet);
        }
        // The listeners depend on nothing in the game because they read mGame only when clicked,
        // so a new game needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.logo.setOnClickListener(mCallback1);
            this.playButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.myLang.setVisibility(gameShowLanguageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the title field or the game is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // game
        GameCardViewModel game = mGame;
        // game != null
        boolean gameJavaLangObjectNull = false;



        // sourceId 1 is the logo and calls showGameDetails; 2 is the play button and calls
        // onClick.
        switch(sourceId) {
            case 1: {
                // game != null
                gameJavaLangObjectNull = (game) != (null);
                // With no game bound the click does nothing.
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
    /* flag mapping
        flag 0 (0x1L): game.iconUrl
        flag 1 (0x2L): game.title
        flag 2 (0x4L): game
        flag 3 (0x8L): null
        flag 4 (0x10L): game.showLanguage ? View.VISIBLE : View.GONE
        flag 5 (0x20L): game.showLanguage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
