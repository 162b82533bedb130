/*
 * Keeps the binding of one all-images row so the adapter can reach its views directly; the
 * binding's root becomes the row view.
 */
package com.dornelin.voteapp.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelin.voteapp.databinding.AllImagesSingleItemBinding;

class AllImages_ViewHolder extends RecyclerView.ViewHolder {
    AllImagesSingleItemBinding itemBinding;

    public AllImages_ViewHolder(AllImagesSingleItemBinding binding) {
        super(binding.getRoot());
        itemBinding = binding;
    }
}
