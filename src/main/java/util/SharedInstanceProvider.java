/*
 * Exposes a single eagerly created static instance, which getInstance always returns.
 */
package util;

public final class SharedInstanceProvider implements InstanceHolder {
    public static SharedInstanceProvider getInstance() {
        return instance;
    }

    private static final SharedInstanceProvider instance = new SharedInstanceProvider();
}
