/*
 * Binds a game list card to its view model in both directions. Model values are drawn into the
 * title, last-played text, logo, language icon and a selection check box, and ticking the box
 * writes back into the model's selected field. setGame and changes of the observed selected field
 * set bits in a dirty mask; executeBindings takes and clears the mask under the lock and refreshes
 * only the views those bits cover. The selected field is registered at local slot 0 on each pass,
 * so replacing the model moves the watch to the new field.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGamelistCardBindingImpl extends ItemGamelistCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Runs when the check box state changes; nothing is written if the model or its selected field
     * is null. Writing the value notifies this binding through slot 0, so the next pass sets the
     * box to the value it already shows.
     */
    private androidx.databinding.InverseBindingListener selectedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of game.selected
            //         is game.selected.set(callbackArg_0)
            boolean callbackArg_0 = selected.isChecked();
            // game != null
            boolean gameJavaLangObjectNull = false;
            // game
            com.peldatix.android.ui.viewholders.GameListCard.ViewModel game = mGame;


            gameJavaLangObjectNull = (game) != (null);
            if (gameJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.Boolean> gameSelected = game.getSelected();
                // game.selected != null
                boolean gameSelectedJavaLangObjectNull = false;



                gameSelectedJavaLangObjectNull = (gameSelected) != (null);
                if (gameSelectedJavaLangObjectNull) {
                    gameSelected.set((((callbackArg_0) ? (androidx.databinding.ViewDataBinding.safeUnbox(true)) : (androidx.databinding.ViewDataBinding.safeUnbox(false)))));
                }
            }
        }
    };


    public ItemGamelistCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, all found through view tags since there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGamelistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one slot for watching game.selected.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.lastPlayed.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.myLang.setTag(null);
        this.selected.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit is enough: every check in executeBindings
                // includes 0x4, and only this bit attaches the check-box listener.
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
        // Id 2 is the one setGame passes to notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setGame((com.peldatix.android.ui.viewholders.GameListCard.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.peldatix.android.ui.viewholders.GameListCard.ViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one updateRegistration uses for game.selected, so its changes come
                // here.
                return onChangeGameSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameSelected(androidx.databinding.ObservableField<java.lang.Boolean> GameSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole observable, as ObservableField.set
            // reports it; other ids are ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence gameLastPlayed = null;
        boolean gameShowSelection = false;
        java.lang.String gameTitle = null;
        boolean gameShowLanguage = false;
        java.lang.String gameImageUrl = null;
        boolean gameSelectedGet = false;
        int myLangVISIBLEMyLangGONE = 0;
        int selectedShowSelectionVISIBLEGONE = 0;
        com.peldatix.android.ui.viewholders.GameListCard.ViewModel game = mGame;
        androidx.databinding.ObservableField<java.lang.Boolean> gameSelected = null;
        java.lang.Boolean gameSelectedGetJavaLangBooleanTrue = null;

        // 0x7 means any bit is set. The text, image and visibility values are read only for 0x6, a
        // new model or a full rebind, while the selected field is read for every bit. With a null
        // model the texts become null, both optional views GONE and the box unchecked.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (game != null) {
                    // read game.lastPlayed
                    gameLastPlayed = game.getLastPlayed();
                    // read game.title
                    gameTitle = game.getTitle();
                    // read game.showSelection
                    gameShowSelection = game.getShowSelection();
                    // read game.showLanguage
                    gameShowLanguage = game.getShowLanguage();
                    // read game.imageUrl
                    gameImageUrl = game.getImageUrl();
                }


                // read game.showLanguage ? View.VISIBLE : View.GONE
                myLangVISIBLEMyLangGONE = ((gameShowLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read game.showSelection ? View.VISIBLE : View.GONE
                selectedShowSelectionVISIBLEGONE = ((gameShowSelection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (game != null) {
                // read game.selected
                gameSelected = game.getSelected();
            }
            // Re-registering on every pass swaps the watch when the model or its field changes; a
            // null field leaves slot 0 without a watched object.
            updateRegistration(0, gameSelected);


            if (gameSelected != null) {
                // read game.selected.get()
                gameSelectedGetJavaLangBooleanTrue = gameSelected.get();
            }


            // read safeUnbox(game.selected.get())
            gameSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(gameSelectedGetJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastPlayed, gameLastPlayed);
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameImageUrl);
            this.myLang.setVisibility(myLangVISIBLEMyLangGONE);
            this.selected.setVisibility(selectedShowSelectionVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, gameSelectedGet);
        }
        // The inverse listener is attached only on a full rebind, so it is set once rather than on
        // each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.selected, (android.widget.CompoundButton.OnCheckedChangeListener)null, selectedandroidCheckedAttrChanged);
        }
    }
    // dirty bits: 0x1 game.selected, 0x2 game, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
