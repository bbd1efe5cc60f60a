/*
 * Drives the activity that the manifest names as launcher through Robolectric. The tests check the
 * eight button labels and that tracking is stored as off after launches and then no longer calls
 * AppnextTrack.track. They also check that each theme button asks the picker for its own service
 * or shows a toast when none resolves, that Sun and Flash open store links with a web fallback,
 * and that back finishes the screen. Every test starts through launch() and reads started intents
 * through click().
 */
package dalbelor.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import com.appnext.appnextsdk.AppnextTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The six theme buttons come first in order, then Sun and Flash, and tests index by position,
     * as BUTTONS[6 + i] does for the last two.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
            R.id.btnSun, R.id.btnFlash};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest declares as the launcher, as the launcher does. */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest, so renaming the launcher activity needs no
        // change here.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Gives the intent that the click started, or null if it started none, and each call takes
        // that intent off the recorded queue.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launchShowsEightButtonsWithWords() throws Exception {
        Activity activity = launch();
        String[] words = {"Theme 1", "Theme 2", "Theme 3", "Theme 4", "Theme 5", "Theme 6", "Sun", "Flash"};
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(words[i], ((Button) activity.findViewById(BUTTONS[i])).getText().toString());
        }
    }

    @Implements(AppnextTrack.class)
    public static class TrackCounter {
        /**
         * The count is static and is reset only just before the last launch, so it counts that
         * launch alone.
         */
        static int calls;

        @Implementation
        protected static void track(Context context) {
            calls++;
        }
    }

    @Test
    @Config(shadows = TrackCounter.class)
    public void trackingIsStoredFalseAfterARollAndStaysFalse() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("WALLPAPER", Context.MODE_PRIVATE);
        // A roll of 7 keeps tracking on; 1 in 31 launches rolls it, so launch until one does not.
        for (int i = 0; i < 20 && prefs.getBoolean("TRACKING", true); i++) {
            launch();
        }
        // The test fails here if all twenty launches kept tracking on.
        assertFalse(prefs.getBoolean("TRACKING", true));
        TrackCounter.calls = 0;
        launch();
        assertFalse(prefs.getBoolean("TRACKING", true));
        // Zero calls shows that a launch with tracking stored as off skips the tracking call.
        assertEquals(0, TrackCounter.calls);
    }

    @Test
    public void eachThemeStartsThePickerOnItsOwnWallpaper() throws Exception {
        Activity activity = launch();
        for (int n = 1; n <= 6; n++) {
            Intent intent = click(activity, BUTTONS[n - 1]);
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
            // Button n, at BUTTONS[n - 1], must name the service class LiveWallpaper followed by
            // n.
            assertEquals(new ComponentName(app, "dalbelor.livewallpaper.LiveWallpaper" + n),
                    intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        }
    }

    @Test
    public void eachThemeShowsTheToastWhereNoPickerExists() throws Exception {
        Activity activity = launch();
        // With checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the click has to take the toast path.
        shadowOf(app).checkActivities(true);
        for (int n = 0; n < 6; n++) {
            // Clears earlier toasts so that the toast read belongs to this button.
            ShadowToast.reset();
            click(activity, BUTTONS[n]);
            assertEquals("Installed live wallpaper", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sunAndFlashOpenTheStorePage() throws Exception {
        Activity activity = launch();
        assertEquals(Uri.parse("market://details?id=livewallpaper.planet2"), click(activity, R.id.btnSun).getData());
        assertEquals(Uri.parse("market://details?id=com.example.flashalert2"), click(activity, R.id.btnFlash).getData());
    }

    @Test
    public void sunAndFlashFallBackToTheWebPageWhereNoStoreExists() throws Exception {
        Activity activity = launch();
        shadowOf(app).checkActivities(true);
        String[] ids = {"livewallpaper.planet2", "com.example.flashalert2"};
        for (int i = 0; i < 2; i++) {
            Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + ids[i]);
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            // Only this web intent is made to resolve, so the store intent still fails and the
            // click falls back to it, and the first loop's entry stays registered during the
            // second.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
            assertEquals(web, click(activity, BUTTONS[6 + i]).getData());
        }
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Activity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
