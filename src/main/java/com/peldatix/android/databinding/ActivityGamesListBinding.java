/*
 * Binds R.layout.activity_games_list to typed fields for its grid RecyclerView and its toolbar,
 * and declares no bindable variables. Callers get an instance either from a static inflate
 * factory, which builds the views, or from bind, which wraps a view already inflated from this
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatix.android.R;

public abstract class ActivityGamesListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both view references are final and set only here; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityGamesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView grid, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamesListBinding>inflateInternal(inflater, R.layout.activity_games_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned root view has no parent and the
    // caller must place it in the hierarchy.
    return ViewDataBinding.<ActivityGamesListBinding>inflateInternal(inflater, R.layout.activity_games_list, null, false, component);
  }

  public static ActivityGamesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_games_list.
    return (ActivityGamesListBinding)bind(component, view, R.layout.activity_games_list);
  }
}
