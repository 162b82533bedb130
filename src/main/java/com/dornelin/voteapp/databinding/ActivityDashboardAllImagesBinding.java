/*
 * Base type that the list screen's binding implementation fills in: the subclass locates the three
 * views and passes them through the protected constructor, after which activities reach them as
 * public final fields.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the views of activity_dashboard_all_images. Every view field is non-null and
 * fixed once constructed. The layout has no variables.
 */
public abstract class ActivityDashboardAllImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountImageview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner simpleSpinner;

  /**
   * Views arrive in alphabetical name order, not layout order; the implementation passes 0 local
   * fields because nothing is observed.
   */
  protected ActivityDashboardAllImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountImageview, RecyclerView recyclerview, Spinner simpleSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImageview = accountImageview;
    this.recyclerview = recyclerview;
    this.simpleSpinner = simpleSpinner;
  }
}
