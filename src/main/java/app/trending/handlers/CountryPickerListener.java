/*
 * Handles clicks on the trending screen's country picker, with mode fixed at construction choosing
 * between two actions. Mode 0 only asks the pager's adapter to refresh its pages. Any other mode
 * builds a dialog that lists country names for the current page, sorted so that "Worldwide" and
 * "Top" come first. It hands that same list to a MultiClickListener, which reacts to the chosen
 * row.
 */
package app.trending.handlers;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnerel.trending.TrendingFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import countries.GoogleCountries;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerListener implements View.OnClickListener {
    /**
     * 0 selects the refresh action; every other value opens the picker dialog.
     */
    public final int mode;
    public final TrendingFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewPager viewPager = fragment.viewPager;
                // A null pager or a null adapter makes the click do nothing.
                if (viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                Integer num = null;
                ViewPager viewPager2 = fragment.viewPager;
                Map countryMap = null;
                if (viewPager2 != null) {
                    num = Integer.valueOf(viewPager2.getCurrentItem());
                }
                // The source of names depends on the page being shown: page 0 uses the map from
                // GoogleCountries, and a current item of -1 uses the inline map below.
                if (num != null && num.intValue() == 0) {
                    countryMap = GoogleCountries.getGoogleCountries();
                } else if (num != null && num.intValue() == -1) {
                    // Keys are numeric ids and values are display names; only the names reach the
                    // dialog, so the ids are not used by anything in this method.
                    countryMap = new HashMap();
                    countryMap.put(1, "Worldwide");
                    countryMap.put(23424738, "United Arab Emirates");
                    countryMap.put(23424740, "Algeria");
                    countryMap.put(23424747, "Argentina");
                    countryMap.put(23424748, "Australia");
                    countryMap.put(23424750, "Austria");
                    countryMap.put(23424753, "Bahrain");
                    countryMap.put(23424757, "Belgium");
                    countryMap.put(23424765, "Belarus");
                    countryMap.put(23424768, "Brazil");
                    countryMap.put(23424775, "Canada");
                    countryMap.put(23424782, "Chile");
                    countryMap.put(23424787, "Colombia");
                    countryMap.put(23424796, "Denmark");
                    countryMap.put(23424800, "Dominican Republic");
                    countryMap.put(23424801, "Ecuador");
                    countryMap.put(23424802, "Egypt");
                    countryMap.put(23424819, "France");
                    countryMap.put(23424829, "Germany");
                    countryMap.put(23424824, "Ghana");
                    countryMap.put(23424833, "Greece");
                    countryMap.put(23424834, "Guatemala");
                    countryMap.put(23424848, "India");
                    countryMap.put(23424846, "Indonesia");
                    countryMap.put(23424803, "Ireland");
                    countryMap.put(23424852, "Israel");
                    countryMap.put(23424853, "Italy");
                    countryMap.put(23424856, "Japan");
                    countryMap.put(23424860, "Jordan");
                    countryMap.put(23424863, "Kenya");
                    countryMap.put(23424868, "Korea");
                    countryMap.put(23424870, "Kuwait");
                    countryMap.put(23424874, "Latvia");
                    countryMap.put(23424873, "Lebanon");
                    countryMap.put(23424901, "Malaysia");
                    countryMap.put(23424900, "Mexico");
                    countryMap.put(23424909, "Netherlands");
                    countryMap.put(23424916, "New Zealand");
                    countryMap.put(23424908, "Nigeria");
                    countryMap.put(23424910, "Norway");
                    countryMap.put(23424898, "Oman");
                    countryMap.put(23424922, "Pakistan");
                    countryMap.put(23424924, "Panama");
                    countryMap.put(23424919, "Peru");
                    countryMap.put(23424934, "Philippines");
                    countryMap.put(23424923, "Poland");
                    countryMap.put(23424925, "Portugal");
                    countryMap.put(23424935, "Puerto Rico");
                    countryMap.put(23424930, "Qatar");
                    countryMap.put(23424936, "Russia");
                    countryMap.put(23424938, "Saudi Arabia");
                    countryMap.put(23424948, "Singapore");
                    countryMap.put(23424942, "South Africa");
                    countryMap.put(23424950, "Spain");
                    countryMap.put(23424954, "Sweden");
                    countryMap.put(23424957, "Switzerland");
                    countryMap.put(23424960, "Thailand");
                    countryMap.put(23424969, "Turkey");
                    countryMap.put(23424976, "Ukraine");
                    countryMap.put(23424975, "United Kingdom");
                    countryMap.put(23424977, "United States");
                    countryMap.put(23424982, "Venezuela");
                    countryMap.put(23424984, "Vietnam");
                }
                ArrayList arrayList = new ArrayList();
                // Any other page, or a null pager, leaves countryMap null, and checkNotNull then
                // throws NullPointerException, so the dialog must only be opened on a page that
                // has a map.
                Intrinsics.checkNotNull(countryMap);
                // Only the values are copied, and HashMap iteration order is unspecified, which is
                // why the list is sorted next.
                for (Map.Entry entry : (Set<Map.Entry>) countryMap.entrySet()) {
                    arrayList.add(entry.getValue());
                }
                // A PriorityComparator built from a TrendingFragment moves "Worldwide" and "Top"
                // to the front and orders the rest by String.compareTo. For example, Spain,
                // Worldwide, Algeria becomes Worldwide, Algeria, Spain.
                Collections.sort(arrayList, new PriorityComparator(fragment));
                ArrayAdapter arrayAdapter = new ArrayAdapter(fragment.requireActivity(), android.R.layout.simple_list_item_1, arrayList);
                // The listener gets the same list instance that the adapter displays, so the row
                // index of a click points at the same sorted name.
                MultiClickListener multiClickListener = new MultiClickListener(fragment, arrayList, 1);
                builder.setAdapter(arrayAdapter, multiClickListener);
                // show() builds and displays the dialog at once; the tapped row is handled by
                // multiClickListener, not here.
                builder.show();
                break;
            }
        }
    }

    public CountryPickerListener(TrendingFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
