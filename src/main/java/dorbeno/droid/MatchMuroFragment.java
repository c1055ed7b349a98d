/*
 * Backs a support Fragment whose creation, view building and view teardown are delegated to
 * managed code. The static block registers the three n_ natives. The only constructor, which takes
 * no arguments, activates the managed peer for exact instances. The fragment manager then drives
 * onCreate, onCreateView and onDestroyView in lifecycle order, and each call forwards directly to
 * native code.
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

public class MatchMuroFragment extends Fragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onDestroyView:()V:GetOnDestroyViewHandler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MatchMuroFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchMuroFragment.class, __md_methods);
    }

    /**
     * This public no-argument constructor is the one Android uses to re-create the fragment, so it
     * must remain public.
     */
    public MatchMuroFragment() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchMuroFragment.class) {
            TypeManager.Activate("DorbeNo.Droid.MatchMuroFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // A null result from managed code is passed on, and means the fragment shows no view.
        return n_onCreateView(inflater, group, bundle);
    }

    @Override
    public void onDestroyView() {
        // This is the counterpart of onCreateView. It runs when the view is removed while the
        // fragment instance may live on.
        n_onDestroyView();
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clearing drops the held references; the list itself stays for reuse.
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle);

    private native void n_onDestroyView();
}
