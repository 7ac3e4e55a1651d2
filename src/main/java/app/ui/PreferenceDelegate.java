/*
 * Backs a Kotlin delegated property with MMKV's default instance. Every get and set goes straight
 * to storage with no cached copy, and MMKV must be initialized before the first access.
 */
package app.ui;

import com.tencent.mmkv.MMKV;

import kotlin.reflect.KProperty;

/**
 * A property delegate whose value is kept in MMKV under key, with defaultValue until first set.
 * Holds booleans and strings.
 */
public final class PreferenceDelegate<T> {

    private final String key;
    private final T defaultValue;

    public PreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The type of the default decides how the value is read: a Boolean default uses
        // decodeBool, and anything else is read as a string. A missing string key gives
        // defaultValue.
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(mmkv.decodeBool(key, (Boolean) defaultValue));
        }
        String value = mmkv.decodeString(key);
        return value == null ? defaultValue : (T) value;
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        // The type of the value decides how it is stored. A non-Boolean value that is not a String
        // fails the cast with a ClassCastException.
        if (value instanceof Boolean) {
            MMKV.defaultMMKV().encode(key, (boolean) (Boolean) value);
        } else {
            MMKV.defaultMMKV().encode(key, (String) value);
        }
    }
}
