/*
 * Builds the settings screen from fragment_settings by looking up each required view in turn,
 * failing with the resource name of the first one that is absent, and wrapping them in a
 * SettingsBinding. onCreateView also creates a PurchaseManager with purchaseListener and starts
 * its connection, with SettingsBillingConnection as the callback. onViewCreated runs after
 * onCreateView and depends on the binding it set; it loads the "isDarkModeOn" flag from
 * "TRENDING_PREFS" into the switch and attaches handlers to the four cards. The listener and
 * handler objects receive this fragment and can reach its public billing and product fields.
 */
package com.pelnerel.trending;

import billing.PurchaseManager;
import billing.ProductInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import bindings.SettingsBinding;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import app.trending.handlers.BillingListener2;
import app.trending.handlers.DarkModeSwitchListener;
import app.trending.handlers.SettingsBillingConnection;
import app.trending.handlers.SettingsClickListener;
import app.trending.handlers.SwitchToggleListener;

public final class TrendingSettingsFragment extends Fragment {
    public static final int defaultTab = 0;

    public ProductInfo productDetails;
    public PurchaseManager billingManager;

    /**
     * Set only on the successful path of onCreateView, and onViewCreated dereferences it.
     */
    public SettingsBinding binding;
    /**
     * Created with the fragment, so it already exists when onCreateView hands it to
     * PurchaseManager.
     */
    public final BillingListener2 purchaseListener = new BillingListener2(this);
    public final BillingListener2 purchaseUpdateListener = new BillingListener2(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        LayoutInflater layoutInflater = getLayoutInflater();
        // A null parent means the container is ignored, and the fragment manager attaches the
        // returned root itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_settings, (ViewGroup) null, false);

        // missingId is set before each lookup, so when the chain breaks it holds the id of the
        // first view that came back null. For example, if card_view3 is absent, the exception
        // names card_view3.
        int missingId = R.id.card_view;
        CardView removeAdsCard = (CardView) ViewFinder.find(rootView, R.id.card_view);

        if (removeAdsCard != null) {
            missingId = R.id.card_view2;
            CardView rateAppCard = (CardView) ViewFinder.find(rootView, R.id.card_view2);
            if (rateAppCard != null) {
                missingId = R.id.card_view3;
                CardView feedbackCard = (CardView) ViewFinder.find(rootView, R.id.card_view3);
                if (feedbackCard != null) {
                    missingId = R.id.card_view4;
                    CardView darkModeCard = (CardView) ViewFinder.find(rootView, R.id.card_view4);
                    if (darkModeCard != null) {
                        missingId = R.id.darkMode_switch;
                        Switch darkModeSwitch = (Switch) ViewFinder.find(rootView, R.id.darkMode_switch);
                        if (darkModeSwitch != null) {
                            missingId = R.id.darkMode_tv;
                            TextView darkModeTextView = (TextView) ViewFinder.find(rootView, R.id.darkMode_tv);
                            if (darkModeTextView != null) {
                                missingId = R.id.disclaimer_tv;
                                TextView disclaimerTextView = (TextView) ViewFinder.find(rootView, R.id.disclaimer_tv);
                                if (disclaimerTextView != null) {
                                    // The cast assumes the layout's root view is a
                                    // ConstraintLayout and throws ClassCastException otherwise.
                                    ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

                                    missingId = R.id.title;
                                    TextView titleView = (TextView) ViewFinder.find(rootView, R.id.title);
                                    if (titleView != null) {
                                        missingId = R.id.title_tv;
                                        TextView removeAdsTitle = (TextView) ViewFinder.find(rootView, R.id.title_tv);
                                        if (removeAdsTitle != null) {
                                            missingId = R.id.title_tv2;
                                            TextView rateAppTitle = (TextView) ViewFinder.find(rootView, R.id.title_tv2);
                                            if (rateAppTitle != null) {
                                                missingId = R.id.title_tv3;
                                                TextView feedbackTitle = (TextView) ViewFinder.find(rootView, R.id.title_tv3);
                                                if (feedbackTitle != null) {
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbarLayout = (Toolbar) ViewFinder.find(rootView, R.id.toolbar);
                                                    if (toolbarLayout != null) {
                                                        //  init settings binding
                                                        this.binding = new SettingsBinding(
                                                                rootConstraintLayout,
                                                                removeAdsCard,
                                                                rateAppCard,
                                                                feedbackCard,
                                                                darkModeCard,
                                                                darkModeSwitch,
                                                                darkModeTextView,
                                                                disclaimerTextView,
                                                                rootConstraintLayout,
                                                                titleView,
                                                                removeAdsTitle,
                                                                rateAppTitle,
                                                                feedbackTitle,
                                                                toolbarLayout);

                                                        ConstraintLayout root = rootConstraintLayout;
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                                        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);

                                                        //Billing
                                                        FragmentActivity activity = this.requireActivity();
                                                        BillingListener2 listener = this.purchaseListener;
                                                        if (listener == null) {
                                                            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                                        }

                                                        if (listener != null) {
                                                            billingManager = new PurchaseManager(true, activity, listener);
                                                        } else {
                                                            billingManager = new PurchaseManager(true, activity);
                                                        }
                                                        // Runs on every onCreateView, so a recreated view
                                                        // builds a new PurchaseManager and replaces the
                                                        // field. The callback gets code 1 and this fragment.
                                                        billingManager.startConnection(new SettingsBillingConnection(1, this));
                                                        // The only normal return; every null lookup falls
                                                        // through to the exception below.
                                                        return root;
                                                    }

                                                    missingId = R.id.toolbar;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the form package:id/entry, for example an id ending in
        // ":id/card_view3", which makes the error message name the layout id directly.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Same preference file that ApplicationInfo reads at startup to pick night or day mode.
        SharedPreferences prefs = requireActivity().getSharedPreferences("TRENDING_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "requireActivity().getSha\u2026DING_PREFS, MODE_PRIVATE)");
        SharedPreferences sharedPreferences = prefs;
        // One editor is created here and shared with DarkModeSwitchListener for later writes.
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(sharedPreferencesEditor, "sharedPreferences.edit()");

        // An absent key reads as false, the same default ApplicationInfo uses.
        boolean isDarkModeOn = sharedPreferences.getBoolean("isDarkModeOn", false);
        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire DarkModeSwitchListener.
        binding.darkModeSwitch.setChecked(isDarkModeOn);
        binding.darkModeSwitch.setOnCheckedChangeListener(new DarkModeSwitchListener(sharedPreferencesEditor, this));
        // On API 29 and above the card is tappable. SwitchToggleListener gets the flag as read
        // here, not later changes. On older versions the card is hidden entirely.
        if (Build.VERSION.SDK_INT >= 29) {
            this.binding.cardView4.setOnClickListener(new SwitchToggleListener(this, isDarkModeOn));
        } else {
            binding.cardView4.setVisibility(View.GONE);
        }

        // Codes 0, 1 and 2 tell SettingsClickListener which of the three cards was tapped.
        this.binding.cardView.setOnClickListener(new SettingsClickListener(this, 0));
        binding.cardView2.setOnClickListener(new SettingsClickListener(this, 1));
        binding.cardView3.setOnClickListener(new SettingsClickListener(this, 2));
    }
}
