/*
 * Declares the typed binding for the item_game_card_play layout: four public view fields, the
 * bindable game variable and static factories. Each factory goes through ViewDataBinding with
 * R.layout.item_game_card_play and casts the result to this type, leaving setGame and the view
 * updates to a concrete subclass.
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

import com.google.android.material.button.MaterialButton;
import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public abstract class ItemGameCardPlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView myLang;
    @NonNull
    public final MaterialButton playButton;
    @NonNull
    public final TextView title;

    @Bindable
    protected GameCardViewModel mGame;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * the views come from the subclass's mapped view array.
     */
    protected ItemGameCardPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logo, ImageView myLang, MaterialButton playButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.myLang = myLang;
        this.playButton = playButton;
        this.title = title;
    }

    /**
     * The subclass shown in this document stores the game in mGame and schedules a rebind; getGame
     * returns whatever was last stored, possibly null.
     */
    public abstract void setGame(@Nullable GameCardViewModel game);

    @Nullable
    public GameCardViewModel getGame() {
        return mGame;
    }

    @NonNull
    public static ItemGameCardPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCardPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameCardPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_card_play, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameCardPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameCardPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemGameCardPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_card_play, null, false, component);
    }

    public static ItemGameCardPlayBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameCardPlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameCardPlayBinding)bind(component, view, R.layout.item_game_card_play);
    }
}
