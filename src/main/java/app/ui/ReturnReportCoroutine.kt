/*
 * Runs a profit report or saves a return, depending on variant, and casts the activity to the
 * screen that variant expects. Variant 0 runs ProfitReportQuery through dd.c and hands the rows to
 * ShowProfitReportCoroutine on Main. Variant 1 saves a purchase return inside yb.b and shows its
 * result on Main. Any other variant does the same for a sale return. In both return variants, an
 * exception is handed to that screen's error handler on Main.
 */
package app.ui

import app.db.ProfitReportQuery
import app.tasks.ActionContinuation
import app.tasks.UiActionCoroutine
import ir.tortaren.savinhesab.PSProfitActivity
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.SaleReturnActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y5.dd
import y5.yb

class ReturnReportCoroutine(
    private val variant: Int,
    private val activity: Any,
    private val startDate: Long,
    private val endDate: Long,
    private val personId: Long,
    private val filter: String
) : suspend (Any?) -> Any? {
    // The return screens launch it as (activity, time, description, cash, bank, null, variant).
    constructor(activity: Any, time: Long, description: String, cash: Long, bank: Long, completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(variant, activity, time, cash, bank, description)
    /**
     * The function-type argument is ignored; the call delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // Passing another activity type with variant 0 makes this cast throw
                // ClassCastException.
                val activity = this.activity as PSProfitActivity
                val items = dd.c(activity.database.invoiceDao().database, true, false, ProfitReportQuery(startDate, endDate, personId))
                withContext(Dispatchers.Main) {
                    ShowProfitReportCoroutine(items, activity, filter, null)()
                }
                Unit
            }
            1 -> {
                val activity = this.activity as PurchaseReturnActivity
                // The try also covers the success UI call, so an exception raised there reaches
                // the error handler too.
                try {
                    yb.b(activity.database) {
                        // Built through the secondary constructor, startDate holds the time,
                        // endDate the cash amount, personId the bank amount and filter the
                        // description.
                        SavePurchaseReturnContinuation(startDate, activity, filter, endDate, personId, null)()
                    }
                    withContext(Dispatchers.Main) {
                        UiActionCoroutine(activity, null, 8)()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ActionContinuation(activity, e, null, 25).invokeSuspend(Unit)
                    }
                }
                Unit
            }
            else -> {
                // The else branch catches every variant other than 0 and 1, so any such value
                // expects a SaleReturnActivity.
                val activity = this.activity as SaleReturnActivity
                try {
                    yb.b(activity.database) {
                        SaleReturnSaveJob(startDate, activity, filter, endDate, personId, null)()
                    }
                    withContext(Dispatchers.Main) {
                        UiActionCoroutine(activity, null, 10)()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        SaleReturnErrorHandler(activity, e, null, 3)()
                    }
                }
                Unit
            }
        }
    }
}
