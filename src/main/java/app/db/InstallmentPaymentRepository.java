package app.db;

import java.util.ArrayList;

import app.installments.InstallmentPaymentUpdate;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import v9.Unit;
import y5.dd;

/**
 * Installment payment data access; the two sum calls read pending and paid payments over a date
 * range for an installment type.
 */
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

    public final void deletePaymentsByInstallment(final long id) {
        // Goes through dd.b with no continuation, like InstallmentRepository.deleteInstallment.
        dd.b(database, false, true, new QueryTask(16, id));
    }

    public final Object sumPendingInstallments(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Code 2 joins payments to their installments so the type filter applies to the
        // installment; null means no rows matched.
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 2), continuation);
    }

    public final Object sumPaidInstallments(String type, long from, long to, kotlin.coroutines.Continuation<? super Long> continuation) {
        return dd.c(database, true, false, new AmountSumQuery(type, from, to, 3), continuation);
    }

    public final Object insertInstallmentPayments(ArrayList payments, kotlin.coroutines.Continuation continuation) {
        // The whole list goes to one write task rather than one call per payment.
        Object result = dd.c(database, false, true, new InstallmentPaymentUpdate(6, this, payments), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
