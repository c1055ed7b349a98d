/*
 * Backs a support ListFragment whose creation and post-view setup run in managed code.
 * onCreateView is not overridden here, so the ListFragment builds its own list layout, and the
 * managed onViewCreated receives that view afterwards. The static block binds the two n_ natives,
 * and the constructor activates the managed peer for exact instances.
 */
package dorbeno.droid;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MatchMsgListFragment extends ListFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MatchMsgListFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchMsgListFragment.class, __md_methods);
    }

    public MatchMsgListFragment() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchMsgListFragment.class) {
            // An empty signature and no arguments select the managed parameterless constructor.
            TypeManager.Activate("DorbeNo.Droid.MatchMsgListFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // This runs right after onCreateView returns and before saved view state is restored, so
        // the list view already exists for managed setup.
        n_onViewCreated(view, bundle);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The list is created on the first add and holds each reference until it is cleared.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);

    private native void n_onViewCreated(View view, Bundle bundle);
}
