/*
 * Checks the first screen: launch opens DashBoard_AllImages, its spinner lists "All Categories"
 * before the three categories, and its list shows all five pictures in order.
 */
package com.dornelin.voteapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.dornelin.voteapp.activities.DashBoard_AllImages;

import org.junit.Test;

import java.util.Arrays;

public class LaunchTest extends WithServer {

    @Test
    public void firstScreenListsEveryPictureAndCategory() throws Exception {
        Activity activity = launch();

        assertEquals(DashBoard_AllImages.class, activity.getClass());
        Spinner spinner = activity.findViewById(R.id.simple_spinner);
        // Spinner has no list getter, so the items are read one by one; the list comparison checks
        // order as well as content.
        String[] categories = new String[spinner.getCount()];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = (String) spinner.getItemAtPosition(i);
        }
        assertEquals(Arrays.asList("All Categories", "Nature", "City", "Animals"), Arrays.asList(categories));
        assertEquals(Arrays.asList("A lake at dawn 0 0", "The forest by the lake 0 0", "A bridge at night 0 0",
                "The street below the bridge 0 0", "A fox drinking from the lake 0 0"), rows(activity, R.id.recyclerview));
    }
}
