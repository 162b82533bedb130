/*
 * Login screen: reads email and password from the bound layout, checks them locally, and posts
 * them as JSON to the login endpoint through the shared Volley queue. The proceed button runs
 * isValid first, and a network request is made only when it passes. A "Success" response stores
 * the returned id and email in SharePref and replaces this screen with DashBoard_AllImages. Any
 * other status or a Volley error shows a toast and leaves the user here. The spinner is shown for
 * the request and dismissed in both callbacks.
 */
package com.dornelin.voteapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
import com.dornelin.voteapp.databinding.ActivityLoginBinding;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;
import com.dornelin.voteapp.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AppCompatActivity {
    private static final String TAG = "Login";
    private ActivityLoginBinding mBinding;
    private String email;
    private String password;
    /**
     * Created once in onCreate and reused for every attempt; setCancellable(true) lets the user
     * dismiss it while a request is still pending.
     */
    private KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        mBinding.proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are copied on each tap into the members that isValid reads, so
                // isValid must run only after these two assignments.
                email = mBinding.emailEditText.getText().toString();
                password = mBinding.passwordEditText.getText().toString();

                if (isValid()) {
                    RequestData(email, password);
                }
            }
        });

        mBinding.forgotPassword.setOnClickListener(v -> {
            startActivity(new Intent(Login.this, ForgotPassword.class));
        });

        mBinding.signupText.setOnClickListener(v -> {
            startActivity(new Intent(Login.this, SignUp.class));
        });

    }

    /**
     * Builds an {email, password} body, shows the spinner and enqueues a POST. The result arrives
     * on one of the two listeners below, and each must dismiss the spinner itself.
     */
    private void RequestData(String email, String password) {
        JSONObject obj = new JSONObject();
        progressHUD.show();
        try {
            obj.put("email", email);
            obj.put("password", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Constants.BASE_URL + Constants.LOGIN;
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressHUD.dismiss();
                Log.i(TAG, "onResponse: " + "response:" + response);
                try {
                    String status = response.getString("status");
                    String msg = response.getString("message");
                    // Only the exact status "Success" counts as a login; every other status shows
                    // the server's own message.
                    if (status.equals("Success")) {
                        Utils.SUCCESS_TOAST(Login.this, "Verified");
                        JSONObject object = response.getJSONObject("data");
                        String id = object.getString("id");
                        String username = object.getString("username");
                        String emaill = object.getString("email");
                        // country and status are read but discarded. If either is absent,
                        // getString throws and the catch below skips storing the id and
                        // navigating.
                        object.getString("country");
                        object.getString("status");
                        Log.i(TAG, "onResponse: id:" + id + "\n" + "username:" + username);
                        // MainPage reads this ID back with getID to decide whether voting is
                        // allowed.
                        SharePref.getInstance(Login.this).setID(id);
                        SharePref.getInstance(Login.this).setEMAIL(emaill);
                        startActivity(new Intent(Login.this, DashBoard_AllImages.class));
                        // Finishing removes Login from the back stack, so Back from the dashboard
                        // does not return here.
                        finish();

                    } else {
                        Utils.ERROR_TOAST(Login.this, msg);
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

                // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
                // before the NetworkError branch. Error types not listed here are only logged and
                // show no toast.
                if (error instanceof TimeoutError) {
                    Utils.ERROR_TOAST(Login.this, "Internet Connection Issue");
                } else if (error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(Login.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(Login.this, "Auth Failure Issue");
                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(Login.this, "Server Not Responding ");
                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(Login.this, "Network Connection Issue");
                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(Login.this, "Invalid Json Parsing");
                }

            }
        });
        VolleySinglton.getInstance(Login.this).addToRequestQue(objectRequest);
    }

    /**
     * Checks run in order and stop at the first failure, so one error is shown per tap. For
     * example, a valid email with "abc" fails the length check before the pattern is tried.
     */
    private boolean isValid() {
        boolean valid = false;
        if (email.equals("") || email.isEmpty()) {
            mBinding.emailEditText.setError("Please enter email");
        } else if (!Utils.isEmailValid(email)) {
            mBinding.emailEditText.setError("Please enter valid email");
        } else if (password.equals("") || password.isEmpty()) {
            mBinding.passwordEditText.setError("Please enter password");
        } else if (password.length() < 8) {
            mBinding.passwordEditText.setError("Password should be greater then 8 digits");
        } else if (!isValidPassword(password)) {
            Toast.makeText(Login.this, "Password must contains special,Capital and small character", Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    public boolean isValidPassword(final String password) {
        // Requires a lowercase letter, an uppercase letter, a digit or one of @#$%^&+=, no
        // whitespace, and length 4 or more. Because isValid checks length first, "Password1"
        // passes while "password1" fails for lack of a capital.
        Pattern pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])((?=.*[0-9])|(?=.*[@#$%^&+=]))(?=\\S+$).{4,}$");

        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

}
