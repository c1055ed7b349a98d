/*
 * Backs a support-library FragmentActivity whose create, resume, pause and options-menu callbacks
 * run in managed code. The static block registers the managed type with five method entries. The
 * no-argument constructor activates the managed peer for exact instances, and each overridden
 * callback passes straight through to its n_ native counterpart. As a FragmentActivity it can host
 * support Fragments, such as the ones in this package whose constructors take a MatchActivity.
 */
package dorbeno.droid;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MatchActivity extends FragmentActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MatchActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchActivity.class, __md_methods);
    }

    public MatchActivity() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchActivity.class) {
            // With an empty signature and no arguments, the managed parameterless constructor is
            // activated.
            TypeManager.Activate("DorbeNo.Droid.MatchActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // The boolean from managed code is returned as it is; true lets Android display the menu.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Each add keeps a strong Java reference, so the object stays reachable at least until
        // monodroidClearReferences runs.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clearing releases the held references but keeps the list for later adds.
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);

    private native void n_onPause();

    private native void n_onResume();
}
