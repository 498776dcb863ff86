/*
 * Gives screens suspending access to a CashFund record through RoomTransactions. Every public
 * method ends in one of two calls: a read using DatabaseQueryFunction index 28 with flags true,
 * false, or a write using index 27 with flags false, true.
 */
package app.db;

import app.tasks.DatabaseQueryFunction;

import androidx.room.RoomDatabase;

import dbutil.RoomTransactions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class TransactionRunner {
    public final RoomDatabase database;

    public TransactionRunner(RoomDatabase database) {
        this.database = database;
        this.dao = new EntityDeleteOrUpdateAdapter(2);
    }

    public final EntityDeleteOrUpdateAdapter dao;

    /**
     * The runner's result, the CashFund or the suspension marker, is returned unchanged.
     */
    public final Object readInTransaction(kotlin.coroutines.Continuation<? super ir.tortaren.savinhesab.model.CashFund> continuation) {
        DatabaseQueryFunction query = new DatabaseQueryFunction(28);
        return RoomTransactions.perform(database, true, false, query, continuation);
    }

    // The names the screens use: prepare / ensureFund create row 1 if missing, getCashFund /
    // getFund read it.
    public final Object prepare(Continuation<? super Unit> continuation) {
        return writeInTransaction(continuation);
    }

    public final Object ensureFund(Continuation<? super Unit> continuation) {
        return writeInTransaction(continuation);
    }

    public final Object getCashFund(Continuation<? super ir.tortaren.savinhesab.model.CashFund> continuation) {
        return readInTransaction(continuation);
    }

    public final Object getFund(Continuation<? super ir.tortaren.savinhesab.model.CashFund> continuation) {
        return readInTransaction(continuation);
    }

    /**
     * The write's own result is discarded: a suspension marker is passed back so the coroutine can
     * resume, and any completed value becomes Unit.INSTANCE.
     */
    public final Object writeInTransaction(Continuation continuation) {
        DatabaseQueryFunction query = new DatabaseQueryFunction(27);
        Object result = RoomTransactions.perform(database, false, true, query, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
