/*
 * Stores and reads single values of five types in one private SharedPreferences file named "save",
 * opening it again on each call. Each save writes one key and commits it synchronously. Each load
 * returns a fixed default when the key is missing or reading fails, so callers cannot tell a
 * stored zero, false or empty string from an absent key.
 */
package com.drasano.expo.support;

import android.content.Context;
import android.content.SharedPreferences;

public class Obj_Save {

	Context context;

	public Obj_Save(Context context) {
		this.context = context;
	}

	
	public void saveInt(String key , int value) {
		SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = user.edit();
		et.putInt(key, value);
		// commit writes the change to disk before returning, so the value is persisted by the time
		// the method ends.
		et.commit();
	}
	
	public int loadInt(String key) {
		int value = 0;
		try {
			SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			value = user.getInt(key, 0);
		} catch (Exception e) {}
		return value;
	}
	
	
	public void saveLong(String key , long value) {
		SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = user.edit();
		et.putLong(key, value);
		et.commit();
	}
	
	public long loadLong(String key) {
		long value = 0;
		try {
			SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			value = user.getLong(key, 0);
		} catch (Exception e) {}
		return value;
	}
	
	
	public void saveFloat(String key , float value) {
		SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = user.edit();
		et.putFloat(key, value);
		et.commit();
	}
	public float loadFloat(String key) {
		float value = 0;
		try {
			SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			value = user.getFloat(key, 0);
		} catch (Exception e) {}
		return value;
	}
	
	
	public void saveString(String key , String value) {
		SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = user.edit();
		et.putString(key, value);
		et.commit();
	}

	public String loadString(String key) {
		// This text is returned only when reading throws, for example when the key was saved with
		// saveInt. A missing key gives an empty string instead.
		String value = "Loading Fail";
		try {
			SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			value = user.getString(key,"");
		} catch (Exception e) {}
		return value;
	}
	
	public void saveBoolean(String key , Boolean value) {
		SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = user.edit();
		// A null Boolean fails when it is unboxed here, before anything is written.
		et.putBoolean(key, value);
		et.commit();
	}

	public Boolean loadBoolean(String key) {
		Boolean value = false;
		try {
			SharedPreferences user = context.getSharedPreferences("save", Context.MODE_PRIVATE);
			value = user.getBoolean(key, false);
		} catch (Exception e) {
			value = false;
		}
		return value;
	}
}
