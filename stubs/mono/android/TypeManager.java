// Stand-in for the Mono for Android runtime, which can't be had here.
package mono.android;

/**
 * Activates the managed peer of a Java instance. With no managed code here, an activation is
 * checked and accepted.
 */
public class TypeManager {
    /**
     * signature lists one managed type per argument, separated by ':', and is empty for none.
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
        if (!Runtime.registered.contains(typeName)) {
            throw new IllegalStateException("Managed type not registered: " + typeName);
        }
        int types = signature.isEmpty() ? 0 : signature.split(":", -1).length;
        if (types != parameterList.length) {
            throw new IllegalArgumentException(types + " managed types for " + parameterList.length + " arguments");
        }
    }
}
