/*
 * Wraps one private SharedPreferences file that stores a first-time flag, an id and an email. Each
 * setter writes with apply, and each getter reads back with a fixed default.
 */
package com.dornelin.voteapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharePref {
    public static String PREFERENCE = "tPay";
    private SharedPreferences sharedPreferences;
    private Context ctx;
    private static SharePref instance;
    private String FIRST_TIME = "first_time";
    private String ID = "id";
    private String EMAIL = "email";

    public SharePref(Context ctx) {
        this.ctx = ctx;
        sharedPreferences = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }
    /**
     * Builds one shared instance lazily from the first Context given; later calls ignore their
     * argument and return that same instance.
     */
    public static SharePref getInstance(Context mCtx) {
        if (instance == null) {
            instance = new SharePref(mCtx);
            Log.i("TAG", "getInstance: ");
        }
        return instance;
    }

    public void setFIRST_TIME(boolean first_time) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sharedPreferences.edit().putBoolean(FIRST_TIME, first_time).apply();
    }

    public boolean getFIRST_TIME() {
        // Defaults to true, so this reads true until setFIRST_TIME(false) has been stored.
        return sharedPreferences.getBoolean(FIRST_TIME, true);
    }

    public void setID(String id) {
        sharedPreferences.edit().putString(ID, id).apply();
    }

    public String getID() {
        // Returns null until an id has been stored, so callers must handle null.
        return sharedPreferences.getString(ID, null);
    }

    public void setEMAIL(String email) {
        sharedPreferences.edit().putString(EMAIL, email).apply();
    }

    public String getEMAIL() {
        return sharedPreferences.getString(EMAIL, null);
    }
}
