/*
 * Runs one of two jobs chosen by mode. Mode 0 recomputes the cash balance for AccountsFragment,
 * and any other mode builds chart series for GeneralReportActivity and shows them in a
 * ChartDialogFragment. Mode 0 needs fragment, while other modes need activity and reportType, and
 * the !! in run throws if the matching one is null. Because it implements a suspend function type,
 * it can be invoked directly as a suspend lambda.
 */
package app.ui

import android.os.Bundle
import app.db.ensureCashFund
import app.db.readBalance
import android.view.View
import ir.tortaren.savinhesab.AccountsFragment
import ir.tortaren.savinhesab.GeneralReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportChartTask(
    private val mode: Int,
    private val label: String,
    private val fragment: AccountsFragment? = null,
    private val activity: GeneralReportActivity? = null,
    private val reportType: ReportType? = null,
    private val startTime: Long = 0L,
    private val endTime: Long = 0L
) : suspend (Any?) -> Any? {
    /**
     * Fixes mode at 0, so this constructor always leads to the accounts path.
     */
    constructor(fragment: AccountsFragment, label: String, completion: kotlin.coroutines.Continuation<*>?) : this(mode = 0, label = label, fragment = fragment)
    override suspend fun invoke(scope: Any?): Any? = run()

    suspend fun run() {
        if (mode == 0) {
            runAccounts(fragment!!)
        } else {
            runReport(activity!!, reportType!!)
        }
    }

    private suspend fun runAccounts(fragment: AccountsFragment) {
        val repository = fragment.database
        // ensureCashFund runs before any read, so the reads below see its effect.
        repository.transactionRunner().ensureCashFund()
        val account = repository.transactionRunner().readInTransaction()
        val transactionRepository = repository.transactionRepository()
        val incoming = transactionRepository.sumIncomingAmount(1L, "cash")
        val outgoing = transactionRepository.sumOutgoingAmount(1L, "cash")
        val balance = repository.transactionRunner().readBalance()
        // The stored balance plus net cash flow for account 1: incoming 500, outgoing 200 and
        // balance 1000 give 1300.
        val newBalance = incoming - outgoing + balance
        withContext(Dispatchers.Main) {
            BalanceUpdateCoroutine(fragment, account, newBalance, label, null).invokeSuspend(Unit)
        }
    }

    private suspend fun runReport(activity: GeneralReportActivity, reportType: ReportType) {
        val binding = activity.binding
        binding.loading.visibility = View.VISIBLE
        // Series are built on IO, and the dialog below is shown after control returns to the
        // caller's dispatcher.
        val series = withContext(Dispatchers.IO) {
            ReportCoroutine(reportType, activity, startTime, endTime, 2).invoke()
        }
        val listSeries = ArrayList(series as List<*>)
        val dialog = ChartDialogFragment()
        val args = Bundle()
        args.putString("arg_title", label)
        // The series is copied into an ArrayList because putSerializable needs a Serializable
        // value.
        args.putSerializable("arg_series", listSeries)
        dialog.arguments = args
        // The label goes into the tag, so each label's dialog gets its own tag.
        dialog.show(activity.supportFragmentManager, "chart_$label")
        binding.loading.visibility = View.GONE
    }
}
