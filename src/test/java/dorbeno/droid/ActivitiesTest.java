/*
 * Tests three activities under Robolectric. MainActivity takes a landscape change without being
 * recreated, and its registered ComponentCallbacks hear of the change once. MainActivity's and
 * MatchActivity's options menus are created, and a selection of item 1 is not consumed.
 * LoginEmailActivity and MatchActivity step through their lifecycles as LifecycleLog records them.
 * Every activity comes from start, which gives it an explicit intent naming its own class.
 */
package dorbeno.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Builds the controller without running any lifecycle step, so each caller chooses how far to
     * drive it. The intent uses the application as its package context.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> activity) {
        return Robolectric.buildActivity(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    @Test
    public void mainActivityHandlesRotationItself() {
        // setup runs create, start, postCreate and resume, so the activity has resources and a
        // window before the change.
        ActivityController<MainActivity> controller = start(MainActivity.class).setup();
        MainActivity activity = controller.get();
        List<Configuration> seen = new ArrayList<>();
        activity.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                seen.add(configuration);
            }

            @Override
            public void onLowMemory() {
            }
        });
        // Copies the current configuration so that orientation is the only field that differs.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        // Robolectric recreates the activity on a configuration change unless the activity
        // declares that it handles the change itself, so the assertSame below fails if it was
        // recreated.
        controller.configurationChange(landscape);

        assertSame(activity, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getResources().getConfiguration().orientation);
        // Exactly one entry shows that the change reached the registered callbacks once.
        assertEquals(1, seen.size());
    }

    @Test
    public void optionsMenusAreShownAndLeaveSelectionsUnconsumed() {
        for (Activity activity : Arrays.asList(start(MainActivity.class).setup().get(), start(MatchActivity.class).setup().get())) {
            Menu menu = new RoboMenu(activity);
            assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
            // Only MainActivity's prepare step is asserted; MatchActivity's result is not checked.
            if (activity instanceof MainActivity) {
                assertTrue(activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu));
            }
            // clickMenuItem returns the activity's selection result, so false means the item with
            // id 1 is left unconsumed.
            assertFalse(shadowOf(activity).clickMenuItem(1));
        }
    }

    @Test
    public void loginEmailAndMatchActivitiesStartFromExplicitIntents() {
        // The log must exist before the activity is built, or the created step is missed.
        LifecycleLog log = new LifecycleLog();
        start(LoginEmailActivity.class).create().start().resume();
        assertEquals(Arrays.asList("created", "started", "resumed"), log.steps);

        // The log stays registered, so it is cleared here; otherwise the second list would also
        // hold the first activity's three steps.
        log.steps.clear();
        start(MatchActivity.class).create().start().resume().pause();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused"), log.steps);
    }
}
