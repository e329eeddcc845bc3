/*
 * Declares typed handles to each id-bearing view in activity_game_detail, from the collapsing app
 * bar and toolbar to the three RecyclerViews and the action buttons, plus one bindable
 * GameDetailViewModel slot. The class is abstract: a subclass supplies setViewModel and the
 * binding logic. The static inflate and bind overloads here all funnel into ViewDataBinding's
 * inflateInternal or bind with this layout id, using the default binding component when none is
 * passed. Callers reach views through the public final fields and attach data through
 * setViewModel.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.peldatix.android.R;
import com.peldatix.android.ui.activity.GameDetailViewModel;

public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsibleToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton favouriteButton;

  @NonNull
  public final TextView gameCategory;

  @NonNull
  public final ImageView gameCoverImage;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final NestedScrollView gameDetailScrollView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final RelativeLayout gameInfoContainer;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RecyclerView gameScreenshots;

  @NonNull
  public final ImageButton languageButton;

  @NonNull
  public final TextView otherCategoryGames;

  @NonNull
  public final RecyclerView otherGames;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView relatedGames;

  @NonNull
  public final ImageButton seeMoreCategory;

  @NonNull
  public final ImageButton seeMoreLike;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected GameDetailViewModel mViewModel;

  /**
   * Receives views the caller has already located, in the order listed, and stores each in its
   * matching field. Nothing here checks them for null.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsibleToolbar, CoordinatorLayout coordinator, ImageButton favouriteButton, TextView gameCategory, ImageView gameCoverImage, TextView gameDescription, NestedScrollView gameDetailScrollView, ImageView gameIcon, RelativeLayout gameInfoContainer, TextView gameName, RecyclerView gameScreenshots, ImageButton languageButton, TextView otherCategoryGames, RecyclerView otherGames, ImageButton playButton, ProgressBar progress, RecyclerView relatedGames, ImageButton seeMoreCategory, ImageButton seeMoreLike, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots this binding tracks for
    // change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsibleToolbar = collapsibleToolbar;
    this.coordinator = coordinator;
    this.favouriteButton = favouriteButton;
    this.gameCategory = gameCategory;
    this.gameCoverImage = gameCoverImage;
    this.gameDescription = gameDescription;
    this.gameDetailScrollView = gameDetailScrollView;
    this.gameIcon = gameIcon;
    this.gameInfoContainer = gameInfoContainer;
    this.gameName = gameName;
    this.gameScreenshots = gameScreenshots;
    this.languageButton = languageButton;
    this.otherCategoryGames = otherCategoryGames;
    this.otherGames = otherGames;
    this.playButton = playButton;
    this.progress = progress;
    this.relatedGames = relatedGames;
    this.seeMoreCategory = seeMoreCategory;
    this.seeMoreLike = seeMoreLike;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides how a new view model is stored and how the views are refreshed. Null is
   * an accepted argument.
   */
  public abstract void setViewModel(@Nullable GameDetailViewModel viewModel);

  @Nullable
  public GameDetailViewModel getViewModel() {
    // Reads the field directly, without running any pending bindings first.
    return mViewModel;
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding happen inside inflateInternal, and attachToRoot is handed through
    // rather than the view being added afterwards.
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied and the result is
    // left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_game_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailBinding>inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
  }

  public static ActivityGameDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, which should be the root of activity_game_detail.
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
  public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast down to this type.
    return (ActivityGameDetailBinding)bind(component, view, R.layout.activity_game_detail);
  }
}
