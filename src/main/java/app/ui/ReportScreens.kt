package app.ui

import ir.tortaren.savinhesab.PSProfitActivity
import ir.tortaren.savinhesab.PersonBillActivity
import kotlin.coroutines.Continuation

/** Shows the product profit rows on PSProfitActivity (ActivityUpdateTask case 8). */
class ShowProfitReportCoroutine(
    private val items: Any?,
    private val activity: PSProfitActivity,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    /**
     * items must be a List or the cast throws. The update runs on the calling thread, because no
     * dispatcher is switched here.
     */
    operator fun invoke(): Any? = ActivityUpdateTask(items as List<*>, activity, label, null).invokeSuspend(Unit)
}

// The statement collector under the name DatabaseTask gives it.
fun DialogClickListener(activity: PersonBillActivity, variant: Int): PersonBillListCallback =
    PersonBillListCallback(activity, variant)

/**
 * The reports tab's invoice lookup: a sale invoice's profit (item totals less their cost), or the
 * not-found panel when no sale has that number.
 */
suspend fun lookupInvoiceProfit(fragment: ir.tortaren.savinhesab.ReportsFragment, number: String) {
    // The number passes through CurrencyUtils.toLatinDigits and is trimmed before the lookup.
    val numberText = app.util.CurrencyUtils.toLatinDigits(number).trim()
    val profit = y5.dd.c(fragment.database.invoiceDao().database, true, false, app.db.LedgerQuery(5, numberText)) as Long?
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        // If the screen's binding is already gone, the result is dropped and nothing is shown.
        val binding = fragment.binding ?: return@withContext
        // Only a null profit means no sale matched. A profit of 0 still shows the result panel.
        if (profit == null) {
            binding.layoutInvoiceResult.visibility = android.view.View.GONE
            binding.errorInvoiceNotFound.visibility = android.view.View.VISIBLE
        } else {
            binding.tvProfit.text = app.util.CurrencyUtils.formatAmount(profit) + " " +
                app.util.CurrencyUtils.getCurrency(fragment.requireContext())
            binding.errorInvoiceNotFound.visibility = android.view.View.GONE
            binding.layoutInvoiceResult.visibility = android.view.View.VISIBLE
        }
    }
}
