/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV). The real AAR is served, but its native
 * library (libmmkv.so) cannot load under Robolectric, so this replaces it.
 *
 * What it does: a small key-value store backed by the application's SharedPreferences, one
 * preferences file ("mmkv_" + id) per MMKV id. Every write is committed at once with commit(),
 * so values read back later in the same process (and from the same files) are the stored ones.
 * Parcelables are marshalled with android.os.Parcel, stored as Base64 strings, and read back
 * through the class's static CREATOR. put* and remove return this instance so the callers'
 * editor-style ".apply()" chains work; apply() itself has nothing left to do. Instances read
 * the context last passed to initialize on every call, so a fresh Application (as in each
 * Robolectric test) gets fresh files even through instances created earlier.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static volatile Context appContext;

    private final String fileName;

    private MMKV(String mmapID) {
        this.fileName = "mmkv_" + mmapID;
    }

    /**
     * Remembers the application context and returns the store's root directory path. Calling it
     * again (a new Robolectric test's Application) points every instance, old ones included, at
     * the new context's files.
     */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        File dir = new File(appContext.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /** One instance per id for the whole process. */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    /** Looked up on each call so instances follow the context last given to initialize. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
        return this;
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public MMKV putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        return this;
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public MMKV putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return this;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    /** Writes are already committed by each put/remove, so there is nothing left to apply. */
    public void apply() {
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }

    /** Stores the Parcelable's marshalled bytes as Base64; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.getEncoder().encodeToString(parcel.marshall());
            return prefs().edit().putString(key, data).commit();
        } finally {
            parcel.recycle();
        }
    }

    /** Returns null when nothing is stored under the key. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = prefs().getString(key, null);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.getDecoder().decode(data);
        Parcelable.Creator<T> creator = creatorOf(tClass);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> Parcelable.Creator<T> creatorOf(Class<T> tClass) {
        try {
            return (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public static CREATOR", e);
        }
    }
}
