// Stand-in for the Giphy SDK's user profile list view holder (not served here).
package l4;

import a3.HolderFactory;

import android.view.View;

public class UserProfileViewHolder extends SmartViewHolder {
    public static final HolderFactory FACTORY = new HolderFactory(6, 0);

    public UserProfileViewHolder(View root) {
        super(root);
    }
}
