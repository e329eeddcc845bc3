package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.ui.viewholders.GameCardViewModel;

public abstract class FragmentFeaturedGameBinding extends ViewDataBinding {
  @Bindable
  protected GameCardViewModel mViewModel;

  protected FragmentFeaturedGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GameCardViewModel viewModel);

  @Nullable
  public GameCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeaturedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_featured_game, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeaturedGameBinding>inflateInternal(inflater, R.layout.fragment_featured_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeaturedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_featured_game, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFeaturedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeaturedGameBinding>inflateInternal(inflater, R.layout.fragment_featured_game, null, false, component);
  }

  public static FragmentFeaturedGameBinding bind(@NonNull View view) {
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
  public static FragmentFeaturedGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeaturedGameBinding)bind(component, view, R.layout.fragment_featured_game);
  }
}
