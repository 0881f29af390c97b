// Stand-in for the Giphy SDK's "no content" list view holder (not served here).
package l4;

import android.view.View;

public class NoContentViewHolder extends SmartViewHolder {
    public NoContentViewHolder(View itemView) {
        super(itemView);
    }
}
