/*
 * Declares the binding for the game card layout without a title. It holds the logo and language
 * badge ImageViews plus the bound GameCardViewModel, and leaves setGame for the data binding
 * library's subclass to implement. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with the item_game_card_notitle layout id and cast the
 * result.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public abstract class ItemGameCardNotitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView myLang;

  @Bindable
  protected GameCardViewModel mGame;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; logo and
   * myLang are the views found in the inflated layout.
   */
  protected ItemGameCardNotitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView myLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.myLang = myLang;
  }

  public abstract void setGame(@Nullable GameCardViewModel game);

  @Nullable
  public GameCardViewModel getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameCardNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters come from the app-wide default if
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGameCardNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCardNotitleBinding>inflateInternal(inflater, R.layout.item_game_card_notitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCardNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGameCardNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameCardNotitleBinding>inflateInternal(inflater, R.layout.item_game_card_notitle, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_game_card_notitle instead of inflating a new one.
   */
  public static ItemGameCardNotitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGameCardNotitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameCardNotitleBinding)bind(component, view, R.layout.item_game_card_notitle);
  }
}
