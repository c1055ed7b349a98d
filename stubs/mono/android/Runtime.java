// Stand-in for the Mono for Android runtime, which can't be had here.
package mono.android;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers managed peer types. The native part (stubs/native/monodroid.c) binds each method of a
 * class's table to its Java base method, since no managed code runs here.
 */
public class Runtime {
    static final Set<String> registered = ConcurrentHashMap.newKeySet();

    static {
        System.loadLibrary("monodroid");
    }

    /**
     * Records managedType and binds the native methods that methods lists, one
     * "name:signature:handler" line each.
     */
    public static synchronized void register(String managedType, Class<?> javaClass, String methods) {
        registered.add(managedType);
        bind(javaClass, methods);
    }

    private static native void bind(Class<?> javaClass, String methods);
}
