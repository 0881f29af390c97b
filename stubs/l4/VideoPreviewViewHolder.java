// Stand-in for the Giphy SDK's video preview list view holder (not served here).
package l4;

import a3.HolderFactory;

import android.view.View;

public class VideoPreviewViewHolder extends SmartViewHolder {
    public static final HolderFactory FACTORY = new HolderFactory(5, 0);
    public final AdapterHelper adapterHelper;

    public VideoPreviewViewHolder(View root, AdapterHelper adapterHelper) {
        super(root);
        this.adapterHelper = adapterHelper;
    }
}
