/*
 * Tab selection handler for the two trending screens, chosen by kind: 0 drives a TrendingFragment
 * and any other value a TrendingMediaFragment. On selection it moves the pager to the tab, shows
 * the country label, and loads the saved choice for the new page from preferences into
 * selectedCountry. On pages without a choice it hides the label, and in every case it finally
 * writes selectedCountry into the label. Unselecting only checks its argument, and reselecting
 * does nothing.
 */
package app.trending.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnerel.trending.TrendingFragment;
import com.pelnerel.trending.TrendingMediaFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * May be null; every read then yields a null selectedCountry, which clears the label text.
     */
    public final SharedPreferences preferences;
    public final int kind;
    public final Fragment fragment;

    public TabSelectedListener(Fragment fragment, SharedPreferences sharedPreferences, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                TrendingFragment trendingFragment = (TrendingFragment) fragment;
                ViewPager viewPager = trendingFragment.viewPager;
                if (viewPager != null) {
                    // The pager moves first, so the getCurrentItem calls below see the newly
                    // selected tab.
                    viewPager.setCurrentItem(tab.getPosition());
                }
                View view = trendingFragment.countryView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                String str = null;
                ViewPager viewPager2 = trendingFragment.viewPager;
                if (viewPager2 != null && viewPager2.getCurrentItem() == 0) {
                    // Page 0 reads SELECTED_GOOGLE_COUNTRY, defaulting to "Argentina" when nothing
                    // was stored.
                    trendingFragment.selectedCountry = preferences != null ? preferences.getString("SELECTED_GOOGLE_COUNTRY", "Argentina") : str;
                } else {
                    ViewPager viewPager3 = trendingFragment.viewPager;
                    // A current item of -1 reads SELECTED_TWITTER_COUNTRY with a "Worldwide"
                    // default. When the login flag is false, the label is hidden again and a
                    // dialog explains why login is requested.
                    if (viewPager3 != null && viewPager3.getCurrentItem() == -1) {
                        trendingFragment.selectedCountry = preferences != null ? preferences.getString("SELECTED_TWITTER_COUNTRY", "Worldwide") : str;
                        if (preferences != null && !preferences.getBoolean("TWITTER_IS_LOGGED_IN_v4", false)) {
                            View view2 = trendingFragment.countryView;
                            if (view2 != null) {
                                view2.setVisibility(View.GONE);
                            }
                            AlertDialog.Builder loginDialog = new AlertDialog.Builder(trendingFragment.requireActivity());
                            loginDialog.setTitle("Why Twitter login ?");
                            loginDialog.setMessage("Twitter login is required to increase the API rate limit from twitter.\nThis doesn't let the app to collect your personal twitter data or tweet anything on your behalf.");
                            loginDialog.setPositiveButton("OK", new DismissDialogListener(2));
                            loginDialog.show();
                        }
                    } else {
                        // Any other page has no country choice, so the label is hidden and
                        // selectedCountry keeps its previous value.
                        View view3 = trendingFragment.countryView;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                    }
                }
                // The label text is updated whether or not the label is currently visible.
                TextView textView = trendingFragment.countryView;
                if (textView != null) {
                    textView.setText(trendingFragment.selectedCountry);
                    break;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                TrendingMediaFragment trendingMediaFragment = (TrendingMediaFragment) fragment;
                ViewPager mediaViewPager = trendingMediaFragment.viewPager;
                if (mediaViewPager != null) {
                    mediaViewPager.setCurrentItem(tab.getPosition());
                }
                View mediaCountryView = trendingMediaFragment.countryView;
                if (mediaCountryView != null) {
                    mediaCountryView.setVisibility(View.VISIBLE);
                }
                ViewPager currentPager = trendingMediaFragment.viewPager;
                Integer currentItem = currentPager != null ? Integer.valueOf(currentPager.getCurrentItem()) : null;
                // Page 0 takes the saved YouTube country, defaulting to "Worldwide", and page 1
                // takes the saved Reddit category, defaulting to "Top". These are the same keys
                // that kind 0 of DialogClickListener2 writes.
                if (currentItem != null && currentItem.intValue() == 0) {
                    trendingMediaFragment.selectedCountry = preferences != null ? preferences.getString("SELECTED_YOUTUBE_COUNTRY", "Worldwide") : null;
                } else if (currentItem != null && currentItem.intValue() == 1) {
                    trendingMediaFragment.selectedCountry = preferences != null ? preferences.getString("SELECTED_REDDIT_CATEGORY", "Top") : null;
                } else {
                    View view4 = trendingMediaFragment.countryView;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                }
                TextView mediaTextView = trendingMediaFragment.countryView;
                if (mediaTextView != null) {
                    mediaTextView.setText(trendingMediaFragment.selectedCountry);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0: {
                // Only validates the tab; nothing is undone when a tab loses selection.
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
