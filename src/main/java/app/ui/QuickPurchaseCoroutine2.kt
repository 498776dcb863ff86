package app.ui

import app.db.LedgerQuery
import app.util.RoomTransactions
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Consultas de la base de datos usadas por QuickPurchaseActivity.
 */
internal class QuickPurchaseCoroutine2(private val activity: QuickPurchaseActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    // Launched as (activity, null, kind): 0 the count of remainder payments, 1 their sum.
    private var kind = 0
    constructor(activity: QuickPurchaseActivity, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity) {
        this.kind = kind
    }
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = if (kind == 0) loadPayment() else loadTransaction()
    /**
     * A getter, so each call reads the activity's current database.
     */
    private val db: AppDatabase get() = activity.database
    suspend fun loadPayment() = db.paymentDao().countRemainingPayments(activity.invoiceId)
    suspend fun loadTransaction() = RoomTransactions.runSuspending(db.paymentDao().database, true, false, LedgerQuery(11, activity.invoiceId))
    suspend fun loadAndShow() {
        // A one-time read of the bank accounts, so accounts added later are not delivered.
        val coroutineResult = db.bankAccountDao().getAccounts()
        // La lista se entrega a la interfaz en el hilo principal.
        withContext(Dispatchers.Main, app.tasks.ActionContinuation(activity, coroutineResult, null, 27) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }
}
