package com.peldatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatix.android.R;
import com.peldatix.android.ui.activity.AboutUGZActivity;

public abstract class ActivityAboutUgzBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AboutUGZActivity.Handlers mHandlers;

  protected ActivityAboutUgzBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, LinearLayout mainContent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  public abstract void setHandlers(@Nullable AboutUGZActivity.Handlers handlers);

  @Nullable
  public AboutUGZActivity.Handlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityAboutUgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_ugz, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUgzBinding>inflateInternal(inflater, R.layout.activity_about_ugz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_about_ugz, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUgzBinding>inflateInternal(inflater, R.layout.activity_about_ugz, null, false, component);
  }

  public static ActivityAboutUgzBinding bind(@NonNull View view) {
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
  public static ActivityAboutUgzBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUgzBinding)bind(component, view, R.layout.activity_about_ugz);
  }
}
