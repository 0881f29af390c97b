/*
 * Shows Google daily trending searches for the country saved in preferences. onCreateView binds
 * the list, swipe layout and progress bar, reads the saved country name and calls loadTrends.
 * loadTrends finds the matching country code and sends a Volley GET whose success and error both
 * go to GoogleTrendsCallback, and the same callback type reloads on swipe. The view fields are
 * public because the callbacks update them.
 */
package app.trending.feed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trending.util.CompatActionBar;
import countries.GoogleCountries;
import app.trending.handlers.DismissDialogListener;

import com.android.volley.toolbox.Volley;
import com.pelnerel.trending.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleTrendsFragment extends Fragment {

    public static final int DEFAULT_ID = 0;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Country display name read from SELECTED_GOOGLE_COUNTRY; it is matched against the map's
     * values, not its keys.
     */
    public String selectedCountry;
    /**
     * Entries are read as code-to-name strings: the key goes into the geo parameter, and the value
     * is compared with selectedCountry.
     */
    public final HashMap countryCodes = GoogleCountries.getGoogleCountries();

    public final void loadTrends() {
        // Every entry is scanned with no break, so each code whose name equals selectedCountry
        // gets its own request. When none match, nothing is sent and the spinners keep their
        // state.
        for (Map.Entry entry : (Set<Map.Entry>) this.countryCodes.entrySet()) {
            String key = (String) entry.getKey();
            // Objects.equals also matches when both values are null.
            if (Objects.equals((String) entry.getValue(), this.selectedCountry)) {
                if (CompatActionBar.isNetworkConnected(requireActivity())) {
                    // The key is appended as is, without URL encoding.
                    String url = "https://trends.google.com/trends/api/dailytrends?geo=" + key;
                    GoogleTrendsCallback googleTrendsCallback = new GoogleTrendsCallback(this);
                    // Two separate callback instances serve as the success and error listeners,
                    // and both report to this fragment.
                    TrendsRequest trendsRequest = new TrendsRequest(url, googleTrendsCallback, new GoogleTrendsCallback(this));
                    // A new request queue is created on every call.
                    Volley.newRequestQueue(getActivity()).add(trendsRequest);
                    continue;
                }
                // When offline, the spinners are stopped and a dialog is shown once for each
                // passing entry.
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
                if (this.refreshLayout != null) {
                    this.refreshLayout.setRefreshing(false);
                }
                if (isAdded()) {
                    AlertDialog.Builder messageDialog = new AlertDialog.Builder(requireActivity());
                    messageDialog.setTitle("Error");
                    messageDialog.setMessage("Cannot connect to Internet\nPlease check your connection!");
                    messageDialog.setPositiveButton("OK", new DismissDialogListener(5));
                    messageDialog.show();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.recyclerview_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.mainList_rv);
        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swiperefresh);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        // Mode 0 is MODE_PRIVATE; when no country has been saved, Argentina is used.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("TRENDING_PREFS", 0);
        String string = sharedPreferences.getString("SELECTED_GOOGLE_COUNTRY", "Argentina");
        this.selectedCountry = string;
        view = inflate;

        // Loading starts before the refresh listener is set. The request is asynchronous, and the
        // offline branch only touches the views bound just above.
        loadTrends();

        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new GoogleTrendsCallback(this));
        }

        SwipeRefreshLayout refreshLayout2 = this.refreshLayout;
        if (refreshLayout2 != null) {
            // The refresh spinner cycles through the colors in R.array.gplus_colors; copyOf passes
            // a same-length copy to the varargs parameter.
            int[] integerArray = getResources().getIntArray(R.array.gplus_colors);
            refreshLayout2.setColorSchemeColors(Arrays.copyOf(integerArray, integerArray.length));
        }

        return view;
    }
}
