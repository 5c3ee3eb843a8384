// Stand-in for the media player's assertions under another name (same rule as util.Checks).
package mediautil;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        util.Checks.checkArgument(expression);
    }
}
