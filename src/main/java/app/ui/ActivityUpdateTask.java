/*
 * Runs one of eleven short coroutine bodies that push data into an Android screen: filling
 * dropdown adapters from categories, units or name pairs, showing a success snackbar and closing
 * the screen, refreshing a fund report, toggling a profit report's empty and content views,
 * opening a quantity dialog, and reading one value through the invoice DAO. The caseIndex chosen
 * at construction decides which body runs and how the three untyped slots first, second and third
 * are cast. The coroutine launcher calls invoke, which uses create to copy the slots into a fresh
 * instance bound to a continuation and then runs invokeSuspend on that copy. Only case 6 hands a
 * value back; every other body returns Unit after touching the views.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.DBUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.db.InvoiceDao;
import app.db.ReportQuery;
import androidx.appcompat.app.AlertDialog;
import app.dialog.QuantityDialogs;
import app.tasks.EmptyViewBinding;
import app.tasks.TextFieldUtils;
import app.ui2.CashFundBinding;
import app.ui2.DefineProductBinding;
import app.ui2.DefineServiceBinding;
import app.ui2.PSProfitBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.CashFundActivity;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;
import ir.tortaren.savinhesab.InvoiceDetailActivity;
import ir.tortaren.savinhesab.InvoicePrintActivity;
import ir.tortaren.savinhesab.PSProfitActivity;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.PSProfit;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Vahed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// One class carries several UI-update coroutine bodies; caseIndex picks which one runs.
public final class ActivityUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in create and invokeSuspend; 0 to 9 each have their own branch and every
     * other value falls to the default branch, which create re-creates with index 10.
     */
    public final int caseIndex;
    /**
     * The three slots hold whatever the chosen case needs; for example, case 0 keeps the cash-fund
     * activity, the fund name and the open dialog. Their types are checked only by the casts in
     * create and invokeSuspend, so a wrong type fails with ClassCastException when the copy is
     * made or the body runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in slot order; the four-argument constructor at the end of the class is
     * the only one that fills second and third the other way round.
     */
    public ActivityUpdateTask(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Called with the scope and the continuation: it builds a new instance through create and runs
     * that instance's body at once. Every case except 6 drops the body's result and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Case 6 is the only branch whose result is passed back, so the Long from
            // invokeSuspend reaches the caller instead of Unit.
            case 6:
                return ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ActivityUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Makes the per-run copy with the same caseIndex, re-casting each slot to the type its case
     * expects. Because the default branch pins the copy to 10, any index outside 0 to 9 becomes 10
     * after the first copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new ActivityUpdateTask((CashFundActivity) this.first, (String) this.second, (AlertDialog) this.third, continuation, 0);
            case 1:
                return new ActivityUpdateTask((DefineProductActivity) this.first, (List) this.second, (List) this.third, continuation, 1);
            case 2:
                return new ActivityUpdateTask((DefineProductActivity) this.first, (String) this.second, (String) this.third, continuation, 2);
            case 3:
                return new ActivityUpdateTask((DefineServiceActivity) this.first, (List) this.second, (List) this.third, continuation, 3);
            case 4:
                return new ActivityUpdateTask((DefineServiceActivity) this.first, (String) this.second, (String) this.third, continuation, 4);
            case 5:
                return new ActivityUpdateTask((ArrayList) this.first, (EmptyViewBinding) this.second, (InvoiceDetailActivity) this.third, continuation, 5);
            case 6:
                return new ActivityUpdateTask((InvoicePrintActivity) this.first, (Ref.ObjectRef) this.second, (Invoice) this.third, continuation, 6);
            case 7:
                return new ActivityUpdateTask((IssuedChecksFragment) this.first, (ArrayList) this.second, (AutoCompleteTextView) this.third, continuation, 7);
            case 8:
                // Case 8 goes through the four-argument constructor, which takes the activity
                // before the label, so third is passed before second and each value lands back in
                // the same slot.
                return new ActivityUpdateTask((List) this.first, (PSProfitActivity) this.third, (String) this.second, continuation);
            case 9:
                return new ActivityUpdateTask((Product) this.first, (InvoiceItemWithName) this.second, (QuickPurchaseActivity) this.third, continuation, 9);
            default:
                return new ActivityUpdateTask((ReceivedChecksFragment) this.first, (ArrayList) this.second, (AutoCompleteTextView) this.third, continuation, 10);
        }
    }

    /**
     * Reads the three slots into locals once and runs the branch for caseIndex. Here obj is the
     * resume value, and throwOnFailure rethrows it if it carries an exception, so a failed run
     * stops before it reaches the views.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.third;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CashFundActivity cashFundActivity = (CashFundActivity) obj3;
                CashFundBinding cashFundBinding = cashFundActivity.binding;
                // Throws UninitializedPropertyAccessException naming binding if the activity's
                // view binding was never assigned, rather than failing later with a bare
                // NullPointerException. The same guard repeats before every binding read below.
                if (cashFundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cashFundBinding.fundNameText.setText((String) obj2);
                // The currency label is looked up before the launch and passed into
                // ReportCoroutine together with the activity.
                String currencyLabel = CurrencyUtils.getCurrencyLabel(cashFundActivity);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(cashFundActivity);
                // The report reload runs on the IO dispatcher inside the activity's lifecycle
                // scope, so it is cancelled when that lifecycle is destroyed. Because launch
                // returns at once, the dialog is dismissed without waiting for the report.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReportCoroutine(cashFundActivity, currencyLabel, null));
                ((AlertDialog) obj4).dismiss();
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                DefineProductActivity defineProductActivity = (DefineProductActivity) obj3;
                List<Category> list = (List) obj2;
                // Sizes the name list to the category count, or 10 if the source were not a
                // Collection. Names are copied in list order, so dropdown position n is category
                // n.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<Category> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Category) it.next()).getName());
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(defineProductActivity, android.R.layout.simple_dropdown_item_1line, arrayList);
                DefineProductBinding defineProductBinding = defineProductActivity.binding;
                if (defineProductBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) defineProductBinding.categoryField).setAdapter(arrayAdapter);
                // Same mapping for units; an empty list gives an empty adapter rather than an
                // error.
                List<Vahed> list2 = (List) obj4;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator<Vahed> it2 = list2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((Vahed) it2.next()).getName());
                }
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(defineProductActivity, android.R.layout.simple_dropdown_item_1line, arrayList2);
                DefineProductBinding defineProductBinding2 = defineProductActivity.binding;
                if (defineProductBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) defineProductBinding2.unitFieldOrFirstList).setAdapter(arrayAdapter2);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                DefineProductActivity defineProductActivity2 = (DefineProductActivity) obj3;
                DefineProductBinding defineProductBinding3 = defineProductActivity2.binding;
                if (defineProductBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The message joins the product name from second with the text from third. finish
                // follows show directly, so the screen closes right after this message is queued.
                Snackbar snackbar = Snackbar.make((CoordinatorLayout) defineProductBinding3.coordinator, "کالا «" + ((String) obj2) + "» با موفقیت " + ((String) obj4), Snackbar.LENGTH_LONG);
                snackbar.setBackgroundTint(defineProductActivity2.getColor(R.color.green_primary));
                snackbar.show();
                defineProductActivity2.finish();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                DefineServiceActivity defineServiceActivity = (DefineServiceActivity) obj3;
                DefineServiceBinding defineServiceBinding = defineServiceActivity.binding;
                if (defineServiceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Mirrors case 1 for the service screen: category names go into categoryField and
                // unit names into unitField, each in source order.
                MaterialAutoCompleteTextView materialAutoCompleteTextView = defineServiceBinding.categoryField;
                List<Category> list3 = (List) obj2;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator<Category> it3 = list3.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(((Category) it3.next()).getName());
                }
                materialAutoCompleteTextView.setAdapter(new ArrayAdapter(defineServiceActivity, android.R.layout.simple_dropdown_item_1line, arrayList3));
                DefineServiceBinding defineServiceBinding2 = defineServiceActivity.binding;
                if (defineServiceBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialAutoCompleteTextView materialAutoCompleteTextView2 = (MaterialAutoCompleteTextView) defineServiceBinding2.unitField;
                List<Vahed> list4 = (List) obj4;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                Iterator<Vahed> it4 = list4.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(((Vahed) it4.next()).getName());
                }
                materialAutoCompleteTextView2.setAdapter(new ArrayAdapter(defineServiceActivity, android.R.layout.simple_dropdown_item_1line, arrayList4));
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                DefineServiceActivity defineServiceActivity2 = (DefineServiceActivity) obj3;
                DefineServiceBinding defineServiceBinding3 = defineServiceActivity2.binding;
                if (defineServiceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unlike case 2, this message appends a fixed suffix after the third string. The
                // screen again closes right after the snackbar is shown.
                Snackbar serviceSnackbar = Snackbar.make((CoordinatorLayout) defineServiceBinding3.coordinator, "خدمت «" + ((String) obj2) + "» با موفقیت " + ((String) obj4) + " شد", Snackbar.LENGTH_LONG);
                serviceSnackbar.setBackgroundTint(defineServiceActivity2.getColor(R.color.green_primary));
                serviceSnackbar.show();
                defineServiceActivity2.finish();
                return unit;
            case 5:
                // The input layout and the dropdown are read from the binding's third and first
                // slots before the failure check. In this case second holds the binding and first
                // holds the list of pairs.
                EmptyViewBinding emptyViewBinding = (EmptyViewBinding) obj2;
                TextInputLayout textInputLayout = (TextInputLayout) emptyViewBinding.third;
                MaterialAutoCompleteTextView materialAutoCompleteTextView3 = (MaterialAutoCompleteTextView) emptyViewBinding.first;
                ResultKt.throwOnFailure(obj);
                ArrayList list5 = (ArrayList) obj3;
                // With no pairs, the field shows the error text and the dropdown is disabled, so
                // nothing can be picked. A later non-empty run clears the error and re-enables it.
                if (list5.isEmpty()) {
                    textInputLayout.setError("ابتدا صندوق یا حساب بانکی تعریف کنید");
                    materialAutoCompleteTextView3.setEnabled(false);
                } else {
                    textInputLayout.setError(null);
                    materialAutoCompleteTextView3.setEnabled(true);
                    InvoiceDetailActivity invoiceDetailActivity = (InvoiceDetailActivity) obj4;
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                    Iterator it5 = list5.iterator();
                    while (it5.hasNext()) {
                        arrayList5.add((String) ((Pair) it5.next()).getFirst());
                    }
                    materialAutoCompleteTextView3.setAdapter(new ArrayAdapter(invoiceDetailActivity, android.R.layout.simple_dropdown_item_1line, arrayList5));
                    // The dropdown shows only each Pair's first (a String), while the whole pair
                    // list is kept as the view's tag. Both are built in the same order, so a
                    // selected position indexes the matching pair. Example: pairs [(A, x), (B, y)]
                    // show A and B, and position 1 maps to (B, y).
                    materialAutoCompleteTextView3.setTag(list5);
                }
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                // Reads the print activity's database field and fails with
                // UninitializedPropertyAccessException naming database if it was never assigned.
                AppDatabase appDatabase = ((InvoicePrintActivity) obj3).database;
                if (appDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("database");
                    throw null;
                }
                InvoiceDao invoiceDao = appDatabase.invoiceDao();
                Customer customer = (Customer) ((Ref.ObjectRef) obj2).element;
                // The customer sits in a Ref.ObjectRef shared with the launching code, so its
                // element is read at run time rather than at launch. A null customer is sent as id
                // 0.
                long id = customer != null ? customer.getId() : 0L;
                long date = ((Invoice) obj4).getDate();
                // The query is built from the customer id, the invoice date and the constant 4,
                // and it runs against the invoice DAO's database. The result must be a Number and
                // is returned boxed as a Long.
                return new Long(((Number) y5.dd.b(invoiceDao.database, true, false, new ReportQuery(id, date, 4))).longValue());
            case 7:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) obj4;
                ResultKt.throwOnFailure(obj);
                IssuedChecksFragment checkFormFragment = (IssuedChecksFragment) obj3;
                Context formContext = checkFormFragment.requireContext();
                // Cases 7 and 10 run the same body for two fragments: each Pair's first goes into
                // the adapter and the pair list becomes the tag. requireContext throws
                // IllegalStateException if the fragment is no longer attached when this runs.
                List list7 = (ArrayList) obj2;
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list7, 10));
                Iterator it6 = list7.iterator();
                while (it6.hasNext()) {
                    arrayList6.add((String) ((Pair) it6.next()).getFirst());
                }
                autoCompleteTextView.setAdapter(new ArrayAdapter(formContext, android.R.layout.simple_dropdown_item_1line, arrayList6));
                autoCompleteTextView.setTag(list7);
                return unit;
            case 8:
                // The label is the text placed after every amount. Here second and third come from
                // the four-argument constructor's swapped order.
                String label = (String) obj2;
                PSProfitActivity pSProfitActivity = (PSProfitActivity) obj4;
                ResultKt.throwOnFailure(obj);
                List list8 = (List) obj3;
                // An empty result shows emptyView and hides contentView; otherwise the reverse
                // happens and the rows are written.
                if (list8.isEmpty()) {
                    PSProfitBinding pSProfitBinding = pSProfitActivity.binding;
                    if (pSProfitBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pSProfitBinding.emptyView.setVisibility(View.VISIBLE);
                    PSProfitBinding pSProfitBinding2 = pSProfitActivity.binding;
                    if (pSProfitBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pSProfitBinding2.contentView.setVisibility(View.GONE);
                } else {
                    PSProfitBinding pSProfitBinding3 = pSProfitActivity.binding;
                    if (pSProfitBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pSProfitBinding3.emptyView.setVisibility(View.GONE);
                    PSProfitBinding pSProfitBinding4 = pSProfitActivity.binding;
                    if (pSProfitBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pSProfitBinding4.contentView.setVisibility(View.VISIBLE);
                    // Every row writes into the same single set of text views, so after the loop
                    // they hold the values of the last PSProfit in the list.
                    Iterator it7 = list8.iterator();
                    while (it7.hasNext()) {
                        PSProfit pSProfit = (PSProfit) it7.next();
                        PSProfitBinding pSProfitBinding5 = pSProfitActivity.binding;
                        if (pSProfitBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pSProfitBinding5.nameText.setText(pSProfit.getName());
                        PSProfitBinding pSProfitBinding6 = pSProfitActivity.binding;
                        if (pSProfitBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView = pSProfitBinding6.averageCostText;
                        // Amounts go through the activity's formatAmount and quantities through
                        // AddProductBottomSheet.formatQuantity. Each amount is shown as the
                        // formatted value, a space, then the label.
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, pSProfit.getAverageCost()), " ", label, textView);
                        PSProfitBinding pSProfitBinding7 = pSProfitActivity.binding;
                        if (pSProfitBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pSProfitBinding7.saleQuantityText.setText(AddProductBottomSheet.formatQuantity(pSProfit.getTotalSaleQuantity()));
                        PSProfitBinding pSProfitBinding8 = pSProfitActivity.binding;
                        if (pSProfitBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pSProfitBinding8.saleReturnQuantityText.setText(AddProductBottomSheet.formatQuantity(pSProfit.getTotalSaleReturnQuantity()));
                        PSProfitBinding pSProfitBinding9 = pSProfitActivity.binding;
                        if (pSProfitBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pSProfitBinding9.purchaseQuantityText.setText(AddProductBottomSheet.formatQuantity(pSProfit.getTotalPurchaseQuantity()));
                        PSProfitBinding pSProfitBinding10 = pSProfitActivity.binding;
                        if (pSProfitBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pSProfitBinding10.purchaseReturnQuantityText.setText(AddProductBottomSheet.formatQuantity(pSProfit.getTotalPurchaseReturnQuantity()));
                        PSProfitBinding pSProfitBinding11 = pSProfitActivity.binding;
                        if (pSProfitBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = pSProfitBinding11.totalPurchaseText;
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, pSProfit.getTotalPurchase()), " ", label, textView2);
                        PSProfitBinding pSProfitBinding12 = pSProfitActivity.binding;
                        if (pSProfitBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = pSProfitBinding12.totalPurchaseReturnText;
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, pSProfit.getTotalPurchaseReturn()), " ", label, textView3);
                        PSProfitBinding pSProfitBinding13 = pSProfitActivity.binding;
                        if (pSProfitBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView4 = pSProfitBinding13.totalSaleText;
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, pSProfit.getTotalSale()), " ", label, textView4);
                        PSProfitBinding pSProfitBinding14 = pSProfitActivity.binding;
                        if (pSProfitBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView5 = pSProfitBinding14.totalSaleReturnText;
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, pSProfit.getTotalSaleReturn()), " ", label, textView5);
                        PSProfitBinding pSProfitBinding15 = pSProfitActivity.binding;
                        if (pSProfitBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView6 = pSProfitBinding15.profitText;
                        // Profit is (totalSale - totalSaleReturn) - (totalSaleCogs -
                        // totalReturnCogs). Example: sales 1000, sale returns 100, totalSaleCogs
                        // 600 and totalReturnCogs 50 give 900 - 550 = 350.
                        TextFieldUtils.setJoinedText(PSProfitActivity.formatAmount(pSProfitActivity, (pSProfit.getTotalSale() - pSProfit.getTotalSaleReturn()) - (pSProfit.getTotalSaleCogs() - pSProfit.getTotalReturnCogs())), " ", label, textView6);
                    }
                }
                return unit;
            case 9:
                QuickPurchaseActivity quickPurchaseActivity = (QuickPurchaseActivity) obj4;
                InvoiceItemWithName invoiceItemWithName = (InvoiceItemWithName) obj2;
                ResultKt.throwOnFailure(obj);
                Product product = (Product) obj3;
                // With a null product, no dialog is opened and the body just returns Unit.
                if (product != null) {
                    // An existing item supplies both the price and the quantity; without one, the
                    // product's purchase price and a quantity of 1.0 are used. Example: with no
                    // item and a purchase price of 5000, the dialog opens at quantity 1.0 and
                    // price 5000.
                    long purchasePrice = invoiceItemWithName != null ? invoiceItemWithName.getUnitPrice() : product.getPurchasePrice();
                    // The dialog gets the product id, the chosen quantity and price, true, three
                    // zero doubles, and an InvoiceItemSaver holding the item (possibly null), the
                    // activity and the product. It is shown on the activity's fragment manager
                    // under the tag AddItemBottomSheet.
                    QuantityDialogs.newInstance(product.getId(), invoiceItemWithName != null ? invoiceItemWithName.getQuantity() : 1.0d, purchasePrice, true, 0.0d, 0.0d, 0.0d, new InvoiceItemSaver(invoiceItemWithName, quickPurchaseActivity, product, 0)).show(quickPurchaseActivity.getSupportFragmentManager(), "AddItemBottomSheet");
                }
                return unit;
            default:
                AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) obj4;
                ResultKt.throwOnFailure(obj);
                ReceivedChecksFragment checkReceiptFragment = (ReceivedChecksFragment) obj3;
                Context receiptContext = checkReceiptFragment.requireContext();
                List list9 = (ArrayList) obj2;
                ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list9, 10));
                Iterator it8 = list9.iterator();
                while (it8.hasNext()) {
                    arrayList7.add((String) ((Pair) it8.next()).getFirst());
                }
                autoCompleteTextView2.setAdapter(new ArrayAdapter(receiptContext, android.R.layout.simple_dropdown_item_1line, arrayList7));
                autoCompleteTextView2.setTag(list9);
                return unit;
        }
    }

    /**
     * Used for case 8 only. It fixes caseIndex to 8, then stores the activity in third and the
     * label in second, the reverse of its parameter order.
     */
    public ActivityUpdateTask(List list, PSProfitActivity pSProfitActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 8;
        this.first = list;
        this.third = pSProfitActivity;
        this.second = str;
    }
}
