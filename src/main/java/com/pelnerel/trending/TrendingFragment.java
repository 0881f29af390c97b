package com.pelnerel.trending;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.g_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v_2;
import androidx.fragment.app.y_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import adconfig.AdSettings;

import java.util.Arrays;
import java.util.List;

import checks.NullChecks;

import ads.AdsInitializer;

import app.trending.handlers.ListenerHolder;
import app.trending.handlers.TabPagerAdapter;
import app.trending.handlers.TabSelectedListener;
import handlers.TrendingClickListener;

import app.trending.feed.GoogleTrendsFragment;
import app.trending.feed.WikiFragment;

import tabs.TabPageChangeListener;

public final class TrendingFragment extends v_2 {
    public static final int defaultTab = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String selectedCountry;
    public TextView countryView;

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter(inflater, "inflater");

        // attachToRoot is false, so the view is returned rather than added to container. container
        // only supplies layout params.
        View v = inflater.inflate(R.layout.activity_launcher, container, false);

        Context fragmentContext = l();
        // sharedPreferences is null when there is no context. Every read below checks for this,
        // and selectedCountry then stays null.
        SharedPreferences sharedPreferences = fragmentContext != null ? fragmentContext.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE) : null;

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        RelativeLayout relativeLayout = v.findViewById(R.id.main_rl);

        // Ads initialization
        y_2 context = N();
        ListenerHolder purchaseListener = new ListenerHolder();
        AdsInitializer.getInstance().connect(context, purchaseListener);

        //Ads configuration
        g_2 configBuilder = new g_2(7);
        List<String> testDeviceIds = Arrays.asList(new String[]{"F84854EEEFE57A73116E334AC22AEE15"});
        ((List) configBuilder.B).clear();
        if (testDeviceIds != null) {
            ((List) configBuilder.B).addAll(testDeviceIds);
        }
        AdSettings.initialize(configBuilder.f());

        //Refresh button
        ImageView imgBut = v.findViewById(R.id.refresh_btn);
        // TrendingClickListener takes 0 here for the refresh button and 1 for the country label
        // below.
        imgBut.setOnClickListener(new TrendingClickListener(this, 0));

        viewPager = v.findViewById(R.id.viewpager);
        if (viewPager != null) {

            // With only two pages, a limit of 6 keeps both alive, so switching tabs never rebuilds
            // either feed.
            viewPager.setOffscreenPageLimit(6);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        // The order of addFragment calls fixes the tab indexes: Google is 0 and Wiki is 1. The
        // getCurrentItem checks below depend on this.
        adapter.addFragment(new GoogleTrendsFragment(), "Google");
        adapter.addFragment(new WikiFragment(), "Wiki");

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

        tabLayout = v.findViewById(R.id.tabs);
        if (tabLayout != null) {
            // Runs after setAdapter, so the tabs are built from the adapter's titles.
            tabLayout.setupWithViewPager(viewPager);
        }
        if (tabLayout != null) {
            // Both colours are trending_black, so selected and unselected tab text look the same.
            // Only the indicator marks the selection.
            tabLayout.setTabTextColors(TabLayout.d(o().getColor(R.color.trending_black), o().getColor(R.color.trending_black)));
        }
        if (tabLayout != null) {
            tabLayout.setSelectedTabIndicatorColor(o().getColor(R.color.trending_black));
        }
        if (viewPager != null) {
            viewPager.b(new TabPageChangeListener(tabLayout));
        }

        countryView = v.findViewById(R.id.country_tv);

        if (countryView != null) {
            countryView.setVisibility(View.VISIBLE);
        }

        // Right after setAdapter the pager normally sits on item 0, so the Google country is
        // shown. "Argentina" applies when nothing is saved.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            selectedCountry = sharedPreferences != null ? sharedPreferences.getString("SELECTED_GOOGLE_COUNTRY", "Argentina") : null;
        } else if (viewPager != null && viewPager.getCurrentItem() == -1) {//Is Twitter -- disabled
            selectedCountry = sharedPreferences != null ? sharedPreferences.getString("SELECTED_TWITTER_COUNTRY", "Worldwide") : null;

            if (sharedPreferences != null && !sharedPreferences.getBoolean("TWITTER_IS_LOGGED_IN_v4", false)) {
                if (countryView != null) {
                    countryView.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other page hides the label and leaves selectedCountry unchanged.
            if (countryView != null) {
                countryView.setVisibility(View.GONE);
            }
        }

        if (countryView != null) {
            // When the preferences were unavailable, setText receives null and the label shows
            // empty text.
            countryView.setText(selectedCountry);
        }
        if (countryView != null) {
            countryView.setOnClickListener(new TrendingClickListener(this, 1));
        }

        // Tab selection listener
        if (tabLayout != null) {
            // This screen passes 0 and TrendingMediaFragment passes 1, with the same possibly-null
            // preferences.
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this, sharedPreferences, 0));
        }

        return v;
    }
}
