// Stand-in for the Giphy SDK's obfuscated list view holder base l4 (not served here).
package l4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder {
    public SmartViewHolder(View itemView) {
        super(itemView);
    }
}
