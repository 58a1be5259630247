/*
 * Saves search terms in a one-column SQLite table whose text column is named Search, keyed by an
 * auto-numbered _id. Each write method opens a writable handle from the helper, and selectAllData
 * lists one column of every row with the most recent first before closing the database.
 */
package com.drasano.expo.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_Search extends SQLiteOpenHelper
{
    public DB_Search(Context context) {
        // The helper calls onCreate only when the database is first created.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private static final String DATABASE_NAME = "QREXPO_SearchDataBase";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "Search_Table";

    public static final String FIELD_id = "_id";
    public static final String FIELD_Result = "Search";

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME + " (" +
                FIELD_id + " INTEGER primary key autoincrement, " +
                FIELD_Result + " text)";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard all stored searches by dropping and recreating the table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public long insertData(String result) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(FIELD_Result, result);
        // The result is -1 if the insert fails, otherwise the new _id.
        long rowId = db.insert(TABLE_NAME, null, cv);

        return rowId;
    }

    public void deleteData(String SearchID) {
        SQLiteDatabase db = getWritableDatabase();
        String where = DB_Search.FIELD_id + " = ?";
        String whereValue[] = {SearchID};
        db.delete(DB_Search.TABLE_NAME, where, whereValue);
    }

    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(DB_Search.TABLE_NAME, null, null);
    }

    public void updateData(int id, String result) {
        SQLiteDatabase db = getWritableDatabase();
        String where = DB_Search.FIELD_id + " = ?";
        String whereArgs[] = {Integer.toString(id)};
        ContentValues cv = new ContentValues();
        cv.put(DB_Search.FIELD_Result, result);
        // Only the row whose _id matches is changed, and an unmatched id updates nothing.
        db.update(DB_Search.TABLE_NAME, cv, where, whereArgs);
    }

    /**
     * Only two positions are valid here: 0 for _id and 1 for Search. Three stored terms come back
     * latest first, so the newest search is element 0, and an empty table yields an empty list.
     */
    public List<String> selectAllData(int column) {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DB_Search.TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Walk from the last row back, so the newest entries come first
        if (cursor.moveToLast()) {
            do {
                labels.add(cursor.getString(column));
            } while (cursor.moveToPrevious());
        }

        cursor.close();
        db.close();

        return labels;
    }
}
