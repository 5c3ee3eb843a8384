// Stand-in for Room's QueryInterceptorStatement: b reports the statement and its arguments.
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public class QueryInterceptorStatement {
    public final QueryInterceptorDatabase database;
    public final String sql;
    public final List<Object> bindArgs = new ArrayList<>();

    public QueryInterceptorStatement(QueryInterceptorDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * Records only; Room's statement also executes on its wrapped statement.
     */
    public static void b(QueryInterceptorStatement statement) {
        statement.database.report(statement.sql, statement.bindArgs);
    }
}
