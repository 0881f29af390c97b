// Stands in for com.google.android.material.tabs.TabLayout (Material, not served): a row of tabs, one per page title of the linked ViewPager, that follows the pager and calls its listeners on a tap.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private OnTabSelectedListener mSetListener;
    private OnTabSelectedListener mPagerListener;
    private ViewPager mViewPager;
    private ColorStateList mTextColors;
    private final Paint mIndicatorPaint = new Paint();
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Black until set, rather than taken from the theme as in Material's view.
        mIndicatorPaint.setColor(Color.BLACK);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mPagerListener != null) {
            mListeners.remove(mPagerListener);
            mPagerListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            // A null pager leaves the current tabs in place; Material's view removes them all.
            return;
        }
        // Each call adds another page listener, and an earlier pager keeps its listener and
        // adapter observer; Material's setupWithViewPager removes them from the previous pager
        // first.
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        mPagerListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        mListeners.add(mPagerListener);
        if (viewPager.getAdapter() != null) {
            // Only the adapter present now is observed; a later setAdapter on the pager is not
            // followed, unlike Material's view.
            viewPager.getAdapter().registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor});
        for (Tab tab : mTabs) {
            tab.view.setTextColor(mTextColors);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (mSetListener != null) {
            mListeners.remove(mSetListener);
        }
        mSetListener = listener;
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    private void populateFromPagerAdapter() {
        removeAllViews();
        mTabs.clear();
        mSelected = null;
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, new TextView(getContext()));
            tab.view.setText(adapter.getPageTitle(i));
            tab.view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.view.setPadding(padding, padding, padding, padding);
            if (mTextColors != null) {
                tab.view.setTextColor(mTextColors);
            }
            tab.view.setOnClickListener(v -> selectTab(tab));
            mTabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (!mTabs.isEmpty()) {
            selectTab(mTabs.get(Math.min(mViewPager.getCurrentItem(), mTabs.size() - 1)));
        }
    }

    private void selectTab(Tab tab) {
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        Tab previous = mSelected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) {
            t.view.setSelected(t == tab);
        }
        invalidate();
        if (previous != null) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelected != null) {
            View v = mSelected.view;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(v.getLeft(), getHeight() - height, v.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public static class Tab {
        private final int position;
        final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Ignored, so the indicator jumps on selection instead of following the swipe as in
         * Material's view.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout != null && position < tabLayout.mTabs.size() && tabLayout.mSelected != tabLayout.mTabs.get(position)) {
                tabLayout.selectTab(tabLayout.mTabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
