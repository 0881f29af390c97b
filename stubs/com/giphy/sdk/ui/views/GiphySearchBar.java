// Stand-in for the Giphy SDK's GiphySearchBar (not served here): a FrameLayout with a query listener.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GiphySearchBar extends FrameLayout {
    /**
     * Never called here: the stub has no input field, unlike the SDK's search bar.
     */
    private Function1<String, Unit> queryListener = query -> Unit.INSTANCE;

    public GiphySearchBar(Context context) {
        super(context);
    }

    public GiphySearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Function1<String, Unit> getQueryListener() {
        return queryListener;
    }

    public void setQueryListener(Function1<String, Unit> queryListener) {
        this.queryListener = queryListener;
    }
}
