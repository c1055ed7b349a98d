/*
 * Keeps an ordered list of lifecycle steps for any activity in the Robolectric application, and
 * prints each one. The constructor registers the log, so only activities built after it is created
 * get recorded. The log is never unregistered, so one list collects steps from every later
 * activity.
 */
package dorbeno.droid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Records, and prints, the steps that Android's base Activity methods report to the application.
 */
class LifecycleLog implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private so tests can read the list and clear it directly.
     */
    final List<String> steps = new ArrayList<>();

    LifecycleLog() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this);
    }

    private void log(Activity activity, String step) {
        steps.add(step);
        System.out.println(activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
