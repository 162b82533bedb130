/*
 * Base type for the forgot-password screen's binding: it holds the email field and the proceed
 * button, which the implementation fills in once by calling the protected constructor.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of activity_forgot_password. Every view field is non-null and fixed
 * once constructed. The layout has no variables.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final MaterialButton proceedBtn;

  /**
   * Parameters follow name order; the implementation passes 0 observed fields.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEditText, MaterialButton proceedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.proceedBtn = proceedBtn;
  }
}
