/*
 * Binds a detailed game item to a GameDetailedViewHolder.ItemViewModel: an image, title and
 * category text, a language indicator, a favourite button and a play button, plus a screenshots
 * list that is only found by id and gets no bound value here. Only favouriteIcon is an observable
 * field (local id 0); image URL, title, category and showLanguage are plain getters re-read when
 * the model is set or everything is invalidated. Four click callbacks forward to function
 * properties of the bound model, each checked for null at click time. Setters and field changes
 * set bits in mDirtyFlags, and executeBindings applies the changed parts after taking and clearing
 * those bits under the lock.
 */
package com.peldatix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldatix.android.BR;
import com.peldatix.android.R;

public class ItemGameDetailedBindingImpl extends ItemGameDetailedBinding implements com.peldatix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // screenshots has no bound expression, so it is mapped by id into slot 7, after the seven
        // tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.screenshots, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGameDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root layout, six bound children and the screenshots list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observable fields, only favouriteIcon under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.peldatix.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.peldatix.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.peldatix.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is in every mask of executeBindings and alone
                // attaches the four click listeners.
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
        // game is the only variable this layout takes; any other id returns false.
        if (BR.game == variableId) {
            setGame((com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            // 0x2 marks the model replaced; masks 0x6 and 0x7 both contain it, so every value is
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameFavouriteIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameFavouriteIcon(androidx.databinding.ObservableField<java.lang.Integer> GameFavouriteIcon, int fieldId) {
        // Only a whole-value change (BR._all), as ObservableField sends on set, marks the icon
        // dirty; true tells the base class to rebind.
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
            // Copying and clearing under one lock keeps a change made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String gameImageUrl = null;
        java.lang.String gameTitle = null;
        java.lang.String gameCategory = null;
        boolean gameShowLanguage = false;
        int gameShowLanguageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> gameFavouriteIcon = null;
        java.lang.Integer gameFavouriteIconGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxGameFavouriteIconGet = 0;
        com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel game = mGame;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is model (0x2) or full refresh (0x4); these values have no change notification,
            // so this is the only place they are refreshed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (game != null) {
                        // read game.imageUrl
                        gameImageUrl = game.getImageUrl();
                        // read game.title
                        gameTitle = game.getTitle();
                        // read game.category
                        gameCategory = game.getCategory();
                        // read game.showLanguage
                        gameShowLanguage = game.getShowLanguage();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameShowLanguage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read game.showLanguage ? View.VISIBLE : View.GONE
                    gameShowLanguageViewVISIBLEViewGONE = ((gameShowLanguage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // favouriteIcon sits under the wider 0x7 mask so a set on that field alone (flags
                // 0x1) still reaches the button: 0x1 & 0x6 is 0, so the image and texts are
                // skipped, while 0x1 & 0x7 is not, so only the icon is reapplied.
                if (game != null) {
                    // read game.favouriteIcon
                    gameFavouriteIcon = game.getFavouriteIcon();
                }
                // Watches the current favouriteIcon field under id 0; with no model the null
                // argument drops the old registration.
                updateRegistration(0, gameFavouriteIcon);


                if (gameFavouriteIcon != null) {
                    // read game.favouriteIcon.get()
                    gameFavouriteIconGet = gameFavouriteIcon.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(game.favouriteIcon.get())
                androidxDatabindingViewDataBindingSafeUnboxGameFavouriteIconGet = androidx.databinding.ViewDataBinding.safeUnbox(gameFavouriteIconGet);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All four plain values are applied together because they change only together, on a
            // new model or full refresh.
            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.mboundView1, gameImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameCategory);
            this.mboundView4.setVisibility(gameShowLanguageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on full refresh; each reads mGame when clicked, so replacing
        // the model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The favourite button's image comes from the app's setImageResource adapter with the
            // unboxed resource id.
            com.peldatix.android.util.BindingAdaptersKt.setImageResource(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxGameFavouriteIconGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the image, 2 the category text, 3 the favourite button and 4 the play button,
        // matching the listeners attached in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // game
                com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel game = mGame;
                // game != null
                boolean gameJavaLangObjectNull = false;
                // game.showGameDetails
                kotlin.jvm.functions.Function0<kotlin.Unit> gameShowGameDetails = null;



                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {


                    gameShowGameDetails = game.getShowGameDetails();
                    // Both the model and its function property may be null; either one makes the
                    // click do nothing.
                    if ((gameShowGameDetails) != (null)) {


                        gameShowGameDetails.invoke();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // game
                com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel game = mGame;
                // game != null
                boolean gameJavaLangObjectNull = false;
                // game.showCategory
                kotlin.jvm.functions.Function0<kotlin.Unit> gameShowCategory = null;



                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {


                    gameShowCategory = game.getShowCategory();
                    // A model without a showCategory action makes a category click do nothing.
                    if ((gameShowCategory) != (null)) {


                        gameShowCategory.invoke();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // game
                com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel game = mGame;
                // game != null
                boolean gameJavaLangObjectNull = false;
                // game.toggleFavourite
                kotlin.jvm.functions.Function1<com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel, kotlin.Unit> gameToggleFavourite = null;



                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {


                    gameToggleFavourite = game.getToggleFavourite();
                    if ((gameToggleFavourite) != (null)) {


                        // toggleFavourite receives the bound model itself as its argument, while
                        // the other three actions take none.
                        gameToggleFavourite.invoke(game);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // game
                com.peldatix.android.ui.viewholders.GameDetailedViewHolder.ItemViewModel game = mGame;
                // game != null
                boolean gameJavaLangObjectNull = false;
                // game.play
                kotlin.jvm.functions.Function0<kotlin.Unit> gamePlay = null;



                gameJavaLangObjectNull = (game) != (null);
                if (gameJavaLangObjectNull) {


                    gamePlay = game.getPlay();
                    // A model without a play action makes the play button do nothing.
                    if ((gamePlay) != (null)) {


                        gamePlay.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game.favouriteIcon
        flag 1 (0x2L): game
        flag 2 (0x4L): null
        flag 3 (0x8L): game.showLanguage ? View.VISIBLE : View.GONE
        flag 4 (0x10L): game.showLanguage ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
