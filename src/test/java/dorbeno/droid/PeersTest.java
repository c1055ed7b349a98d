package dorbeno.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs in Robolectric's sandbox like the other tests, since the runtime's native library can be
 * loaded by one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    @Test
    public void viewHolderIsActivatedUnderItsRegisteredName() throws Throwable {
        new MatchMuroListAdapter_ViewHolder();
    }

    @Test
    public void peerHoldsReferencesUntilCleared() throws Throwable {
        MatchMuroListAdapter_ViewHolder peer = new MatchMuroListAdapter_ViewHolder();
        peer.monodroidClearReferences();
        Object held = new Object();
        peer.monodroidAddReference(held);
        assertEquals(1, peer.refList.size());
        assertTrue(peer.refList.contains(held));
        peer.monodroidClearReferences();
        assertTrue(peer.refList.isEmpty());
    }
}
