// Stand-in for the media player's assertions (same rule as Checks).
package util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }
}
