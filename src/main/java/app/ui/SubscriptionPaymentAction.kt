package app.ui

import android.graphics.Color
import android.view.View
import ir.tortaren.savinhesab.InstallmentsActivity
import ir.tortaren.savinhesab.SaleInvoicesFragment
import ir.tortaren.savinhesab.SubscriptionActivity
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Installment
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.data.remote.plans.CouponRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launch blocks built as `new SubscriptionPaymentAction(owner, item, null, kind)`. Kind 8 checks a
 * coupon code (item) for SubscriptionActivity (owner); other kinds belong to other screens.
 */
class SubscriptionPaymentAction(
    private val owner: Any,
    private val item: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // owner and item are cast to the types of the chosen kind, and a wrong pairing throws
        // ClassCastException. Kinds other than 1, 2, 4 and 8 throw IllegalStateException.
        when (kind) {
            // 1 deletes an installment plan from the receivable tab; 2 returns a paid received
            // check to pending
            1 -> ((owner as ReceivableInstallmentsFragment).H() as InstallmentsActivity).installmentDeleter(item as Installment)
            2 -> returnReceivedCheck(owner as ReceivedChecksFragment, item as Check)
            4 -> editSale(owner as SaleInvoicesFragment, item as Invoice)
            8 -> applyCoupon(owner as SubscriptionActivity, item as String)
            else -> throw IllegalStateException("SubscriptionPaymentAction kind $kind")
        }
    }

    // An accepted coupon is kept on the screen and the adapter, which then shows the new prices;
    // a refused one leaves the prices as they are and shows why.
    private suspend fun applyCoupon(activity: SubscriptionActivity, code: String) {
        val binding = activity.binding
        // The spinner is shown before the request and hidden in finally. It therefore goes away
        // whether the call succeeds, is refused or fails.
        binding.progress.visibility = View.VISIBLE
        try {
            // The code is trimmed, so leading or trailing spaces are never sent.
            val response = activity.apiService.checkCoupon(CouponRequest(code.trim()))
            val body = response.body()
            val coupon = body?.data
            // All three must hold: an HTTP success, status "success" in the body and a coupon in
            // data. Anything else counts as a refusal, including a success with no coupon.
            if (response.isSuccessful && body?.status == "success" && coupon != null) {
                activity.appliedCoupon = coupon
                activity.planAdapter.coupon = coupon
                activity.planAdapter.refresh()
                binding.couponMessage.setTextColor(Color.parseColor("#10B981"))
                // The server's message wins; the built-in text appears only when none is sent.
                binding.couponMessage.text = body.message ?: "کد تخفیف اعمال شد"
            } else {
                binding.couponMessage.setTextColor(Color.parseColor("#C62828"))
                binding.couponMessage.text = body?.message ?: "کد تخفیف معتبر نیست"
            }
        } catch (e: Exception) {
            // Any exception, including a network failure, shows this one message. couponMessage
            // and the applied coupon are left as they were.
            activity.showMessage("خطای ارتباط با سرور")
        } finally {
            binding.progress.visibility = View.GONE
        }
    }

    // The sale list's edit button, started on the IO dispatcher: whether the sale has returns
    // decides, on the main thread, between the refusal and the editor (QuickSaleInvoiceCoroutine).
    private suspend fun editSale(fragment: SaleInvoicesFragment, invoice: Invoice) {
        // The DAO result is cast to Boolean, so a null or any other type throws here.
        val hasReturns = fragment.database.invoiceDao().getInvoiceTotal(invoice.id) as Boolean
        // withContext waits for the main-thread step, so editSale returns only after
        // QuickSaleInvoiceCoroutine has finished.
        withContext(Dispatchers.Main, QuickSaleInvoiceCoroutine(hasReturns, fragment, invoice, null) as suspend CoroutineScope.() -> Any?)
    }

    // The received-tab twin of ActionCoroutine2 22: the check goes back to pending, its account
    // transactions go, and so does its payment row on the invoice it belongs to.
    private suspend fun returnReceivedCheck(fragment: ReceivedChecksFragment, check: Check) {
        // The three writes come before reload, so the list is read back only after the status,
        // transactions and payment row have all changed.
        fragment.database.checkDao().updateStatus(check.id, "pending")
        fragment.database.transactionDao().deleteBySource(check.id, "check")
        val invoice = fragment.database.invoiceDao().findByCheckId(check.id)
        // When no invoice holds the check, 0 is passed as the invoice id.
        fragment.database.invoicePaymentDao().deleteByCheck(invoice?.id ?: 0L, check.id)
        fragment.reload()
    }
}
