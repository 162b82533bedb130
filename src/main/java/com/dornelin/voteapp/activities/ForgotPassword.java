/*
 * Lets a user ask for a password reset by email. The proceed button reads the trimmed address into
 * the email field and checks it with isValid, and only a valid address is posted by RequestData.
 * If the answer is Success, the server's message appears and the screen closes. Any other answer
 * shows that message as an error and keeps the screen open.
 */
package com.dornelin.voteapp.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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
import com.dornelin.voteapp.databinding.ActivityForgotPasswordBinding;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity {
    private static final String TAG = "ForgotPassword";
    private ActivityForgotPasswordBinding mBinding;

    //strings
    private String email;

    //ProgressHUD
    private KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        //ProgressHUD
        progressHUD = KProgressHUD.create(ForgotPassword.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // email must be assigned here before isValid runs, because isValid reads the field and the
        // field starts out null.
        mBinding.proceedBtn.setOnClickListener(view -> {
            // Trimming makes an input of only spaces count as empty.
            email = mBinding.emailEditText.getText().toString().trim();

            if (isValid()) {
                RequestData(email);
            }


        });

    }

    /**
     * Sends {"email": address} to the reset endpoint. The indicator is shown before the body is
     * built, and both listeners dismiss it.
     */
    private void RequestData(String email) {
        JSONObject obj = new JSONObject();
        progressHUD.show();
        try {
            obj.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = Constants.BASE_URL + Constants.RESET_PASSWORD;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressHUD.dismiss();
                        Log.i(TAG, "onResponse: response:" + response);

                        try {
                            String status = response.getString("status");
                            // message is needed for both outcomes. Without it the JSONException
                            // leaves the indicator dismissed and no toast shown.
                            String message = response.getString("message");

                            // Only the exact text Success counts. In that case the screen closes
                            // right after the success toast.
                            if (status.equals("Success")) {
                                Utils.SUCCESS_TOAST(ForgotPassword.this,message);
                                finish();
                            }else {
                                Utils.ERROR_TOAST(ForgotPassword.this,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressHUD.dismiss();
                Log.i(TAG, "onErrorResponse: Login  " + error);
                // TimeoutError and NoConnectionError come before NetworkError because
                // NoConnectionError is a NetworkError subclass in Volley. Other error types show
                // no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(ForgotPassword.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(ForgotPassword.this, "Auth Failure Issue");

                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(ForgotPassword.this, "Server Not Responding ");

                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(ForgotPassword.this, "Network Connection Issue");

                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(ForgotPassword.this, "Invalid Json Parsing");

                }

            }
        });

        VolleySinglton.getInstance(ForgotPassword.this).addToRequestQue(objectRequest);
    }

    /**
     * Returns true only when the trimmed email is non-empty and passes Utils.isEmailValid.
     * Otherwise it sets the matching error on the field and returns false. Example: only spaces
     * gives Please enter email, and abc gives Please enter valid email if Utils rejects it.
     */
    private boolean isValid() {
        boolean isvalid = false;

        if (email.equals("") || email.isEmpty()) {
            mBinding.emailEditText.setError("Please enter email");
        } else if (!Utils.isEmailValid(email)) {
            mBinding.emailEditText.setError("Please enter valid email");
        } else {
            isvalid = true;
        }

        return isvalid;
    }
}
