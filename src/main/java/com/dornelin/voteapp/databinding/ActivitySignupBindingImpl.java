/*
 * Binds the signup screen layout to typed view fields without writing any data to the views. A
 * static table maps twelve view ids to slots in the array that mapBindings fills by walking the
 * root. The private constructor then casts those slots into the superclass fields. No variable is
 * read, so the dirty flag only records whether a first pass is still pending, and executeBindings
 * just clears it.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelin.voteapp.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 hold the id views. Slot 0 is left for the root ScrollView, which is taken
        // directly from the array rather than looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circular, 1);
        sViewsWithIds.put(R.id.name_input_layout, 2);
        sViewsWithIds.put(R.id.name_editText, 3);
        sViewsWithIds.put(R.id.email_input_layout, 4);
        sViewsWithIds.put(R.id.email_editText, 5);
        sViewsWithIds.put(R.id.password_input_layout, 6);
        sViewsWithIds.put(R.id.password_editText, 7);
        sViewsWithIds.put(R.id.radio_group, 8);
        sViewsWithIds.put(R.id.male_radio_btn, 9);
        sViewsWithIds.put(R.id.female_radio_btn, 10);
        sViewsWithIds.put(R.id.codePicker, 11);
        sViewsWithIds.put(R.id.proceed_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: index 0 for the root plus the twelve ids in sViewsWithIds. With a
        // smaller count, a cast such as bindings[12] would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so bindings[11], the country code picker,
        // is passed second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.RadioGroup) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a pass, so executeBindings runs once even
        // though nothing is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it means only that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written. The pass only zeroes the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
