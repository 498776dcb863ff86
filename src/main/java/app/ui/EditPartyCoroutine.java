/*
 * Runs one coroutine body for three screens, picked by kind. Kinds 0 and 2 apply an edit callback
 * to a customer or supplier, show a confirmation snackbar on the list screen and dismiss the
 * bottom sheet. Kind 1 fills the paid-account dropdown of the installment screen from a list of
 * pairs. The four Object fields hold different types for each kind and are cast back in create and
 * invokeSuspend, so a constructor call must pass the types its kind expects. invoke builds a fresh
 * instance through create and runs its body at once; the body has no suspension point, so it
 * completes in one call.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Supplier;

import java.util.ArrayList;

import app.ui2.PartyListBinding;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import coroutines.SuspendLambda;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import intrinsics.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.material.snackbar.Snackbar;
import kotlin.ResultKt;

// kind 0: customer edited, kind 1: fill the paid-account dropdown, other kinds: supplier edited
public final class EditPartyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * For kinds 0 and 2 this is the edit callback; for kind 1 it is an ArrayList of account pairs.
     */
    public final Object items;
    /**
     * This is a Customer for kind 0, a Supplier for kind 2, and for kind 1 the TextInputLayout
     * that shows the empty-list error.
     */
    public final Object party;
    /**
     * This is the list activity for kinds 0 and 2, and the dropdown view for kind 1.
     */
    public final KeyEvent.Callback target;
    /**
     * This is the bottom sheet to dismiss for kinds 0 and 2, and for kind 1 the
     * InstallmentDetailsActivity used as the adapter's context.
     */
    public final Object host;

    public EditPartyCoroutine(Object items, Object party, KeyEvent.Callback target, Object host, Continuation completion, int kind) {
        // Arity 2 matches invoke, which receives a scope and a continuation.
        super(2, completion);
        this.kind = kind;
        this.items = items;
        this.party = party;
        this.target = target;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((EditPartyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((EditPartyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((EditPartyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                // A wrong field type for the kind fails here with ClassCastException.
                return new EditPartyCoroutine((Function1) this.items, (Customer) this.party, (CustomersActivity) this.target, (BottomSheetDialog) this.host, completion, 0);
            case 1:
                return new EditPartyCoroutine((ArrayList) this.items, (TextInputLayout) this.party, (MaterialAutoCompleteTextView) this.target, (InstallmentDetailsActivity) this.host, completion, 1);
            default:
                // Any kind other than 0 and 1 is rebuilt as kind 2.
                return new EditPartyCoroutine((Function1) this.items, (Supplier) this.party, (SuppliersActivity) this.target, (BottomSheetDialog) this.host, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // A failed resume result is rethrown before any side effect happens.
                ResultKt.throwOnFailure(result);
                ((Function1) this.items).invoke((Customer) this.party);
                CustomersActivity activity = (CustomersActivity) this.target;
                PartyListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar snackbar = Snackbar.make(binding.root, "مشتری با موفقیت ویرایش شد", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(activity.getColor(R.color.green_primary));
                snackbar.show();
                ((BottomSheetDialog) this.host).dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                TextInputLayout layout = (TextInputLayout) this.party;
                MaterialAutoCompleteTextView view = (MaterialAutoCompleteTextView) this.target;
                ResultKt.throwOnFailure(result);
                ArrayList accounts = (ArrayList) this.items;
                // With no accounts, the field shows an error and the dropdown is disabled, so
                // nothing can be picked.
                if (accounts.isEmpty()) {
                    layout.setError("ابتدا صندوق یا حساب بانکی تعریف کنید");
                    view.setEnabled(false);
                    return Unit.INSTANCE;
                }
                // The error is cleared and the view re-enabled because an earlier empty load may
                // have disabled this same view.
                layout.setError(null);
                view.setEnabled(true);
                InstallmentDetailsActivity activity = (InstallmentDetailsActivity) this.host;
                // The list is sized to the account count, and each pair's first element becomes
                // the shown name.
                ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accounts, 10));
                for (Object item : accounts) {
                    Pair account = (Pair) item;
                    names.add((String) account.getFirst());
                }
                view.setAdapter(new ArrayAdapter<>(
                        activity,
                        android.R.layout.simple_dropdown_item_1line,
                        names
                ));
                // The names and the tag share the same order, so dropdown position i matches pair
                // i in the stored list.
                view.setTag(accounts);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                ((Function1) this.items).invoke((Supplier) this.party);
                SuppliersActivity activity = (SuppliersActivity) this.target;
                PartyListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Snackbar snackbar = Snackbar.make(binding.root, "فروشنده با موفقیت ویرایش شد", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(activity.getColor(R.color.green_primary));
                snackbar.show();
                ((BottomSheetDialog) this.host).dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
