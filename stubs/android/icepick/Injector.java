// Stand-in for the icepick library (not served by a registry): base of the generated injectors.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {
    public static class Object<T> {
        public void restore(T target, Bundle state) {}
        public void save(T target, Bundle state) {}
    }

    // Reads and writes bundle entries under prefix + key; the bundlers are unused.
    public static class Helper {
        private final String prefix;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) { this.prefix = prefix; }

        /**
         * Only String, int and boolean are covered; the library's helper also reads and writes the
         * other Bundle types.
         */
        public String getString(Bundle state, String key) { return state.getString(prefix + key); }
        public void putString(Bundle state, String key, String value) { state.putString(prefix + key, value); }
        public int getInt(Bundle state, String key) { return state.getInt(prefix + key); }
        public void putInt(Bundle state, String key, int value) { state.putInt(prefix + key, value); }
        public boolean getBoolean(Bundle state, String key) { return state.getBoolean(prefix + key); }
        public void putBoolean(Bundle state, String key, boolean value) { state.putBoolean(prefix + key, value); }
    }
}
