/*
 * Copies an AllImagesModel into the all-images item views: its description, dislike text and like
 * text go into three TextViews. mapBindings walks the root into a 12-slot array. The root sits at
 * 0, the three text views at 1 to 3, and the id-mapped views at 4 to 11. Two dirty bits drive
 * refresh: setItem sets 0x1 and invalidateAll sets 0x2. executeBindings rewrites all three texts
 * when either bit is set.
 */
package com.dornelin.voteapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelin.voteapp.R;

public class AllImagesSingleItemBindingImpl extends AllImagesSingleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 11 are keyed by id. The text views in slots 1 to 3 do not appear in this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 4);
        sViewsWithIds.put(R.id.buttons_layout, 5);
        sViewsWithIds.put(R.id.yes_layout, 6);
        sViewsWithIds.put(R.id.vote_yes_imageview, 7);
        sViewsWithIds.put(R.id.no_layout, 8);
        sViewsWithIds.put(R.id.vote_no_imageview, 9);
        sViewsWithIds.put(R.id.meter_layout, 10);
        sViewsWithIds.put(R.id.meter_imageview, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AllImagesSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the three text views at 1 to 3 and the eight id views at 4 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AllImagesSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root and the three text views have their tags cleared once they have been located.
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
                // 0x2 marks a full refresh. Because executeBindings tests the mask 0x3, the texts
                // are redrawn even before any item is set; with mItem null they are set to null.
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
        // Id 1 is the item property, the same id setItem passes to notifyPropertyChanged, and any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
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
        // The field is written before the bit is set, so the pass requested below reads the new
        // item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh is not lost when an
            // item is set at the same time.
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
        // Copying and clearing under the lock means that a setItem arriving during this pass sets
        // a fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornelin.voteapp.models.AllImagesModel item = mItem;
        java.lang.String piclikeItem = null;
        java.lang.String picdislikeItem = null;
        java.lang.String descriptionItem = null;

        // Either bit triggers the read. For example, dirtyFlags 0x2 gives 0x2 & 0x3 = 0x2, which
        // is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all three strings null, and the writes below then set null text
            // on the views.
            if (item != null) {
                // read item.piclike
                piclikeItem = item.getPiclike();
                // read item.picdislike
                picdislikeItem = item.getPicdislike();
                // read item.description
                descriptionItem = item.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask guards reading and writing, so the texts are written in exactly the
            // passes where they were read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, descriptionItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteNoTv, picdislikeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voteYesTv, piclikeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
