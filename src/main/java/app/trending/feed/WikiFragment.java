/*
 * Loads the Wikipedia featured feed for a chosen day and shows its most-read articles.
 * onCreateView binds the list, swipe layout and progress bar. When a network is reported it calls
 * loadFeaturedArticles for today; otherwise it only hides the progress bar. loadFeaturedArticles
 * records the day offset, builds the dated feed URL and sends a GET whose reply and error go to
 * WikiCallback, which may call it again with -1.
 */
package app.trending.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.trending.util.CompatActionBar;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.pelnerel.trending.R;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.SSLContext;

import kotlin.jvm.internal.Intrinsics;

public final class WikiFragment extends Fragment {

    public static final int DEFAULT_ID = 0;

    public RecyclerView feedList;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    /**
     * Offset in days of the latest request, 0 for today and -1 for the day before; WikiCallback
     * reads it to decide whether to fall back.
     */
    public int dayOffset;

    public final void loadFeaturedArticles(int i) {
        // Recorded before the request is sent, and recorded even when no request is sent because
        // the context is null.
        this.dayOffset = i;
        Calendar instance = Calendar.getInstance();
        // 6 is Calendar.DAY_OF_YEAR. Adding -1 on the first of a month gives the last day of the
        // previous month, because Calendar carries into larger fields.
        instance.add(6, i);
        Date date = instance.getTime();
        // Locale.US keeps the digits ASCII whatever the device locale, so the path segment always
        // has the yyyy/MM/dd form.
        String dateStr = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
        Intrinsics.checkNotNullExpressionValue(dateStr, "dateFormat.format(date)");
        String url = "https://en.wikipedia.org/api/rest_v1/feed/featured/".concat(dateStr);
        WikiCallback wikiCallback = new WikiCallback(this);
        TrendsRequest trendsRequest = new TrendsRequest(url, wikiCallback, new WikiCallback(this));
        // Without a context no queue is made and nothing is sent.
        if (getContext() != null) {
            FragmentActivity activity = getActivity();
            SSLContext sslContext = null;

            try {
                // TLS context with the platform's default key and trust managers. If setup fails,
                // sslContext stays null and HurlStack keeps its default socket factory.
                SSLContext instance2 = SSLContext.getInstance("TLS");
                instance2.init(null, null, new SecureRandom());
                sslContext = instance2;
            } catch (NoSuchAlgorithmException unused) {
            } catch (KeyManagementException unused2) {
            }

            // A new request queue is created on every call.
            Volley.newRequestQueue(activity, new HurlStack(null, sslContext == null ? null : sslContext.getSocketFactory())).add(trendsRequest);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.recyclerview_fragment, viewGroup, false);
        this.feedList = (RecyclerView) inflate.findViewById(R.id.mainList_rv);
        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swiperefresh);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        FragmentActivity requireActivity = requireActivity();
        if (CompatActionBar.isNetworkConnected(requireActivity)) {
            view = inflate;
            loadFeaturedArticles(0);
        } else {
            view = inflate;
            // On an offline start there is no request and no dialog; the swipe listener set below
            // lets the user retry through WikiCallback.onRefresh.
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new WikiCallback(this));
        }

        SwipeRefreshLayout refreshLayout2 = this.refreshLayout;
        if (refreshLayout2 != null) {
            int[] integerArray = getResources().getIntArray(R.array.gplus_colors);
            refreshLayout2.setColorSchemeColors(Arrays.copyOf(integerArray, integerArray.length));
        }

        return view;
    }
}
