// Stand-in for the Giphy SDK's view binding of gph_user_profile_item (not served here).
package h4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnerel.trending.R;

public final class UserProfileBinding {
    public final FrameLayout root;
    public final TextView primaryText;
    public final TextView secondaryText;

    private UserProfileBinding(FrameLayout root, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static UserProfileBinding bind(View v) {
        int id = R.id.primaryText;
        TextView primaryText = v.findViewById(id);
        if (primaryText != null) {
            id = R.id.secondaryText;
            TextView secondaryText = v.findViewById(id);
            if (secondaryText != null) {
                return new UserProfileBinding((FrameLayout) v, primaryText, secondaryText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
