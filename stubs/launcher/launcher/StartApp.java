// Stand-in for the Android launcher, the app's host: under Robolectric it starts the web-service
// stand-in, points the app at it, opens the MAIN/LAUNCHER activity and prints its first screen.
// Run it with: mvn -q test -Dtest=StartApp
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dornelin.voteapp.R;
import com.dornelin.voteapp.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        WebService server = WebService.start();
        Constants.BASE_URL = server.url() + "webservice/";
        Constants.IMAGES_URL = server.url();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Unlike a launcher, this waits a fixed 100 rounds of 30 ms, about three seconds of
        // main-looper idling, before printing, so answers slower than that leave the list empty.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Spinner spinner = activity.findViewById(R.id.simple_spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            System.out.println("Category: " + spinner.getItemAtPosition(i));
        }
        ViewGroup list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.description_tv)).getText() + "  yes "
                    + ((TextView) row.findViewById(R.id.vote_yes_tv)).getText() + "  no "
                    + ((TextView) row.findViewById(R.id.vote_no_tv)).getText());
        }
        server.stop();
    }
}
