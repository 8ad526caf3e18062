/*
 * Opens LoginRecord.db at schema version 1 and creates login_record_entry. Its _id INTEGER PRIMARY
 * KEY also gives insertion order for the newest-first queries.
 */
package com.jalsania.hushuo.data.source.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LoginRecordDbHelper extends SQLiteOpenHelper {

    LoginRecordDbHelper(Context context) {
        super(context, "LoginRecord.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login_record_entry (_id INTEGER PRIMARY KEY,type INTEGER,account TEXT,key TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, losing every stored login record.
        db.execSQL("DROP TABLE IF EXISTS login_record_entry");
        onCreate(db);
    }
}
