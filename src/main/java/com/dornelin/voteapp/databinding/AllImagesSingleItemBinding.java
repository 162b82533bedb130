/*
 * Declares the typed handle for one all-images item view. It holds eleven final view fields,
 * filled once by the subclass constructor, and the AllImagesModel item the view shows. The static
 * inflate and bind methods obtain the binding through ViewDataBinding using
 * R.layout.all_images_single_item. The overloads without a component pass DataBindingUtil's
 * default component. setItem is left to the subclass, which stores the model and schedules a text
 * refresh; getItem returns whatever was last set, which may be null.
 */
package com.dornelin.voteapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornelin.voteapp.R;
import com.dornelin.voteapp.models.AllImagesModel;

public abstract class AllImagesSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView meterImageview;

  @NonNull
  public final RelativeLayout meterLayout;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final ImageView voteNoImageview;

  @NonNull
  public final TextView voteNoTv;

  @NonNull
  public final ImageView voteYesImageview;

  @NonNull
  public final TextView voteYesTv;

  @NonNull
  public final LinearLayout yesLayout;

  @Bindable
  protected AllImagesModel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the mapped views array.
   */
  protected AllImagesSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonsLayout, TextView descriptionTv, ImageView imageview,
      ImageView meterImageview, RelativeLayout meterLayout, LinearLayout noLayout,
      ImageView voteNoImageview, TextView voteNoTv, ImageView voteYesImageview, TextView voteYesTv,
      LinearLayout yesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.descriptionTv = descriptionTv;
    this.imageview = imageview;
    this.meterImageview = meterImageview;
    this.meterLayout = meterLayout;
    this.noLayout = noLayout;
    this.voteNoImageview = voteNoImageview;
    this.voteNoTv = voteNoTv;
    this.voteYesImageview = voteYesImageview;
    this.voteYesTv = voteYesTv;
    this.yesLayout = yesLayout;
  }

  /**
   * Implementations store the item and request a rebind rather than writing the views inside this
   * call.
   */
  public abstract void setItem(@Nullable AllImagesModel item);

  @Nullable
  public AllImagesModel getItem() {
    return mItem;
  }

  @NonNull
  public static AllImagesSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllImagesSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<AllImagesSingleItemBinding>inflateInternal(inflater, R.layout.all_images_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static AllImagesSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllImagesSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is inflated detached with no
    // container's layout parameters applied.
    return ViewDataBinding.<AllImagesSingleItemBinding>inflateInternal(inflater, R.layout.all_images_single_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static AllImagesSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllImagesSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from all_images_single_item, whose layout id is
    // passed to the lookup.
    return (AllImagesSingleItemBinding)bind(component, view, R.layout.all_images_single_item);
  }
}
