/*
 * Builds the next purchase reference code for a date prefix by running RecordLoader inside
 * RoomTransactions, then passes the code to ActionContinuation on the main dispatcher.
 * processCheckRecords runs the same loader with another selector against the check repository's
 * database.
 */
package app.ui

import ir.tortaren.savinhesab.QuickPurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tasks.ActionContinuation
import y5.RoomTransactions
import e3.RecordLoader

suspend fun generatePurchaseCode(activity: QuickPurchaseActivity, datePrefix: String) {
    // A null result counts as 0, so the first code is the prefix plus "001". A last number of 7
    // gives "008", and 1000 or more prints all its digits.
    val lastInvoiceNumber = RoomTransactions.execute(activity.database.invoiceDao().database, true, false, RecordLoader(datePrefix, 6)) as Int? ?: 0
    val newInvoiceNumber = lastInvoiceNumber + 1
    // Prefix followed by the running number padded to three digits
    val generatedRefCode = datePrefix + String.format("%03d", newInvoiceNumber)
    withContext(Dispatchers.Main, ActionContinuation(activity, generatedRefCode, null, 26) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

suspend fun processCheckRecords(activity: QuickPurchaseActivity, datePrefix: String): Any? {
    // The raw result is returned untyped, so callers must cast it themselves.
    return RoomTransactions.execute(activity.database.checkRepository().database, true, false, RecordLoader(datePrefix, 2))
}
