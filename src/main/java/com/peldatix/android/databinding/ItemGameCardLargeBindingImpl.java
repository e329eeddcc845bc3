/*
 * Binds a GameCardViewModel to the large game card layout: the title text, the logo image, the
 * language badge's visibility, and a click on the whole card that opens the game's details.
 * Changes only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes just the views whose masks they hit. Title and icon URL are
 * observed through two ObservableField slots re-registered each pass, while showLanguage is read
 * only when the game is replaced or on a full rebind.
 */
package com.peldatix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.BR;
import com.peldatix.android.generated.callback.OnClickListener;

public class ItemGameCardLargeBindingImpl extends ItemGameCardLargeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits follow the flag mapping at the end: 0x1 title, 0x2 icon URL, 0x4 game, 0x8 full rebind.
     * The value is -1 until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ItemGameCardLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameCardLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, for title and icon URL. bindings[1], [2] and [3] are logo, myLang
        // and title, and bindings[0] is the root card.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.logo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.myLang.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.peldatix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings (0xf, 0xd, 0xc, 0xe, 0x8), so
                // this bit alone rebinds everything.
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
        // Variable id 2 is game; any other id returns false because this layout declares no other
        // variable.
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
            // 0x4 lies in every field mask, so replacing the game rereads title, icon URL and
            // showLanguage.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is title and 1 is icon URL, the same slots used with updateRegistration below; this
        // layout observes no category.
        switch (localFieldId) {
            case 0 :
                return onChangeGameTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGameIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameTitle(androidx.databinding.ObservableField<java.lang.String> GameTitle, int fieldId) {
        // Only BR._all, the id an ObservableField notifies with on set, marks the title dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameIconUrl(androidx.databinding.ObservableField<java.lang.String> GameIconUrl, int fieldId) {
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
            // Taking and clearing under the lock lets changes made during the pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String gameTitleGet = null;
        boolean gameShowLanguage = false;
        java.lang.String gameIconUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> gameIconUrl = null;
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;
        androidx.databinding.ObservableField<java.lang.String> gameTitle = null;
        int gameShowLanguageViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means title, game or full rebind. For example, an icon URL change alone (0x2)
            // gives 0x2 & 0xd = 0 and leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read game.title
                    gameTitle = null;
                if (game != null) {
                    // read game.title
                    gameTitle = game.getTitle();
                }
                // Points slot 0 at the current title field, or clears it, so the old game's field
                // stops triggering rebinds.
                updateRegistration(0, gameTitle);
                if (gameTitle != null) {
                    // read game.title.get()
                    gameTitleGet = gameTitle.get();
                }
            }
            // 0xc means game or full rebind only. With a null game, showLanguage stays false and
            // the badge is GONE.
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
            // 0xe means icon URL, game or full rebind; a null game or field passes a null URL to
            // the image loader.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read game.iconUrl
                    gameIconUrl = null;
                if (game != null) {
                    // read game.iconUrl
                    gameIconUrl = game.getIconUrl();
                }
                updateRegistration(1, gameIconUrl);
                if (gameIconUrl != null) {
                    // read game.iconUrl.get()
                    gameIconUrlGet = gameIconUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.peldatix.android.util.BindingAdaptersKt.loadImageWithScaleType(this.logo, gameIconUrlGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click goes on the root card, not on the logo as in ItemGameCardBindingImpl. The
            // listener is fixed, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.myLang.setVisibility(gameShowLanguageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, gameTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // game != null
        boolean gameJavaLangObjectNull = false;
        // game
        com.peldatix.android.ui.viewholders.GameCardViewModel game = mGame;



        gameJavaLangObjectNull = (game) != (null);
        // The null test covers a click while no game is bound; sourceId is not consulted, since
        // this binding registers a single callback.
        if (gameJavaLangObjectNull) {


            game.showGameDetails();
        }
    }
    /* flag mapping
        flag 0 (0x1L): game.title
        flag 1 (0x2L): game.iconUrl
        flag 2 (0x4L): game
        flag 3 (0x8L): null
    flag mapping end*/
}
