package app.trending.handlers;

import androidx.fragment.app.u0_2;

import com.pelnerel.trending.TrendingFragment;
import com.pelnerel.trending.TrendingMediaFragment;
import com.pelnerel.trending.TweetsActivity;
import com.pelnerel.trending.WebViewActivity;

import java.util.ArrayList;

public final class TabPagerAdapter extends u0_2 {
    public final ArrayList fragments;
    public final ArrayList titles;
    public final int kind;

    @Override
    public final int c() {
        switch (kind) {
            case 0: {
                return fragments.size();
            }
            case 1: {
                return fragments.size();
            }
            case 2: {
                return fragments.size();
            }
            default: {
                return fragments.size();
            }
        }
    }

    public final void addFragment(androidx.fragment.app.v_2 fragment, String str) {
        switch (kind) {
            case 0: {
                fragments.add(fragment);
                titles.add(str);
                break;
            }
            case 1: {
                fragments.add(fragment);
                titles.add(str);
                break;
            }
            case 2: {
                fragments.add(fragment);
                titles.add(str);
                break;
            }
            default: {
                fragments.add(fragment);
                titles.add(str);
                break;
            }
        }
    }

    public TabPagerAdapter(TrendingFragment trendingFragment) {
        super(trendingFragment.k());
        this.kind = 0;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(TrendingMediaFragment trendingMediaFragment) {
        super(trendingMediaFragment.k());
        this.kind = 1;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(TweetsActivity tweetsActivity) {
        super(tweetsActivity.q());
        this.kind = 2;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(WebViewActivity webViewActivity) {
        super(webViewActivity.q());
        this.kind = 3;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
