/*
 * Wraps the inflated activity_gameplay layout: a FrameLayout holding a loading label, a WebView
 * playing field, a progress bar and a splash image. The inflate overloads converge on bind. It
 * finds each of the four children by id and returns a binding holding them, or throws naming the
 * first one absent.
 */
package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldatix.android.R;

public final class ActivityGameplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final WebView playingField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView splash;

  private ActivityGameplayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loading,
      @NonNull WebView playingField,
      @NonNull ProgressBar progress,
      @NonNull ImageView splash) {
    this.rootView = rootView;
    this.loading = loading;
    this.playingField = playingField;
    this.progress = progress;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation so that bind gets the layout root. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gameplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order (loading, playing_field, progress, splash), and the first null
    // stops the search. For example, if both progress and splash are missing, only progress is
    // named.
    missingId: {
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playing_field;
      WebView playingField = ViewBindings.findChildViewById(rootView, id);
      if (playingField == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityGameplayBinding((FrameLayout) rootView, loading, playingField, progress, splash);
    }
    // id still holds the failed lookup's resource id, which is turned into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
