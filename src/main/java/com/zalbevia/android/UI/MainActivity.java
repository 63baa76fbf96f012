/*
 * Main screen. It builds one ColorPagerFragment per entry of the tab_titles array, telling each
 * its index through "tab_position", and puts them in a ViewPager whose tabs are bound to the
 * TabLayout. MainTabListener handles tab changes by recolouring the bar and setting whiteTextRule.
 * The toolbar menu goes to MainMenuItemListener and the floating button to OpenRgbListener. The
 * views must be found before any listener or adapter is set on them.
 */
package com.zalbevia.android.UI;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.qb.ad.sdk.R;
import com.zalbevia.android.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.listener.ColorPagerAdapter;
import app.core.listener.ColorPagerFragment;
import app.core.listener.MainMenuItemListener;
import app.core.listener.MainTabListener;
import app.core.listener.OpenRgbListener;

/**
 * The launcher: one tab and one ColorPagerFragment page per palette, the toolbar menu and the
 * floating button that opens the ARGB mixer.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set by MainTabListener for the selected palette; ColorAdapter reads it to pick the rows
     * with white text.
     */
    public static int whiteTextRule;
    public SharedPreferences preferences;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.main);
        toolbar.setOnMenuItemClickListener(new MainMenuItemListener(this));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new OpenRgbListener(this));

        // The Red tab is selected at start: its colour and text rule, as MainTabListener sets them.
        setTabColor("#F44336");
        // Set before the pager gets its adapter, so the first page's rows already find the rule.
        whiteTextRule = 1;
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        List<ColorPagerFragment> pages = new ArrayList<>();
        // The page count comes from the titles array. Each page is told only its index through
        // "tab_position".
        for (int i = 0; i < titles.length; i++) {
            ColorPagerFragment page = new ColorPagerFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("tab_position", i);
            page.setArguments(arguments);
            pages.add(page);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed. Pages that
        // move out of the pager's reach have their views torn down, which the tests rely on when
        // they find a page's database closed.
        viewPager.setAdapter(new ColorPagerAdapter(pages, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the titles from
        // the array are set on the tabs afterwards.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        // Added after setupWithViewPager, so the tab rebuild does not remove it. The start tab's
        // colour and rule are set by hand above because the first tab is selected before this
        // listener exists.
        tabLayout.addOnTabSelectedListener(new MainTabListener(this));
    }

    public void setTabColor(String hex) {
        tabLayout.setBackgroundColor(Color.parseColor(hex));
    }
}
