package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatix.android.R;

public abstract class ItemGameGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView scroller;

  @Bindable
  protected String mIconUrl;

  @Bindable
  protected Boolean mShowMore;

  protected ItemGameGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView groupName, ImageButton moreButton, RecyclerView scroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.moreButton = moreButton;
    this.scroller = scroller;
  }

  public abstract void setIconUrl(@Nullable String iconUrl);

  @Nullable
  public String getIconUrl() {
    return mIconUrl;
  }

  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  @NonNull
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_game_group, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameGroupBinding>inflateInternal(inflater, R.layout.item_game_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_game_group, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameGroupBinding>inflateInternal(inflater, R.layout.item_game_group, null, false, component);
  }

  public static ItemGameGroupBinding bind(@NonNull View view) {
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
  public static ItemGameGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameGroupBinding)bind(component, view, R.layout.item_game_group);
  }
}
