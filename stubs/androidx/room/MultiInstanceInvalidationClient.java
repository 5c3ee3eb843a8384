// Stand-in for Room's MultiInstanceInvalidationClient: keeps the table sets it was told changed.
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public class MultiInstanceInvalidationClient {
    public final List<String[]> invalidated = new ArrayList<>();
}
