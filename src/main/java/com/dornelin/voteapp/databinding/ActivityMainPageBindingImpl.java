/*
 * Finds the nine detail-screen views in one traversal and passes them to the base type. It runs a
 * one-bit dirty cycle: invalidateAll sets the bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. No view is given a value here; activities fill them
 * through the public fields.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelin.voteapp.R;

/**
 * Binds the picture detail layout: the picture, its texts, its vote buttons and meter, and the
 * list of linked pictures. The layout has no variables, so binding only clears the dirty flags.
 */
public class ActivityMainPageBindingImpl extends ActivityMainPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order, from the back arrow at 1 to the linked list at 9; slot
        // 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.main_imageview, 2);
        sViewsWithIds.put(R.id.description_tv, 3);
        sViewsWithIds.put(R.id.layout_yes, 4);
        sViewsWithIds.put(R.id.vote_yes_tv, 5);
        sViewsWithIds.put(R.id.layout_no, 6);
        sViewsWithIds.put(R.id.vote_no_tv, 7);
        sViewsWithIds.put(R.id.meter_imageview, 8);
        sViewsWithIds.put(R.id.linked_images_recyclerview, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's alphabetical order, so slots are taken out of
        // order: layoutNo is slot 6, layoutYes slot 4, voteNoTv slot 7 and voteYesTv slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with bit 1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
