/*
 * Keeps download items in one SQLite table and tells watchers when it changes. saveItem and
 * deleteItems write through the Store helper opened by store(), then push a marker onto CHANGES.
 * Each queryItems stream starts with a marker of its own and re-reads the table on every marker,
 * so a screen gets the current list at once and again after each write.
 */
package com.nj.baijiayun.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_public.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The download store: the downloader's items, kept in the app's SQLite database. */
public class DownloadManager {

    /**
     * Each constant carries a fixed int, returned by value().
     */
    public enum FileType {
        TYPE_VIDEO(1), TYPE_AUDIO(2), TYPE_LIBRARY(3);

        private final int value;

        FileType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private static final String TABLE = "download_item";
    private static final String[] COLUMNS = {"id", "course_id", "course_name", "file_type", "file_name",
            "file_path", "download_status"};
    /**
     * Shared by all queryItems streams. Markers sent while nobody listens are dropped, which loses
     * nothing because every new stream reads once on start. Serialized so writers on several
     * threads can post.
     */
    private static final Subject<Object> CHANGES = PublishSubject.create().toSerialized();
    /**
     * Opened on first use by store() and read and written only under its lock.
     */
    private static Store store;

    /**
     * The stored items of the given file types, in the order they were recorded; emits on the main
     * thread now and again after every change to the store. The owner is the screen asking.
     */
    public static Flowable<List<DownloadItem>> queryItems(Object owner, int[] types) {
        // startWith makes the first read happen on subscribe. The map comes after observeOn, so
        // every read of the table runs on the main thread. LATEST keeps only the newest list when
        // the subscriber falls behind.
        return CHANGES.startWith(TABLE)
                .observeOn(AndroidSchedulers.mainThread())
                .map(change -> query(types))
                .toFlowable(BackpressureStrategy.LATEST);
    }

    /** Records an item (or its new state, under the same id), as the downloader does. */
    public static void saveItem(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("course_id", item.getCourse().getId());
        values.put("course_name", item.getCourse().getName());
        values.put("file_type", item.getFileType());
        values.put("file_name", item.getFileName());
        values.put("file_path", item.getFilePath());
        values.put("download_status", item.getDownloadStatus());
        // id is the primary key, so saving an id that is already stored replaces its row. The
        // replacement gets a new rowid and can move later in the order queryItems returns.
        store().getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        CHANGES.onNext(TABLE);
    }

    /** Removes the items' records and their files. */
    public static void deleteItems(List<DownloadItem> items) {
        SQLiteDatabase db = store().getWritableDatabase();
        for (DownloadItem item : items) {
            db.delete(TABLE, "id = ?", new String[]{item.getId()});
            // A null path means there is no file to remove, and only the row goes. The file is
            // deleted after its row.
            if (item.getFilePath() != null) {
                new File(item.getFilePath()).delete();
            }
        }
        // One marker covers the whole batch, and it is sent even for an empty list, so each stream
        // re-reads once.
        CHANGES.onNext(TABLE);
    }

    /**
     * Builds one placeholder per type. For example, types {1, 3} give args ["1", "3"] and the
     * clause file_type IN (?,?). Rows come back in rowid order.
     */
    private static List<DownloadItem> query(int[] types) {
        String[] args = new String[types.length];
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            args[i] = String.valueOf(types[i]);
            marks.append(i == 0 ? "?" : ",?");
        }
        List<DownloadItem> items = new ArrayList<>();
        try (Cursor c = store().getReadableDatabase().query(TABLE, COLUMNS, "file_type IN (" + marks + ")", args,
                null, null, "rowid")) {
            while (c.moveToNext()) {
                // Indexes follow COLUMNS: 0 is the id, 1 and 2 the course id and name, 3 the type,
                // 4 the name, 5 the path and 6 the status.
                items.add(new DownloadItem(c.getString(0), new DownloadCourse(c.getString(1), c.getString(2)),
                        c.getInt(3), c.getString(4), c.getString(5), c.getInt(6)));
            }
        }
        return items;
    }

    private static synchronized Store store() {
        // Reopens the helper when BaseApp.getInstance() returns a context other than the one it
        // was opened with. synchronized keeps two threads from opening two helpers at once.
        if (store == null || store.app != BaseApp.getInstance()) {
            store = new Store(BaseApp.getInstance());
        }
        return store;
    }

    private static class Store extends SQLiteOpenHelper {
        final Context app;

        Store(Context app) {
            super(app, "download.db", null, 1);
            this.app = app;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The TEXT primary key on id is what makes saveItem's CONFLICT_REPLACE overwrite an
            // item saved again.
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, course_id TEXT, course_name TEXT,"
                    + " file_type INTEGER, file_name TEXT, file_path TEXT, download_status INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
