/*
 * Keeps one Volley RequestQueue for the process; callers fetch it with getInstance and enqueue
 * requests through addToRequestQue.
 */
package com.dornelin.voteapp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app, made on first use with the application context.
 */
public class VolleySinglton {
    private static VolleySinglton mInstance;
    private final RequestQueue requestQueue;

    private VolleySinglton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads cannot both create the queue; after the first call the
     * context argument is ignored.
     */
    public static synchronized VolleySinglton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySinglton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQue(Request<T> request) {
        requestQueue.add(request);
    }
}
