/*
 * Stateless wrappers over the default SharedPreferences; each call looks them up again through the
 * given context.
 */
package app.keyboard.core.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class PrefsHelper {

    public static final PrefsHelper instance = new PrefsHelper();

    /**
     * defValue is returned when the key is absent.
     */
    public boolean getBoolean(String key, boolean defValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public void setBoolean(String key, boolean value, Context context) {
        // commit writes synchronously and returns only once the value is stored, unlike apply.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
