// Stand-in for the Giphy SDK's GIF list view holder (not served here).
package l4;

import com.giphy.sdk.ui.views.GifView;

public class GifViewHolder extends SmartViewHolder {
    public final AdapterHelper adapterHelper;

    public GifViewHolder(GifView view, AdapterHelper adapterHelper) {
        super(view);
        this.adapterHelper = adapterHelper;
    }
}
