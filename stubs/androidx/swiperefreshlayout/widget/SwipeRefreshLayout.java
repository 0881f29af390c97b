// Stands in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX swiperefreshlayout, not served): a pull down past the trigger distance, while its content is at the top, shows a spinner and calls the OnRefreshListener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private int[] mColors = new int[0];
    private ProgressBar mSpinner;
    private float mDownY;
    private final int mTouchSlop;
    /** 64dp of spinner travel; the spinner moves half as far as the finger. */
    private final float mTriggerDistance;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing && mSpinner == null) {
            mSpinner = new ProgressBar(getContext());
            addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        if (mSpinner != null) {
            if (mColors.length > 0) {
                // Only the first color tints the spinner, unlike the library, whose spinner cycles
                // through all the scheme colors.
                mSpinner.setIndeterminateTintList(ColorStateList.valueOf(mColors[0]));
            }
            mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeColors(int... colors) {
        // Takes effect at the next setRefreshing call, not at once as in the library.
        mColors = colors;
    }

    private boolean canPull() {
        return isEnabled() && !mRefreshing && !(getChildCount() > 0 && getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - mDownY) / 2 > mTriggerDistance) {
            setRefreshing(true);
            if (mListener != null) {
                mListener.onRefresh();
            }
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
