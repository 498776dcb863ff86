package app.db

import ir.tortaren.savinhesab.data.AppDatabase
import kotlin.jvm.internal.Ref

// Balance lookups of the transfer screen (TransferMoneyAction, RecalculateBalanceJob). Balance
// model: opening balance + Σ incoming − Σ outgoing transactions of the account.

/**
 * Resolves the source and target names to (sourceType, sourceId): the cash fund's name gives
 * ("cash", fund id), a bank name ("bank", account id); an unknown name leaves both refs null.
 */
suspend fun BankAccountDao.loadAccountsNameAndCurrentBalance(
    sourceName: String, sourceType: Ref.ObjectRef<String?>, sourceId: Ref.ObjectRef<Long?>,
    targetName: String?, targetType: Ref.ObjectRef<String?>, targetId: Ref.ObjectRef<Long?>
) {
    val fund = (database as AppDatabase).cashFundDao().getCashFund()
    val accounts = getAll()
    // Source and target are resolved independently. The cash fund's name is tried first, so a bank
    // with the same name is never picked.
    for ((name, type, id) in listOf(Triple(sourceName, sourceType, sourceId), Triple(targetName, targetType, targetId))) {
        if (fund != null && name == fund.name) {
            type.element = "cash"
            id.element = fund.id
        } else {
            // A duplicate bank name resolves to the first account in getAll order. An unknown name
            // skips the pair and leaves its refs as they were.
            val account = accounts.firstOrNull { it.bankName == name } ?: continue
            type.element = "bank"
            id.element = account.id
        }
    }
}

/** The current balance of account id of this type ("cash" or "bank") into balance. */
suspend fun TransactionRepository.calculateBalance(accountId: Long, balance: Ref.LongRef, type: String) {
    val db = database as AppDatabase
    // Any type other than "cash" is taken as a bank account.
    val opening = if (type == "cash") {
        db.cashFundDao().getCashFund()?.initialbalance ?: 0L
    } else {
        db.bankAccountDao().getAccountBalance(accountId)
    }
    // Example: an opening balance of 1000, with 500 incoming and 300 outgoing, gives 1200.
    balance.element = opening + sumIncomingAmount(accountId, type) - sumOutgoingAmount(accountId, type)
}

/** The cash fund's opening balance (0 when there is none), as calculateBalance counts it. */
suspend fun BankAccountDao.getTotalBalance(): Long =
    (database as AppDatabase).cashFundDao().getCashFund()?.initialbalance ?: 0L

/** The opening balance of one bank account (0 when there is none). */
suspend fun BankAccountDao.getAccountBalance(accountId: Long): Long =
    getAll().firstOrNull { it.id == accountId }?.initialbalance ?: 0L
