/*
 * Backs a support Fragment whose creation, view inflation and view teardown are handled by managed
 * code. The static block binds the three n_ natives. Either constructor then activates the managed
 * peer, and Android later calls onCreate, onCreateView and onDestroyView, each of which forwards
 * to native code. The View returned by the managed onCreateView goes back to the fragment manager
 * unchanged; a null result means the fragment has no UI.
 */
package dorbeno.droid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MatchInfoFragment extends Fragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onDestroyView:()V:GetOnDestroyViewHandler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MatchInfoFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchInfoFragment.class, __md_methods);
    }

    /**
     * Android re-creates fragments through the public no-argument constructor after state is
     * restored, so this constructor must stay even where the activity-taking one is used.
     */
    public MatchInfoFragment() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchInfoFragment.class) {
            TypeManager.Activate("DorbeNo.Droid.MatchInfoFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    public MatchInfoFragment(MatchActivity activity) throws Throwable {
        // As with the default constructor, only an exact instance activates here. The
        // assembly-qualified MatchActivity name serves as the constructor signature and matches
        // the single activity argument.
        if (getClass() == MatchInfoFragment.class) {
            TypeManager.Activate("DorbeNo.Droid.MatchInfoFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "DorbeNo.Droid.MatchActivity, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    this, new Object[]{activity});
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // group is the parent container and may be null. bundle holds saved state, or is null on
        // first creation.
        return n_onCreateView(inflater, group, bundle);
    }

    @Override
    public void onDestroyView() {
        n_onDestroyView();
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The list is created on the first add and keeps each added object strongly reachable from
        // this peer.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle);

    private native void n_onDestroyView();
}
