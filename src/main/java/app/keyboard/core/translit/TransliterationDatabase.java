/*
 * Opens transliteration.db at version 1 and creates the two-column lookup table on first use; it
 * holds no query code itself.
 */
package app.keyboard.core.translit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Offline transliterations: table TRANS_TABLE(KEYWORD, TRANSLITERATION), looked up by the service
 * by lower-case KEYWORD.
 */
public class TransliterationDatabase extends SQLiteOpenHelper {

    public TransliterationDatabase(Context context) {
        super(context, "transliteration.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or index, so one KEYWORD may appear in several rows.
        db.execSQL("CREATE TABLE TRANS_TABLE (KEYWORD TEXT, TRANSLITERATION TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only version 1 exists
    }
}
