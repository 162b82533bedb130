/*
 * Runs the account screens end to end under Robolectric against the server set up by WithServer:
 * sign-up, login, logout, password reset, and a server that stops answering. The helpers fill
 * fields by id, click proceed_btn and wait for a toast, because answers arrive asynchronously.
 * next follows the Intent a screen has just started and builds that screen from it. Each test
 * checks toast text, field errors, the values stored in SharePref, and whether the screen
 * finished.
 */
package com.dornelin.voteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornelin.voteapp.activities.DashBoard_AllImages;
import com.dornelin.voteapp.activities.ForgotPassword;
import com.dornelin.voteapp.activities.Login;
import com.dornelin.voteapp.activities.SignUp;
import com.dornelin.voteapp.utils.SharePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends WithServer {

    /** Opens the screen that the given one has just started. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names first makes a wrong target fail as an assertion before anything is
        // built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same Intent passes its extras on; setup runs the lifecycle up to
        // resumed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String error(Activity activity, int field) {
        // String.valueOf turns a missing error into "null", so the assertions compare strings
        // instead of hitting a null.
        return String.valueOf(((EditText) activity.findViewById(field)).getError());
    }

    private static void send(Activity activity) throws InterruptedException {
        // Clearing old toasts first means the wait below ends only on a toast that this click
        // produced.
        ShadowToast.reset();
        activity.findViewById(R.id.proceed_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Fills and sends the sign-up form, and waits for the answer. */
    private static void signUp(Activity signUp, String email) throws InterruptedException {
        type(signUp, R.id.name_editText, "Ann");
        type(signUp, R.id.email_editText, email);
        type(signUp, R.id.password_editText, "Secret12");
        // A gender is chosen too, so every part of the form is filled before sending.
        signUp.findViewById(R.id.female_radio_btn).performClick();
        send(signUp);
    }

    @Test
    public void signUpRegistersAnEmailOnce() throws Exception {
        Login login = Robolectric.setupActivity(Login.class);
        login.findViewById(R.id.signup_text).performClick();
        Activity signUp = next(login, SignUp.class);

        signUp.findViewById(R.id.proceed_btn).performClick();
        // An empty form is stopped on the name field first, and no dialog opens because nothing is
        // sent.
        assertEquals("Please enter name", error(signUp, R.id.name_editText));
        assertNull(ShadowDialog.getLatestDialog());

        signUp(signUp, "ann@example.com");
        assertEquals("Successfully registered", ShadowToast.getTextOfLatestToast());
        assertTrue(signUp.isFinishing());

        // A refused sign-up stays open, so the user can correct the form.
        Activity again = Robolectric.setupActivity(SignUp.class);
        // A new screen is needed because the first one has finished.
        signUp(again, "ann@example.com");
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void logInStoresTheUserAndOpensTheList() throws Exception {
        signUp(Robolectric.setupActivity(SignUp.class), "ann@example.com");
        Login login = Robolectric.setupActivity(Login.class);
        type(login, R.id.email_editText, "ann@example.com");

        // A short password is rejected on the device, so the click is made directly instead of
        // through send, which would wait for a toast.
        type(login, R.id.password_editText, "Sec1");
        login.findViewById(R.id.proceed_btn).performClick();
        assertEquals("Password should be greater then 8 digits", error(login, R.id.password_editText));

        type(login, R.id.password_editText, "Wrong123");
        send(login);
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        // A refused login stores no user ID.
        assertNull(SharePref.getInstance(login).getID());

        type(login, R.id.password_editText, "Secret12");
        send(login);
        assertEquals("Verified", ShadowToast.getTextOfLatestToast());
        // The test expects ID "1" for the only account it registered.
        assertEquals("1", SharePref.getInstance(login).getID());
        assertEquals("ann@example.com", SharePref.getInstance(login).getEMAIL());
        assertTrue(login.isFinishing());
        next(login, DashBoard_AllImages.class);
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        // Storing a user before launch makes the list open as logged in.
        SharePref.getInstance(context).setID("1");
        SharePref.getInstance(context).setEMAIL("ann@example.com");
        Activity list = launch();

        View account = list.findViewById(R.id.account_imageview);
        assertEquals(View.VISIBLE, account.getVisibility());
        account.performClick();
        // The account icon opens a popup that shows the stored email and a Logout button.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("ann@example.com", ((TextView) popup.findViewById(R.id.email_tv)).getText().toString());
        TextView logout = popup.findViewById(R.id.login_logout_btn);
        assertEquals("Logout", logout.getText().toString());

        logout.performClick();
        // Logging out clears both stored values and sends the user back to Login.
        assertNull(SharePref.getInstance(context).getID());
        assertNull(SharePref.getInstance(context).getEMAIL());
        assertTrue(list.isFinishing());
        next(list, Login.class);
    }

    @Test
    public void resetPasswordAnswersOnlyForARegisteredEmail() throws Exception {
        signUp(Robolectric.setupActivity(SignUp.class), "ann@example.com");
        Login login = Robolectric.setupActivity(Login.class);
        login.findViewById(R.id.forgot_password).performClick();
        Activity forgot = next(login, ForgotPassword.class);

        type(forgot, R.id.email_editText, "bob@example.com");
        send(forgot);
        assertEquals("This email is not registered", ShadowToast.getTextOfLatestToast());
        // An unknown email keeps the screen open for another try.
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.email_editText, "ann@example.com");
        send(forgot);
        assertEquals("A reset link has been sent to your email", ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheConnectionToast() throws Exception {
        // The server is stopped before any request, so the login call cannot reach it.
        server.stop();
        Login login = Robolectric.setupActivity(Login.class);
        type(login, R.id.email_editText, "ann@example.com");
        type(login, R.id.password_editText, "Secret12");

        send(login);
        assertEquals("Internet Connection Issue", ShadowToast.getTextOfLatestToast());
        // The progress dialog opened for the request is closed again once the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
