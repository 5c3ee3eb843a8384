// Stand-in for the media player's assertions: arguments (as Checks) and state.
package util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
