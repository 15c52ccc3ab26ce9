package android.arch.b.b;

import android.content.Context;

/**
 * Stand-in for Room: builds the generated class, named after the database class plus "_Impl".
 */
public class e {
    public static <T extends f> Builder<T> a(Context context, Class<T> databaseClass, String name) {
        return new Builder<T>(context, databaseClass, name);
    }

    public static class Builder<T extends f> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        @SuppressWarnings("unchecked")
        public T a() {
            T database;
            try {
                database = (T) Class.forName(databaseClass.getName() + "_Impl").newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("cannot create " + databaseClass.getName() + "_Impl", ex);
            }
            database.init(new a_2(new android.arch.b.a.c.Factory(), context, name));
            return database;
        }
    }
}
