/*
 * Opens clipboard.db at schema version 1, creates the single clipboard table on first use and
 * reads every row back as ClipItem objects. getAllClips opens and closes its own database handle
 * on each call.
 */
package app.keyboard.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The clipboard history: table clipboard(id, note). The service inserts and deletes rows itself.
 */
public class ClipboardDatabase extends SQLiteOpenHelper {

    public ClipboardDatabase(Context context) {
        super(context, "clipboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In SQLite, AUTOINCREMENT ids never repeat, even after deletes, so sorting by id
        // descending lists the rows newest first.
        db.execSQL("CREATE TABLE clipboard (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only version 1 exists
    }

    /**
     * Every stored clip, newest first.
     */
    public List<ClipItem> getAllClips() {
        List<ClipItem> clips = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id, note FROM clipboard ORDER BY id DESC", null);
        try {
            // Columns are read by index in SELECT order: 0 is id, 1 is note. An empty table yields
            // an empty list.
            while (cursor.moveToNext()) {
                ClipItem item = new ClipItem();
                item.id = cursor.getInt(0);
                item.text = cursor.getString(1);
                clips.add(item);
            }
        } finally {
            // The cursor is closed before the database, even when a read throws.
            cursor.close();
            db.close();
        }
        return clips;
    }
}
