/*
 * Java peer for a managed helper type that overrides no Android methods, so an instance carries
 * only its managed identity and its reference list.
 */
package dorbeno.droid;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MatchMuroListAdapter_ViewHolder implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type with the Mono runtime; it overrides no methods.
    static {
        // The string is empty because no callback is forwarded to managed code. Registration still
        // ties this Java class to its managed type name.
        __md_methods = "";
        mono.android.Runtime.register("DorbeNo.Droid.MatchMuroListAdapter/ViewHolder, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchMuroListAdapter_ViewHolder.class, __md_methods);
    }

    public MatchMuroListAdapter_ViewHolder() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchMuroListAdapter_ViewHolder.class) {
            // An empty signature and no arguments select the managed parameterless constructor.
            TypeManager.Activate("DorbeNo.Droid.MatchMuroListAdapter/ViewHolder, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The list is created on the first add, so a holder that never gets a reference allocates
        // nothing.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
