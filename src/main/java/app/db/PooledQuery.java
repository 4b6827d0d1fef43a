/*
 * Keeps a shared pool of reusable holders, keyed by capacity, that record typed bind values per
 * index and later replay them onto another ArgBinder. obtain takes the smallest pooled holder
 * whose capacity covers the request, or makes a new one, and sets its SQL and bind count. Callers
 * then bind values, call transferTo, and hand the holder back with release. Every access to the
 * pool map locks on pool.
 */
package app.db;

import java.util.TreeMap;

import sqlite.ArgBinder;
import sqlite.PreparedQuery;

public class PooledQuery implements PreparedQuery, ArgBinder {
    /**
     * The pool holds at most one holder per capacity, because the put in release replaces any
     * holder already stored under the same key.
     */
    static final TreeMap<Integer, PooledQuery> pool = new TreeMap<>();

    public static final int TYPE_NULL = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_BLOB = 5;

    /**
     * types[i] tells which array holds the value for index i. A value of 0 means the index was
     * never bound on this holder, and transferTo skips it.
     */
    private final int[] types;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;
    private volatile String sql;
    int bindCount;
    final int capacity;

    private PooledQuery(int capacity) {
        this.capacity = capacity;
        // Bind indices start at 1, so slot 0 stays unused
        int size = capacity + 1;
        types = new int[size];
        longs = new long[size];
        doubles = new double[size];
        strings = new String[size];
        blobs = new byte[size][];
    }

    public static PooledQuery obtain(String sql, int capacity) {
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity that is at least the one asked for. With
            // holders of 5 and 8 pooled, obtain(sql, 3) takes the 5 and sets bindCount to 3, so
            // only indices 1 to 3 are replayed.
            var entry = pool.ceilingEntry(capacity);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledQuery query = entry.getValue();
                query.reset(sql, capacity);
                return query;
            }
        }
        PooledQuery query = new PooledQuery(capacity);
        query.reset(sql, capacity);
        return query;
    }

    // Once the pool holds more than 15 queries, drops the largest ones until 10 remain
    private static void trimPool() {
        // The caller must already hold the pool lock. With 16 entries, removeCount is 6, and the
        // six largest capacities are dropped.
        if (pool.size() > 15) {
            int removeCount = pool.size() - 10;
            var it = pool.descendingKeySet().iterator();
            while (removeCount-- > 0) {
                it.next();
                it.remove();
            }
        }
    }

    @Override
    public void bindNull(int colIndex) {
        types[colIndex] = TYPE_NULL;
    }

    @Override
    public void bindLong(int colIndex, long value) {
        types[colIndex] = TYPE_LONG;
        longs[colIndex] = value;
    }

    @Override
    public void bindDouble(int colIndex, double value) {
        types[colIndex] = TYPE_DOUBLE;
        doubles[colIndex] = value;
    }

    @Override
    public void bindString(int colIndex, String value) {
        types[colIndex] = TYPE_STRING;
        strings[colIndex] = value;
    }

    @Override
    public void bindBlob(int colIndex, byte[] value) {
        types[colIndex] = TYPE_BLOB;
        blobs[colIndex] = value;
    }

    @Override
    public String sql() {
        return sql;
    }

    @Override
    public void transferTo(ArgBinder binder) {
        // The loop runs to bindCount, not capacity. reset leaves earlier types and values in
        // place, so each of these indices needs a fresh bind before the transfer.
        for (int i = 1; i <= bindCount; i++) {
            switch (types[i]) {
                case TYPE_NULL:
                    binder.bindNull(i);
                    break;
                case TYPE_LONG:
                    binder.bindLong(i, longs[i]);
                    break;
                case TYPE_DOUBLE:
                    binder.bindDouble(i, doubles[i]);
                    break;
                case TYPE_STRING:
                    binder.bindString(i, strings[i]);
                    break;
                case TYPE_BLOB:
                    binder.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    @Override
    public void close() {}

    void reset(String sql, int bindCount) {
        this.sql = sql;
        this.bindCount = bindCount;
    }

    /**
     * After this call, obtain may hand the holder to another caller, so the caller must not use it
     * further.
     */
    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            trimPool();
        }
    }
}
