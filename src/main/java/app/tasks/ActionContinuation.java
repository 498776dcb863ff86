/*
 * Runs one of many short UI steps as a Kotlin suspend lambda with two parameters. caseIndex picks
 * the step, and target and p2 hold the screen and the value it works on. When invoke is called
 * with a scope and a continuation, it calls create to copy the inputs into a fresh instance bound
 * to that continuation, and that copy's invokeSuspend does the work. The steps update bindings,
 * adapters, snackbars, toasts, dialogs and intents of the activity or fragment passed in. None of
 * the steps in invokeSuspend suspends, so each one finishes within a single call.
 */
package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.AddEditReceiptActivity;
import ir.tortaren.savinhesab.AddExpenseActivity;
import ir.tortaren.savinhesab.AddIncomeActivity;
import ir.tortaren.savinhesab.AddInstallmentActivity;
import ir.tortaren.savinhesab.BackupRestoreActivity;
import ir.tortaren.savinhesab.BankAccountsActivity;
import ir.tortaren.savinhesab.CashFundActivity;
import ir.tortaren.savinhesab.DashboardFragment;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;
import ir.tortaren.savinhesab.InstallmentsActivity;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.ProductInventoryActivity;
import ir.tortaren.savinhesab.PurchaseReturnActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.CashFund;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Supplier;

import app.adapters.BankPaymentAdapter;
import app.views.ReceiptBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import coroutines.JobKey;
import app.ui2.AddExpenseBinding;
import app.ui2.CashFundBinding;
import app.ui2.DefineProductBinding;
import app.ui2.DefineServiceBinding;
import app.ui2.EditorBinding;
import app.ui2.InvoiceDetailBinding;
import app.ui2.ScreenController;
import androidx.appcompat.app.AlertDialog;
import events.Event;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import internal.Intrinsics;
import lambdas.SuspendLambda;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.ResultKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import scheduling.Dispatchers2;
import com.google.android.material.snackbar.Snackbar;
import text.StringUtils;
import app.ui.DialogConfirmListener;
import app.ui.ReportCoroutine;
import unnamed.ConfirmDialogBuilder;
import app.util.CurrencyUtils;
import app.binding.ProductsBinding;
import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/* Suspend body shared by several screens; caseIndex picks the step, target and p2 carry its inputs. */
public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. It is set once at construction, and
     * create passes it on to the instance it builds, so the copy runs the same step as the
     * instance it came from.
     */
    public final int caseIndex;
    /**
     * The first input of a step, cast back per case. It is usually the activity or fragment to
     * update, but a CashFund (possibly null) for case 13 and an ArrayList for cases 7 and 8. It is
     * not final because the constructor that takes one input leaves it null, and create's case 5
     * fills it in afterwards.
     */
    public Object target;
    /**
     * The second input of a step, such as an action word, a list, an exception, a file, a zip
     * archive, a model object or a dialog. Its type depends on caseIndex, and each branch of
     * invokeSuspend casts it to the type that branch needs.
     */
    public final Object p2;

    /**
     * Stores both inputs. super(2, continuation) declares a lambda of two parameters, which
     * matches the Function2 contract that invoke fulfils with a scope and a continuation.
     */
    public ActionContinuation(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.target = obj;
        this.p2 = obj2;
    }

    /**
     * Builds a fresh instance bound to the given continuation, so the work runs on a copy and this
     * instance only carries the inputs. Each case casts the inputs back to the types its step
     * expects. A value of the wrong type fails here with a ClassCastException, before any UI work
     * starts.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 5: {
                // Case 5 uses the constructor that takes only p2, then stores the object handed to
                // create as target. For this index, the first argument of invoke becomes the
                // step's target instead of a value carried over from construction.
                ActionContinuation task = new ActionContinuation((ProductsBinding) this.p2, continuation, 5);
                task.target = obj;
                return task;
            }
            // From here on, each case passes target and p2 through unchanged with the same
            // caseIndex, so the copy sees exactly the inputs this instance was given.
            case 6:
                return new ActionContinuation((AddEditReceiptActivity) this.target, (String) this.p2, continuation, 6);
            case 7:
                return new ActionContinuation((ArrayList) this.target, (AddExpenseActivity) this.p2, continuation, 7);
            case 8:
                return new ActionContinuation((ArrayList) this.target, (AddIncomeActivity) this.p2, continuation, 8);
            case 9:
                return new ActionContinuation((BackupRestoreActivity) this.target, (ZipFile) this.p2, continuation, 9);
            case 10:
                return new ActionContinuation((BackupRestoreActivity) this.target, (File) this.p2, continuation, 10);
            case 11:
                return new ActionContinuation((BankAccountsActivity) this.target, (List) this.p2, continuation, 11);
            case 12:
                return new ActionContinuation((BankAccountsActivity) this.target, (AlertDialog) this.p2, continuation, 12);
            case 13:
                return new ActionContinuation((CashFund) this.target, (CashFundActivity) this.p2, continuation, 13);
            case 14:
                return new ActionContinuation((DashboardFragment) this.target, (Exception) this.p2, continuation, 14);
            case 15:
                return new ActionContinuation((DashboardFragment) this.target, (String) this.p2, continuation, 15);
            case 16:
                return new ActionContinuation((DefineProductActivity) this.target, (Product) this.p2, continuation, 16);
            case 17:
                return new ActionContinuation((DefineServiceActivity) this.target, (Product) this.p2, continuation, 17);
            case 18:
                return new ActionContinuation((InstallmentsActivity) this.target, (Installment) this.p2, continuation, 18);
            case 19:
                return new ActionContinuation((InvoiceDetailActivity) this.target, (Exception) this.p2, continuation, 19);
            case 20:
                return new ActionContinuation((InvoiceDetailActivity) this.target, (Supplier) this.p2, continuation, 20);
            case 21:
                return new ActionContinuation((InvoiceDetailActivity) this.target, (Customer) this.p2, continuation, 21);
            case 22:
                return new ActionContinuation((ProductInventoryActivity) this.target, (String) this.p2, continuation, 22);
            case 23:
                return new ActionContinuation((PurchaseReturnActivity) this.target, (String) this.p2, continuation, 23);
            case 24:
                return new ActionContinuation((PurchaseReturnActivity) this.target, (List) this.p2, continuation, 24);
            case 25:
                return new ActionContinuation((PurchaseReturnActivity) this.target, (Exception) this.p2, continuation, 25);
            case 26:
                return new ActionContinuation((QuickPurchaseActivity) this.target, (String) this.p2, continuation, 26);
            case 27:
                return new ActionContinuation((QuickPurchaseActivity) this.target, (List) this.p2, continuation, 27);
            case 28:
                return new ActionContinuation((QuickSaleActivity) this.target, (String) this.p2, continuation, 28);
            default:
                return new ActionContinuation((QuickSaleActivity) this.target, (List) this.p2, continuation, 29);
        }
    }

    /**
     * Sets only p2 and leaves target null. It is meant for cases where target is supplied later,
     * as create's case 5 does with the object it receives.
     */
    public ActionContinuation(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.p2 = obj;
    }

    /**
     * Entry point required by Function2: obj is the coroutine scope and obj2 the continuation.
     * Every case first calls create to get a copy, then starts that copy's body with Unit as the
     * resumed value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                // The value from invokeSuspend is dropped and Unit is returned, so a caller of
                // these cases learns only that the step has finished.
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3:
                // Unlike most cases, this one passes back whatever invokeSuspend returns instead
                // of Unit.
                return ((ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                // Case 5 passes the first argument without casting it to CoroutineScope, because
                // create stores it as target instead of treating it as a scope.
                ActionContinuation task = (ActionContinuation) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 9:
                // Case 9 returns the result of invokeSuspend. For this index that result is the
                // object built by ConfirmDialogBuilder, so the caller receives the dialog instead
                // of Unit.
                return ((ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionContinuation task = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Runs the step for caseIndex straight through without suspending. Each branch first calls
     * ResultKt.throwOnFailure, so a failed resume value is rethrown instead of being used as
     * input. Fields that are set after construction are checked before use: when one is null, the
     * Intrinsics call raises the uninitialised-property error naming that field, and the throw
     * null after it is never reached; it only marks that the branch ends there.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        int i = this.caseIndex;
        Object obj2 = this.p2;
        // Shared result for the branches; only case 9 returns something else.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 6:
                ResultKt.throwOnFailure(obj);
                // Case 6 shows the success snackbar on the receipt screen's root view and then
                // closes the screen.
                AddEditReceiptActivity addEditReceiptActivity = (AddEditReceiptActivity) this.target;
                ReceiptBinding receiptBinding = addEditReceiptActivity.binding;
                if (receiptBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The message embeds the action word passed in p2.
                Snackbar make = Snackbar.make((CoordinatorLayout) receiptBinding.root, "رسید با موفقیت " + ((String) obj2) + " شد", Snackbar.LENGTH_LONG);
                make.setBackgroundTint(addEditReceiptActivity.getColor(R.color.green_primary));
                make.show();
                // The activity finishes right after show(); nothing waits for the snackbar to be
                // dismissed before the screen closes.
                addEditReceiptActivity.finish();
                return unit;
            // Case 7 fills the account dropdown of the expense screen from the list in target. An
            // empty list puts a fixed error text on accountLayout and disables accountDropdown, so
            // nothing can be picked. Otherwise the error is cleared, an adapter over the list is
            // attached and the dropdown is enabled.
            case 7:
                AddExpenseActivity addExpenseActivity = (AddExpenseActivity) obj2;
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = (ArrayList) this.target;
                // The branch depends only on whether the list has items; its contents are not
                // checked here.
                if (arrayList.isEmpty()) {
                    AddExpenseBinding addExpenseBinding = addExpenseActivity.binding;
                    if (addExpenseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding.accountLayout.setError("ابتدا صندوق یا حساب بانکی تعریف کنید");
                    AddExpenseBinding addExpenseBinding2 = addExpenseActivity.binding;
                    if (addExpenseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding2.accountDropdown.setEnabled(false);
                } else {
                    AddExpenseBinding addExpenseBinding3 = addExpenseActivity.binding;
                    if (addExpenseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the error matters when this step runs again after an earlier empty
                    // list. Without it, the old message would stay beside a dropdown that works.
                    addExpenseBinding3.accountLayout.setError(null);
                    // ArrayAdapter shows each list item through its toString in the one-line
                    // dropdown row layout; the list itself is not copied here.
                    ArrayAdapter adapter = new ArrayAdapter<>(addExpenseActivity, android.R.layout.simple_dropdown_item_1line, arrayList);
                    AddExpenseBinding addExpenseBinding4 = addExpenseActivity.binding;
                    if (addExpenseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding4.accountDropdown.setAdapter(adapter);
                    AddExpenseBinding addExpenseBinding5 = addExpenseActivity.binding;
                    if (addExpenseBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The dropdown is enabled again here, which undoes the disabled state an
                    // earlier empty list may have left.
                    addExpenseBinding5.accountDropdown.setEnabled(true);
                }
                return unit;
            // Case 8 does the same as case 7 for the income screen. That screen's binding is also
            // an AddExpenseBinding, so both screens show the error and enable or disable the
            // dropdown in the same way.
            case 8:
                AddIncomeActivity addIncomeActivity = (AddIncomeActivity) obj2;
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList2 = (ArrayList) this.target;
                // As in case 7, an empty list disables selection; a list with any number of items
                // above zero re-enables it.
                if (arrayList2.isEmpty()) {
                    AddExpenseBinding addExpenseBinding6 = addIncomeActivity.binding;
                    if (addExpenseBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding6.accountLayout.setError("ابتدا صندوق یا حساب بانکی تعریف کنید");
                    AddExpenseBinding addExpenseBinding7 = addIncomeActivity.binding;
                    if (addExpenseBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding7.accountDropdown.setEnabled(false);
                } else {
                    AddExpenseBinding addExpenseBinding8 = addIncomeActivity.binding;
                    if (addExpenseBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding8.accountLayout.setError(null);
                    ArrayAdapter adapter2 = new ArrayAdapter<>(addIncomeActivity, android.R.layout.simple_dropdown_item_1line, arrayList2);
                    AddExpenseBinding addExpenseBinding9 = addIncomeActivity.binding;
                    if (addExpenseBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding9.accountDropdown.setAdapter(adapter2);
                    AddExpenseBinding addExpenseBinding10 = addIncomeActivity.binding;
                    if (addExpenseBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addExpenseBinding10.accountDropdown.setEnabled(true);
                }
                return unit;
            // Case 9 builds a password prompt for restoring from the ZipFile in p2. An EditText
            // with a hint becomes the dialog's custom view. The positive listener receives the
            // EditText, the activity and the zip file, so it can read the typed text when pressed.
            case 9:
                ResultKt.throwOnFailure(obj);
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) this.target;
                EditText editText = new EditText(backupRestoreActivity);
                editText.setHint("رمز بکاپ");
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(backupRestoreActivity);
                confirmDialogBuilder.title = "رمز فایل";
                confirmDialogBuilder.customView = editText;
                DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(editText, backupRestoreActivity, (ZipFile) obj2, 0);
                confirmDialogBuilder.positiveText = "بازیابی";
                confirmDialogBuilder.positiveListener = dialogConfirmListener;
                confirmDialogBuilder.negativeText = "لغو";
                // The negative button has no listener, so cancelling runs no step of its own.
                confirmDialogBuilder.negativeListener = null;
                // This branch returns build()'s result instead of Unit, which is why invoke passes
                // it on for case 9.
                return confirmDialogBuilder.build();
            // Case 10 shares the backup file in p2 through the system chooser.
            case 10:
                ResultKt.throwOnFailure(obj);
                BackupRestoreActivity backupRestoreActivity2 = (BackupRestoreActivity) this.target;
                File file = (File) obj2;
                try {
                    // FileProvider turns the file into a content URI under the authority
                    // packageName + ".provider". That authority must match a provider the app
                    // declares, and the file must lie in one of its configured paths; otherwise
                    // getUriForFile throws and the catch below reports it. For a package named
                    // com.example.app, the authority would be com.example.app.provider.
                    Uri uriForFile = FileProvider.getUriForFile(backupRestoreActivity2, backupRestoreActivity2.getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The zip MIME type lets the chooser offer apps that accept such files, and
                    // the URI travels in the stream extra.
                    intent.setType("application/zip");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(1);
                    // createChooser wraps the send intent, so the user picks a target app each
                    // time instead of a saved default being used.
                    backupRestoreActivity2.startActivity(Intent.createChooser(intent, "ارسال بکاپ به…"));
                } catch (Exception e2) {
                    backupRestoreActivity2.showMessage("خطا در ارسال بکاپ: " + e2.getMessage());
                }
                return unit;
            // Case 11 shows the list in p2 in the bank accounts adapter and toggles the empty
            // view: VISIBLE when the list has no items, GONE otherwise.
            case 11:
                List list = (List) obj2;
                ResultKt.throwOnFailure(obj);
                BankAccountsActivity bankAccountsActivity = (BankAccountsActivity) this.target;
                ListAdapter itemAdapter = bankAccountsActivity.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // ListAdapter.submitList compares the new list with the current one in the
                // background and updates the rows when that finishes. The rows may therefore
                // change shortly after this line, while the empty view changes at once.
                itemAdapter.submitList(list);
                EmptyViewBinding emptyViewBinding = bankAccountsActivity.binding;
                if (emptyViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) emptyViewBinding.emptyView).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                return unit;
            // Case 12 calls refresh on the accounts screen before dismissing the dialog in p2, so
            // the dialog stays open until the refresh call has returned.
            case 12:
                ResultKt.throwOnFailure(obj);
                BankAccountsActivity bankAccountsActivity2 = (BankAccountsActivity) this.target;
                bankAccountsActivity2.refresh();
                ((AlertDialog) obj2).dismiss();
                return unit;
            // Case 13 reads a CashFund from target that may be null. With a fund, its name becomes
            // the title and a report job is launched with the currency from CurrencyUtils. Without
            // one, a fixed title is set and no report is started.
            case 13:
                CashFundActivity cashFundActivity = (CashFundActivity) obj2;
                ResultKt.throwOnFailure(obj);
                CashFund cashFund = (CashFund) this.target;
                if (cashFund != null) {
                    CashFundBinding cashFundBinding = cashFundActivity.binding;
                    if (cashFundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cashFundBinding.titleView.setText(cashFund.getName());
                    String currency = CurrencyUtils.getCurrency(cashFundActivity);
                    // The scope is a LifecycleCoroutineScope obtained for the activity, so the
                    // report job belongs to the activity's lifecycle and not to this lambda.
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.q0_2.e(cashFundActivity);
                    DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                    // The report runs on Dispatchers2.IO, so this step returns right away while
                    // the report work continues separately.
                    BuildersKt.launch(lifecycleScope, Dispatchers2.IO, null, new ReportCoroutine(cashFundActivity, currency, null), 2);
                } else {
                    CashFundBinding cashFundBinding2 = cashFundActivity.binding;
                    if (cashFundBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fallback title is set only when no fund was passed; no currency lookup
                    // or launch happens in this path.
                    cashFundBinding2.titleView.setText("صندوق اصلی");
                }
                return unit;
            // Case 14 shows the exception message from p2 in a long snackbar tinted red, placed on
            // the fragment binding's scroll view.
            case 14:
                ResultKt.throwOnFailure(obj);
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                DefineProductBinding defineProductBinding = dashboardFragment.binding;
                // checkNotNull throws if the fragment's binding is null, so this step needs the
                // binding to be set at the moment it runs.
                Intrinsics.checkNotNull(defineProductBinding);
                Snackbar make2 = Snackbar.make((NestedScrollView) defineProductBinding.scrollView, "خطا در بارگذاری گزارش: " + ((Exception) obj2).getMessage(), Snackbar.LENGTH_LONG);
                make2.setBackgroundTint(dashboardFragment.requireContext().getColor(R.color.red_error));
                make2.show();
                return unit;
            // Case 15 writes the string in p2 into the fragment binding's purchasePriceInput view,
            // with the same non-null requirement on the binding as case 14.
            case 15:
                ResultKt.throwOnFailure(obj);
                DefineProductBinding defineProductBinding2 = ((DashboardFragment) this.target).binding;
                Intrinsics.checkNotNull(defineProductBinding2);
                ((android.widget.TextView) defineProductBinding2.purchasePriceInput).setText((String) obj2);
                return unit;
            // Case 16 copies the Product in p2 into the product form. Name, description and
            // barcode are set as plain text. Category and unit are set through setText with false,
            // which disables filtering so the suggestion list does not open while the form is
            // being filled. Each field re-reads the binding and checks it again before use.
            case 16:
                Product product = (Product) obj2;
                ResultKt.throwOnFailure(obj);
                DefineProductActivity defineProductActivity = (DefineProductActivity) this.target;
                DefineProductBinding defineProductBinding3 = defineProductActivity.binding;
                if (defineProductBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) defineProductBinding3.nameInput).setText(product.getName());
                DefineProductBinding defineProductBinding4 = defineProductActivity.binding;
                if (defineProductBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) defineProductBinding4.descriptionInput).setText(product.getDescription());
                DefineProductBinding defineProductBinding5 = defineProductActivity.binding;
                if (defineProductBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) defineProductBinding5.categoryInput).setText(product.getCategory(), false);
                DefineProductBinding defineProductBinding6 = defineProductActivity.binding;
                if (defineProductBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) defineProductBinding6.unitInput).setText(product.getVahed(), false);
                DefineProductBinding defineProductBinding7 = defineProductActivity.binding;
                if (defineProductBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) defineProductBinding7.barcodeInput).setText(product.getBarcode());
                DefineProductBinding defineProductBinding8 = defineProductActivity.binding;
                if (defineProductBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) defineProductBinding8.purchasePriceInput).setText(TextFieldUtils.formatNumber(product.getPurchasePrice(), "fa", "IR", "format(...)"));
                DefineProductBinding defineProductBinding9 = defineProductActivity.binding;
                if (defineProductBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) defineProductBinding9.salePriceInput).setText(TextFieldUtils.formatNumber(product.getSalePrice(), "fa", "IR", "format(...)"));
                return unit;
            // Case 17 fills the service form the same way as case 16, with the same no-filter
            // setText for the auto-complete fields, but it has no purchase price field.
            case 17:
                Product product2 = (Product) obj2;
                ResultKt.throwOnFailure(obj);
                DefineServiceActivity defineServiceActivity = (DefineServiceActivity) this.target;
                DefineServiceBinding defineServiceBinding = defineServiceActivity.binding;
                if (defineServiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                defineServiceBinding.nameInput.setText(product2.getName());
                DefineServiceBinding defineServiceBinding2 = defineServiceActivity.binding;
                if (defineServiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                defineServiceBinding2.descriptionInput.setText(product2.getDescription());
                DefineServiceBinding defineServiceBinding3 = defineServiceActivity.binding;
                if (defineServiceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                defineServiceBinding3.categoryInput.setText(product2.getCategory(), false);
                DefineServiceBinding defineServiceBinding4 = defineServiceActivity.binding;
                if (defineServiceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) defineServiceBinding4.unitInput).setText(product2.getVahed(), false);
                DefineServiceBinding defineServiceBinding5 = defineServiceActivity.binding;
                if (defineServiceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                defineServiceBinding5.barcodeInput.setText(product2.getBarcode());
                DefineServiceBinding defineServiceBinding6 = defineServiceActivity.binding;
                if (defineServiceBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sale price is formatted with a NumberFormat for the fa-IR locale, which
                // groups digits by thousands; a new Locale and formatter are created each time
                // this step runs.
                defineServiceBinding6.salePriceInput.setText(NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(product2.getSalePrice()));
                return unit;
            // Case 18 opens AddInstallmentActivity with the Installment from p2 under the extra
            // key installment_to_edit. The receiving screen must read the same key, and putExtra
            // needs Installment to be Serializable or Parcelable for this call to compile.
            case 18:
                ResultKt.throwOnFailure(obj);
                InstallmentsActivity installmentsActivity = (InstallmentsActivity) this.target;
                Intent intent2 = new Intent(installmentsActivity, (Class<?>) AddInstallmentActivity.class);
                intent2.putExtra("installment_to_edit", (Installment) obj2);
                installmentsActivity.startActivity(intent2);
                return unit;
            case 19:
                ResultKt.throwOnFailure(obj);
                // Case 19 reports the exception from p2 as a long toast, with its message appended
                // to a fixed prefix; the screen itself serves as the toast's context.
                Toast.makeText((InvoiceDetailActivity) this.target, "خطا: " + ((Exception) obj2).getMessage(), Toast.LENGTH_LONG).show();
                return unit;
            // Case 20 picks the party name shown for a supplier. With type "real", first name A
            // and last name B, it shows the result of joinNames(A, " ", B). With any other type
            // and company C, it shows "C (A B)". A null supplier gives the fixed fallback label.
            case 20:
                ResultKt.throwOnFailure(obj);
                InvoiceDetailBinding invoiceDetailBinding = ((InvoiceDetailActivity) this.target).binding;
                if (invoiceDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = invoiceDetailBinding.partyName;
                Supplier supplier = (Supplier) obj2;
                if (supplier == null) {
                    str = "نقدی";
                } else if (Intrinsics.areEqual(supplier.getType(), "real")) {
                    str = StringUtils.joinNames(supplier.getFirst_name(), " ", supplier.getLast_name());
                } else {
                    str = supplier.getCompany_name() + " (" + supplier.getFirst_name() + " " + supplier.getLast_name() + ")";
                }
                // This second check replaces a null str from any path with the fallback label, so
                // setText never receives null here.
                if (str == null) {
                    str = "نقدی";
                }
                textView.setText(str);
                return unit;
            // Case 21 applies the same naming rules as case 20, but to a Customer, and writes the
            // result into the same partyName view.
            case 21:
                ResultKt.throwOnFailure(obj);
                InvoiceDetailBinding invoiceDetailBinding2 = ((InvoiceDetailActivity) this.target).binding;
                if (invoiceDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = invoiceDetailBinding2.partyName;
                Customer customer = (Customer) obj2;
                if (customer == null) {
                    str = "نقدی";
                } else if (Intrinsics.areEqual(customer.getType(), "real")) {
                    str = StringUtils.joinNames(customer.getFirst_name(), " ", customer.getLast_name());
                } else {
                    str = customer.getCompany_name() + " (" + customer.getFirst_name() + " " + customer.getLast_name() + ")";
                }
                if (str == null) {
                    str = "نقدی";
                }
                textView2.setText(str);
                return unit;
            // Case 22 puts the text from p2 after a fixed heading in the binding's extra view of
            // the inventory screen.
            case 22:
                ResultKt.throwOnFailure(obj);
                ProductInventoryActivity productInventoryActivity = (ProductInventoryActivity) this.target;
                String str2 = (String) obj2;
                ProductsBinding productsBinding2 = productInventoryActivity.binding;
                if (productsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) productsBinding2.extra).setText("گردش کالا برای : " + str2);
                return unit;
            // Case 23 writes the string in p2 into the reason field of the purchase return screen.
            case 23:
                ResultKt.throwOnFailure(obj);
                ScreenController screenController = ((PurchaseReturnActivity) this.target).binding;
                if (screenController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) screenController.reasonInput).setText((String) obj2);
                return unit;
            // Case 24 gives the same list to both adapters of the purchase return screen. The two
            // adapters are checked one at a time, so if bankAdapter is missing, mainAdapter has
            // already received the list before the error is raised.
            case 24:
                List list2 = (List) obj2;
                ResultKt.throwOnFailure(obj);
                PurchaseReturnActivity purchaseReturnActivity = (PurchaseReturnActivity) this.target;
                BankPaymentAdapter bankPaymentAdapter = purchaseReturnActivity.mainAdapter;
                if (bankPaymentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainInvoiceBankPaymentAdapter");
                    throw null;
                }
                bankPaymentAdapter.setItems(list2);
                BankPaymentAdapter bankPaymentAdapter2 = purchaseReturnActivity.bankAdapter;
                if (bankPaymentAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bankPaymentAdapter");
                    throw null;
                }
                bankPaymentAdapter2.setItems(list2);
                return unit;
            case 25:
                ResultKt.throwOnFailure(obj);
                PurchaseReturnActivity purchaseReturnActivity2 = (PurchaseReturnActivity) this.target;
                ScreenController screenController2 = purchaseReturnActivity2.binding;
                // This branch tests whether the binding is present and returns from inside the if;
                // the throw after it runs only when the binding is missing.
                if (screenController2 != null) {
                    // Reports a save failure with the exception message.
                    Snackbar.make((CoordinatorLayout) screenController2.root, "خطا در ذخیره\u200cسازی: " + ((Exception) obj2).getMessage(), Snackbar.LENGTH_LONG).show();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Case 26 writes the string in p2 into inputEight of the quick purchase screen's
            // binding.
            case 26:
                ResultKt.throwOnFailure(obj);
                EditorBinding editorBinding = ((QuickPurchaseActivity) this.target).binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editorBinding.inputEight.setText((String) obj2);
                return unit;
            // Case 27 hands the list in p2 to the quick purchase screen's bank payment adapter,
            // with the same present-first check as case 25.
            case 27:
                ResultKt.throwOnFailure(obj);
                BankPaymentAdapter bankPaymentAdapter3 = ((QuickPurchaseActivity) this.target).bankAdapter;
                if (bankPaymentAdapter3 != null) {
                    bankPaymentAdapter3.setItems((List) obj2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bankPaymentAdapter");
                throw null;
            // Case 28 does the same as case 26 for the quick sale screen.
            case 28:
                ResultKt.throwOnFailure(obj);
                EditorBinding editorBinding2 = ((QuickSaleActivity) this.target).binding;
                if (editorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editorBinding2.inputEight.setText((String) obj2);
                return unit;
            // The default branch serves index 29: it hands the list in p2 to the quick sale
            // screen's bank payment adapter, and raises the uninitialised-property error when that
            // adapter is not set.
            default:
                ResultKt.throwOnFailure(obj);
                BankPaymentAdapter bankPaymentAdapter4 = ((QuickSaleActivity) this.target).bankAdapter;
                if (bankPaymentAdapter4 != null) {
                    bankPaymentAdapter4.setItems((List) obj2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bankPaymentAdapter");
                throw null;
        }
    }
}
