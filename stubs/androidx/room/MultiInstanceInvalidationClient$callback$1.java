// Stand-in for the invalidation callback of Room's MultiInstanceInvalidationClient.
package androidx.room;

public final class MultiInstanceInvalidationClient$callback$1 {
    public static void a(MultiInstanceInvalidationClient client, String[] tables) {
        client.invalidated.add(tables);
    }
}
