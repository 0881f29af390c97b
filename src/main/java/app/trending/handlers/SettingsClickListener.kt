/*
 * Handles three settings actions chosen by type. Type 0 starts a Play Billing purchase flow for
 * the fragment's productDetails, and type 1 opens the app's store listing. Any other value shows a
 * feedback dialog whose input fields are passed to DialogClickListener2 when Send feedback is
 * pressed.
 */
package app.trending.handlers

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.android.billingclient.api.BillingFlowParams
import com.pelnerel.trending.R
import com.pelnerel.trending.TrendingSettingsFragment

class SettingsClickListener(val fragment: TrendingSettingsFragment, val type: Int, ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val productDetails = fragment.productDetails
                // The list always has exactly one element, which is built from productDetails when
                // it is set.
                val productDetailsParamsList = listOf(productDetails?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build()
                })
                val builder1 = BillingFlowParams.newBuilder()
                builder1.setProductDetailsParamsList(productDetailsParamsList)
                val buyParams: BillingFlowParams = builder1.build()
                val billing = fragment.billingManager
                // The purchase flow starts only when the fragment has a billingManager; otherwise
                // the click has no effect.
                if (billing != null) {
                    billing.launchBillingFlow(fragment.requireActivity(), buyParams)
                }
            }
            1 -> {
                val mRateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.context?.packageName))
                fragment.startActivity(mRateIntent)
            }
            else -> {
                val dialogBuilder = AlertDialog.Builder(fragment.context)
                dialogBuilder.setTitle("Give feedback")
                // The fragment's root view is passed as parent only for layout params;
                // attachToRoot is false because setView attaches the layout to the dialog.
                val layoutViewGroup = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_give_feedback, fragment.view as ViewGroup?, false)
                val feedback: EditText = layoutViewGroup.findViewById(R.id.feedbackInput)
                val name: EditText = layoutViewGroup.findViewById(R.id.feedbackNameInput)
                dialogBuilder.setView(layoutViewGroup)
                // The EditText fields themselves are handed over, not their current text, so the
                // listener holds the live fields.
                dialogBuilder.setPositiveButton("Send feedback", DialogClickListener2(feedback, name, fragment, 1))
                dialogBuilder.setNegativeButton(android.R.string.cancel, DismissDialogListener(3))
                dialogBuilder.show()
            }
        }
    }

}
