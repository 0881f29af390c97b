/*
 * Groups the settings layout's views in final fields, so the settings screen reaches each view by
 * name. The constructor stores each argument as given, with no lookup and no null check. Callers
 * must pass the views in parameter order. Swapping two views of the same type, such as the four
 * cards or the text views, compiles without error and silently binds the wrong view.
 */
package bindings;

import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the settings layout, found once by the settings screen.
 */
public final class SettingsBinding {
    /**
     * rootView is the layout's top view, which the screen attaches. settingsCl is a separate inner
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final CardView cardView;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    /**
     * A platform Switch rather than the appcompat one, so its tint follows the platform APIs.
     */
    public final Switch darkModeSwitch;
    public final TextView darkModeTv;
    public final TextView disclaimerTv;
    public final ConstraintLayout settingsCl;
    public final TextView title;
    public final TextView titleTv;
    public final TextView titleTv2;
    public final TextView titleTv3;
    public final Toolbar toolbar;

    public SettingsBinding(ConstraintLayout rootView, CardView cardView, CardView cardView2, CardView cardView3,
                           CardView cardView4, Switch darkModeSwitch, TextView darkModeTv, TextView disclaimerTv,
                           ConstraintLayout settingsCl, TextView title, TextView titleTv, TextView titleTv2,
                           TextView titleTv3, Toolbar toolbar) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.darkModeSwitch = darkModeSwitch;
        this.darkModeTv = darkModeTv;
        this.disclaimerTv = disclaimerTv;
        this.settingsCl = settingsCl;
        this.title = title;
        this.titleTv = titleTv;
        this.titleTv2 = titleTv2;
        this.titleTv3 = titleTv3;
        this.toolbar = toolbar;
    }
}
