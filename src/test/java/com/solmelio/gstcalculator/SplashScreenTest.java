/*
 * Runs the app's launcher activity as the system would start it: it finds the launcher through the
 * package's launch intent instead of naming a class, and checks that the logo and title views
 * carry animations. It then checks that nothing has started yet and waits until the activity
 * finishes after starting MainActivity.
 */
package com.solmelio.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsSplashThenStartsMainActivityAfterThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is null if no activity is declared as launcher, and the next line
        // would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        Activity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.imageView).getAnimation());
        assertNotNull(splash.findViewById(R.id.textViewSS).getAnimation());
        controller.start().resume().visible();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The wait checks isFinishing every 50 ms against the wall clock, for at most 10 seconds,
        // which leaves room for the three-second delay.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
