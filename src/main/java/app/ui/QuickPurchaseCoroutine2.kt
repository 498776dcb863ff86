package app.ui

import app.db.LedgerQuery
import app.tasks.UiTask
import app.util.RoomTransactions
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Consultas de la base de datos usadas por QuickPurchaseActivity.
 */
internal class QuickPurchaseCoroutine2(private val activity: QuickPurchaseActivity) {
    /**
     * A getter, so each call reads the activity's current database.
     */
    private val db: AppDatabase get() = activity.database
    suspend fun loadPayment() = db.paymentDao().getById(activity.invoiceId)
    suspend fun loadTransaction() = RoomTransactions.runSuspending(db.paymentDao().database, true, false, LedgerQuery(11, activity.invoiceId))
    suspend fun loadAndShow() {
        // first() takes only the current emission, so later product changes are not delivered.
        val coroutineResult = db.productDao().getAll().first()
        // La lista se entrega a la interfaz en el hilo principal.
        withContext(Dispatchers.Main, UiTask(activity, coroutineResult, null, 27))
    }
}
