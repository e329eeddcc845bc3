/*
 * Holds the screenshot row's single ImageView and creates the binding either by inflating the
 * screenshot layout or by attaching to an existing view. The overloads without a component fall
 * through to the deprecated ones with DataBindingUtil's default component, and all inflation goes
 * through inflateInternal with this layout.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;

public abstract class ItemGameScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameScreenshot;

  protected ItemGameScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameScreenshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameScreenshot = gameScreenshot;
  }

  @NonNull
  public static ItemGameScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameScreenshotBinding>inflateInternal(inflater, R.layout.item_game_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<ItemGameScreenshotBinding>inflateInternal(inflater, R.layout.item_game_screenshot, null, false, component);
  }

  public static ItemGameScreenshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameScreenshotBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of the screenshot layout.
    return (ItemGameScreenshotBinding)bind(component, view, R.layout.item_game_screenshot);
  }
}
