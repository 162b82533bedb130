/*
 * Binds a list of image items into RecyclerView rows. Each row loads its picture with Glide from
 * the image base URL plus the item's src, binds the item to the layout, and picks a meter drawable
 * by comparing the like and dislike counts. Tapping the row opens MainPage for that item. The yes
 * and no areas pass the item id, with vote 1 or 0, to the hosting context through AllVotes.
 */
package com.dornelin.voteapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornelin.voteapp.R;
import com.dornelin.voteapp.activities.MainPage;
import com.dornelin.voteapp.databinding.AllImagesSingleItemBinding;
import com.dornelin.voteapp.models.AllImagesModel;
import com.dornelin.voteapp.utils.Constants;

import java.util.ArrayList;

public class AllImagesAdapter extends RecyclerView.Adapter<AllImages_ViewHolder> {
    private static final String TAG = "AllImagesAdapter";
    private ArrayList<AllImagesModel> list;
    private Context context;
    /**
     * Receives vote clicks. It is null if the context passed in does not implement AllVotes.
     */
    private AllVotes mAllVotes;

    public AllImagesAdapter(ArrayList<AllImagesModel> list, Context context) {
        this.list = list;
        this.context = context;

        try {
            // A failed cast throws ClassCastException, which is caught and logged, so construction
            // still succeeds.
            mAllVotes = (AllVotes) context;
        } catch (Exception e) {
            Log.i("TAG", "AllImagesAdapter: must implement interface");
        }
    }

    @NonNull
    @Override
    public AllImages_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AllImagesSingleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.all_images_single_item, viewGroup, false);
        return new AllImages_ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllImages_ViewHolder allImages_viewHolder, int i) {

        AllImagesModel item = list.get(i);
        Log.i("TAG", "onBindViewHolder: " + item.getVoted());
        // The placeholder shows while the image loads, and no_image replaces it if loading fails.
        Glide.with(context)
                .load(Constants.IMAGES_URL + item.getSrc())
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.no_image)
                .into(allImages_viewHolder.itemBinding.imageview);

        item.setDescription(list.get(i).getDescription());
        item.setPiclike(list.get(i).getPiclike());
        item.setPicdislike(list.get(i).getPicdislike());

        allImages_viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, MainPage.class);
            // MainPage receives the item's unique_id, not its id; the vote callbacks use the id
            // instead.
            intent.putExtra("unique_id", item.getUnique_id());

            context.startActivity(intent);
        });
        allImages_viewHolder.itemBinding.yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A yes vote is sent as 1 and a no vote as 0, together with the item id.
                mAllVotes.onVoteClick(item.getId(), 1);

            }
        });

        allImages_viewHolder.itemBinding.noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mAllVotes.onVoteClick(item.getId(), 0);
            }
        });

        // The counts arrive as strings; a null or non-numeric value makes parseInt throw while
        // binding the row.
        int pic_likes = Integer.parseInt(item.getPiclike());
        int pic_dislikes = Integer.parseInt(item.getPicdislike());

        // More likes than dislikes shows the low drawable, and more dislikes shows high. For
        // example, 5 likes and 2 dislikes gives low, and 3 and 3 gives neutral.
        if (pic_likes == pic_dislikes) {
            Log.i(TAG, "onResponse: equal");
            allImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.neutral);
        } else if (pic_likes > pic_dislikes) {
            Log.i(TAG, "onResponse: likes");
            allImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.low);
        } else if (pic_dislikes > pic_likes) {
            Log.i(TAG, "onResponse: dislokes");
            allImages_viewHolder.itemBinding.meterImageview.setImageResource(R.drawable.high);
        }
        // Binding the item last lets the layout's own expressions fill the text fields from the
        // same object.
        allImages_viewHolder.itemBinding.setItem(item);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Must be implemented by the context given to the constructor so that vote taps reach it.
     */
    public interface AllVotes {

        void onVoteClick(String pic_id, int vote);
    }
}
