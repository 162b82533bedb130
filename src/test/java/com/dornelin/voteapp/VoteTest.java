/*
 * Drives the voting app end to end under Robolectric, against the local WebService that WithServer
 * starts for each test. Screens are opened as a launcher would open them, buttons are clicked, and
 * waitFor idles the main looper until the server's answers show. Lists are read through rows(), so
 * a vote shows as a changed count. Toasts, dialogs and started intents are read back through
 * shadows.
 */
package com.dornelin.voteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelin.voteapp.activities.DashBoard_AllImages;
import com.dornelin.voteapp.activities.Login;
import com.dornelin.voteapp.activities.MainPage;
import com.dornelin.voteapp.utils.Constants;
import com.dornelin.voteapp.utils.SharePref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import webservice.WebService;

public class VoteTest extends WithServer {
    /**
     * Rows of the unfiltered list, in the order the server sends the pictures, all at zero votes
     * because every test starts on a fresh server.
     */
    private static final List<String> ALL = Arrays.asList("A lake at dawn 0 0", "The forest by the lake 0 0",
            "A bridge at night 0 0", "The street below the bridge 0 0", "A fox drinking from the lake 0 0");

    /**
     * The child exists only if the row was laid out; the h4000dp screen set in WithServer keeps
     * all five rows on screen.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /** The drawable resource an image view shows, or -1 for a picture loaded from the server. */
    private static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Selecting a category makes the list reload; the wait fails with "timed out" unless the rows
     * become exactly expected, so leftover rows from an earlier category also fail it.
     */
    private static void choose(Activity list, int category, List<String> expected) throws InterruptedException {
        ((Spinner) list.findViewById(R.id.simple_spinner)).setSelection(category);
        waitFor(() -> rows(list, R.id.recyclerview).equals(expected));
    }

    private static void vote(View button, String message) throws InterruptedException {
        // Cleared first so that a toast left from an earlier vote with the same text cannot end
        // the wait at once.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void logIn() {
        // No login call is made: a stored user id alone is what these tests treat as logged in,
        // and the server counts one vote per user id per picture.
        SharePref.getInstance(context).setID("7");
    }

    private Activity detail(Activity list) {
        // The first row is the lake at dawn picture; Robolectric only records the activity that
        // the click starts, so MainPage is built by hand from that recorded intent.
        row(list, R.id.recyclerview, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("pic-lake", intent.getStringExtra("unique_id"));
        return Robolectric.buildActivity(MainPage.class, intent).setup().get();
    }

    @Test
    public void browseShowsEachPictureWithItsImageAndMeter() throws Exception {
        Activity list = launch();
        // Row texts arrive before the pictures, so the wait is on the last row's image becoming a
        // loaded picture (-1) rather than on the rows.
        waitFor(() -> image(row(list, R.id.recyclerview, 4), R.id.imageview) == -1);

        assertEquals(ALL, rows(list, R.id.recyclerview));
        for (int i = 0; i < ALL.size(); i++) {
            assertEquals(-1, image(row(list, R.id.recyclerview, i), R.id.imageview));
            assertEquals(R.drawable.neutral, image(row(list, R.id.recyclerview, i), R.id.meter_imageview));
        }
    }

    @Test
    public void theListFollowsTheChosenCategoryAlsoWhenTheScreenComesBack() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Built here instead of through launch() so that the controller stays at hand for the
        // pause and resume below.
        ActivityController<DashBoard_AllImages> screen = Robolectric.buildActivity(DashBoard_AllImages.class, intent).setup();
        Activity list = screen.get();
        waitFor(() -> rows(list, R.id.recyclerview).size() == 5);

        // Spinner positions: 2 keeps the two bridge pictures, 0 shows all five and 1 the two lake
        // ones; going back and forth checks that the list is replaced, not appended to.
        choose(list, 2, Arrays.asList("A bridge at night 0 0", "The street below the bridge 0 0"));
        choose(list, 0, ALL);
        choose(list, 1, Arrays.asList("A lake at dawn 0 0", "The forest by the lake 0 0"));

        // Back twice before any answer: both answers come, and each picture shows once.
        screen.pause().resume().pause().resume();
        // The condition holds at once, so this only runs the trailing 8 idles of 25 ms each,
        // letting both late answers land.
        waitFor(() -> true);
        assertEquals(Arrays.asList("A lake at dawn 0 0", "The forest by the lake 0 0"), rows(list, R.id.recyclerview));
    }

    @Test
    public void aVoteFromTheListIsCountedOnceAndKeepsTheCategory() throws Exception {
        logIn();
        Activity list = launch();
        choose(list, 1, Arrays.asList("A lake at dawn 0 0", "The forest by the lake 0 0"));

        vote(row(list, R.id.recyclerview, 0).findViewById(R.id.yes_layout), "Successfully Voted");
        waitFor(() -> rows(list, R.id.recyclerview).equals(Arrays.asList("A lake at dawn 1 0", "The forest by the lake 0 0")));
        vote(row(list, R.id.recyclerview, 1).findViewById(R.id.no_layout), "Successfully Voted");
        waitFor(() -> rows(list, R.id.recyclerview).equals(Arrays.asList("A lake at dawn 1 0", "The forest by the lake 0 1")));
        // One yes and no no votes gives the low meter; one no gives the high one.
        assertEquals(R.drawable.low, image(row(list, R.id.recyclerview, 0), R.id.meter_imageview));
        assertEquals(R.drawable.high, image(row(list, R.id.recyclerview, 1), R.id.meter_imageview));

        // A second vote by the same user on the same picture, even with the opposite choice, gets
        // "Already Voted" and changes no count.
        vote(row(list, R.id.recyclerview, 0).findViewById(R.id.no_layout), "Already Voted");
        assertEquals(Arrays.asList("A lake at dawn 1 0", "The forest by the lake 0 1"), rows(list, R.id.recyclerview));
    }

    @Test
    public void votingWithoutLoginAsksToLogIn() throws Exception {
        Activity list = launch();

        row(list, R.id.recyclerview, 0).findViewById(R.id.yes_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Authenction", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());

        row(list, R.id.recyclerview, 0).findViewById(R.id.no_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(list::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // A fresh list is opened because the first one finished; the detail page's own yes button
        // asks for login the same way.
        Activity page = detail(launch());
        waitFor(() -> rows(page, R.id.linked_images_recyclerview).size() == 2);
        page.findViewById(R.id.layout_yes).performClick();
        assertEquals("Need Authenction", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void theDetailPageShowsThePictureAndItsLinkedPictures() throws Exception {
        Activity page = detail(launch());
        waitFor(() -> rows(page, R.id.linked_images_recyclerview).size() == 2
                && image(page.getWindow().getDecorView(), R.id.main_imageview) == -1);

        View screen = page.getWindow().getDecorView();
        assertEquals("A lake at dawn 0 0", text(screen, R.id.description_tv) + " " + text(screen, R.id.vote_yes_tv)
                + " " + text(screen, R.id.vote_no_tv));
        assertEquals(R.drawable.neutral, image(screen, R.id.meter_imageview));
        // Only the forest and fox pictures are linked to the lake at dawn picture; the bridge
        // pictures are left out.
        assertEquals(Arrays.asList("The forest by the lake 0 0", "A fox drinking from the lake 0 0"),
                rows(page, R.id.linked_images_recyclerview));

        page.findViewById(R.id.back_arrow).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void votesOnTheDetailPageCountForTheirPicture() throws Exception {
        logIn();
        Activity page = detail(launch());
        waitFor(() -> rows(page, R.id.linked_images_recyclerview).size() == 2);
        View screen = page.getWindow().getDecorView();

        vote(page.findViewById(R.id.layout_no), "Successfully Voted");
        waitFor(() -> text(screen, R.id.vote_no_tv).equals("1"));
        assertEquals(R.drawable.high, image(screen, R.id.meter_imageview));

        // Rows of the linked list use R.id.yes, not the yes_layout of the main list's rows.
        vote(row(page, R.id.linked_images_recyclerview, 1).findViewById(R.id.yes), "Successfully Voted");
        waitFor(() -> rows(page, R.id.linked_images_recyclerview)
                .equals(Arrays.asList("The forest by the lake 0 0", "A fox drinking from the lake 1 0")));
        assertEquals(R.drawable.low, image(row(page, R.id.linked_images_recyclerview, 1), R.id.meter_imageview));
        assertEquals("0 1", text(screen, R.id.vote_yes_tv) + " " + text(screen, R.id.vote_no_tv));

        // The service stops answering once a vote is counted: the refresh fails, the linked pictures stay.
        ShadowToast.reset();
        row(page, R.id.linked_images_recyclerview, 0).findViewById(R.id.yes).performClick();
        // A server that is started and stopped at once leaves a port with nothing listening;
        // pointing BASE_URL there after the click makes the requests built from then on fail.
        WebService gone = WebService.start();
        gone.stop();
        Constants.BASE_URL = gone.url() + "webservice/";
        waitFor(() -> "Internet Connection Issue".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView linked = page.findViewById(R.id.linked_images_recyclerview);
        // The failed refresh keeps the adapter's two items and their old counts, so the forest row
        // still reads 0 0.
        assertEquals(2, linked.getAdapter().getItemCount());
        assertEquals(Arrays.asList("The forest by the lake 0 0", "A fox drinking from the lake 1 0"),
                rows(page, R.id.linked_images_recyclerview));
    }
}
