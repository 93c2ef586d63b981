/*
 * Two helpers that ignore their arguments. b always returns false and a always throws
 * UnsupportedOperationException.
 */
package androidx.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class s22 {
    public static boolean b(SupportSQLiteDatabase database) {
        return false;
    }

    public static void a(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }
}
