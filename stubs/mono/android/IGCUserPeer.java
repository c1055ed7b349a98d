// Stand-in for the Mono for Android runtime, which can't be had here.
package mono.android;

/**
 * Implemented by every Java peer of a managed object. The runtime hands it the objects that the
 * peer must keep reachable, and asks it to drop them.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object reference);

    void monodroidClearReferences();
}
