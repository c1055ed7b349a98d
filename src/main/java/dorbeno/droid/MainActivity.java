/*
 * Hosts an Android Activity whose lifecycle, configuration and options-menu callbacks are
 * implemented in managed code reached through the Mono runtime. Loading the class runs the static
 * block, which registers the managed type together with the list of overridden methods.
 * Constructing an instance of exactly this class then activates its managed peer. Each overridden
 * Android callback passes its arguments to a private native method with the same name plus an n_
 * prefix, and returns that method's result unchanged. refList is the only per-instance state, and
 * only the two IGCUserPeer methods touch it.
 */
package dorbeno.droid;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity extends Activity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        // Entries end with a newline and hold three colon-separated parts: the native method name,
        // its JNI signature and the managed handler name. The names and signatures must match the
        // native declarations at the end of the class.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\nn_onConfigurationChanged:(Landroid/content/res/Configuration;)V:GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onPrepareOptionsMenu:(Landroid/view/Menu;)Z:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MainActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MainActivity.class, __md_methods);
    }

    public MainActivity() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MainActivity.class) {
            // The empty signature and the empty argument array select the managed constructor that
            // takes no parameters.
            TypeManager.Activate("DorbeNo.Droid.MainActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onPause() {
        n_onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        n_onPostCreate(bundle);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        n_onConfigurationChanged(configuration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Android shows the options menu only when this returns true, so the managed result
        // decides whether the menu appears.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return n_onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true tells Android the item was handled here, so it is not dispatched further.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            // The list is created on the first add, so an instance that never receives a reference
            // allocates no list.
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // The list is emptied rather than set to null, so later adds reuse it. A peer that
            // never got a list is left as it is.
            refList.clear();
        }
    }

    private native void n_onConfigurationChanged(Configuration configuration);

    private native void n_onCreate(Bundle bundle);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);

    private native void n_onPause();

    private native void n_onPostCreate(Bundle bundle);

    private native boolean n_onPrepareOptionsMenu(Menu menu);

    private native void n_onResume();
}
