/*
 * Handles clicks on the subscription screen. Option type 0 checks the discount code and launches a
 * payment action in the activity's lifecycle scope. Any other type launches a plan purchase for
 * the selected plan. Each path shows a message instead when required input is missing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import ir.tortaren.savinhesab.SubscriptionActivity
import kotlinx.coroutines.launch

/**
 * optionType is fixed at construction, so each instance always takes the same branch.
 */
class SubscriptionClickListener(
    private val activity: SubscriptionActivity,
    private val optionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (optionType) {
            0 -> {
                val discountCode = activity.binding.discountCodeInput.text.toString()
                if (discountCode.isNotEmpty()) {
                    val currentFocus = activity.currentFocus
                    // The keyboard is hidden only when some view has focus, because the window
                    // token comes from that view.
                    if (currentFocus != null) {
                        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        (systemService as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    // Reached only with non-empty text, so this catches whitespace-only input such
                    // as "  ".
                    if (discountCode.isBlank()) {
                        activity.showMessage("لطفاً کد تخفیف را وارد کنید")
                    } else if (activity.planId == null) {
                        activity.showMessage("ابتدا یک پلن انتخاب کنید")
                    } else {
                        activity.lifecycleScope.launch(
                            block = SubscriptionPaymentAction(activity, discountCode, null, 8)
                        )
                    }
                } else {
                    activity.showMessage("لطفاً کد تخفیف را وارد کنید")
                }
            }

            else -> {
                val planId = activity.planId
                if (planId == null) {
                    activity.showMessage("لطفاً ابتدا یک پلن را انتخاب کنید")
                } else {
                    // Passes the planId read above, already checked to be non-null.
                    activity.lifecycleScope.launch(
                        block = PlanPurchaseAction(activity, planId, activity.method, null)
                    )
                }
            }
        }
    }
}
