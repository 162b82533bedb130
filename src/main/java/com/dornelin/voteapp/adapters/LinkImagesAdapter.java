/*
 * Binds image items into main-page rows. Glide loads each picture from the image base URL plus
 * src, the meter drawable is chosen from the like and dislike counts, and the item is bound to the
 * layout. The yes and no buttons forward the item id, with vote 1 or 0, to the hosting context
 * through VoteInterface. Rows have no click handler of their own.
 */
package com.dornelin.voteapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornelin.voteapp.R;
import com.dornelin.voteapp.databinding.MainPageSingleItemBinding;
import com.dornelin.voteapp.models.AllImagesModel;
import com.dornelin.voteapp.utils.Constants;

import java.util.ArrayList;

public class LinkImagesAdapter extends RecyclerView.Adapter<LinkImages_ViewHolder> {
    private static final String TAG = "LinkImagesAdapter";
    private ArrayList<AllImagesModel> list;
    private Context context;
    /**
     * Null if the context does not implement VoteInterface, because the failed cast is caught and
     * only logged.
     */
    private VoteInterface mVoteInterface;

    public LinkImagesAdapter(ArrayList<AllImagesModel> list, Context context) {
        this.list = list;
        this.context = context;

        try {
            mVoteInterface = (VoteInterface) context;
        } catch (Exception e) {
            Log.i("TAG", "AllImagesAdapter: must implement interface");

        }
    }

    @NonNull
    @Override
    public LinkImages_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MainPageSingleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_page_single_item, viewGroup, false);
        return new LinkImages_ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkImages_ViewHolder linkImages_viewHolder, int i) {

        AllImagesModel item = list.get(i);
        Log.i("TAG", "onBindViewHolder: " + Constants.IMAGES_URL + item.getSrc());
        // The loading_image placeholder shows until the load finishes, and no_image replaces it on
        // failure.
        Glide.with(context)
                .load(Constants.IMAGES_URL + item.getSrc())
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.no_image)
                .into(linkImages_viewHolder.itemBinding.imageview);

        item.setDescription(list.get(i).getDescription());
        item.setPiclike(list.get(i).getPiclike());
        item.setPicdislike(list.get(i).getPicdislike());

        linkImages_viewHolder.itemBinding.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Yes is reported as 1 and no as 0.
                mVoteInterface.onVoteClick(item.getId(), 1);

            }
        });

        linkImages_viewHolder.itemBinding.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mVoteInterface.onVoteClick(item.getId(), 0);
            }
        });

        // parseInt throws if a count string is null or not a number, which stops the row from
        // binding.
        int pic_likes = Integer.parseInt(item.getPiclike());
        int pic_dislikes = Integer.parseInt(item.getPicdislike());

        // For example, 2 likes and 7 dislikes picks high, and 7 likes and 2 dislikes picks low.
        if (pic_likes == pic_dislikes) {
            Log.i(TAG, "onResponse: equal");
            linkImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.neutral);
        } else if (pic_likes > pic_dislikes) {
            Log.i(TAG, "onResponse: likes");
            linkImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.low);
        } else if (pic_dislikes > pic_likes) {
            Log.i(TAG, "onResponse: dislokes");
            linkImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.high);
        }
        linkImages_viewHolder.itemBinding.setItem(item);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Implemented by the hosting context to receive the picture id and the 1 or 0 vote.
     */
    public interface VoteInterface {

        void onVoteClick(String pic_id, int vote);
    }
}
