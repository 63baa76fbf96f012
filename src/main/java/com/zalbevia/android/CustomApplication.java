/*
 * Runs once per process, before any screen. It keeps the application context in a static field and
 * sets the app-wide night mode from the stored "theme" value, so screens created afterwards open
 * in that mode.
 */
package com.zalbevia.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Holds the application Context for the adapters and fragments, and applies the stored theme
 * ("theme": 0 follow system, 1 light, 2 dark) when the app starts.
 */
public class CustomApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Any value other than 1 or 2, including a missing key, follows the system.
        int theme = getSharedPreferences("User", MODE_PRIVATE).getInt("theme", 0);
        if (theme == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
