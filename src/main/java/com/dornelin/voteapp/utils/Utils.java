/*
 * Static helpers that the screens share: three short MDToast popups that differ only in style,
 * plus an email format check.
 */
package com.dornelin.voteapp.utils;

import android.content.Context;
import android.util.Patterns;

import com.valdesekamdem.library.mdtoast.MDToast;

public class Utils {

    public static void SUCCESS_TOAST(Context context, String message) {
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
    }

    public static void ERROR_TOAST(Context context, String message) {
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
    }

    public static void INFO_TOAST(Context context, String message) {
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
    }

    public static boolean isEmailValid(String email) {
        // The whole string must match Android's email pattern, so "someone.example.com" fails; a
        // null argument throws from matcher.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
