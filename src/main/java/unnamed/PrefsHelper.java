/*
 * Wraps one named SharedPreferences file with typed get and put calls. Each put opens an editor,
 * writes a single key and commits synchronously, so the value is stored when the call returns but
 * the caller's thread waits for the write. Each get returns a fixed default when the key is
 * absent: an empty string, false, 0, 0f or 0L. The exception is getBooleanWithDefault, which takes
 * its default from the caller. Values keep the type they were stored with, so reading a key with a
 * getter of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

public class PrefsHelper {

	private SharedPreferences prefs;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param name
	 */
	public PrefsHelper(Context context, String name) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; helpers built with
		// the same name read and write the same data.
		prefs = context.getSharedPreferences(name, 0);
	}

	/**
	 * 保存string到SP
	 * 
	 * @param key
	 * @param value
	 */
	public void putString(String key, String value) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		// The boolean from commit is not passed back here; remove is the only method that returns
		// it.
		edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 获取SP中存储的string
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		final long startTime = System.currentTimeMillis();
		// A missing key reads as an empty string rather than null, so an absent key looks the same
		// as a stored empty value; containsKey tells them apart. Passing null to putString removes
		// the key, so it then also reads as empty.
		final String result = prefs.getString(key, "");
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 保存boolean到SP
	 * 
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 删除SP中的key值
	 * 
	 * @param key
	 * @return
	 */
	public boolean remove(String key) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		edit.remove(key);
		// The result is the success flag from commit, which is true when the change reached
		// storage.
		final boolean result = edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 获取SP中存储的布尔型变量
	 * 
	 * @param key
	 * @return
	 */
	public boolean getBoolean(String key) {
		final long startTime = System.currentTimeMillis();
		// An absent key reads as false, the same as a stored false; use getBooleanWithDefault or
		// containsKey to tell the two apart.
		final boolean result = prefs.getBoolean(key, false);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 获取SP中存储的布尔型变量
	 * 
	 * @param key
	 * @return
	 */
	public boolean getBooleanWithDefault(String key, boolean defaultValue) {
		final long startTime = System.currentTimeMillis();
		// Example: with no stored value, getBooleanWithDefault(key, true) returns true where
		// getBoolean would return false.
		final boolean result = prefs.getBoolean(key, defaultValue);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}
	
	/**
	 * 存储的PreferenceHelper是否存在Key值
	 * 
	 * @param key
	 * @return
	 */
	public boolean containsKey(String key) {
		final long startTime = System.currentTimeMillis();
		// This is true for a value of any type under the key, so it does not show which getter
		// will succeed.
		final boolean result = prefs.contains(key);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 保存int到SP key值对应的value中
	 * 
	 * @param key
	 * @param value
	 */
	public void putInt(String key, int value) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		// The value is stored as an int, so it can be read back only with getInt.
		edit.putInt(key, value);
		edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 获取SP中存储的int变量
	 * 
	 * @param key
	 * @return
	 */
	public int getInt(String key) {
		final long startTime = System.currentTimeMillis();
		// An absent key gives 0, the same as a stored 0.
		final int result = prefs.getInt(key, 0);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 保存float到SP中
	 * 
	 * @param key
	 * @param value
	 */
	public void putFloat(String key, float value) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putFloat(key, value);
		edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 获取SP中存储的float变量
	 * 
	 * @param key
	 * @return
	 */
	public float getFloat(String key) {
		final long startTime = System.currentTimeMillis();
		// An absent key gives 0f.
		final float result = prefs.getFloat(key, 0f);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

	/**
	 * 保存long到SP中
	 * 
	 * @param key
	 * @param value
	 */
	public void putLong(String key, long value) {
		final long startTime = System.currentTimeMillis();
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(key, value);
		edit.commit();
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));	}

	/**
	 * 获取SP中存储的long变量
	 * 
	 * @param key
	 * @return
	 */
	public long getLong(String key) {
		final long startTime = System.currentTimeMillis();
		// An absent key gives 0L; a value written with putInt is not converted and makes this call
		// throw.
		final long result = prefs.getLong(key, 0L);
		final long endTime = System.currentTimeMillis() - startTime;
		if (endTime > 1686135857054L) System.out.println  (endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));		return result;
	}

}
