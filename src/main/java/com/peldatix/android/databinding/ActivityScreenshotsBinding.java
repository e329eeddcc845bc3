/*
 * Binds R.layout.activity_screenshots to typed fields for its pager, which is a RecyclerView, and
 * its toolbar, and declares no bindable variables. Instances come either from a static inflate
 * factory, which builds the views, or from bind, which wraps a view already inflated from this
 * layout. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, which call into ViewDataBinding.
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

public abstract class ActivityScreenshotsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The pager and toolbar references are final and assigned only here, from the views the concrete
   * binding finds.
   */
  protected ActivityScreenshotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pager, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenshotsBinding>inflateInternal(inflater, R.layout.activity_screenshots, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached root view, which the caller must
    // add to a parent itself.
    return ViewDataBinding.<ActivityScreenshotsBinding>inflateInternal(inflater, R.layout.activity_screenshots, null, false, component);
  }

  public static ActivityScreenshotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenshotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast assumes the view came from
    // activity_screenshots.
    return (ActivityScreenshotsBinding)bind(component, view, R.layout.activity_screenshots);
  }
}
