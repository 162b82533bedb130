/*
 * Registers a new account by reading the form when the proceed button is pressed, validating it in
 * isValid, and only then posting it as one JSON object through the shared Volley queue. The gender
 * field is written by the radio group listener and starts as "Male", so the request always has a
 * gender. A progress dialog is shown before the request is queued and is dismissed first in both
 * the success and error callbacks.
 */
package com.dornelin.voteapp.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;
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
import com.dornelin.voteapp.databinding.ActivitySignupBinding;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;
import com.dornelin.voteapp.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity {
    private static final String TAG = "SignUp";
    private ActivitySignupBinding mBinding;
    /**
     * Holds the last chosen gender; it stays "Male" until the female button is checked.
     */
    private String gender = "Male";
    private String country, name, email, password;
    /**
     * Built once in init and reused for every submit; requestNewData shows it and both Volley
     * callbacks dismiss it.
     */
    private KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        // init must run before any click can reach requestNewData, which calls progressHUD.show()
        // straight away.
        init();
        setListeners();

    }

    private void setListeners() {

        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Checked ids other than the two gender buttons leave the current gender
                // unchanged.
                switch (i) {
                    case R.id.male_radio_btn:
                        gender = "Male";
                        break;

                    case R.id.female_radio_btn:
                        gender = "Female";
                        break;
                }
            }
        });

        mBinding.proceedBtn.setOnClickListener(view -> {
            country = mBinding.codePicker.getSelectedCountryName();
            // Trimming turns whitespace-only input into an empty string, so isValid reports it as
            // missing.
            name = mBinding.nameEditText.getText().toString().trim();
            email = mBinding.emailEditText.getText().toString().trim();
            password = mBinding.passwordEditText.getText().toString().trim();

            if (isValid()) {
                requestNewData(name, email, country, password, gender);
            }

        });


    }


    private void requestNewData(String name, String email, String country, String password, String gender) {
        progressHUD.show();
        JSONObject jsonObject = new JSONObject();

        // If a put throws, the exception is only printed, and the request is still sent with the
        // keys already added.
        try {
            jsonObject.put("username", name);
            jsonObject.put("email", email);
            jsonObject.put("country", country);
            jsonObject.put("gender", gender);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = Constants.BASE_URL + Constants.SIGN_UP;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressHUD.dismiss();
                        Log.i(TAG, "onResponse: response:" + response);
                        try {
                            // A response without "status" or "message" throws here. The catch only
                            // prints it, so no toast appears and the form stays open.
                            String status = response.getString("status");
                            String message = response.getString("message");

                            // Only the exact string "Success" counts: the screen closes and the
                            // first-time flag is cleared. Any other status shows the server's
                            // message as an error and keeps the form open.
                            if (status.equals("Success")) {
                                // The first-time flag is cleared before finish(). The toast uses
                                // the application-level toast helper, so it still shows after the
                                // activity is closing.
                                SharePref.getInstance(SignUp.this).setFIRST_TIME(false);
                                SignUp.this.finish();
                                Utils.SUCCESS_TOAST(SignUp.this, message);
                            } else {
                                Utils.ERROR_TOAST(SignUp.this, message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressHUD.dismiss();

                Log.i(TAG, "onErrorResponse: Signup  " + error);

                // Volley's NoConnectionError is a subclass of NetworkError, so it must be tested
                // before the NetworkError branch to get the connection message. An error matching
                // none of these, such as a plain VolleyError, is only logged.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Utils.ERROR_TOAST(SignUp.this, "Internet Connection Issue");
                } else if (error instanceof AuthFailureError) {
                    Utils.ERROR_TOAST(SignUp.this, "Auth Failure Issue");

                } else if (error instanceof ServerError) {
                    Utils.ERROR_TOAST(SignUp.this, "Server Not Responding ");
                } else if (error instanceof NetworkError) {
                    Utils.ERROR_TOAST(SignUp.this, "Network Connection Issue");
                } else if (error instanceof ParseError) {
                    Utils.ERROR_TOAST(SignUp.this, "Invalid Json Parsing");
                }


            }
        });

        VolleySinglton.getInstance(this).addToRequestQue(request);


    }

    /**
     * Checks run in order and stop at the first failure. The field-error branches fall through to
     * the final return false, while the pattern branch shows a toast and returns false itself.
     * Only input passing every check returns true.
     */
    private boolean isValid() {

        if (name.equals("") || name.isEmpty()) {
            mBinding.nameEditText.setError("Please enter name");
        } else if (email.equals("") || email.isEmpty()) {
            mBinding.emailEditText.setError("Please enter email");
        } else if (!Utils.isEmailValid(email)) {
            mBinding.emailEditText.setError("Please enter valid email");
        } else if (password.equals("") || password.isEmpty()) {
            mBinding.passwordEditText.setError("Please enter password");
        } else if (password.length() < 8) {
            mBinding.passwordEditText.setError("Password length must be greater then 8 digits");
        } else if (!isValidPassword(password)) {
            Toast.makeText(SignUp.this, "Password must contains special,Capital and small character", Toast.LENGTH_SHORT).show();
            return false;
        } else return true;

        return false;
    }


    private void init() {
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);


    }


    /**
     * Matches only if the whole string has at least one lowercase letter, at least one uppercase
     * letter, and either a digit or one of @#$%^&+=, with no whitespace and at least four
     * characters. For example, "Passw0rd" matches, but "password1" fails because it has no
     * uppercase letter.
     */
    public boolean isValidPassword(final String password) {


        // Regex to check valid password.
        String regex = "^(?=.*[a-z])(?=.*[A-Z])"
                + "((?=.*[0-9])|(?=.*[@#$%^&+=]))"
                + "(?=\\S+$).{4,}$";

        // The pattern is compiled again on each call.
        Pattern p = Pattern.compile(regex);

        Matcher m = p.matcher(password);

        return m.matches();
    }

}
