package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameDetailedViewHolder;

public abstract class ItemGameDetailedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView screenshots;

  @Bindable
  protected GameDetailedViewHolder.ItemViewModel mGame;

  protected ItemGameDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView screenshots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenshots = screenshots;
  }

  public abstract void setGame(@Nullable GameDetailedViewHolder.ItemViewModel game);

  @Nullable
  public GameDetailedViewHolder.ItemViewModel getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_game_detailed, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGameDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailedBinding>inflateInternal(inflater, R.layout.item_game_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_game_detailed, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGameDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameDetailedBinding>inflateInternal(inflater, R.layout.item_game_detailed, null, false, component);
  }

  public static ItemGameDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGameDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameDetailedBinding)bind(component, view, R.layout.item_game_detailed);
  }
}
