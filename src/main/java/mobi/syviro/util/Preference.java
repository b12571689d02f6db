/*
 * Reads and writes string, int and boolean values in the private SharedPreferences file "pref",
 * reached through the application context from AppController.getInstance(). Each method opens the
 * store itself, so the class holds no state of its own. Enum-keyed overloads store under
 * key.toString(), which is the constant's name. This means PREFS_KEY.USER_EMAIL and the string
 * "USER_EMAIL" address the same entry, and the two overload families can be mixed. Every write
 * uses commit(), which finishes before returning.
 */
package mobi.syviro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Preference {
	/**
	 * Constant names become the stored keys, so renaming a constant orphans values already saved
	 * under the old name.
	 */
	public enum PREFS_KEY {
		DEVICE_ID,
		PUSH_DEVICE_ID,
		ENC_USER_ID,
		PARKING_LOT_ID,
		PARKING_LOT_NAME,
		BADGE_COUNT,
		USER_EMAIL,
	}
	
	public static void setStringPreference(PREFS_KEY key, String value) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putString(key.toString(), value);
        // commit() writes synchronously and returns whether it succeeded; the result is dropped
        // here and in the other writers.
        mEditor.commit();
	}
	
	public static void setStringPreference(String key, String value) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
	}
	
	public static void setIntPreference(String key, int value) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
	}
	
	public static String getStringPreference(PREFS_KEY key) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Returns null when the key is absent, so callers must null-check. A key holding a
        // non-String value makes getString throw ClassCastException.
        return prefs.getString(key.toString(), null);
	}
	
	public static String getStringPreference(String key, String defaultValue) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
	}
	
	public static void setIntPreference(PREFS_KEY key, int value) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putInt(key.toString(), value);
        mEditor.commit();
	}
	
	public static int getIntPreference(String key) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Returns -1 for a missing key, so a stored -1 cannot be told apart from no value;
        // isContains can tell them apart.
        return prefs.getInt(key, -1);
	}
	
	public static int getIntPreference(PREFS_KEY key) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return prefs.getInt(key.toString(), -1);
	}
	
	public static void setBooleanPreference(PREFS_KEY key, boolean value) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.putBoolean(key.toString(), value);
        mEditor.commit();
	}
	
	public static boolean getBooleanPreference(PREFS_KEY key) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Returns false for a missing key, with the same ambiguity as the int getters.
        return prefs.getBoolean(key.toString(), false);
	}
	
	public static void removeValuePreference(PREFS_KEY key) {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        mEditor.remove(key.toString());
        mEditor.commit();
	}
	
	public static void removeAllPreference() {
		SharedPreferences mPreferences = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        Editor mEditor = mPreferences.edit();
        // Clears every entry in "pref", including those written under free-form string keys, not
        // just the PREFS_KEY ones.
        mEditor.clear();
        mEditor.commit();
	}
	
	/**
	 * Takes a raw key; for an enum key, pass key.toString() so it matches how the setters stored
	 * it.
	 */
	public static boolean isContains(String key) {
		SharedPreferences prefs = AppController.getInstance().getApplicationContext()
				.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return prefs.contains(key);
	}
}
