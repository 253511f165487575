/*
 * Lazily created singleton over the app's private "smoke" SharedPreferences, which are opened on
 * the first getInstance call.
 */
package dzy.zjtech.cc.storage;

import android.content.Context;
import android.content.SharedPreferences;

import dzy.zjtech.cc.ElectricSmokeApplication;

public class PreferenceStore {

    private static SharedPreferences preferences;
    private static PreferenceStore instance;

    private PreferenceStore(){

    }

    public static synchronized PreferenceStore getInstance(){
        if(instance == null){
            instance = new PreferenceStore();
            preferences = ElectricSmokeApplication.getInstance().getSharedPreferences("smoke", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public String getString(String key){
        // Missing keys come back as an empty string, never null.
        return preferences.getString(key,"");
    }

    public void putString(String key, String value){
        // apply updates the in-memory values at once and writes to disk asynchronously.
        preferences.edit().putString(key, value).apply();
    }
}
