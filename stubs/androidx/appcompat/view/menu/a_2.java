// Stand-in for the shrunk helper that gives the ad SDK its preference names: b(n) names scope n.
package androidx.appcompat.view.menu;

public final class a_2 {
    public static String b(int n) {
        return "scope" + n;
    }
}
