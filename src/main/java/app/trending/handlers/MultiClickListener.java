/*
 * Handles a tap on a country in the list dialog. which indexes the countries list given at
 * construction, and the chosen name then goes in turn to preferences, to the fragment's field and
 * label, and finally to the pager.
 */
package app.trending.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.pelnerel.trending.TrendingFragment;

import java.util.ArrayList;

/**
 * A country picked in TrendingFragment's dialog: it is saved for the page shown (Google, or the
 * disabled Twitter page -1), shown on the label, and the pages are rebuilt with it.
 */
public final class MultiClickListener implements DialogInterface.OnClickListener {
    public final TrendingFragment fragment;
    public final ArrayList countries;
    public final int kind;

    public MultiClickListener(TrendingFragment fragment, ArrayList countries, int kind) {
        this.fragment = fragment;
        this.countries = countries;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String name = (String) countries.get(which);
        ViewPager viewPager = fragment.viewPager;
        // With no pager, page 0 is assumed, so the choice is saved under the Google key.
        int page = viewPager == null ? 0 : viewPager.getCurrentItem();
        SharedPreferences.Editor editor = fragment.requireActivity().getSharedPreferences("TRENDING_PREFS", 0).edit();
        // The key depends only on the page index: every page except -1 shares
        // SELECTED_GOOGLE_COUNTRY.
        editor.putString(page == -1 ? "SELECTED_TWITTER_COUNTRY" : "SELECTED_GOOGLE_COUNTRY", name);
        // commit writes synchronously, so the saved country is stored before the pages are rebuilt
        // below.
        editor.commit();
        fragment.selectedCountry = name;
        if (fragment.countryView != null) {
            fragment.countryView.setText(name);
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            // The pager is told to rebuild its pages only after selectedCountry and the label have
            // been updated.
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }
}
