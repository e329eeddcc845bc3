/*
 * Holds typed references to the dashboard app bar layout's views (app bar, content frame,
 * coordinator, featuredGames ViewPager, header, tabDots TabLayout and toolbar) along with the
 * bindable DashboardViewModel in mData. Instances come either from the static inflate factories,
 * which build R.layout.app_bar_dashboard, or from bind, which wraps a view already inflated from
 * that layout. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads that call ViewDataBinding. getData returns mData, so it reflects only what
 * a subclass's setData has stored.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.peldatix.android.R;
import com.peldatix.android.ui.activity.DashboardViewModel;

public abstract class AppBarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout contentDashboard;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager featuredGames;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass's setData assigns it; getData returns it unchanged.
   */
  @Bindable
  protected DashboardViewModel mData;

  /**
   * The seven view references are final and assigned only here; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected AppBarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout contentDashboard, CoordinatorLayout coordinator,
      ViewPager featuredGames, ConstraintLayout header, TabLayout tabDots, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentDashboard = contentDashboard;
    this.coordinator = coordinator;
    this.featuredGames = featuredGames;
    this.header = header;
    this.tabDots = tabDots;
    this.toolbar = toolbar;
  }

  /**
   * Each concrete subclass decides how a new model updates the bound views.
   */
  public abstract void setData(@Nullable DashboardViewModel data);

  @Nullable
  public DashboardViewModel getData() {
    return mData;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view unattached, for the caller
    // to place.
    return ViewDataBinding.<AppBarDashboardBinding>inflateInternal(inflater, R.layout.app_bar_dashboard, null, false, component);
  }

  public static AppBarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes the view came
    // from app_bar_dashboard.
    return (AppBarDashboardBinding)bind(component, view, R.layout.app_bar_dashboard);
  }
}
