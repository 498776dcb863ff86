/*
 * Checks whether a payment already recorded for an invoice blocks editing, for the purchase screen
 * and the sale screen alike. Each function picks a branch by the exact string in paymentType. It
 * fetches counts, sums or a check on the IO dispatcher through small coroutine objects told apart
 * by a selector number. Then, on the calling context, it sets warningText and calls showWarning.
 * warningText is written only when a warning is due, so earlier text otherwise stays, and an
 * unmatched paymentType does nothing.
 */
package app.ui

import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.model.Check
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows a warning when the payment of an existing invoice can no longer be changed.
suspend fun paymentNotePurchase(activity: QuickPurchaseActivity, suffix: String) {
    if (activity.paymentType == "اعتباری") {
        // Count and amount come from two separate IO calls, with selectors 0 and 1. Each result
        // must be a Number, which is then narrowed to Int or Long.
        val paidCount = (withContext(Dispatchers.IO, QuickPurchaseCoroutine2(activity, null, 0)) as Number).toInt()
        val paidAmount = (withContext(Dispatchers.IO, QuickPurchaseCoroutine2(activity, null, 1)) as Number).toLong()
        // Only the count decides here, so a nonzero paid amount with a count of zero shows
        // nothing.
        if (paidCount > 0) {
            activity.warningText =
                    "به دلیل پرداخت شدن کل یا بخشی از مانده، امکان تغییر وجود ندارد. مبلغ پرداخت شده از مانده : ${QuickPurchaseActivity.formatAmount(
                                    paidAmount
                            )} $suffix"
            QuickPurchaseActivity.showWarning(activity)
        }
    } else if (activity.paymentType == "قسطی") {
        // A null id returns at once, while an id of zero or below passes this line and is skipped
        // by the check below.
        val invId = activity.installmentInvoiceId ?: return
        if (invId > 0L) {
            // The invoice id goes with selector 1 for the number of paid installments and with
            // selector 2 for their total.
            val paidInstallmentsCount =
                    (withContext(Dispatchers.IO, QuickPurchaseCoroutine(activity, invId, null, 1)) as Number).toInt()
            val paidAmount = (withContext(Dispatchers.IO, QuickPurchaseCoroutine(activity, invId, null, 2)) as Number).toLong()
            if (paidInstallmentsCount > 0) {
                activity.warningText =
                        "به دلیل پرداخت حداقل یک قسط، امکان تغییر وجود ندارد. مبلغ کل اقساط پرداخت شده: ${QuickPurchaseActivity.formatAmount(
                                        paidAmount
                                )} $suffix"
                QuickPurchaseActivity.showWarning(activity)
            }
        }
    } else if (activity.paymentType == "چکی") {
        val cId = activity.checkId ?: return
        if (cId > 0L) {
            // Selector 0 with the check id yields a Check or null. Only status "paid" blocks
            // editing, so a missing check or any other status leaves no warning.
            val check = withContext(Dispatchers.IO, QuickPurchaseCoroutine(activity, cId, null, 0)) as Check?
            if (check != null && check.status == "paid") {
                activity.warningText = "چک پرداخت شده قابل ویرایش نیست"
                QuickPurchaseActivity.showWarning(activity)
            }
        }
    }
}

// Shows a warning when the payment of an existing invoice can no longer be changed.
suspend fun paymentNoteSale(activity: QuickSaleActivity, suffix: String) {
    // Mirrors paymentNotePurchase step for step, using QuickSaleLoader and QuickSaleInvoiceJob in
    // place of the purchase coroutines, and the sale activity's formatAmount and showWarning.
    if (activity.paymentType == "اعتباری") {
        val paidCount = (withContext(Dispatchers.IO, QuickSaleLoader(activity, null, 0)) as Number).toInt()
        val paidAmount = (withContext(Dispatchers.IO, QuickSaleLoader(activity, null, 1)) as Number).toLong()

        if (paidCount > 0) {
            activity.warningText =
                    "به دلیل پرداخت شدن کل یا بخشی از مانده، امکان تغییر وجود ندارد. مبلغ پرداخت شده از مانده : ${QuickSaleActivity.formatAmount(
                                    paidAmount
                            )} $suffix"
            QuickSaleActivity.showWarning(activity)
        }
    } else if (activity.paymentType == "قسطی") {
        val invId = activity.installmentInvoiceId ?: return
        if (invId > 0L) {
            val paidInstallmentsCount =
                    (withContext(Dispatchers.IO, QuickSaleInvoiceJob(activity, invId, null, 1)) as Number).toInt()
            val paidAmount = (withContext(Dispatchers.IO, QuickSaleInvoiceJob(activity, invId, null, 2)) as Number).toLong()
            if (paidInstallmentsCount > 0) {
                activity.warningText =
                        "به دلیل پرداخت حداقل یک قسط، امکان تغییر وجود ندارد. مبلغ کل اقساط پرداخت شده: ${QuickSaleActivity.formatAmount(
                                        paidAmount
                                )} $suffix"
                QuickSaleActivity.showWarning(activity)
            }
        }
    } else if (activity.paymentType == "چکی") {
        val cId = activity.checkId ?: return
        if (cId > 0L) {
            val check = withContext(Dispatchers.IO, QuickSaleInvoiceJob(activity, cId, null, 0)) as Check?
            if (check != null && check.status == "paid") {
                activity.warningText = "چک پرداخت شده قابل ویرایش نیست"
                QuickSaleActivity.showWarning(activity)
            }
        }
    }
}
