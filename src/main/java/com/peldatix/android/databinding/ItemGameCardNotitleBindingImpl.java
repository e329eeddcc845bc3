/*
 * Binds a GameCardViewModel to a selectable game card with a logo, a language icon, a checkbox and
 * a selection indicator, and keeps the checkbox two-way linked to the model's selected field.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes just the
 * views whose inputs changed. Two observable fields are watched, selected as local field 0 and
 * iconUrl as field 1, while showSelect and showLanguage are read only when a game is set or
 * everything is invalidated.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public class ItemGameCardNotitleBindingImpl extends ItemGameCardNotitleBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout cardLayout;
    @NonNull
    private final android.view.View selectedIndicator;
    @NonNull
    private final android.widget.CheckBox selectCheckBox;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener selectCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of game.selected.get()
            boolean selectCheckedGetSelected = selectCheckBox.isChecked();
            // game
            GameCardViewModel game = mGame;
            // game.selected != null
            boolean gameSelectedJavaLangObjectNull = false;
            // game.selected
            androidx.databinding.ObservableField<java.lang.Boolean> gameSelected = null;
            // game != null
            boolean gameJavaLangObjectNull = false;



            gameJavaLangObjectNull = (game) != (null);
            if (gameJavaLangObjectNull) {


                gameSelected = game.getSelected();

                gameSelectedJavaLangObjectNull = (gameSelected) != (null);
                if (gameSelectedJavaLangObjectNull) {




                    gameSelected.set(((boolean) (selectCheckedGetSelected)));
                }
            }
        }
    };
    /**
     * Bit 0x1 means selected changed, 0x2 iconUrl changed, 0x4 a new game was set, 0x8 full
     * invalidation. It starts with every bit set, and the constructor's invalidateAll then narrows
     * it to 0x8; every access is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ItemGameCardNotitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the view array mapBindings fills; the private constructor reads
        // indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameCardNotitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is how many observable fields this binding may watch, matching registration ids 0 and
        // 1 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.logo.setTag(null);
        this.cardLayout = (android.widget.FrameLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.selectedIndicator = (android.view.View) bindings[3];
        this.selectedIndicator.setTag(null);
        this.selectCheckBox = (android.widget.CheckBox) bindings[4];
        this.selectCheckBox.setTag(null);
        this.myLang.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside every mask in executeBindings, so
                // whatever bits it overwrites are covered anyway.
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
            // Bit 0x4 reaches every block of executeBindings except the 0x8-only listener setup,
            // so a new game rereads all its fields without reinstalling listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for game.selected, 1 for
        // game.iconUrl. Returning true lets the base class schedule a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGameSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGameIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameSelected(androidx.databinding.ObservableField<java.lang.Boolean> GameSelected, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a set under BR._all, so only that id marks the field dirty.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGameIconUrl(androidx.databinding.ObservableField<java.lang.String> GameIconUrl, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes them inside the lock, so a change arriving during this
        // pass sets fresh bits for another pass instead of being lost. Example: after only
        // setGame, dirtyFlags is 0x4, which hits masks 0xd, 0xc and 0xe but not 0x8, so selection,
        // visibility and logo are refreshed while listener setup is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gameSelectedSafeUnbox = false;
        java.lang.String gameIconUrlGameIconUrl = null;
        int gameSelectedShowSelfSelectedVisibility = 0;
        int myLangandroidShowVisibility = 0;
        boolean gameShowSelect = false;
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;
        int selectCheckBoxandroidShowVisibility = 0;
        boolean gameShowLanguage = false;
        androidx.databinding.ObservableField<java.lang.String> gameIconUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> gameSelected = null;
        java.lang.Boolean gameSelectedGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (game != null) {
                        // read game.selected
                        gameSelected = game.getSelected();
                    }
                    // Runs even when gameSelected is null, so the binding stops watching a
                    // previous game's field.
                    updateRegistration(0, gameSelected);


                    // With no game or no selected field, gameSelectedGet stays null and safeUnbox
                    // turns it into false: indicator GONE, checkbox unchecked.
                    if (gameSelected != null) {
                        // read game.selected.get()
                        gameSelectedGet = gameSelected.get();
                    }


                    // read safeUnbox(game.selected.get())
                    gameSelectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(gameSelectedGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(gameSelectedSafeUnbox){
                                dirtyFlags |= 0x80L;
                        }
                        else{
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read game.selected.get() ? View.VISIBLE : View.GONE
                    gameSelectedShowSelfSelectedVisibility = gameSelectedSafeUnbox ? View.VISIBLE : View.GONE;
            }
            // showSelect and showLanguage are plain getters with no registration, so later changes
            // to them show only after setGame or invalidateAll; with a null game both views are
            // GONE.
            if ((dirtyFlags & 0xcL) != 0) {



                            if (game != null) {
                                // game.showSelect
                                gameShowSelect = game.getShowSelect();
                                // game.showLanguage
                                gameShowLanguage = game.getShowLanguage();
                            }
                if((dirtyFlags & 0xcL) != 0) {
                    if(gameShowSelect){
                            dirtyFlags |= 0x200L;
                    }
                    else{
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(gameShowLanguage){
                            dirtyFlags |= 0x20L;
                    }
                    else{
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read game.showSelect ? View.VISIBLE : View.GONE
                    selectCheckBoxandroidShowVisibility = gameShowSelect ? View.VISIBLE : View.GONE;
                    // read game.showLanguage ? View.VISIBLE : View.GONE
                    myLangandroidShowVisibility = gameShowLanguage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {


                        if (game != null) {
                            // read game.iconUrl
                            gameIconUrl = game.getIconUrl();
                        }
                        updateRegistration(1, gameIconUrl);


                        if (gameIconUrl != null) {
                            // read game.iconUrl.get()
                            gameIconUrlGameIconUrl = gameIconUrl.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the game or its iconUrl field is null.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameIconUrlGameIconUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only on full invalidation, since these listener objects never change; the checkbox
            // gets no plain change listener, only the inverse one that writes back to
            // game.selected.
            this.cardLayout.setOnClickListener(mCallback13);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectCheckedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.selectedIndicator.setVisibility(gameSelectedShowSelfSelectedVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, gameSelectedSafeUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.selectCheckBox.setVisibility(selectCheckBoxandroidShowVisibility);
            this.myLang.setVisibility(myLangandroidShowVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // game
        GameCardViewModel game = mGame;
        // game != null
        boolean gameJavaLangObjectNull = false;



        // sourceId is not checked because mCallback13, id 1, is the only click callback here; a
        // tap with no game set does nothing.
        gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) {



            game.onClick();
        }
    }
}
