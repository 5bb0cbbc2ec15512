/*
 * A single-method writer of one boolean to the default preferences.
 */
package app.keyboard.data.pref;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores the microphone permission outcome in the default SharedPreferences, where the service
 * reads it.
 */
public class AudioPerPref {

    public static final AudioPerPref INSTANCE = new AudioPerPref();

    public void savePreference(String key, boolean value, Context context) {
        // commit is synchronous, so the value is stored before the method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
