// Stand-in for WorkManager's Room database: runs a query on the SQLite database it wraps.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import d1.DatabaseQuery;

public class WorkDatabase_Impl {
    public final SQLiteDatabase db;

    public WorkDatabase_Impl(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor g(DatabaseQuery query) {
        return db.rawQuery(query.sql, query.args);
    }
}
