// Stand-in for Room's QueryInterceptorProgram: the arguments bound to a query.
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public class QueryInterceptorProgram {
    public final List<Object> bindArgs = new ArrayList<>();
}
