/*
 * Writes an AllImagesModel's description, dislike text and like text into the three TextViews of a
 * main-page item. mapBindings collects views into an 11-slot array: root at 0, text views at 1 to
 * 3, and the seven id views at 4 to 10. Dirty bit 0x1 comes from setItem and 0x2 from
 * invalidateAll. A pass rewrites all three texts when either bit is present. setItem also notifies
 * property 1 and requests a rebind, so the views change on the next pass.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelin.voteapp.R;

public class MainPageSingleItemBindingImpl extends MainPageSingleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 4 to 10. Slots 1 to 3, the text views, are left out of this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.yes, 5);
        sViewsWithIds.put(R.id.vote_yes_imageview, 6);
        sViewsWithIds.put(R.id.no, 7);
        sViewsWithIds.put(R.id.vote_no_imageview, 8);
        sViewsWithIds.put(R.id.meter_layout, 9);
        sViewsWithIds.put(R.id.meter_imageview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainPageSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root at 0, text views at 1 to 3 and seven id views at 4 to 10. A smaller count
        // would push bindings[10] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainPageSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared on the root and the three text views after they are found.
        this.descriptionTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voteNoTv.setTag(null);
        this.voteYesTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh. Since the pass tests mask 0x3, the texts are
                // written even with no item set, receiving null.
                mDirtyFlags = 0x2L;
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
        // Id 1 matches the property id used in setItem, and other ids return false. The cast
        // throws ClassCastException for a value that is not an AllImagesModel.
        if (1 == variableId) {
            setItem((com.dornelin.voteapp.models.AllImagesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dornelin.voteapp.models.AllImagesModel Item) {
        // The item is stored before the bit is set, so the scheduled pass sees the new value.
        this.mItem = Item;
        synchronized(this) {
            // OR preserves any pending 0x2, so an earlier full refresh still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically. An item set mid-pass therefore leaves its bit
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelin.voteapp.models.AllImagesModel item = mItem;
        java.lang.String piclikeItem = null;
        java.lang.String picdislikeItem = null;
        java.lang.String descriptionItem = null;

        // For example, after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 triggers the
        // read.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the item is null, the three strings remain null and the views are cleared
            // below.
            if (item != null) {
                // read item.piclike
                piclikeItem = item.getPiclike();
                // read item.picdislike
                picdislikeItem = item.getPicdislike();
                // read item.description
                descriptionItem = item.getDescription();
            }
        }
        // Reading and writing share mask 0x3, so the views are written in exactly the passes that
        // read the item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, descriptionItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteNoTv, picdislikeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteYesTv, piclikeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
