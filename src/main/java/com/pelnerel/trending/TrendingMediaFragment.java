/*
 * Builds the media trends screen, which is a ViewPager with YouTube and Reddit feed tabs linked to
 * a TabLayout, plus a refresh button and a label. onCreateView connects the ad SDK and sets an ad
 * request configuration, then wires the pager and tabs. The label shows the saved YouTube country
 * or Reddit category from "TRENDING_PREFS", depending on the page showing at creation time. Label
 * clicks, refresh clicks and tab changes go to handler classes that receive this fragment and can
 * use its public pager, tabs and label fields.
 */
package com.pelnerel.trending;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.tabs.TabLayout;

import adconfig.AdSettings;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ads.AdsInitializer;

import app.trending.handlers.TabPagerAdapter;
import app.trending.handlers.TabSelectedListener;
import app.trending.handlers.ViewClickListener;
import app.trending.handlers.ActionClickListener;

import app.trending.feed.YouTubeFragment;
import app.trending.feed.RedditFragment;

public final class TrendingMediaFragment extends Fragment {
    public static final int defaultTab = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String selectedCountry;
    public TextView countryView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin intrinsic that throws NullPointerException if inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View v = inflater.inflate(R.layout.activity_launcher, container, false);

        Context fragmentContext = getContext();
        // Null when the fragment is not attached, and then the label lookups below yield null.
        SharedPreferences sharedPreferences = fragmentContext != null ? fragmentContext.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE) : null;

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        RelativeLayout relativeLayout = v.findViewById(R.id.main_rl);

        // Ads initialization
        FragmentActivity context = requireActivity();
        // Passes null as the listener, where TrendingFragment passes an AdsInitListener.
        AdsInitializer.getInstance().connect(context, null);

        //Ads configuration
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList(new String[]{"F8E4BEA83FCD280FCED071BFA38FF617"});
        // Clearing first leaves only the ids added next in the builder before it is built and
        // given to AdSettings.
        configBuilder.testDeviceIds.clear();
        if (testDeviceIds != null) {
            configBuilder.testDeviceIds.addAll(testDeviceIds);
        }
        AdSettings.initialize(configBuilder.build());

        //Refresh button
        ImageView imgBut = v.findViewById(R.id.refresh_btn);
        // The argument order here is (code, fragment), the reverse of ActionClickListener and
        // CountryPickerListener.
        imgBut.setOnClickListener(new ViewClickListener(1, this));

        viewPager = v.findViewById(R.id.viewpager);
        if (viewPager != null) {

            // With two tabs, a limit of 6 keeps both feed pages alive across tab switches.
            viewPager.setOffscreenPageLimit(6);
        }
        // Page index follows addFragment order, so Youtube is page 0 and Reddit is page 1, which
        // the label branches below depend on.
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        adapter.addFragment(new YouTubeFragment(), "Youtube");
        adapter.addFragment(new RedditFragment(), "Reddit");

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

        tabLayout = v.findViewById(R.id.tabs);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        if (tabLayout != null) {
            // Normal and selected text share one color, so tab text looks the same whether
            // selected or not.
            tabLayout.setTabTextColors(getResources().getColor(R.color.trending_black), getResources().getColor(R.color.trending_black));
        }
        if (tabLayout != null) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.trending_black));
        }
        if (viewPager != null) {
            // Keeps the selected tab in step with pager swipes.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }

        countryView = v.findViewById(R.id.country_tv);

        if (countryView != null) {
            countryView.setVisibility(View.VISIBLE);
        }

        // Page 0, YouTube, reads a country that falls back to "Worldwide"; page 1, Reddit, reads a
        // category that falls back to "Top".
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            selectedCountry = sharedPreferences != null ? sharedPreferences.getString("SELECTED_YOUTUBE_COUNTRY", "Worldwide") : null;
        } else if (viewPager != null && viewPager.getCurrentItem() == 1) {
            selectedCountry = sharedPreferences != null ? sharedPreferences.getString("SELECTED_REDDIT_CATEGORY", "Top") : null;
        }

        if (countryView != null) {
            countryView.setText(selectedCountry);
        }
        if (countryView != null) {
            // The label handler gets the preferences, which may be null, so it can work with the
            // saved YouTube or Reddit choice.
            countryView.setOnClickListener(new ActionClickListener(this, 1, sharedPreferences));
        }

        // Tab selection listener
        if (tabLayout != null) {
            // The tab listener gets 1 here where TrendingFragment passes 0, and shares the same
            // preferences.
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this, sharedPreferences, 1));
        }

        return v;
    }
}
