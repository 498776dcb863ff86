/*
 * Derives the next invoice code from a stored count for a prefix, and separately reads a check
 * record by code.
 */
package app.ui

import y5.dd.c as performSuspending
import e3.RecordLoader
import app.tasks.ActionContinuation
import ir.tortaren.savinhesab.QuickSaleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// quick sale activity
/**
 * Generates next invoice code
 */
suspend fun QuickSaleActivity.invoiceCodeGenerator(code: String) {
    // A null count is treated as zero, so prefix "QS" with count 12 gives "QS0013", the number
    // padded to four digits.
    val invoiceCount = performSuspending(database.invoiceDao().database, true, false, RecordLoader(code, 5)) as Int?
    val nextCode = code + String.format("%04d", (invoiceCount ?: 0) + 1)
    // The new code is handed on for work on the main thread.
    withContext(Dispatchers.Main, ActionContinuation(this, nextCode, null, 28) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

/**
 * Loads the check record for the given code
 */
suspend fun QuickSaleActivity.loadCheck(code: String): Any? =
    performSuspending(database.checkRepository().database, true, false, RecordLoader(code, 2))
