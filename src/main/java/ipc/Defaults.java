/*
 * Holds a single int constant, DEFAULT_VALUE, which a static initializer sets to 0.
 */
package ipc;

public final class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Defaults.class.getClassLoader();
    }
}
