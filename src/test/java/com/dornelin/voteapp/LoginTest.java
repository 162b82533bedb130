/*
 * Checks on its own, with no test server, that login validates the email on the device: first that
 * it is present, then that it looks like an email.
 */
package com.dornelin.voteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.dornelin.voteapp.activities.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plain Robolectric runner, because nothing here reaches the network.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emailIsCheckedBeforeAnythingIsSent() {
        Login login = Robolectric.setupActivity(Login.class);
        EditText email = login.findViewById(R.id.email_editText);

        login.findViewById(R.id.proceed_btn).performClick();
        assertEquals("Please enter email", String.valueOf(email.getError()));

        // The text has no @, so the format check fails.
        email.setText("someone.example.com");
        login.findViewById(R.id.proceed_btn).performClick();
        assertEquals("Please enter valid email", String.valueOf(email.getError()));
        // The progress dialog opens only when a request goes out.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
