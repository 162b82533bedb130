/*
 * Shows the server's images with a category filter, lets a logged-in user vote on an image, and
 * offers a small account popup for logging out or in. onCreate reads the saved user id and email,
 * builds the shared list, adapter and progress indicator in init, and starts loading category
 * names for the spinner. Each time the screen resumes, and after each successful vote, reloadList
 * fetches images again for the spinner's current choice. The choice All Categories, or no choice
 * yet, goes to requestData, and any other name goes to requestFilterData. Both fetchers clear and
 * refill images_list in place and then refresh the adapter, and votes come back through the
 * adapter's onVoteClick callback.
 */
package com.dornelin.voteapp.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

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
import com.dornelin.voteapp.R;
import com.dornelin.voteapp.VolleySinglton;
import com.dornelin.voteapp.adapters.AllImagesAdapter;
import com.dornelin.voteapp.databinding.ActivityDashboardAllImagesBinding;
import com.dornelin.voteapp.models.AllImagesModel;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;
import com.dornelin.voteapp.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's vote callback and as the spinner's selection listener, so both voting and
 * category changes are handled inside this activity.
 */
public class DashBoard_AllImages extends AppCompatActivity implements AllImagesAdapter.AllVotes, AdapterView.OnItemSelectedListener {
    private static final String TAG = "GetAllImages";
    private ActivityDashboardAllImagesBinding mBinding;
    /**
     * One progress indicator shared by the image requests: each list request shows it before
     * sending, and both of that request's listeners dismiss it.
     */
    private KProgressHUD progressHUD;

    /**
     * A single account popup reused across clicks; its content view and window attributes are set
     * again on every click of the account icon.
     */
    private Dialog dialog;

    /**
     * Saved user id, read once in onCreate. Null means no one is logged in, and it decides the
     * popup button label and whether a vote is sent or the login prompt is shown.
     */
    private String user_id;
    /**
     * Saved email, shown in the popup only when it is not null.
     */
    private String email;
    //recyclerview
    private ArrayList<AllImagesModel> images_list;
    /**
     * Built in init over images_list. The response handlers change that list in place and then
     * call notifyDataSetChanged, so the list field is never reassigned.
     */
    private AllImagesAdapter adapter;

    //spinner

    private ArrayList<String> categories_names_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_all_images);
        dialog = new Dialog(DashBoard_AllImages.this);

        user_id = SharePref.getInstance(this).getID();
        email = SharePref.getInstance(this).getEMAIL();
        // The listener is set before the categories arrive. Until loadCategories sets an adapter
        // the spinner has no selection, and reloadList falls back to requestData.
        mBinding.simpleSpinner.setOnItemSelectedListener(this);

        Log.i(TAG, "onCreate: user_id:" + user_id);


        // init must run before loadCategories and before onResume, because the category response
        // appends to categories_names_list and the list requests use progressHUD and adapter,
        // which are all created in init.
        init();
        loadCategories();

        // The icon is made visible only when a user id is saved; otherwise it keeps the visibility
        // the layout gives it.
        if (user_id != null) {
            mBinding.accountImageview.setVisibility(View.VISIBLE);
        }
        mBinding.accountImageview.setOnClickListener(v -> {
            // A transparent window background makes only the account layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.accunt_layout);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Anchors the popup at the top right, clears the dimming so the list behind stays
            // undimmed, and moves it 100 pixels down from the top.
            wlp.gravity = Gravity.TOP | Gravity.RIGHT;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wlp.y = 100;
            window.setAttributes(wlp);
            dialog.show();
            MaterialButton logoutbtn = dialog.findViewById(R.id.login_logout_btn);
            TextView email_tv = dialog.findViewById(R.id.email_tv);

            if (email != null) {
                email_tv.setText(email);
            }

            // When logged out, the same button reads Login and the email line is hidden. The click
            // action below is the same in both cases.
            if (user_id != null) {
                logoutbtn.setText("Logout");
            } else {
                logoutbtn.setText("Login");
                email_tv.setVisibility(View.GONE);
            }

            logoutbtn.setOnClickListener(
                    v1 -> {
                        // Clears the saved id and email, then replaces this screen with Login by
                        // starting it and finishing this activity.
                        dialog.dismiss();
                        SharePref.getInstance(DashBoard_AllImages.this).setID(null);
                        SharePref.getInstance(DashBoard_AllImages.this).setEMAIL(null);
                        startActivity(new Intent(DashBoard_AllImages.this, Login.class));
                        finish();
                    }
            );
        });
    }

    /**
     * Called only from onCreate. The category list is only appended to and never cleared, so this
     * relies on running once per activity instance.
     */
    private void loadCategories() {
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, Constants.BASE_URL + Constants.CATEGORY_LIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "onResponse: respose:" + response);
                        try {
                            // status is read before the data check, so a response without status
                            // throws here and no categories are added.
                            Log.i(TAG, "onResponse: " + response.getString("status"));

                            if (response.has("data")) {
                                JSONArray catArray = response.getJSONArray("data");

                                // All Categories is always entry 0, ahead of the server names, and
                                // onItemSelected matches this text to load images unfiltered.
                                // Example: data [{name: Nature}, {name: Cars}] gives [All
                                // Categories, Nature, Cars].
                                categories_names_list.add("All Categories");

                                for (int i = 0; i < catArray.length(); i++) {
                                    JSONObject catObject = catArray.getJSONObject(i);
                                    // Each category object must have a name. A missing one throws
                                    // and stops the loop, and the spinner gets no adapter because
                                    // setAdapter comes after the loop.
                                    String name = catObject.getString("name");

                                    categories_names_list.add(name);
                                }

                                // Setting this adapter gives the spinner a selection, and that
                                // selection is what lets reloadList go through onItemSelected
                                // instead of requestData.
                                ArrayAdapter<String> aa = new ArrayAdapter<String>(
                                        DashBoard_AllImages.this,
                                        android.R.layout.simple_spinner_item,
                                        categories_names_list);
                                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                //Setting the ArrayAdapter data on the Spinner
                                mBinding.simpleSpinner.setAdapter(aa);

                                Log.i(TAG, "onResponse: categories_list:" + categories_names_list.size());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "onErrorResponse: Signup  " + error);
                // TimeoutError and NoConnectionError are tested before NetworkError because
                // Volley's NoConnectionError is a subclass of NetworkError and would otherwise get
                // the network message. An error of none of these types shows no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Auth Failure Issue");

                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Server Not Responding ");

                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Network Connection Issue");

                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Invalid Json Parsing");

                }
            }
        });

        // Adding the request to the shared queue returns at once; the listeners above run when the
        // answer arrives.
        VolleySinglton.getInstance(DashBoard_AllImages.this).addToRequestQue(jor);
    }

    /**
     * Reloads the list every time the screen returns, for the category the spinner still shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadList();

    }

    /**
     * Loads what the spinner shows, as choosing it again would; before the categories have come,
     * every image.
     */
    private void reloadList() {
        int position = mBinding.simpleSpinner.getSelectedItemPosition();
        if (position != AdapterView.INVALID_POSITION) {
            // The selected view and id are passed only to fit the listener signature;
            // onItemSelected uses just the position.
            onItemSelected(mBinding.simpleSpinner, mBinding.simpleSpinner.getSelectedView(), position,
                    mBinding.simpleSpinner.getSelectedItemId());
        } else {
            requestData();
        }
    }

    /**
     * Posts to getimages.php with no body, which is the unfiltered request. images_list is emptied
     * when the answer comes, so answers to earlier requests still in flight are not added twice;
     * the adapter is told only after a successful parse.
     */
    private void requestData() {

        Log.i(TAG, "requestData: ");
        progressHUD.show();

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, Constants.BASE_URL + Constants.GET_IMAGES, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressHUD.dismiss();
                        Log.i(TAG, "onResponse: " + response);

                        try {
                            String status = response.getString("status");
                            // message is required even on success. If it is missing, the
                            // JSONException skips the whole update.
                            String message = response.getString("message");

                            // The status must be exactly Success, case included. Any other value
                            // shows the server's message as an error and keeps the current list.
                            if (status.equals("Success")) {
                                Log.i(TAG, "onResponse: first if");

                                // A Success answer without data leaves the previous list on screen
                                // unchanged.
                                if (response.has("data")) {
                                    JSONArray dataArray = response.getJSONArray("data");
                                    Log.i(TAG, "onResponse: second if:" + dataArray.length());
                                    images_list.clear();

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject obj = dataArray.getJSONObject(i);
                                        // Every item needs all eight fields. getString throws on a
                                        // missing field, which ends the loop before
                                        // notifyDataSetChanged is reached.
                                        String id = obj.getString("id");
                                        String uniqueid = obj.getString("uniqueid");
                                        String pic_src = obj.getString("src");
                                        String reffereid = obj.getString("reffered_id");
                                        String like = obj.getString("piclike");
                                        String dislike = obj.getString("picdislike");
                                        String type = obj.getString("type");
                                        String des = obj.getString("description");

                                        AllImagesModel model = new AllImagesModel(id, uniqueid, pic_src, reffereid, like, dislike, type, des,true);

                                        images_list.add(model);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                Utils.ERROR_TOAST(DashBoard_AllImages.this,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHUD.dismiss();
                Log.i(TAG, "onErrorResponse: GetAllImages  " + error);
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Auth Failure Issue");

                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Server Not Responding ");

                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Network Connection Issue");

                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Invalid Json Parsing");

                }

            }
        });

        VolleySinglton.getInstance(DashBoard_AllImages.this).addToRequestQue(jor);
    }

    /**
     * setCancellable(true) lets the user close the indicator while a request keeps running; the
     * listener's later dismiss still runs.
     */
    private void init() {
        //ProgressHUD
        progressHUD = KProgressHUD.create(DashBoard_AllImages.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        //recyclerView
        images_list = new ArrayList<AllImagesModel>();

        //spinner list
        categories_names_list = new ArrayList<String>();

        //init adapter
        adapter = new AllImagesAdapter(images_list, DashBoard_AllImages.this);

        //layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(DashBoard_AllImages.this,
                LinearLayoutManager.VERTICAL,
                false);

        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        // Fixed size tells the RecyclerView that content changes do not alter its own dimensions,
        // so it can skip re-measuring on updates.
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setAdapter(adapter);
    }

    /**
     * Called by the adapter with a picture id and a vote status, and the status is sent to the
     * server unchanged. With no saved user id, nothing is sent and a login prompt appears instead.
     */
    @Override
    public void onVoteClick(String pic_id, int status) {
        if (user_id != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("pic_id", pic_id);
                obj.put("user_id", user_id);
                // status goes as a JSON number, unlike the two string ids.
                obj.put("status", status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, Constants.BASE_URL + Constants.VOTE_PIC, obj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "onResponse: response:" + response);
                            try {
                                // msg, piclike and picdislike must all be present. If any is
                                // missing, both the toast and the reload are skipped.
                                String msg = response.getString("msg");
                                String like = response.getString("piclike");
                                String disliked = response.getString("picdislike");

                                Utils.INFO_TOAST(DashBoard_AllImages.this, msg);

                                // Only this exact message triggers a reload, for the category
                                // the spinner shows.
                                if (msg.equals("Successfully Voted")) {
                                    reloadList();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressHUD.dismiss();
                    Log.i(TAG, "onErrorResponse: GetAllImages  " + error);
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        Utils.ERROR_TOAST(DashBoard_AllImages.this, "Internet Connection Issue");
                    } else if (error instanceof AuthFailureError) {
                        Utils.ERROR_TOAST(DashBoard_AllImages.this, "Auth Failure Issue");

                    } else if (error instanceof ServerError) {
                        Utils.ERROR_TOAST(DashBoard_AllImages.this, "Server Not Responding ");

                    } else if (error instanceof NetworkError) {
                        Utils.ERROR_TOAST(DashBoard_AllImages.this, "Network Connection Issue");

                    } else if (error instanceof ParseError) {
                        Utils.ERROR_TOAST(DashBoard_AllImages.this, "Invalid Json Parsing");

                    }

                }
            });

            VolleySinglton.getInstance(DashBoard_AllImages.this).addToRequestQue(jor);
        } else {
            // Login opens the login screen and finishes this one. Cancel only closes the prompt
            // and leaves the list as it was.
            new AlertDialog.Builder(DashBoard_AllImages.this)
                    .setTitle("Need Authenction")
                    .setMessage("Please login before vote the picture")
                    .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(DashBoard_AllImages.this, Login.class));
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    //select categories
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes categories_names_list, which holds exactly the spinner's items, and
        // the item is matched by its text. Example: with [All Categories, Nature], i = 1 sends
        // Nature as the filter and i = 0 loads every image. A server category with the exact name
        // All Categories would also load unfiltered.
        if (!categories_names_list.get(i).equals("All Categories")) {
            requestFilterData(categories_names_list.get(i));
        } else {
            requestData();
        }

    }

    /**
     * Uses the same endpoint and parsing as requestData, but the body carries the category name,
     * e.g. {category: Nature}. The answer replaces images_list the same way.
     */
    private void requestFilterData(String cat_name) {
        progressHUD.show();

        JSONObject obj = new JSONObject();

        try {
            obj.put("category", cat_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, Constants.BASE_URL + Constants.GET_IMAGES, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressHUD.dismiss();
                        Log.i(TAG, "onResponse: " + response);

                        try {
                            String status = response.getString("status");
                            String message = response.getString("message");

                            if (status.equals("Success")) {
                                if (response.has("data")) {
                                    JSONArray dataArray = response.getJSONArray("data");
                                    // The list is cleared only after a Success answer with data,
                                    // so an error answer keeps the earlier images on screen.
                                    images_list.clear();

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject obj = dataArray.getJSONObject(i);
                                        String id = obj.getString("id");
                                        String uniqueid = obj.getString("uniqueid");
                                        String pic_src = obj.getString("src");
                                        String reffereid = obj.getString("reffered_id");
                                        String like = obj.getString("piclike");
                                        String dislike = obj.getString("picdislike");
                                        String type = obj.getString("type");
                                        String des = obj.getString("description");

                                        AllImagesModel model = new AllImagesModel(id, uniqueid, pic_src, reffereid, like, dislike, type, des,true);

                                        images_list.add(model);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                Utils.ERROR_TOAST(DashBoard_AllImages.this,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHUD.dismiss();
                Log.i(TAG, "onErrorResponse: GetAllImages  " + error);
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Auth Failure Issue");

                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Server Not Responding ");

                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Network Connection Issue");

                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(DashBoard_AllImages.this, "Invalid Json Parsing");

                }

            }
        });

        VolleySinglton.getInstance(DashBoard_AllImages.this).addToRequestQue(jor);
    }

    /**
     * Nothing is reloaded when the selection clears, so the last list stays shown.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
