/*
 * Inflates or wraps a layout whose root is a FrameLayout holding one ImageView with id
 * game_screenshot, and keeps both views for callers. Both inflate overloads end in bind, which
 * looks up the ImageView under the given root and builds the holder, or throws if the view is
 * absent. getRoot hands back the FrameLayout the holder was built from.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldatix.android.R;

public final class ItemGameFullscreenshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gameScreenshot;

  private ItemGameFullscreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView gameScreenshot) {
    this.rootView = rootView;
    this.gameScreenshot = gameScreenshot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameFullscreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFullscreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added to the parent by hand. With
    // attachToRoot true the inflater would return the parent instead of the new view, and bind
    // needs the inflated FrameLayout itself.
    View root = inflater.inflate(R.layout.item_game_fullscreenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFullscreenshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.game_screenshot;
      ImageView gameScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (gameScreenshot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only accepts views whose top element is a
      // FrameLayout. Any other root type throws ClassCastException here.
      return new ItemGameFullscreenshotBinding((FrameLayout) rootView, gameScreenshot);
    }
    // getResourceName gives the full form "<package>:id/game_screenshot", so the message names the
    // exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
