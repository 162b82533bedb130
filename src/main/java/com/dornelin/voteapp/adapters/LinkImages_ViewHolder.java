/*
 * Keeps the binding of one main-page row so the adapter can reach its views directly; the
 * binding's root becomes the row view.
 */
package com.dornelin.voteapp.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelin.voteapp.databinding.MainPageSingleItemBinding;

class LinkImages_ViewHolder extends RecyclerView.ViewHolder {
    MainPageSingleItemBinding itemBinding;

    public LinkImages_ViewHolder(MainPageSingleItemBinding binding) {
        super(binding.getRoot());
        itemBinding = binding;
    }
}
