/*
 * Builds an invoice editor: lines, adjustments, payment split and date, whose details are supplied
 * by a subclass. The constructor's three numbers choose the watcher mode, the picker mode and the
 * cash handler. onCreate wires views to clickListener numbers 0 to 6 and to handler numbers 0 to
 * 6, draws the date and totals, then starts the subclass's loader with a prefix built from the
 * invoice date. Fields with more than one name for the same value are reconciled by syncAliases,
 * which runs before a remaining-type pick, before save and in updateTotals. The cash and deferred
 * watchers also call updateRemaining.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.BankPaymentAdapter;
import app.adapters.InvoiceItemAdapter;
import app.ui.AmountTextWatcher;
import app.ui2.EditorBinding;
import holder.TaggedHolder;
import i9.PersianDate;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.PickerItemClickListener;

/**
 * What the sale and purchase invoice editors share: lines, discount / tax / shipping, the payment
 * split (cash, bank cards, deferred credit / check / installments), the date and the pickers'
 * results. Each editor passes its own handlers and keeps the party, texts and names its callers read.
 */
public abstract class InvoiceEditorActivity extends AppCompatActivity {
    /**
     * The dropdown's choices in order; the first one is the starting value of the three
     * payment-type fields below.
     */
    public static final String[] REMAINING_TYPES = {"اعتباری", "چکی", "قسطی"};
    /**
     * Request codes checked in onActivityResult: a picked product opens the line sheet, a picked
     * party goes to onPartyPicked.
     */
    protected static final int PRODUCT_REQUEST = 1001;
    protected static final int PARTY_REQUEST = 1002;

    public EditorBinding binding;
    public AppDatabase database;
    public BankPaymentAdapter bankPaymentAdapter;
    /**
     * Assigned the same adapter as bankPaymentAdapter in onCreate.
     */
    public BankPaymentAdapter bankAdapter;
    public k3.j0_2 invoiceAdapter;
    // The lines under the names the callers use; metalItems keeps the lines as saved, for edits.
    public final ArrayList items = new ArrayList();
    public final ArrayList invoiceItems = items;
    public final ArrayList serviceItems = items;
    public final ArrayList metalItems = new ArrayList();

    public long invoiceId;
    /**
     * True only when invoice_id is positive; a missing extra gives 0, which means a new invoice.
     */
    public boolean isEditing;
    public boolean launchFollowUp;

    public PersianDate pickerDate;
    /**
     * updateDateText assigns one PersianDate to both this and pickerDate, which works because
     * PersianDate is a Calendar.
     */
    public Calendar calendar;
    public long paymentDate;

    /**
     * discountAmount, taxAmount and deferredAmount are the names the totals read; discount, tax,
     * shipping and remaining are the names the loader writes. syncAliases copies between them.
     */
    public long discountAmount;
    public long taxAmount;
    public long discount;
    public long tax;
    public long shipping;
    public long cashAmount;
    public long deferredAmount;
    public long remaining;
    public long remainingAmount;
    public long totalAmount;

    public String paymentType = "اعتباری";
    public String remainingType = "اعتباری";
    public String selectedRemainingType = "اعتباری";

    public Check check;
    public Check currentCheck;
    public Check editingCheck;
    public Installment installment;
    public Installment currentInstallment;
    /**
     * Boxed so they can be null when the invoice has no check or installment plan.
     */
    public Long checkId;
    public Long installmentId;
    public Long installmentInvoiceId;
    public String warningText;

    /** The AmountTextWatcher mode, the PickerItemClickListener mode and the cash handler's number. */
    private final int watcherKind;
    private final int pickerKind;
    private final int cashHandler;

    /**
     * Each subclass passes fixed numbers, which select behaviour in the shared watcher, picker and
     * handler classes.
     */
    protected InvoiceEditorActivity(int watcherKind, int pickerKind, int cashHandler) {
        this.watcherKind = watcherKind;
        this.pickerKind = pickerKind;
        this.cashHandler = cashHandler;
    }

    /** Title, party hint and the party's button texts. */
    protected abstract void setUpTexts();

    protected abstract Function2 itemEditHandler();

    protected abstract ItemTouchHelper.Callback swipeCallback();

    protected abstract View.OnClickListener clickListener(int which);

    /** The editor's handler number {@code which}: amount watchers and the save button. */
    protected abstract Function1 handler(int which);

    /** The loader that fills the editor (an edited invoice, or the next invoice number). */
    protected abstract Function2 startTask(String prefix);

    /** The invoice date, under the editor's own name. */
    protected abstract PersianDate invoiceDay();

    /** Opens the line sheet for a product, new or already on the invoice. */
    public abstract void editItem(long productId, InvoiceItemWithName item);

    /** The party picker's result. */
    protected abstract void onPartyPicked(Intent data);

    /** Copies party, payment type, check and installment to the editor's own names. */
    protected abstract void syncNamedAliases();

    protected abstract long shippingValue();

    protected abstract void setShippingValue(long value);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        invoiceId = getIntent().getLongExtra("invoice_id", 0L);
        // Editing depends only on a positive id; a zero or negative id opens a blank invoice.
        isEditing = invoiceId > 0;
        // The subclass's texts are set before any listener or loader can run.
        setUpTexts();

        invoiceAdapter = new InvoiceItemAdapter(false, itemEditHandler());
        binding.invoiceItemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.invoiceItemsList.setAdapter(invoiceAdapter);
        new ItemTouchHelper(swipeCallback()).attachToRecyclerView(binding.invoiceItemsList);
        bankPaymentAdapter = new BankPaymentAdapter();
        bankAdapter = bankPaymentAdapter;
        // Editing a bank card amount recomputes the unallocated figure on screen.
        bankPaymentAdapter.onAmountChanged = this::updateRemaining;
        binding.listTwo.setLayoutManager(new LinearLayoutManager(this));
        binding.listTwo.setAdapter(bankPaymentAdapter);

        // Each view gets the subclass listener for its number (0 to 6), so the meaning of a number
        // is decided entirely by the subclass.
        binding.labelTwo.setOnClickListener(clickListener(0));
        binding.actionOne.setOnClickListener(clickListener(1));
        binding.actionTwo.setOnClickListener(clickListener(2));
        binding.actionThree.setOnClickListener(clickListener(3));
        binding.toolbar.setNavigationOnClickListener(clickListener(4));
        binding.actionFour.setOnClickListener(clickListener(5));
        binding.nameLayout.setEndIconOnClickListener(clickListener(6));
        binding.actionTwo.setText("افزودن کالا");
        binding.actionThree.setText("تعریف کالا");
        binding.actionFive.setText("ثبت فاکتور");

        // Discount, tax and shipping use handlers 0 to 2 directly; they change the total, which is
        // recomputed elsewhere, not the split.
        binding.etDiscount.addTextChangedListener(new AmountTextWatcher(watcherKind, this, handler(0)));
        binding.etTax.addTextChangedListener(new AmountTextWatcher(watcherKind, this, handler(1)));
        binding.etShipping.addTextChangedListener(new AmountTextWatcher(watcherKind, this, handler(2)));
        // Cash uses the subclass's chosen handler number and the deferred part uses handler 5.
        // Both are wrapped by paid, so each keystroke also refreshes the unallocated figure.
        binding.etCash.addTextChangedListener(new AmountTextWatcher(watcherKind, this, paid(handler(cashHandler))));
        binding.etRemaining.addTextChangedListener(new AmountTextWatcher(watcherKind, this, paid(handler(5))));
        binding.dropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, REMAINING_TYPES));
        // Passing false to setText keeps the dropdown from filtering its list down to the current
        // text.
        binding.dropdown.setText(remainingType, false);
        // The check and installment forms compare against remainingAmount: bring it up to date first.
        PickerItemClickListener remainingTypePicker = new PickerItemClickListener(pickerKind, REMAINING_TYPES, this);
        binding.dropdown.setOnItemClickListener((parent, view, position, id) -> {
            syncAliases();
            remainingTypePicker.onItemClick(parent, view, position, id);
        });

        // Handler 6 is fetched once, and every tap calls it after syncAliases.
        Function1 save = handler(6);
        binding.actionFive.setOnClickListener(v -> {
            syncAliases();
            save.invoke(v);
        });

        // The date is drawn before the loader starts, and the loader gets datePrefix of the same
        // invoice date.
        updateDateText();
        updateTotals();
        updateEmptyView();
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, startTask(datePrefix(invoiceDay())), 3);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Cancelled picks and results without data are ignored for both request codes.
        if (result != RESULT_OK || data == null) {
            return;
        }
        if (request == PRODUCT_REQUEST) {
            // The default -1 and any other id that is not positive are dropped; a valid id opens
            // the sheet with a null item, meaning a new line.
            long productId = data.getLongExtra("SELECTED_PRODUCT_ID", -1L);
            if (productId > 0) {
                editItem(productId, null);
            }
        } else if (request == PARTY_REQUEST) {
            onPartyPicked(data);
        }
    }

    /**
     * Builds a PersianDatePickerDialog for the invoice date and passes onDate to it wrapped in
     * TaggedHolder tag 23. No date is stored here; only onDate receives the choice.
     */
    public final void runAction(Function1 onDate) {
        PersianDate date = invoiceDay();
        PersianDatePickerDialog picker = new PersianDatePickerDialog(this);
        picker.b = "لغو";
        picker.i = "امروز";
        picker.j = true;
        picker.d = date.year + 5;
        picker.a(date);
        picker.k = getColor(R.color.primary_green);
        picker.t = true;
        picker.c = new TaggedHolder(23, onDate);
        picker.b();
    }

    public final void showDatePicker(Function1 onDate) {
        // Another name for runAction with the same callback.
        runAction(onDate);
    }

    // The same values are read under several names by the present listeners. The edit loader
    // (CoroutineTask) writes discount / tax / shipping / remaining / remainingType, the watchers and
    // the dropdown write the working names; a loaded value that changed since the last sync wins.
    private long syncedDiscount;
    private long syncedTax;
    private long syncedShipping;
    private long syncedRemaining;
    private String syncedType = "اعتباری";

    /**
     * A loaded value wins only if it changed since the last sync. Example: the loader sets
     * discount to 5000 while discountAmount and syncedDiscount are 0, so discountAmount becomes
     * 5000, and discount and syncedDiscount end at 5000. If a watcher then sets discountAmount to
     * 7000, discount still equals syncedDiscount, so 7000 is kept and copied back to discount.
     */
    public final void syncAliases() {
        if (discount != syncedDiscount) {
            discountAmount = discount;
        }
        if (tax != syncedTax) {
            taxAmount = tax;
        }
        if (shipping != syncedShipping) {
            setShippingValue(shipping);
        }
        if (remaining != syncedRemaining) {
            deferredAmount = remaining;
        }
        if (!syncedType.equals(remainingType)) {
            paymentType = remainingType;
        }
        // The subclass copies its own names here, after the loaded values are applied and before
        // paymentType is copied to the other type fields.
        syncNamedAliases();
        remainingType = paymentType;
        selectedRemainingType = paymentType;
        // A null check or plan never clears the current one; the older value is kept.
        if (check != null) {
            currentCheck = check;
        }
        if (installment != null) {
            currentInstallment = installment;
        }
        discount = discountAmount;
        tax = taxAmount;
        // Shipping is read back through the subclass, since it may keep the value in its own
        // field.
        shipping = shippingValue();
        remaining = deferredAmount;
        remainingAmount = deferredAmount;
        syncedDiscount = discount;
        syncedTax = tax;
        syncedShipping = shipping;
        syncedRemaining = remaining;
        syncedType = paymentType;
    }

    /** A payment part's handler stores the amount only; the unallocated figure follows it. */
    private Function1 paid(Function1 handler) {
        return amount -> {
            handler.invoke(amount);
            // Runs after the handler, so the figure reflects the amount just stored.
            updateRemaining();
            return kotlin.Unit.INSTANCE;
        };
    }

    public final long getSubtotal() {
        long sum = 0;
        for (Object o : items) {
            // Each line is cast to InvoiceItemWithName; an empty list gives 0.
            sum += ((InvoiceItemWithName) o).getTotalPrice();
        }
        return sum;
    }

    public final long getInvoiceTotal() {
        // Uses discountAmount and taxAmount, so callers sync first, as updateTotals does. Example:
        // subtotal 100000, discount 5000, tax 9000, shipping 2000 gives 106000.
        return getSubtotal() - discountAmount + taxAmount + shippingValue();
    }

    /** The bank cards' share of the payment: the adapter's sum. */
    public final long bankTotal() {
        long bankTotal = 0;
        // An empty map gives 0.
        for (Long value : bankPaymentAdapter.amounts.values()) {
            bankTotal += value;
        }
        return bankTotal;
    }

    public final void updateTotals() {
        // Syncing first makes the total use values the loader just wrote.
        syncAliases();
        totalAmount = getInvoiceTotal();
        binding.textOne.setText("جمع کالاها: " + formatAmount(getSubtotal()));
        binding.textTwo.setText("مبلغ فاکتور: " + formatAmount(totalAmount));
        updateRemaining();
    }

    public final void updateRemaining() {
        remainingAmount = deferredAmount;
        remaining = deferredAmount;
        // Example: a total of 106000 with cash 50000, bank 30000 and deferred 20000 leaves 6000.
        // Paying more than the total gives a negative figure.
        long left = totalAmount - cashAmount - bankTotal() - deferredAmount;
        binding.textThree.setText("باقیمانده تخصیص نیافته: " + formatAmount(left));
    }

    public final void updateEmptyView() {
        binding.textFour.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.textFour.setText("هیچ کالایی اضافه نشده است");
    }

    /**
     * totalAmount is not recomputed here; it stays as the last updateTotals call left it.
     */
    public final void refreshUi() {
        updateEmptyView();
        updateRemaining();
    }

    public void updateDateText() {
        PersianDate date = invoiceDay();
        pickerDate = date;
        calendar = date;
        // Month is stored zero-based, hence +1, and the shown digits follow the Persian locale.
        binding.tvInvoiceDate.setText(String.format(new Locale("fa"), "%04d/%02d/%02d",
                date.year, date.month + 1, date.day));
    }

    public static String datePrefix(PersianDate date) {
        // Locale.US keeps the prefix digits ASCII whatever the device locale is. The prefix is a
        // four-digit year, a two-digit month, a two-digit day and a dash.
        return String.format(Locale.US, "%04d%02d%02d-", date.year, date.month + 1, date.day);
    }

    public static String formatAmount(long amount) {
        return NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(amount);
    }

    /** Shows warningText and locks the payment fields, which can no longer change. */
    public static void showWarning(InvoiceEditorActivity activity) {
        // Cash, deferred amount, remaining type and bank list are all disabled before the message
        // is shown. A null warningText shows as the text null.
        activity.binding.etCash.setEnabled(false);
        activity.binding.etRemaining.setEnabled(false);
        activity.binding.dropdown.setEnabled(false);
        activity.binding.listTwo.setEnabled(false);
        com.google.android.material.snackbar.Snackbar.make(activity.binding.root, String.valueOf(activity.warningText),
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
    }
}
