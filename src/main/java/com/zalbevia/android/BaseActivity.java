package com.zalbevia.android;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Base of every screen: applies the stored language ("language": 0 follow system, 1 English,
 * 2 Chinese) and sets up the screen's toolbar with a back arrow.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        int language = base.getSharedPreferences("User", MODE_PRIVATE).getInt("language", 0);
        if (language != 0) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(language == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
