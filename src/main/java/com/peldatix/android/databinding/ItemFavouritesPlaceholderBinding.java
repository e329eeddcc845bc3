/*
 * Declares the binding for the favourites placeholder layout, holding its icon and title views for
 * a subclass supplied by the data binding library. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * counterparts hand the item_favourites_placeholder layout id to ViewDataBinding.inflateInternal
 * or bind and cast what comes back to this type.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;

public abstract class ItemFavouritesPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; icon
   * and title are the views found in the inflated layout.
   */
  protected ItemFavouritesPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemFavouritesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFavouritesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given; when it is false the returned view is not added to root
    // and the caller must attach it.
    return ViewDataBinding.<ItemFavouritesPlaceholderBinding>inflateInternal(inflater, R.layout.item_favourites_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavouritesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFavouritesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavouritesPlaceholderBinding>inflateInternal(inflater, R.layout.item_favourites_placeholder, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_favourites_placeholder instead of inflating a new one,
   * using the default component for binding adapters.
   */
  public static ItemFavouritesPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFavouritesPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFavouritesPlaceholderBinding)bind(component, view, R.layout.item_favourites_placeholder);
  }
}
