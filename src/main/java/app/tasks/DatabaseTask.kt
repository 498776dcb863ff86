/*
 * Builds a suspend block that picks a database job by mode code for one of several activities,
 * casting target to that activity and passing id into each query. Modes 1, 2 and 5 run a single
 * query through RoomTransactions.performQuery and return its result. Modes 3 and 6 observe tables
 * through RoomFlows.observe and collect each emission into a handler bound to the activity. Mode 4
 * deletes inside a transaction and then continues on Main, while the else branch loads a name,
 * hands it to the UI on Main, then observes.
 */
package app.tasks

import android.util.Log
import android.widget.Toast
import app.db.QueryTask
import app.db.LedgerQuery
import app.ui.DialogClickListener
import app.ui.InvoiceDeleteCoroutine
import app.ui.InvoiceDeleteContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import support.DatabaseTransactions
import support.RoomFlows
import support.RoomTransactions

/**
 * target must be the activity type its mode expects, or the cast throws ClassCastException, and
 * any mode outside 1 to 6 takes the else branch.
 */
internal fun DatabaseTask(mode: Int, id: Long, target: Any): suspend CoroutineScope.() -> Any? = {
  when (mode) {
    1 -> {
      val activity = target as ir.tortaren.savinhesab.AddExpenseActivity
      val database = activity.database
      val repo = database.expenseDao()
      RoomTransactions.performQuery(repo.database, true, false, QueryTask(7, id))
    }
    2 -> {
      val activity = target as ir.tortaren.savinhesab.AddIncomeActivity
      val database = activity.database
      val repo = database.incomeDao()
      RoomTransactions.performQuery(repo.database, true, false, QueryTask(8, id))
    }
    3 -> {
      val activity = target as ir.tortaren.savinhesab.InstallmentDetailsActivity
      val database = activity.database
      val repo = database.installmentDao()
      // The flow re-emits when "installment_payments" changes, so collect suspends for as long as
      // it keeps emitting.
      val flow = RoomFlows.observe(repo.database, arrayOf("installment_payments"), QueryTask(12, id))
      flow.collect(CategoriesFragment(8, activity))
    }
    4 -> {
      val activity = target as ir.tortaren.savinhesab.InvoiceDetailActivity
      try {
        val database = activity.database
        val task = InvoiceDeleteCoroutine(activity, id, null)
        DatabaseTransactions.runInTransaction(database, task)
        // This step runs only after the transaction returns without throwing, and an Exception
        // from either step is caught and shown as a long toast, so the branch yields Unit.
        withContext(Dispatchers.Main, InvoiceDeleteContinuation(activity, null, 13) as suspend CoroutineScope.() -> Any?)
      } catch (e: Exception) {
        Toast.makeText(activity, "خطا در حذف فاکتور: ${e.message}", Toast.LENGTH_LONG).show()
      }
      Unit
    }
    5 -> {
      val activity = target as ir.tortaren.savinhesab.InvoicePrintActivity
      val database = activity.database
      val dao = database.printDao()
      RoomTransactions.performQuery(dao.database, true, false, LedgerQuery(10, id))
    }
    6 -> {
      val activity = target as ir.tortaren.savinhesab.PersonBillActivity
      // isCustomer picks both the query and the DialogClickListener mode (0 or 1), so the two stay
      // paired.
      if (activity.isCustomer) {
        val database = activity.database
        val flow = RoomFlows.observe(database.invoiceDao().database, arrayOf("invoices", "invoice_payments"), QueryTask(29, id))
        flow.collect(DialogClickListener(activity, 0))
      } else {
        val database = activity.database
        val flow = RoomFlows.observe(database.invoiceDao().database, arrayOf("invoices", "invoice_payments"), LedgerQuery(1, id))
        flow.collect(DialogClickListener(activity, 1))
      }
    }
    else -> {
      val activity = target as ir.tortaren.savinhesab.ProductInventoryActivity
      val repo = activity.database.productDao()
      // The cast throws before any UI update if the query returns null or a non-String.
      val productName = RoomTransactions.performQuery(repo.database, true, false, LedgerQuery(13, id)) as String
      // The name reaches the UI before observation starts, because collect below suspends and
      // would otherwise hold it back.
      withContext(Dispatchers.Main, InventoryUiTask(activity, productName, null, 22))
      val database = activity.database
      val flow = RoomFlows.observe(
        database.invoiceDao().database,
        arrayOf("invoice_items", "invoices", "products", "customers", "suppliers"),
        LedgerQuery(0, id)
      )
      flow.collect(CategoriesFragment(11, activity))
    }
  }
}
