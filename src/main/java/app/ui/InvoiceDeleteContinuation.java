/*
 * Coroutine bodies that report the outcome of an invoice deletion on the invoice detail screen, or
 * that run one database query. Cases 0–3, 5–8 and 10 build a one-button dialog that refuses
 * deletion and gives a reason. Cases 4, 9, 11 and the default build a success dialog whose confirm
 * action is an InvoiceDeletedOkAction tagged 1, 2, 3 or 4. Case 12 returns a list from a database
 * query. invoke copies the object through create, which keeps which and activity, then runs
 * invokeSuspend on the copy.
 */
package app.ui;

import ir.tortaren.savinhesab.InvoiceDetailActivity;

import java.util.List;

import app.tasks.DatabaseQueryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import support.RoomTransactions;
import unnamed.ConfirmDialogBuilder;

public final class InvoiceDeleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which dialog or query this continuation runs.
    public final int which;
    /**
     * Host screen: the context for every dialog and the source of the database used in case 12.
     */
    public final InvoiceDetailActivity activity;

    public InvoiceDeleteContinuation(InvoiceDetailActivity invoiceDetailActivity, Continuation continuation, int i) {
        // Arity 2 matches Function2: each run receives a coroutine scope and a continuation.
        super(2, continuation);
        this.which = i;
        this.activity = invoiceDetailActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = which;
        Continuation continuation = (Continuation) p2;
        // Every branch does the same thing: build a copy bound to the given continuation and
        // resume it once with Unit.
        switch (i) {
            case 0:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((InvoiceDeleteContinuation) create((CoroutineScope) p1, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        switch (which) {
            case 0:
                return new InvoiceDeleteContinuation(activity, p2, 0);
            case 1:
                return new InvoiceDeleteContinuation(activity, p2, 1);
            case 2:
                return new InvoiceDeleteContinuation(activity, p2, 2);
            case 3:
                return new InvoiceDeleteContinuation(activity, p2, 3);
            case 4:
                return new InvoiceDeleteContinuation(activity, p2, 4);
            case 5:
                return new InvoiceDeleteContinuation(activity, p2, 5);
            case 6:
                return new InvoiceDeleteContinuation(activity, p2, 6);
            case 7:
                return new InvoiceDeleteContinuation(activity, p2, 7);
            case 8:
                return new InvoiceDeleteContinuation(activity, p2, 8);
            case 9:
                return new InvoiceDeleteContinuation(activity, p2, 9);
            case 10:
                return new InvoiceDeleteContinuation(activity, p2, 10);
            case 11:
                return new InvoiceDeleteContinuation(activity, p2, 11);
            case 12:
                return new InvoiceDeleteContinuation(activity, p2, 12);
            default:
                // Any which outside 0–12 becomes 13 in the copy, and 13 also reaches the default
                // branch of invokeSuspend, so the copy still shows the tag-4 success dialog.
                return new InvoiceDeleteContinuation(activity, p2, 13);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (which) {
            case 0: {
                // Rethrows a failed resume result, so no dialog is built after an error.
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                dialog.message = "کل یا بخشی از مانده اعتباری پرداخت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                // The coroutine result is whatever build returns.
                return dialog.build();
            }
            case 1: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Reason: at least one installment tied to this invoice has been paid.
                dialog.message = "حداقل یک قسط مربوطه به این فاکتور پرداخت شده است\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 2: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Reason: the cheque tied to this invoice has been cleared.
                dialog.message = "چک مربوط به این فاکتور پاس شده است\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 3: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Reason: another invoice was recorded after this one.
                dialog.message = "بعد از این فاکتور، فاکتوری ثبت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 4: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                // Success dialog: the title means "delete invoice", the message says the invoice
                // was deleted, and the button reads "OK".
                dialog.title = "حذف فاکتور";
                dialog.message = "فاکتور با موفقیت حذف شد.";
                // Each success case passes a different tag (1, 4, 2, 3 in cases 4, default, 9,
                // 11). The tag is the only thing that differs between these four dialogs.
                InvoiceDeletedOkAction action = new InvoiceDeletedOkAction(activity, 1);
                dialog.confirmText = "باشه";
                dialog.onConfirm = action;
                return dialog.build();
            }
            case 5: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Cases 5, 6 and 7 repeat the messages of cases 0, 1 and 2 word for word.
                dialog.message = "کل یا بخشی از مانده اعتباری پرداخت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 6: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                dialog.message = "حداقل یک قسط مربوطه به این فاکتور پرداخت شده است\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 7: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                dialog.message = "چک مربوط به این فاکتور پاس شده است\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 8: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Reason: all or part of this invoice has been returned.
                dialog.message = "کل یا بخشی از این فاکتور برگشت خورده است.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 9: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "حذف فاکتور";
                dialog.message = "فاکتور با موفقیت حذف شد.";
                InvoiceDeletedOkAction action = new InvoiceDeletedOkAction(activity, 2);
                dialog.confirmText = "باشه";
                dialog.onConfirm = action;
                return dialog.build();
            }
            case 10: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "عدم امکان حذف";
                // Reason: the warehouse holds no stock of one of the returned items.
                dialog.message = "موجودی یکی از اقلام برگشتی در انبار وجود ندارد.\nبه\u200cدلیل حفظ صحت گزارشات، حذف مجاز نیست.";
                dialog.confirmText = "متوجه شدم";
                dialog.onConfirm = null;
                return dialog.build();
            }
            case 11: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "حذف فاکتور";
                dialog.message = "فاکتور با موفقیت حذف شد.";
                InvoiceDeletedOkAction action = new InvoiceDeletedOkAction(activity, 3);
                dialog.confirmText = "باشه";
                dialog.onConfirm = action;
                return dialog.build();
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                // Runs DatabaseQueryFunction(24) through RoomTransactions.performBlocking on the
                // database reached from the activity's query DAO, passing the flags true and false
                // as given. The result is cast to List and returned instead of a dialog.
                return (List) RoomTransactions.performBlocking(activity.database.queryDao().database, true, false, new DatabaseQueryFunction(24));
            }
            default: {
                ResultKt.throwOnFailure(result);

                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "حذف فاکتور";
                dialog.message = "فاکتور با موفقیت حذف شد.";
                InvoiceDeletedOkAction action = new InvoiceDeletedOkAction(activity, 4);
                dialog.confirmText = "باشه";
                dialog.onConfirm = action;
                return dialog.build();
            }
        }
    }

}
