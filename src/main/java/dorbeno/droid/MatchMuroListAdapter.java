/*
 * Supplies list rows to an Android AdapterView from managed code. The static block registers six
 * native methods. The AdapterView asks getCount how many positions exist, uses getViewTypeCount
 * and getItemViewType to choose recycling pools, and calls getView to build or refill each row;
 * the managed peer answers every one of these calls. A second constructor activates the managed
 * adapter with a MatchMsgListFragment as its argument.
 */
package dorbeno.droid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MatchMuroListAdapter extends BaseAdapter implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the managed peer type and the methods it overrides with the Mono runtime.
    static {
        __md_methods = "n_getItemViewType:(I)I:GetGetItemViewType_IHandler\nn_getViewTypeCount:()I:GetGetViewTypeCountHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
        mono.android.Runtime.register("DorbeNo.Droid.MatchMuroListAdapter, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MatchMuroListAdapter.class, __md_methods);
    }

    public MatchMuroListAdapter() throws Throwable {
        // Subclasses activate their own managed peer.
        if (getClass() == MatchMuroListAdapter.class) {
            TypeManager.Activate("DorbeNo.Droid.MatchMuroListAdapter, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    public MatchMuroListAdapter(MatchMsgListFragment fragment) throws Throwable {
        // Only an exact instance activates here. The fragment's assembly-qualified managed name is
        // the constructor signature for the single argument.
        if (getClass() == MatchMuroListAdapter.class) {
            TypeManager.Activate("DorbeNo.Droid.MatchMuroListAdapter, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "DorbeNo.Droid.MatchMsgListFragment, DorbeNo, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    this, new Object[]{fragment});
        }
    }

    @Override
    public int getItemViewType(int position) {
        return n_getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // The count must be at least 1; BaseAdapter's own default is 1.
        return n_getViewTypeCount();
    }

    @Override
    public long getItemId(int position) {
        // The id is a long and is returned unchanged from managed code.
        return n_getItemId(position);
    }

    @Override
    public Object getItem(int position) {
        return n_getItem(position);
    }

    @Override
    public int getCount() {
        // Positions passed to the other methods run from 0 to this count minus 1, so a count of
        // zero leaves the list empty.
        return n_getCount();
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        // view is a recycled row to refill, or null when a new row has to be built. The returned
        // View must not be null.
        return n_getView(position, view, group);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The list is created on the first add and keeps each object reachable until the next
        // clear.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native int n_getCount();

    private native Object n_getItem(int position);

    private native long n_getItemId(int position);

    private native int n_getItemViewType(int position);

    private native View n_getView(int position, View view, ViewGroup group);

    private native int n_getViewTypeCount();
}
