/*
 * Wraps Android SharedPreferences files in an object holding one preferences handle and one
 * long-lived editor. Factory methods open a new wrapper on each call for each of three named
 * files. getInstance caches one wrapper for a name of its own, using double-checked locking on a
 * volatile field, and initPrefs opens the three files once. Put methods stage writes in the held
 * editor, which become durable only after commit2 or apply, and typed reads return the default on
 * a type mismatch. clearAllPrefs empties the three files and also wipes WebView storage and cache.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

import unnamed.MainThreadPoster;

import com.syvetor.vipgift.StringDecoder;

import wendu.dsbridge.DWebView;

public final class SharedPrefs {

    /**
     * Both are set in openPrefs right after construction. Each wrapper keeps a single editor, so
     * put calls accumulate until a commit.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private SharedPrefs() {

    }

    public static void initPrefs(){
        // The returned wrappers are discarded; opening only prompts Android to load and keep each
        // named file in its own cache.
        SharedPrefs.getDefaultPrefs(AppContextProvider.getContext());
        SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        SharedPrefs.getTertiaryPrefs(AppContextProvider.getContext());
    }

    public static SharedPrefs getDefaultPrefs(Context context){
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static SharedPrefs getSecondaryPrefs(Context context){
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static SharedPrefs getTertiaryPrefs(Context context){
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    private volatile static SharedPrefs instance = null;
    public static SharedPrefs getInstance(Context context){
        // The volatile field makes the second check see a write from another thread, so one
        // wrapper is created. If openPrefs returns null for a null context, instance stays null
        // and a later call retries.
        if (instance == null){
            synchronized (SharedPrefs.class){
                if (instance == null){
                    instance = openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public static void clearAllPrefs(Context context){
        // Each factory returns null for a null context, and clear2 on null would throw, so this
        // needs a non-null context.
        getSecondaryPrefs(context).clear2();
        getTertiaryPrefs(context).clear2();
        getDefaultPrefs(context).clear2();
        clearWebData();
    }

    private static void clearWebData(){
        WebStorage.getInstance().deleteAllData();
        // A throwaway DWebView exists only to call clearCache(true), which also drops disk-cached
        // files. The WebView cache is shared across the application.
        new DWebView(AppContextProvider.getContext()).clearCache(true);
    }

    public static SharedPrefs openPrefs(Context context, String fName, int mode){
        SharedPrefs sp = null;
        try {
            // A null context yields null rather than an exception, so every factory caller may
            // receive null.
            if (context != null){
                sp = new SharedPrefs();
                sp.prefs = context.getSharedPreferences(fName, mode);
                sp.editor = sp.prefs.edit();
                return sp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clear2(){
        if (editor != null){
            // Within one commit, Android applies clear before any puts held in the same editor, so
            // values put earlier but not yet committed still end up stored.
            editor.clear().commit();
        }else if (prefs != null){
            editor = prefs.edit();
            editor
                    .clear()
                    .commit();
        }
    }

    public void remove2(String key){
        // Uses a fresh editor and commits at once, leaving any puts pending in the held editor
        // uncommitted.
        prefs.edit().remove(key).commit();
    }

    public Map<String, ?> getAll(){
        return prefs.getAll();
    }

    /**
     * A null prefs or a null key answers false rather than throwing.
     */
    public boolean contains(String key) { return prefs != null && key != null && prefs.contains(key); }

    /**
     * Every key of this code is a hidden literal ("" at run time), so values of several types meet under one key:
     * a read of another type than the one stored answers the default instead of failing.
     */
    private <T> T read(java.util.function.Supplier<T> reader, T defValue) {
        try {
            return prefs != null ? reader.get() : defValue;
        } catch (ClassCastException otherType) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) { return read(() -> prefs.getBoolean(key, defValue), defValue); }

    public float getFloat(String key, float defValue) { return read(() -> prefs.getFloat(key, defValue), defValue); }

    public int getInt(String key, int defValue) { return read(() -> prefs.getInt(key, defValue), defValue); }

    public long getLong(String key, long defValue) { return read(() -> prefs.getLong(key, defValue), defValue); }

    public String getString(String key, String defValue) { return read(() -> prefs.getString(key, defValue), defValue); }

    public Set<String> getStringSet(String key, Set<String> defValues) { return read(() -> prefs.getStringSet(key, defValues), defValues); }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener){

        prefs.registerOnSharedPreferenceChangeListener(listener);

    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener){

        prefs.unregisterOnSharedPreferenceChangeListener(listener);

    }

    public void putBoolean(String key, boolean value){
        // Puts are only staged and reach the file after commit2 or apply. With no editor they are
        // dropped without notice.
        if (editor != null)
            editor.putBoolean(key, value);
    }

    public void putInt(String key, int value){
        if (editor != null)
            editor.putInt(key, value);
    }

    public void putFloat(String key, float value){
        if (editor != null)
            editor.putFloat(key, value);
    }

    public void putLong(String key, long value){
        if (editor != null)
            editor.putLong(key, value);
    }

    public void putString(String key, String value){
        if (editor != null)
            editor.putString(key, value);
    }

    public void putStringSet(String key, Set<String> values){
        if (editor != null)
            editor.putStringSet(key, values);
    }

    public boolean commit2(){
        if (editor != null)
            return editor.commit();

        return false;
    }

    public void apply(){
        if (editor != null)
            SharedPrefs.commitAsync(editor);
    }

    public void initEditor(){
        // Needed only when a wrapper has no editor; openPrefs sets one on every wrapper it
        // returns.
        if (editor == null && prefs != null)
            editor = prefs.edit();
    }

    private static void commitAsync(final SharedPreferences.Editor editor){
        MainThreadPoster.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

}
