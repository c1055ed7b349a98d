/*
 * Resolves the launcher intent for the app's package and asserts that exactly one activity,
 * MainActivity, answers it. It then drives that resolved class through its whole lifecycle.
 * LifecycleLog must record six steps in order.
 */
package dorbeno.droid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, printing each step. It is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherIntentStartsMainActivityThroughItsLifecycle() throws Exception {
        // setPackage restricts the query to this app, so activities from other packages can't
        // match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("dorbeno.droid");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        ActivityInfo info = found.get(0).activityInfo;
        System.out.println("Launcher intent resolves to " + info.name);
        assertEquals(MainActivity.class.getName(), info.name);

        LifecycleLog log = new LifecycleLog();
        // The class is loaded by the resolved name rather than taken as a literal, so the run
        // follows what the manifest resolved to.
        Class<? extends Activity> activity = Class.forName(info.name).asSubclass(Activity.class);
        // postCreate(null) passes no saved state and fires no lifecycle callback, so it adds
        // nothing to the log.
        Robolectric.buildActivity(activity, new Intent(launcher).setClassName(info.packageName, info.name))
                .create().start().postCreate(null).resume().pause().stop().destroy();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "stopped", "destroyed"), log.steps);
    }
}
