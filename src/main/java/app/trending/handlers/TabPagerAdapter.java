/*
 * Pager adapter backed by two parallel lists, one of fragments and one of tab titles, both filled
 * through addFragment. The four constructors differ only in the kind they record and in the
 * FragmentManager they pass up: a fragment's child manager or an activity's support manager. Every
 * method behaves the same for all kinds.
 */
package app.trending.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnerel.trending.TrendingFragment;
import com.pelnerel.trending.TrendingMediaFragment;
import com.pelnerel.trending.TweetsActivity;
import com.pelnerel.trending.WebViewActivity;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles must stay the same length with matching indexes; addFragment grows them
     * together so that they do.
     */
    public final ArrayList fragments;
    public final ArrayList titles;
    public final int kind;

    @Override
    public int getCount() {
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

    public final void addFragment(Fragment fragment, String str) {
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

    @Override
    public Fragment getItem(int position) {
        // position comes from the ViewPager and stays below getCount, which is fragments.size().
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every page is gone on each notifyDataSetChanged,
        // so it removes and re-instantiates all pages. This is what lets the refresh calls in the
        // click listeners rebuild pages after a selection changes.
        return POSITION_NONE;
    }

    public TabPagerAdapter(TrendingFragment trendingFragment) {
        // The child fragment manager nests the pages under this fragment's lifecycle.
        super(trendingFragment.getChildFragmentManager());
        this.kind = 0;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(TrendingMediaFragment trendingMediaFragment) {
        super(trendingMediaFragment.getChildFragmentManager());
        this.kind = 1;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(TweetsActivity tweetsActivity) {
        super(tweetsActivity.getSupportFragmentManager());
        this.kind = 2;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public TabPagerAdapter(WebViewActivity webViewActivity) {
        super(webViewActivity.getSupportFragmentManager());
        this.kind = 3;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
}
