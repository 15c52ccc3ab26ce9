package android.arch.b.a;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for SupportSQLiteStatement: a compiled framework statement, its bindings and its run.
 */
public class f {
    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an insert, update or delete and returns the number of rows it changed. */
    public int a() {
        return statement.executeUpdateDelete();
    }
}
