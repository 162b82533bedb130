/*
 * Base type for the picture detail screen's binding. It holds the back arrow, the main picture,
 * the description, the yes and no vote areas with their texts, a meter image and a list of linked
 * pictures. The implementation locates these views once and passes them through the protected
 * constructor; activities then read the public final fields.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the views of activity_main_page. Every view field is non-null and fixed once
 * constructed. The layout has no variables.
 */
public abstract class ActivityMainPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final RecyclerView linkedImagesRecyclerview;

  @NonNull
  public final ImageView mainImageview;

  @NonNull
  public final ImageView meterImageview;

  @NonNull
  public final TextView voteNoTv;

  @NonNull
  public final TextView voteYesTv;

  /**
   * Parameters are in alphabetical name order, so layoutNo precedes layoutYes and voteNoTv
   * precedes voteYesTv; callers must pass their views in that order.
   */
  protected ActivityMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, TextView descriptionTv, LinearLayout layoutNo, LinearLayout layoutYes,
      RecyclerView linkedImagesRecyclerview, ImageView mainImageview, ImageView meterImageview,
      TextView voteNoTv, TextView voteYesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.descriptionTv = descriptionTv;
    this.layoutNo = layoutNo;
    this.layoutYes = layoutYes;
    this.linkedImagesRecyclerview = linkedImagesRecyclerview;
    this.mainImageview = mainImageview;
    this.meterImageview = meterImageview;
    this.voteNoTv = voteNoTv;
    this.voteYesTv = voteYesTv;
  }
}
