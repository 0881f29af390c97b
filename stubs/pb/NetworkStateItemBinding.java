// Stand-in for the Giphy SDK's view binding of gph_network_state_item (not served here).
package pb;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerel.trending.R;

public final class NetworkStateItemBinding {
    public final ConstraintLayout root;
    public final TextView errorMessage;

    private NetworkStateItemBinding(ConstraintLayout root, TextView errorMessage) {
        this.root = root;
        this.errorMessage = errorMessage;
    }

    public static NetworkStateItemBinding bind(View v) {
        TextView errorMessage = v.findViewById(R.id.errorMessage);
        if (errorMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(R.id.errorMessage));
        }
        return new NetworkStateItemBinding((ConstraintLayout) v, errorMessage);
    }
}
