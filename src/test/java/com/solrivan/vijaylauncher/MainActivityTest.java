/*
 * Checks through Robolectric's manifest-backed package manager that MainActivity answers both the
 * home query and the launch intent, then taps key_up and confirms ShowApps is requested.
 */
package com.solrivan.vijaylauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWhoseKeyUpOpensTheDrawer() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // resolveActivity returns null when nothing matches, so a missing home filter fails here
        // with a NullPointerException.
        assertEquals(MainActivity.class.getName(), packageManager.resolveActivity(home, 0).activityInfo.name);
        Intent launch = packageManager.getLaunchIntentForPackage("com.solrivan.vijaylauncher");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity.findViewById(R.id.key_up).performClick();
        // No activity really starts; the shadow records the intent, and getNextStartedActivity
        // takes it off that record.
        assertEquals(ShowApps.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
