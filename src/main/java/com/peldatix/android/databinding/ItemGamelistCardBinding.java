/*
 * Holds the five views of a game list card and the card's view model, whose setter is left to a
 * subclass that applies it to the views. getGame returns the last value stored in mGame, which may
 * be null. The static factories inflate the card layout or bind an existing one, the plain forms
 * passing DataBindingUtil's default component to the deprecated forms.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameListCard;

public abstract class ItemGamelistCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView lastPlayed;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView myLang;

  @NonNull
  public final CheckBox selected;

  @NonNull
  public final TextView title;

  /**
   * Marked bindable so a change of the whole model can be announced by property id; subclasses
   * write it in setGame.
   */
  @Bindable
  protected GameListCard.ViewModel mGame;

  protected ItemGamelistCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lastPlayed, ImageView logo, ImageView myLang, CheckBox selected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastPlayed = lastPlayed;
    this.logo = logo;
    this.myLang = myLang;
    this.selected = selected;
    this.title = title;
  }

  /**
   * Implementations must store the model in mGame, since getGame reads only that field.
   */
  public abstract void setGame(@Nullable GameListCard.ViewModel game);

  @Nullable
  public GameListCard.ViewModel getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGamelistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamelistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGamelistCardBinding>inflateInternal(inflater, R.layout.item_gamelist_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGamelistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamelistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a view
    // group itself.
    return ViewDataBinding.<ItemGamelistCardBinding>inflateInternal(inflater, R.layout.item_gamelist_card, null, false, component);
  }

  public static ItemGamelistCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGamelistCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of the card layout.
    return (ItemGamelistCardBinding)bind(component, view, R.layout.item_gamelist_card);
  }
}
