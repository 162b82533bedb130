/*
 * Base type for the login screen's binding: the two input fields, the proceed button and the two
 * text links. Each is set once when the implementation calls the protected constructor, and
 * activities read them afterwards.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of activity_login. Every view field is non-null and fixed once
 * constructed. The layout has no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final MaterialButton proceedBtn;

  @NonNull
  public final TextView signupText;

  /**
   * Parameters come in alphabetical name order; the implementation must pass its views to match,
   * and it passes 0 observed fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEditText, TextView forgotPassword, EditText passwordEditText,
      MaterialButton proceedBtn, TextView signupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.forgotPassword = forgotPassword;
    this.passwordEditText = passwordEditText;
    this.proceedBtn = proceedBtn;
    this.signupText = signupText;
  }
}
