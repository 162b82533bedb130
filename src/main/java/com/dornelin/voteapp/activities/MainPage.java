/*
 * Detail screen for one image, identified by the unique_id intent extra and the user ID that Login
 * stored in SharePref. onCreate reads both. init then builds the spinner and the RecyclerView with
 * its adapter, and requestData posts the IDs to the image-details endpoint; the response fills the
 * main image, its counts, description and meter, plus the list of linked images. Votes come from
 * the Yes/No layouts for the main image or from the adapter's VoteInterface callback for linked
 * images. Both paths go through RequestVote, and a successful vote calls requestData again so the
 * counts refresh. Without a stored ID, a dialog offers to open Login instead.
 */
package com.dornelin.voteapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.dornelin.voteapp.R;
import com.dornelin.voteapp.VolleySinglton;
import com.dornelin.voteapp.adapters.LinkImagesAdapter;
import com.dornelin.voteapp.databinding.ActivityMainPageBinding;
import com.dornelin.voteapp.models.AllImagesModel;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;
import com.dornelin.voteapp.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPage extends AppCompatActivity implements LinkImagesAdapter.VoteInterface{
    private static final String TAG = "MainPage";
    private ActivityMainPageBinding mBinding;
    private KProgressHUD progressHUD;
    /**
     * Filled from the response's "image" array. pic_id is what the Yes/No layouts vote on, so it
     * stays null until the first details response has arrived.
     */
    private String src,description,pic_id,piclike,picdislike,user_id,unique_id;
    private boolean voted;
    /**
     * Shared with the adapter by reference. requestData mutates this same list and then notifies
     * the adapter, so it must not be replaced with a new list.
     */
    private ArrayList<AllImagesModel> linked_images_list;
    private LinkImagesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_page);

        // A null result is treated as not logged in; every vote path checks it and falls back to
        // the login dialog.
        user_id = SharePref.getInstance(this).getID();


        Bundle bundle = getIntent().getExtras();
        // Without extras, unique_id stays null. org.json's put removes a key when given a null
        // value, so the details request then goes without "uniqueid".
        if (bundle!=null){
            unique_id = bundle.getString("unique_id");
        }
        Log.i(TAG, "onCreate: user_id:"+user_id+"\n"+"unique_id:"+unique_id);

        // Order matters: init creates progressHUD and the adapter, which requestData's show call
        // and response handler use.
        init();
        requestData();
        setListeners();
    }

    private void setListeners() {
        // The Yes and No layouts differ only in the status sent: 1 for yes, 0 for no, both for the
        // main image's pic_id.
        mBinding.layoutYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user_id!=null){
                    RequestVote(pic_id,1);

                }else{
                    // Starts Login and finishes this page. After a successful login, Login opens
                    // DashBoard_AllImages rather than returning here.
                    new AlertDialog.Builder(MainPage.this)
                            .setTitle("Need Authenction")
                            .setMessage("Please login before vote the picture")
                            .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(MainPage.this, Login.class));
                                    finish();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                }

            }
        });

        mBinding.layoutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user_id!=null){
                    RequestVote(pic_id,0);

                }else{
                    new AlertDialog.Builder(MainPage.this)
                            .setTitle("Need Authenction")
                            .setMessage("Please login before vote the picture")
                            .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(MainPage.this, Login.class));
                                    finish();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                }

            }
        });
    }

    /**
     * Posts pic_id, user_id and status (1 yes, 0 no) to the vote endpoint. Unlike requestData it
     * does not show the spinner; the user's feedback is a toast of the server's "msg".
     */
    private void RequestVote(String pic_id, int status) {
        Log.i(TAG, "onVoteClick: number:"+status+"\n"+"pic_id:"+pic_id+"\n"+"user_id:"+user_id);
        JSONObject obj = new JSONObject();

        try {
            obj.put("pic_id",pic_id);
            obj.put("user_id",user_id);
            obj.put("status",status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Constants.BASE_URL + Constants.VOTE_PIC, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: "+"response:"+response);
                try {
                    String message = response.getString("msg");
                    // piclike and picdislike are read only as presence checks. If either is
                    // missing, the JSONException skips both the toast and the refresh.
                    response.getString("piclike");
                    response.getString("picdislike");

                    Utils.INFO_TOAST(MainPage.this,message);
                    // The refresh depends on this exact message text; any other message is only
                    // shown as a toast.
                    if (message.equals("Successfully Voted")){
                        requestData();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHUD.dismiss();
                Log.i(TAG, "onErrorResponse: MainPage  " + error);

                // Same mapping as in Login: NoConnectionError is tested ahead of its superclass
                // NetworkError, and error types not listed are only logged.
                if (error instanceof TimeoutError) {
                    Utils.ERROR_TOAST(MainPage.this, "Internet Connection Issue");
                } else if (error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(MainPage.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(MainPage.this, "Auth Failure Issue");
                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(MainPage.this, "Server Not Responding ");
                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(MainPage.this, "Network Connection Issue");
                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(MainPage.this, "Invalid Json Parsing");
                }

            }
        });

        VolleySinglton.getInstance(MainPage.this).addToRequestQue(request);

    }

    /**
     * Builds the spinner, a vertical list and its adapter over linked_images_list, and wires the
     * back arrow to close this page.
     */
    private void init() {
        linked_images_list = new ArrayList<>();
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        LinearLayoutManager manager = new LinearLayoutManager(MainPage.this, LinearLayoutManager.VERTICAL,false);
        mBinding.linkedImagesRecyclerview.setLayoutManager(manager);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents, so
        // item changes need not re-measure it.
        mBinding.linkedImagesRecyclerview.setHasFixedSize(true);

        adapter =new LinkImagesAdapter(linked_images_list,this);
        mBinding.linkedImagesRecyclerview.setAdapter(adapter);


        mBinding.backArrow.setOnClickListener(view -> {
            finish();
        });

    }

    /**
     * Posts uniqueid and user_id to the details endpoint; a null user_id key is dropped by put.
     * Runs from onCreate and after every successful vote, each time re-rendering from the
     * response.
     */
    private void requestData() {
        progressHUD.show();
        Log.i(TAG, "requestData: ");
        JSONObject obj = new JSONObject();
        try {
            obj.put("uniqueid",unique_id);
            obj.put("user_id",user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Constants.BASE_URL+Constants.GET_IMAGE_DETAILS;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: "+response);
                progressHUD.dismiss();
                try {
                    String status = response.getString("status");
                    String msg=response.getString("message");
                    if (status.equals("Success")){
                        // Each key is optional: an absent "image" leaves the main view as it was,
                        // and an absent "link_images" leaves the list untouched.
                        if (response.has("image")){
                            JSONArray jsonArray = response.getJSONArray("image");
                            // Every iteration overwrites the same fields, so with several entries
                            // only the last one is displayed and voted on.
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);

                                src = object.getString("src");
                                pic_id = object.getString("id");
                                piclike = object.getString("piclike");
                                picdislike = object.getString("picdislike");
                                description = object.getString("description");
                                voted = object.getBoolean("voted");
                            }

                            // The returned path is appended to IMAGES_URL; loading_image shows
                            // while loading and no_image if the load fails.
                            Glide.with(MainPage.this)
                                    .load(Constants.IMAGES_URL+src)
                                    .placeholder(R.drawable.loading_image)
                                    .error(R.drawable.no_image)
                                    .into(mBinding.mainImageview);

                            mBinding.voteYesTv.setText(piclike);
                            mBinding.voteNoTv.setText(picdislike);
                            mBinding.descriptionTv.setText(description);

                            // Counts arrive as strings and are parsed here only to choose the
                            // meter image.
                            int like = Integer.parseInt(piclike);
                            int dislke = Integer.parseInt(picdislike);

                            // More likes selects "low", more dislikes "high", and a tie "neutral".
                            // For example, 5 likes against 3 dislikes shows low.
                            if (like==dislke){
                                Log.i(TAG, "onResponse: equal");
                                mBinding.meterImageview.setImageResource(R.drawable.neutral);

                            }else if (like>dislke){
                                Log.i(TAG, "onResponse: likes");
                                mBinding.meterImageview.setImageResource(R.drawable.low);

                            }else if (dislke>like){
                                Log.i(TAG, "onResponse: dislokes");
                                mBinding.meterImageview.setImageResource(R.drawable.high);
                            }

                        }

                        if (response.has("link_images")){
                            JSONArray  jsonArray = response.getJSONArray("link_images");
                            // Cleared before refilling, so each refresh after a vote replaces the
                            // entries rather than appending duplicates.
                            linked_images_list.clear();
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                String id = object.getString("id");
                                // These locals shadow the fields of the same names, so linked
                                // entries never change the main image's src, description or voted.
                                String unique_id = object.getString("uniqueid");
                                String src = object.getString("src");
                                String reffered_id = object.getString("reffered_id");
                                String likes = object.getString("piclike");
                                String dislikes = object.getString("picdislike");
                                String type = object.getString("type");
                                String description = object.getString("description");
                                boolean voted = object.getBoolean("voted");

                                AllImagesModel model = new AllImagesModel(id,unique_id,src,reffered_id,likes,dislikes,type,description,voted);

                                linked_images_list.add(model);
                                Log.i(TAG, "onResponse: images_list.size:"+linked_images_list.size());
                            }

                            // A single full notification after the loop, because the whole list
                            // may have changed.
                            adapter.notifyDataSetChanged();
                        }

                    }
                    else {
                        // The spinner was already dismissed above, so a non-"Success" status only
                        // shows the server's message.
                        Utils.ERROR_TOAST(MainPage.this,msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHUD.dismiss();
                Log.i(TAG, "onErrorResponse: MainPage  " + error);

                if (error instanceof TimeoutError) {
                    Utils.ERROR_TOAST(MainPage.this, "Internet Connection Issue");
                } else if (error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(MainPage.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(MainPage.this, "Auth Failure Issue");
                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(MainPage.this, "Server Not Responding ");
                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(MainPage.this, "Network Connection Issue");
                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(MainPage.this, "Invalid Json Parsing");
                }

            }
        });
        VolleySinglton.getInstance(MainPage.this).addToRequestQue(objectRequest);

    }

    /**
     * Called by LinkImagesAdapter with a row's picture id and vote number, which go unchanged to
     * RequestVote. It is guarded by the same login check as the main Yes/No layouts.
     */
    @Override
    public void onVoteClick(String pic_id, int number){
        if (user_id!=null){
            RequestVote(pic_id,number);

        }else{
            new AlertDialog.Builder(MainPage.this)
                    .setTitle("Need Authencation")
                    .setMessage("Please login before vote the picture")
                    .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(MainPage.this, Login.class));
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
        }


    }
}
