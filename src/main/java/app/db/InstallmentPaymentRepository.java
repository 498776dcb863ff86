/*
 * Gathers the reads and writes on installment payments. Each is wrapped as a function of the
 * connection and given to dd.c, or to dd.b for the one call without a continuation. The sums by
 * type and due date reuse AmountSumQuery codes 2 and 3, which join each payment to its plan for
 * the type. The paid total of one plan and the single-payment update are inline, and batch inserts
 * go through InstallmentPaymentUpdate with this repository.
 */
package app.db;

import java.util.ArrayList;

import app.installments.InstallmentPaymentUpdate;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

public final class InstallmentPaymentRepository {
    public final RoomDatabase database;

    public final EntityDao insertAction;
    public final EntityDeleteOrUpdateAdapter updateAction;

    public InstallmentPaymentRepository(RoomDatabase database) {
        this.database = database;
        this.insertAction = new EntityDao(7);
        this.updateAction = new EntityDeleteOrUpdateAdapter(14);
    }

    public final Object findInstallmentPayment(final long id, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return dd.c(database, true, false, new QueryTask(15, id), continuation);
    }

    /**
     * Uses dd.b with no continuation and returns nothing; deleteByPlanId passes the same QueryTask
     * code 16 through dd.c instead.
     */
    public final void deletePaymentsByInstallment(final long id) {
        dd.b(database, false, true, new QueryTask(16, id));
    }

    /**
     * Both sums return null, not 0, when no payment of this type falls due in the range.
     */
    public final Object sumPendingInstallments(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 2), continuation);
    }

    public final Object sumPaidInstallments(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 3), continuation);
    }

    /**
     * COROUTINE_SUSPENDED passes through as is; any other result is dropped and Unit is returned.
     */
    public final Object insertInstallmentPayments(ArrayList payments, kotlin.coroutines.Continuation continuation) {
        Object result = dd.c(database, false, true, new InstallmentPaymentUpdate(6, this, payments), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object deleteByPlanId(final long installmentId, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, new QueryTask(16, installmentId), continuation);
    }

    public final Object getInstallmentsByPayment(final long installmentId, kotlin.coroutines.Continuation<? super Long> continuation) {
        // The amount already paid on one installment plan.
        return dd.c(database, true, false, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("SELECT COALESCE(SUM(amount), 0) FROM installment_payments WHERE installmentId = ? AND status = 'paid'");
            try {
                statement.bindLong(1, installmentId);
                // An aggregate without GROUP BY always yields one row, so the result of step() is
                // not checked. COALESCE turns the NULL of an empty set into 0, unlike the
                // AmountSumQuery sums.
                statement.step();
                return statement.getLong(0);
            } finally {
                statement.close();
            }
        }, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object updateInstallmentPayment(ir.tortaren.savinhesab.model.InstallmentPayment payment, kotlin.coroutines.Continuation continuation) {
        return dd.c(database, false, true, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            // Calls the update adapter directly rather than through an operation class, and drops
            // the adapter's result.
            updateAction.handle((androidx.sqlite.SQLiteConnection) connection, payment);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }
}
