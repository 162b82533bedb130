/*
 * Base type for the sign-up screen's binding. It holds three EditTexts for name, email and
 * password, three TextInputLayouts, a country code picker, a radio group with male and female
 * buttons, the proceed button, and a RelativeLayout named circular. The implementation finds these
 * once and passes them through the protected constructor; activities then use the public final
 * fields.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Typed access to the views of activity_signup. Every view field is non-null and fixed once
 * constructed. The layout has no variables.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout circular;

  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final RadioButton femaleRadioBtn;

  @NonNull
  public final RadioButton maleRadioBtn;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialButton proceedBtn;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The twelve views arrive in alphabetical name order, not layout order, so circular comes first
   * and radioGroup last. Each EditText parameter sits just before the TextInputLayout with the
   * same prefix, and a subclass must keep this order when casting its slots.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout circular, CountryCodePicker codePicker, EditText emailEditText,
      TextInputLayout emailInputLayout, RadioButton femaleRadioBtn, RadioButton maleRadioBtn,
      EditText nameEditText, TextInputLayout nameInputLayout, EditText passwordEditText,
      TextInputLayout passwordInputLayout, MaterialButton proceedBtn, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circular = circular;
    this.codePicker = codePicker;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.femaleRadioBtn = femaleRadioBtn;
    this.maleRadioBtn = maleRadioBtn;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.proceedBtn = proceedBtn;
    this.radioGroup = radioGroup;
  }
}
