/*
 * Keeps named integer counters in the private SharedPreferences file MY_APP_PER, behind a lazily
 * built singleton. increment adds to the stored value and writes it synchronously with commit.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCounter {

    public final SharedPreferences prefs;

    public PreferenceCounter() {
        // AppUtils.appContext must be set before the first getInstance, since it is dereferenced
        // here.
        prefs = AppUtils.appContext.getSharedPreferences("MY_APP_PER", Context.MODE_PRIVATE);
    }

    public void increment(String name, int value) {
        // A missing key counts as 0. For example, increment("x", 2) stores 2 on a new key and 5 on
        // a stored 3; the int sum wraps on overflow.
        prefs.edit().putInt(name, prefs.getInt(name, 0) + value).commit();
    }

    public static volatile PreferenceCounter instance = null;

    public static PreferenceCounter getInstance() {

        if (instance == null) {
            synchronized (PreferenceCounter.class) {
                if (instance == null) {
                    instance = new PreferenceCounter();
                }
            }
        }

        return instance;
    }
}
