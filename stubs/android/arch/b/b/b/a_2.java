package android.arch.b.b.b;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's TableInfo: a table's name and its columns, as expected or as read from the
 * file. Foreign keys and indices are not read, so they play no part in the comparison.
 */
public class a_2 {
    private final String name;
    private final Map<String, a_3> columns;

    public a_2(String name, Map<String, a_3> columns, Set<b> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
    }

    public static a_2 a(android.arch.b.a.b db, String tableName) {
        Map<String, a_3> columns = new HashMap<String, a_3>();
        Cursor cursor = db.database.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[]{tableName});
        try {
            while (cursor.moveToNext()) {
                String column = cursor.getString(0);
                columns.put(column, new a_3(column, cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return new a_2(tableName, columns, null, null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && name.equals(((a_2) other).name) && columns.equals(((a_2) other).columns);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + columns.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + "}";
    }

    /** Stand-in for a column: name, type, not-null and position in the primary key (0 outside it). */
    public static class a_3 {
        private final String description;

        public a_3(String name, String type, boolean notNull, int primaryKeyPosition) {
            description = "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_3 && description.equals(((a_3) other).description);
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }

        @Override
        public String toString() {
            return description;
        }
    }

    /** Stand-in for a foreign key. */
    public static class b {
    }

    /** Stand-in for an index. */
    public static class d {
    }
}
