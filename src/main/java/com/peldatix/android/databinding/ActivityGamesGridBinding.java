/*
 * Holds typed references to the games-grid layout's delete button, edit button, grid and toolbar,
 * along with the bindable GamezGridViewModel. The static inflate factories build
 * R.layout.activity_games_grid, and bind wraps a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand off to ViewDataBinding. A subclass implements setViewModel, and
 * getViewModel returns whatever that subclass stored in mViewModel.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatix.android.R;
import com.peldatix.android.ui.activity.GamezGridViewModel;

public abstract class ActivityGamesGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected GamezGridViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; the four view
   * references are final and are set only here.
   */
  protected ActivityGamesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, ImageButton buttonEdit, RecyclerView grid, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.grid = grid;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GamezGridViewModel viewModel);

  @Nullable
  public GamezGridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGamesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to its parent.
    return ViewDataBinding.<ActivityGamesGridBinding>inflateInternal(inflater, R.layout.activity_games_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGamesGridBinding>inflateInternal(inflater, R.layout.activity_games_grid, null, false, component);
  }

  public static ActivityGamesGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamesGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes the view came
    // from activity_games_grid.
    return (ActivityGamesGridBinding)bind(component, view, R.layout.activity_games_grid);
  }
}
