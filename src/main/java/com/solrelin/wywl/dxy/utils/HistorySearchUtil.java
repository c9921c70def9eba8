package com.solrelin.wywl.dxy.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search terms typed in the search screens, kept in a small database. The list comes back
 * oldest first; putting a term again moves it to the end.
 */
public class HistorySearchUtil extends SQLiteOpenHelper {

    private static final String TABLE = "history_search";
    private static HistorySearchUtil instance;
    private final Context context;

    private HistorySearchUtil(Context context) {
        super(context, "history_search.db", null, 1);
        this.context = context;
    }

    /** One helper per application (a new application, as in each test run, gets its own). */
    public static synchronized HistorySearchUtil getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new HistorySearchUtil(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> queryHistorySearchList() {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"content"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void putNewSearch(String content) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "content = ?", new String[]{content});
        ContentValues values = new ContentValues();
        values.put("content", content);
        db.insert(TABLE, null, values);
    }

    public void deleteHistorySearch(String content) {
        getWritableDatabase().delete(TABLE, "content = ?", new String[]{content});
    }

    public void deleteAllHistorySearch() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
