/*
 * Drives ShowApps under Robolectric against a fake app list: tests register launcher activities
 * through the package manager shadow, build the activity, then inspect tiles, started intents,
 * toasts, the background animation and the ad stub's readiness. Posted delays run only when a test
 * advances the shared main-looper shadow with idleFor.
 */
package com.solrivan.vijaylauncher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowAppsTest {
    /**
     * Fresh for each test, since JUnit builds a new instance per test method.
     */
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    ShadowLooper looper = shadowOf(getMainLooper());
    ShowApps activity;

    @Before
    public void hideThisLauncher() {
        shadowOf(packageManager).clearIntentFilterForActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Registers packageName.Main under the given label with a MAIN/LAUNCHER filter; calling it
     * twice for one package reuses the entry and replaces its label.
     */
    void addApp(String packageName, String label) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
    }

    RecyclerView start() {
        activity = Robolectric.buildActivity(ShowApps.class).setup().get();
        return activity.findViewById(R.id.app_list);
    }

    View tile(int position) {
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out holder,
        // so asking for an off-screen tile throws.
        return ((RecyclerView) activity.findViewById(R.id.app_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drawerShowsAppsSortedByFirstCharacter() {
        addApp("com.a", "amazon");
        addApp("com.b", "Zoom");
        addApp("com.c", "Maps");
        start();
        // Order follows the char code of the first letter, so case matters: 'M' (77) and 'Z' (90)
        // both come before 'a' (97).
        String[] expected = {"Maps", "Zoom", "amazon"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) tile(i).findViewById(R.id.appname)).getText().toString());
        }
    }

    @Test
    public void drawerWithoutAppsOrWithAnEmptyLabelHasNoAdapter() {
        assertNull(start().getAdapter());
        assertNull(ShadowToast.getLatestToast());
        addApp("com.a", "amazon");
        addApp("com.b", "");
        assertNull(start().getAdapter());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tapOpensTheApp() {
        addApp("com.a", "amazon");
        start();
        tile(0).performClick();
        assertEquals(new ComponentName("com.a", "com.a.Main"), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void longPressOpensAppInfoOrToastsWhenNothingTakesIt() {
        addApp("com.a", "amazon");
        start();
        tile(0).performLongClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.a", started.getDataString());

        // From here startActivity throws for intents that no registered activity resolves, as the
        // settings screen doesn't here, so ShowApps must catch it and toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tile(0).performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void keyDownGoesHomeInANewClearedTask() {
        start();
        activity.findViewById(R.id.key_down).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundAnimatesAfter200ms() {
        start();
        AnimationDrawable background = (AnimationDrawable) activity.findViewById(R.id.constrain).getBackground();
        assertFalse(background.isRunning());
        looper.idleFor(Duration.ofMillis(200));
        assertTrue(background.isRunning());
    }

    @Test
    public void dragOnTheBarScrollsToThatAppAndShowsItsLetter() {
        for (int i = 0; i < 60; i++) {
            // Sixty apps, three per letter: i / 3 runs 0 to 19, giving labels App through Tpp, so
            // letter k holds positions 3k to 3k+2.
            addApp("com.app" + i, (char) ('A' + i / 3) + "pp");
        }
        GridLayoutManager grid = (GridLayoutManager) start().getLayoutManager();
        TextView bar = activity.findViewById(R.id.bubbleScrollBar);
        // Touching at 90% of the height maps in the stub bar to (int)(0.9 × 60) = 54; 54 / 3 = 18
        // and 'A' + 18 is 'S', hence the checks below.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.9f, 0));
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(grid.findFirstVisibleItemPosition() > 0 && grid.findLastVisibleItemPosition() >= 54);
        assertEquals("S", bar.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 0, 0));
        assertEquals("", bar.getText().toString());
    }

    @Test
    public void interstitialIsLoadedOnResumeAndShown60sLaterOnlyIfNotPausedMeanwhile() {
        ActivityController<ShowApps> controller = Robolectric.buildActivity(ShowApps.class).setup();
        // Timeline: setup resumes at 0 s, the pause at 30 s must cancel the show due at 60 s, and
        // the second resume loads again and schedules its own show for 90 s.
        looper.idleFor(Duration.ofSeconds(30));
        controller.pause().resume();
        assertTrue(UnityAds.isReady("interestials"));
        looper.idleFor(Duration.ofSeconds(59));
        assertTrue(UnityAds.isReady("interestials"));
        looper.idleFor(Duration.ofSeconds(1));
        // At 90 s the show runs, and the stub's show removes the placement from its ready set.
        assertFalse(UnityAds.isReady("interestials"));
    }
}
