/*
 * Declares the typed binding for the item_game_card_play_small layout, matching
 * ItemGameCardPlayBinding except that playButton is an ImageView rather than a MaterialButton. It
 * exposes four views and the bindable game. The static factories inflate or bind with
 * R.layout.item_game_card_play_small and cast the result to this type, leaving setGame to a
 * concrete subclass.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public abstract class ItemGameCardPlaySmallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView myLang;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView title;

    @Bindable
    protected GameCardViewModel mGame;

    /**
     * Stores the views the subclass passes in; _localFieldCount goes to the base class as the
     * number of observable fields that subclass may watch.
     */
    protected ItemGameCardPlaySmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logo, ImageView myLang, ImageView playButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.myLang = myLang;
        this.playButton = playButton;
        this.title = title;
    }

    public abstract void setGame(@Nullable GameCardViewModel game);

    @Nullable
    public GameCardViewModel getGame() {
        return mGame;
    }

    @NonNull
    public static ItemGameCardPlaySmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root only supplies layout parameters unless attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCardPlaySmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameCardPlaySmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_card_play_small, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameCardPlaySmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCardPlaySmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated view is left unattached.
        return (ItemGameCardPlaySmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_card_play_small, null, false, component);
    }

    public static ItemGameCardPlaySmallBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameCardPlaySmallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameCardPlaySmallBinding)bind(component, view, R.layout.item_game_card_play_small);
    }
}
