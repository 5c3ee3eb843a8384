// Stand-in for Room's QueryInterceptorDatabase: each statement it runs is reported to its query
// callback, kept here in order as "sql" or "sql [args]".
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QueryInterceptorDatabase {
    public final List<String> queries = new ArrayList<>();

    /**
     * Room's class runs each statement on its wrapped database and posts it to an executor; this
     * stub runs nothing and records it at once.
     */
    void report(String sql, List<?> args) {
        queries.add(args.isEmpty() ? sql : sql + " " + args);
    }

    public static void l(QueryInterceptorDatabase db) {
        db.report("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
    }

    public static void b(QueryInterceptorDatabase db) {
        db.report("END TRANSACTION", Collections.emptyList());
    }

    public static void i(QueryInterceptorDatabase db, String sql) {
        db.report(sql, Collections.emptyList());
    }

    public static void d(QueryInterceptorDatabase db, String sql, Object[] args) {
        db.report(sql, Arrays.asList(args));
    }

    public static void k(QueryInterceptorDatabase db, String sql) {
        db.report(sql, Collections.emptyList());
    }

    public static void e(QueryInterceptorDatabase db, String sql, List<?> args) {
        db.report(sql, args);
    }

    public static void a(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        db.report(query.getSql(), program.bindArgs);
    }

    public static void j(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        a(db, query, program);
    }
}
