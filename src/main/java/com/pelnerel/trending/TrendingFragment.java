/*
 * Builds the trends screen, which is a ViewPager with Google and Wiki feed tabs linked to a
 * TabLayout, plus a refresh button and a country label. onCreateView first connects the ad SDK
 * through AdsInitializer and sets an ad request configuration, then wires the pager and tabs. The
 * label text comes from the "TRENDING_PREFS" file and depends on the page showing at creation
 * time. Clicks on the label and refresh button, and tab changes, go to handler classes that
 * receive this fragment, whose pager, tabs, country and label fields are public.
 * getDefaultCountryTabInitial is a separate static helper that maps coordinates to a country code.
 */
package com.pelnerel.trending;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ads.AdsInitializer;

import app.trending.handlers.AdsInitListener;
import app.trending.handlers.TabPagerAdapter;
import app.trending.handlers.TabSelectedListener;
import app.trending.handlers.CountryPickerListener;

import app.trending.feed.GoogleTrendsFragment;
import app.trending.feed.WikiFragment;

public final class TrendingFragment extends Fragment {
    public static final int defaultTab = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Text shown in countryView, or null when the fragment had no Context at creation time.
     */
    public String selectedCountry;
    public TextView countryView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_launcher, container, false);

        Context fragmentContext = getContext();
        // getContext() is null when the fragment is not attached, and then every preference lookup
        // below yields null instead of a saved value.
        SharedPreferences sharedPreferences = fragmentContext != null ? fragmentContext.getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE) : null;

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        RelativeLayout relativeLayout = v.findViewById(R.id.main_rl);

        // Ads initialization
        FragmentActivity context = requireActivity();
        // requireActivity() throws IllegalStateException when no activity is attached, so the ad
        // connection always gets a live activity.
        AdsInitListener adsInitListener = new AdsInitListener();
        AdsInitializer.getInstance().connect(context, adsInitListener);

        //Ads configuration
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList(new String[]{"F8E4BEA83FCD280FCED071BFA38FF617"});
        // Clearing first leaves the builder holding only the ids added next, and the built
        // configuration is then handed to AdSettings.initialize.
        configBuilder.testDeviceIds.clear();
        if (testDeviceIds != null) {
            configBuilder.testDeviceIds.addAll(testDeviceIds);
        }
        AdSettings.initialize(configBuilder.build());

        //Refresh button
        ImageView imgBut = v.findViewById(R.id.refresh_btn);
        // CountryPickerListener takes 0 here for the refresh button and 1 for the country label
        // below.
        imgBut.setOnClickListener(new CountryPickerListener(this, 0));

        viewPager = v.findViewById(R.id.viewpager);
        if (viewPager != null) {

            // A limit of 6 keeps up to six pages on each side alive, so with two tabs both feed
            // fragments stay created while the user switches between them.
            viewPager.setOffscreenPageLimit(6);
        }
        // Page index follows addFragment order, so Google is page 0 and Wiki is page 1; the label
        // logic below relies on these indexes.
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        adapter.addFragment(new GoogleTrendsFragment(), "Google");
        adapter.addFragment(new WikiFragment(), "Wiki");

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }

        tabLayout = v.findViewById(R.id.tabs);
        if (tabLayout != null) {
            // Tabs are built from the adapter's page titles, "Google" and "Wiki".
            tabLayout.setupWithViewPager(viewPager);
        }
        if (tabLayout != null) {
            // Normal and selected text use the same color, so tab text does not change when a tab
            // is selected.
            tabLayout.setTabTextColors(getResources().getColor(R.color.trending_black), getResources().getColor(R.color.trending_black));
        }
        if (tabLayout != null) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.trending_black));
        }
        if (viewPager != null) {
            // Makes swiping the pager move the selected tab as well.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }

        countryView = v.findViewById(R.id.country_tv);

        if (countryView != null) {
            countryView.setVisibility(View.VISIBLE);
        }

        // Page 0 is the Google tab, and its country key falls back to "Argentina" when it has
        // never been written.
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
            // Any other page, or a missing pager, hides the label.
            if (countryView != null) {
                countryView.setVisibility(View.GONE);
            }
        }

        if (countryView != null) {
            // A null selectedCountry, which happens when the preferences are unavailable, shows
            // empty text.
            countryView.setText(selectedCountry);
        }
        if (countryView != null) {
            countryView.setOnClickListener(new CountryPickerListener(this, 1));
        }

        // Tab selection listener
        if (tabLayout != null) {
            // The listener gets the same preferences, which may be null, and 0 where
            // TrendingMediaFragment passes 1.
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this, sharedPreferences, 0));
        }

        return v;
    }

    /** The ISO country code of the place at latitude/longitude, such as "US"; null when the Geocoder finds none. */
    public static String getDefaultCountryTabInitial(double latitude, double longitude, Context context) {
        // Returns null when the device has no Geocoder backend.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // getFromLocation is synchronous and may perform a network lookup, so this call blocks
            // until it returns, and asking for 1 result keeps only the best match.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            // An empty list means no address matched the point.
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getCountryCode();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
