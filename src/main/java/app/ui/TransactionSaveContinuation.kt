/*
 * Saves an expense or an income and then writes the transaction that records it against the
 * account given by sourceType and accountId. In edit mode the existing row is updated under the
 * activity's current id, and its earlier transactions are cleared first. Otherwise the row is
 * inserted, and the id returned by the insert links the transaction.
 */
package app.ui

import ir.tortaren.savinhesab.AddExpenseActivity
import ir.tortaren.savinhesab.AddIncomeActivity
import ir.tortaren.savinhesab.model.Expense
import ir.tortaren.savinhesab.model.Income
import ir.tortaren.savinhesab.model.Transaction

suspend fun saveExpense(activity: AddExpenseActivity, title: String, amount: Long?, category: String?, accountId: Long, sourceType: String, account: String, timestamp: Long) {
    val expenseId = if (activity.isEditMode) activity.currentExpenseId else 0L
    // The amount must be non-null; a null value throws NullPointerException before anything is
    // saved.
    val expense = Expense(expenseId, title, amount!!, account, timestamp, category)
    
    val savedId = if (!activity.isEditMode) {
        activity.database.expenseRepository().insertExpense(expense)
    } else {
        activity.database.expenseRepository().updateExpense(expense)
        activity.currentExpenseId
    }

    // When editing, the old transactions of this expense are removed before the new one is written
    if (activity.isEditMode) {
        // Clearing before the insert keeps repeated edits from adding another transaction for this
        // expense on each save.
        activity.database.transactionRepository().clearTransactionsByRelated(savedId, "expense")
    }
    
    // The type string and the expense relatedType separate this outflow from the income
    // transactions written by saveIncome.
    val transaction = Transaction(
        amount = amount!!,
        type = "خروجی",
        dateTimestamp = timestamp,
        relatedType = "expense",
        relatedId = savedId,
        sourceType = sourceType,
        sourceId = accountId,
        description = "هزینه: $title"
    )
    activity.database.transactionRepository().insertTransaction(transaction)
}


suspend fun saveIncome(activity: AddIncomeActivity, title: String, amount: Long?, category: String?, accountId: Long, sourceType: String, account: String, timestamp: Long) {
    val incomeId = if (activity.isEditMode) activity.currentIncomeId else 0L
    val income = Income(incomeId, title, amount!!, account, timestamp, category)
    
    val savedId = if (!activity.isEditMode) {
        activity.database.incomeRepository().insertIncome(income)
    } else {
        activity.database.incomeRepository().updateIncome(income)
        activity.currentIncomeId
    }

    // When editing, the old transactions of this income are removed before the new one is written
    if (activity.isEditMode) {
        // As in saveExpense, the income's old transactions are cleared so that only the one
        // written below remains tied to it.
        activity.database.transactionRepository().clearTransactionsByRelated(savedId, "income")
    }
    
    val transaction = Transaction(
        amount = amount!!,
        type = "ورودی",
        dateTimestamp = timestamp,
        relatedType = "income",
        relatedId = savedId,
        sourceType = sourceType,
        sourceId = accountId,
        description = "درآمد: $title"
    )
    activity.database.transactionRepository().insertTransaction(transaction)
}
