package com.aldevia.device_manage.db;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The work of the DAOs that the generated code lacks: rows of one table read into objects and
 * written from them. A column takes the field of its name, or of its camel-case name (project_id:
 * projectId), unless the DAO names the field; columns hold strings and numbers.
 */
final class EntityTable<T> {
    private final RoomDatabase db;
    private final String table;
    private final Class<T> type;
    /**
     * Column-to-field overrides; a column absent from this map goes through camel(). Never null
     * after construction.
     */
    private final Map<String, String> fieldOfColumn;

    EntityTable(RoomDatabase db, String table, Class<T> type, Map<String, String> fieldOfColumn) {
        this.db = db;
        this.table = table;
        this.type = type;
        this.fieldOfColumn = fieldOfColumn == null ? new HashMap<>() : fieldOfColumn;
    }

    EntityTable(RoomDatabase db, String table, Class<T> type) {
        this(db, table, type, null);
    }

    LiveData<List<T>> liveList(String where, Object... args) {
        // Watches only this table, outside a transaction; each invalidation reruns list with the
        // same where and args.
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> list(where, args));
    }

    LiveData<T> liveFirst(String where, Object... args) {
        // Same as liveList but emits the first row, or null when nothing matches.
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> {
            List<T> rows = list(where, args);
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    List<T> list(String where, Object... args) {
        // where is spliced into the SQL as given and only args are bound; a null where selects
        // every row. For example, "status = ?" gives SELECT * FROM `tb_energy_collection` WHERE
        // status = ?.
        String sql = "SELECT * FROM `" + table + "`" + (where == null ? "" : " WHERE " + where);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(sql, args))) {
            while (cursor.moveToNext()) {
                rows.add(read(cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName() + " from " + table, e);
        }
        return rows;
    }

    void insertAll(List<? extends T> items) {
        SupportSQLiteDatabase writable = db.getOpenHelper().getWritableDatabase();
        // All rows share one transaction: an insert that throws skips setTransactionSuccessful,
        // and endTransaction then discards the whole list.
        db.beginTransaction();
        try {
            for (T item : items) {
                // A row whose key clashes with an existing one replaces it.
                writable.insert(table, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values(item));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs after the transaction has ended, so the tracker's check sees the committed rows.
        db.getInvalidationTracker().refreshVersionsAsync();
    }

    int update(T item, String where, Object... args) {
        // Writes every mapped column of item into the rows that match where, and returns how many
        // rows changed.
        int rows = db.getOpenHelper().getWritableDatabase().update(table,
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values(item), where, args);
        db.getInvalidationTracker().refreshVersionsAsync();
        return rows;
    }

    void execute(String sql, Object... args) {
        db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
        db.getInvalidationTracker().refreshVersionsAsync();
    }

    private Field field(String column) {
        // An explicit mapping wins. Otherwise the camel-case name is tried first, then the raw
        // column name: project_id tries projectId, then project_id.
        String name = fieldOfColumn.containsKey(column) ? fieldOfColumn.get(column) : camel(column);
        // Walks up the superclass chain, so inherited fields are found; Object itself is skipped.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (String candidate : new String[]{name, column}) {
                try {
                    Field f = c.getDeclaredField(candidate);
                    // A static field of that name is passed over and the next candidate is tried.
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                    // try the next name or the superclass
                }
            }
        }
        // No matching field: the column is ignored on both read and write.
        return null;
    }

    /**
     * Drops each underscore and upper-cases the letter after it: record_by_name becomes
     * recordByName, a__b becomes aB, and a trailing underscore is simply dropped.
     */
    private static String camel(String column) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char ch : column.toCharArray()) {
            if (ch == '_') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(ch) : ch);
                upper = false;
            }
        }
        return out.toString();
    }

    private List<String> columns() {
        List<String> columns = new ArrayList<>();
        // Runs anew on each values() call, so once per inserted or updated item.
        try (Cursor cursor = db.query(new SimpleSQLiteQuery("PRAGMA table_info(`" + table + "`)"))) {
            int name = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) columns.add(cursor.getString(name));
        }
        return columns;
    }

    private T read(Cursor cursor) throws ReflectiveOperationException {
        T item = newItem();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Field f = field(cursor.getColumnName(i));
            // A NULL column leaves the field at whatever the constructor set.
            if (f == null || cursor.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(item, cursor.getString(i));
            else if (t == int.class || t == Integer.class) f.set(item, cursor.getInt(i));
            else if (t == long.class || t == Long.class) f.set(item, cursor.getLong(i));
            else if (t == double.class || t == Double.class) f.set(item, cursor.getDouble(i));
            else if (t == float.class || t == Float.class) f.set(item, cursor.getFloat(i));
            else if (t == boolean.class || t == Boolean.class) f.set(item, cursor.getInt(i) != 0);
        }
        return item;
    }

    /** By the no-argument constructor, else by the first one with empty arguments (the fields are set after). */
    private T newItem() throws ReflectiveOperationException {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            // getDeclaredConstructors lists constructors in no particular order, so "first" is
            // whichever the runtime returns first.
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructors()[0];
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                // Primitive parameters get false or a zero of their type, since null cannot be
                // passed for them; object parameters stay null.
                if (params[i] == boolean.class) args[i] = false;
                else if (params[i].isPrimitive()) args[i] = params[i] == long.class ? (Object) 0L
                        : params[i] == double.class ? (Object) 0d : params[i] == float.class ? (Object) 0f : (Object) 0;
            }
            constructor.setAccessible(true);
            return type.cast(constructor.newInstance(args));
        }
    }

    private ContentValues values(T item) {
        ContentValues values = new ContentValues();
        for (String column : columns()) {
            Field f = field(column);
            if (f == null) continue;
            try {
                Object value = f.get(item);
                // A null field writes SQL NULL and a Boolean writes 1 or 0; numbers and every
                // other value are written as their toString text.
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Number) values.put(column, value.toString());
                else values.put(column, value.toString());
            } catch (IllegalAccessException e) {
                // Rethrows an access failure unchecked.
                throw new IllegalStateException(e);
            }
        }
        return values;
    }
}
