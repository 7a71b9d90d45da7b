/*
 * Maps plain Java classes onto SQLite tables by reflection, behind one process-wide instance that
 * init must prepare before getInstance is called. Every public operation goes through db(cls),
 * which on a class's first use in the process creates its table and adds any missing columns.
 * columns(cls) supplies the cached field list that the schema, values() for writes and query() for
 * reads all walk. Reads build each entity with its no-argument constructor and set its fields from
 * the cursor. The table set and the field cache are shared and touched only inside synchronized
 * methods.
 */
package com.torsarex.xiaoErduo.base.frames.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's local database. Each table class of ...database.tables is one table, named after the
 * class in upper case; each field (inherited ones too) is a column named after the field in upper
 * case with "_" between words (startTime and start_time are both START_TIME). The field "id", or
 * else the first field, is the primary key. Tables are made (and get new columns) on first use.
 * Custom queries name the table "T", e.g. customQuery(Music.class, "WHERE T.TITLE like ?", "%a%").
 */
public final class DbApiProxy {
    /**
     * File name of the database, opened by the helper under the app's database directory.
     */
    private static final String DB_NAME = "app.db";
    private static Context appContext;
    private static DbApiProxy instance;
    private final SQLiteOpenHelper helper;
    /**
     * Classes whose table was created and brought up to date in this process; an entry keeps db()
     * from repeating the DDL on later calls.
     */
    private final Set<Class<?>> ready = new HashSet<>();
    /**
     * Column fields per class, filled once by columns() and reused, so later calls see the same
     * Field objects in the same order.
     */
    private final Map<Class<?>, List<Field>> columns = new HashMap<>();

    /** Called once by the Application before the database is used. */
    public static void init(Context context) {
        // Only the application context is kept, so an Activity passed here is not held for the
        // life of the singleton.
        appContext = context.getApplicationContext();
    }

    public static synchronized DbApiProxy getInstance() {
        // Lazy creation under the class lock; a call before init throws instead of opening without
        // a context.
        if (instance == null) {
            if (appContext == null) {
                throw new IllegalStateException("DbApiProxy.init(Context) was not called");
            }
            instance = new DbApiProxy(appContext);
        }
        return instance;
    }

    private DbApiProxy(Context context) {
        // Version 1 with empty onCreate and onUpgrade: no schema is made when the file is opened.
        // Tables and new columns come from db(), one class at a time.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Inserts the row and returns its row id; a null Long id is filled with the new key. */
    public <T> long insert(T entity) {
        // With CONFLICT_ABORT, a row whose key already exists is not written and the returned row
        // id is -1, which also leaves a null Long id unset.
        return write(entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    /** Inserts the row or replaces the row with the same id; returns the row id. */
    public <T> long insertOrUpdate(T entity) {
        // CONFLICT_REPLACE deletes the row holding the same key before inserting, so every column
        // is taken from this entity.
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @SafeVarargs
    public final <T> void insertOrReplaceTx(T... entities) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // getWritableDatabase returns the helper's same open database that write() reaches through
        // db(), so all writes join this transaction. Any exception skips setTransactionSuccessful,
        // and endTransaction then rolls every row back.
        db.beginTransaction();
        try {
            for (T entity : entities) {
                write(entity, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public <T> void update(T entity) {
        Class<?> cls = entity.getClass();
        // Every column, the key included, is overwritten; the match is on the key's String value,
        // and a key with no row changes nothing.
        db(cls).update(table(cls), values(entity), key(cls) + "=?", new String[]{String.valueOf(keyValue(entity))});
    }

    public <T> void delete(T entity) {
        Class<?> cls = entity.getClass();
        db(cls).delete(table(cls), key(cls) + "=?", new String[]{String.valueOf(keyValue(entity))});
    }

    public <T> void deleteAll(Class<T> cls) {
        // With no where clause every row is removed, but the table and its columns stay.
        db(cls).delete(table(cls), null, null);
    }

    public <T> T loadById(Class<T> cls, long id) {
        // The key column comes from the class, so for UserInfo this matches on UID.
        List<T> list = query(cls, "WHERE T." + key(cls) + "=?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> loadAll(Class<T> cls) {
        return query(cls, "");
    }

    public <T> T loadFirst(Class<T> cls) {
        // There is no ORDER BY, so the row returned is whichever SQLite yields first; an empty
        // table gives null.
        List<T> list = query(cls, "LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** where is the SQL after "FROM table T", with ? for each of args. */
    public <T> List<T> customQuery(Class<T> cls, String where, String... args) {
        return query(cls, where, args);
    }

    private <T> List<T> query(Class<T> cls, String where, String... args) {
        List<T> result = new ArrayList<>();
        // For Music with "WHERE T.TITLE like ?" this runs SELECT T.* FROM MUSIC T WHERE T.TITLE
        // like ?. The where text is pasted in as is; only args are bound.
        String sql = "SELECT T.* FROM " + table(cls) + " T " + where;
        try (Cursor c = db(cls).rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Each table class needs a no-argument constructor, and reflection failures
                // surface as IllegalStateException.
                T entity = cls.getDeclaredConstructor().newInstance();
                for (Field f : columns(cls)) {
                    int i = c.getColumnIndex(column(f));
                    // A column missing from the result or holding NULL leaves the field at its
                    // constructor default, e.g. 0 for an int or null for a Long.
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(entity, read(c, i, f.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private long write(Object entity, int conflict) {
        Class<?> cls = entity.getClass();
        // insertWithOnConflict returns -1 when the row could not be written.
        long rowId = db(cls).insertWithOnConflict(table(cls), null, values(entity), conflict);
        try {
            Field id = idField(cls);
            // Only a Long key left null takes the new row id. A primitive long key such as
            // DownLoadMusic.id is stored as it stands and never changed here.
            if (rowId != -1 && id.getType() == Long.class && id.get(entity) == null) {
                id.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rowId;
    }

    private ContentValues values(Object entity) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                String name = column(f);
                if (v == null) {
                    cv.putNull(name);
                } else if (v instanceof Boolean) {
                    // Booleans go in as 1 or 0, matching read(), which treats any non-zero value
                    // as true.
                    cv.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Integer) {
                    cv.put(name, (Integer) v);
                } else if (v instanceof Long) {
                    cv.put(name, (Long) v);
                } else if (v instanceof Float) {
                    cv.put(name, (Float) v);
                } else if (v instanceof Double) {
                    cv.put(name, (Double) v);
                } else {
                    // Remaining values (Strings and other Number types) are stored as their text.
                    cv.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return c.getInt(i);
        }
        if (type == long.class || type == Long.class) {
            return c.getLong(i);
        }
        if (type == boolean.class || type == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (type == float.class || type == Float.class) {
            return c.getFloat(i);
        }
        if (type == double.class || type == Double.class) {
            return c.getDouble(i);
        }
        // Anything not matched above, which in practice means a String field, is read as text.
        return c.getString(i);
    }

    private synchronized SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Set.add is true only on the first call for a class, so the table check runs once per
        // class per process.
        if (ready.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls)).append(" (");
            for (Field f : columns(cls)) {
                sql.append(column(f)).append(' ').append(sqlType(f.getType()));
                if (f == idField(cls)) {
                    sql.append(" PRIMARY KEY");
                }
                sql.append(',');
            }
            // Replaces the comma after the last column with the closing parenthesis. For User this
            // yields CREATE TABLE IF NOT EXISTS USER (ID INTEGER PRIMARY KEY,NAME TEXT), with
            // columns in the field list's order.
            sql.setCharAt(sql.length() - 1, ')');
            db.execSQL(sql.toString());
            Set<String> have = new HashSet<>();
            // IF NOT EXISTS leaves an existing table as it is, so its current column names are
            // read back and upper-cased to compare with column().
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table(cls) + ")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndex("name")).toUpperCase());
                }
            }
            // Fields added to a class since its table was made become new columns; columns whose
            // field was removed stay in the table and are ignored on reads.
            for (Field f : columns(cls)) {
                if (!have.contains(column(f))) {
                    db.execSQL("ALTER TABLE " + table(cls) + " ADD COLUMN " + column(f) + " " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Integral types and booleans, stored as 1 or 0, share INTEGER.
        return "INTEGER";
    }

    private synchronized List<Field> columns(Class<?> cls) {
        List<Field> list = columns.get(cls);
        if (list == null) {
            list = new ArrayList<>();
            // Walks from the class up to Object, so a subclass's fields come before inherited
            // ones; AD_B, which declares none, gets exactly AD_A's columns.
            for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    // Only primitives, Number types, Boolean and String become columns; other
                    // fields are skipped without error.
                    if (!f.getType().isPrimitive() && !Number.class.isAssignableFrom(f.getType())
                            && f.getType() != Boolean.class && f.getType() != String.class) {
                        continue;
                    }
                    // setAccessible lets the private fields of the table classes be read and set.
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            columns.put(cls, list);
        }
        return list;
    }

    /** The key column: the field "id", or else the table's first field (e.g. UserInfo.uid). */
    private Field idField(Class<?> cls) {
        for (Field f : columns(cls)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        // This needs at least one column field; an empty list makes get(0) throw.
        return columns(cls).get(0);
    }

    private String key(Class<?> cls) {
        return column(idField(cls));
    }

    private Object keyValue(Object entity) {
        try {
            return idField(entity.getClass()).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String table(Class<?> cls) {
        return name(cls.getSimpleName());
    }

    private static String column(Field f) {
        return name(f.getName());
    }

    /** startTime, start_time -> START_TIME; AD_A -> AD_A; UserInfo -> USER_INFO. */
    private static String name(String javaName) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < javaName.length(); i++) {
            char ch = javaName.charAt(i);
            // An underscore goes in only between a lower-case letter and an upper-case one, so
            // inRoomId becomes IN_ROOM_ID, DownLoadMusic becomes DOWN_LOAD_MUSIC, and a name that
            // already has underscores keeps them.
            if (Character.isUpperCase(ch) && i > 0 && Character.isLowerCase(javaName.charAt(i - 1))) {
                sb.append('_');
            }
            sb.append(Character.toUpperCase(ch));
        }
        return sb.toString();
    }
}
