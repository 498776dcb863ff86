package ir.tortaren.savinhesab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.BankPaymentAdapter;
import app.adapters.InvoiceItemAdapter;
import app.ui.AmountTextWatcher;
import app.ui.InvoiceSaving;
import app.ui.QuickSaleActionHandler;
import app.ui.QuickSaleClickListener;
import app.ui.QuickSaleItemSelectHandler;
import app.ui.QuickSaleStart;
import app.ui.SwipeDeleteCallback;
import app.ui2.EditorBinding;
import holder.TaggedHolder;
import i9.PersianDate;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import unnamed.PickerItemClickListener;

/**
 * New or edited sale invoice: customer, lines, discount / tax / shipping and the payment split
 * (cash, bank cards, deferred credit / check / installments).
 */
public final class QuickSaleActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public static int classInitMarker;
    public static int requestCode;
    public static final String[] REMAINING_TYPES = {"اعتباری", "چکی", "قسطی"};

    public EditorBinding binding;
    public AppDatabase database;
    public BankPaymentAdapter bankPaymentAdapter;
    public BankPaymentAdapter bankAdapter;
    public k3.j0_2 invoiceAdapter;
    // The lines under the names the callers use; metalItems keeps the lines as saved, for edits.
    public final ArrayList items = new ArrayList();
    public final ArrayList invoiceItems = items;
    public final ArrayList serviceItems = items;
    public final ArrayList metalItems = new ArrayList();

    public long invoiceId;
    public boolean isEditing;
    public boolean launchFollowUp;
    public final int productPickerRequestCode = 1001;
    public final int customerPickerRequestCode = 1002;

    public Customer selectedCustomer;
    public Customer selectedBuyer;
    public Customer selectedParty;

    public PersianDate invoiceDate = new PersianDate();
    public PersianDate pickerDate = invoiceDate;
    public Calendar calendar = invoiceDate;
    public long paymentDate;

    public long discountAmount;
    public long taxAmount;
    public long shippingAmount;
    public long discount;
    public long tax;
    public long shipping;
    public long cashAmount;
    public long deferredAmount;
    public long remaining;
    public long remainingAmount;
    public long totalAmount;

    public String paymentType = "اعتباری";
    public String paymentMethod = "اعتباری";
    public String remainingType = "اعتباری";
    public String selectedRemainingType = "اعتباری";

    public Check check;
    public Check currentCheck;
    public Check editingCheck;
    public Check chequeDetails;
    public Installment installment;
    public Installment currentInstallment;
    public Installment installmentDetails;
    public Long checkId;
    public Long installmentId;
    public Long installmentInvoiceId;
    public String warningText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditorBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        database = AppDatabase.Companion.getInstance(this);
        invoiceId = getIntent().getLongExtra("invoice_id", 0L);
        isEditing = invoiceId > 0;
        binding.toolbar.setTitle(isEditing ? "ویرایش فاکتور فروش" : "فاکتور فروش");
        binding.nameInput.setHint("انتخاب خریدار");

        invoiceAdapter = new InvoiceItemAdapter(false, new QuickSaleItemSelectHandler(this, 0));
        binding.invoiceItemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.invoiceItemsList.setAdapter(invoiceAdapter);
        new ItemTouchHelper(new SwipeDeleteCallback((QuickSaleActivity) this)).attachToRecyclerView(binding.invoiceItemsList);
        bankPaymentAdapter = new BankPaymentAdapter();
        bankAdapter = bankPaymentAdapter;
        binding.listTwo.setLayoutManager(new LinearLayoutManager(this));
        binding.listTwo.setAdapter(bankPaymentAdapter);

        binding.labelTwo.setOnClickListener(new QuickSaleClickListener(this, 0));
        binding.actionOne.setOnClickListener(new QuickSaleClickListener(this, 1));
        binding.actionTwo.setOnClickListener(new QuickSaleClickListener(this, 2));
        binding.actionThree.setOnClickListener(new QuickSaleClickListener(this, 3));
        binding.toolbar.setNavigationOnClickListener(new QuickSaleClickListener(this, 4));
        binding.actionFour.setOnClickListener(new QuickSaleClickListener(this, 5));
        binding.nameLayout.setEndIconOnClickListener(new QuickSaleClickListener(this, 6));
        binding.actionOne.setText("افزودن مشتری");
        binding.actionTwo.setText("افزودن کالا");
        binding.actionThree.setText("تعریف کالا");
        binding.actionFour.setText("انتخاب خریدار");
        binding.actionFive.setText("ثبت فاکتور");

        binding.etDiscount.addTextChangedListener(new AmountTextWatcher(1, this, new QuickSaleActionHandler(this, 0)));
        binding.etTax.addTextChangedListener(new AmountTextWatcher(1, this, new QuickSaleActionHandler(this, 1)));
        binding.etShipping.addTextChangedListener(new AmountTextWatcher(1, this, new QuickSaleActionHandler(this, 2)));
        binding.etCash.addTextChangedListener(new AmountTextWatcher(1, this, new QuickSaleActionHandler(this, 4)));
        binding.etRemaining.addTextChangedListener(new AmountTextWatcher(1, this, new QuickSaleActionHandler(this, 5)));
        binding.dropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, REMAINING_TYPES));
        binding.dropdown.setText(remainingType, false);
        // The check and installment forms compare against remainingAmount: bring it up to date first.
        PickerItemClickListener remainingTypePicker = new PickerItemClickListener(2, REMAINING_TYPES, this);
        binding.dropdown.setOnItemClickListener((parent, view, position, id) -> {
            syncAliases();
            remainingTypePicker.onItemClick(parent, view, position, id);
        });

        QuickSaleActionHandler save = new QuickSaleActionHandler(this, 6);
        binding.actionFive.setOnClickListener(v -> {
            syncAliases();
            save.invoke(v);
        });

        updateDateText();
        updateTotals();
        updateEmptyView();
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new QuickSaleStart(this, datePrefix(invoiceDate)), 3);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (result != RESULT_OK || data == null) {
            return;
        }
        if (request == productPickerRequestCode) {
            long productId = data.getLongExtra("SELECTED_PRODUCT_ID", -1L);
            if (productId > 0) {
                editItem(productId, null);
            }
        } else if (request == customerPickerRequestCode) {
            Customer customer = (Customer) data.getParcelableExtra("selected_customer");
            if (customer != null) {
                selectedCustomer = customer;
                binding.nameInput.setText(customerLabel(customer));
                syncAliases();
            }
        }
    }

    /** Opens the line sheet for a product, new or already on the invoice. */
    public final void editItem(long productId, InvoiceItemWithName item) {
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new app.ui.QuickSaleLineStart(this, productId, item), 3);
    }

    public final void runAction(Function1 onDate) {
        PersianDatePickerDialog picker = new PersianDatePickerDialog(this);
        picker.b = "لغو";
        picker.i = "امروز";
        picker.j = true;
        picker.d = invoiceDate.year + 5;
        picker.a(invoiceDate);
        picker.k = getColor(R.color.primary_green);
        picker.t = true;
        picker.c = new TaggedHolder(23, onDate);
        picker.b();
    }

    public final void showDatePicker(Function1 onDate) {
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

    public final void syncAliases() {
        if (discount != syncedDiscount) {
            discountAmount = discount;
        }
        if (tax != syncedTax) {
            taxAmount = tax;
        }
        if (shipping != syncedShipping) {
            shippingAmount = shipping;
        }
        if (remaining != syncedRemaining) {
            deferredAmount = remaining;
        }
        if (!syncedType.equals(remainingType)) {
            paymentType = remainingType;
        }
        selectedBuyer = selectedCustomer;
        selectedParty = selectedCustomer;
        paymentMethod = paymentType;
        remainingType = paymentType;
        selectedRemainingType = paymentType;
        chequeDetails = check;
        installmentDetails = installment;
        if (check != null) {
            currentCheck = check;
        }
        if (installment != null) {
            currentInstallment = installment;
        }
        discount = discountAmount;
        tax = taxAmount;
        shipping = shippingAmount;
        remaining = deferredAmount;
        remainingAmount = deferredAmount;
        syncedDiscount = discount;
        syncedTax = tax;
        syncedShipping = shipping;
        syncedRemaining = remaining;
        syncedType = paymentType;
    }

    public final long getSubtotal() {
        long sum = 0;
        for (Object o : items) {
            sum += ((InvoiceItemWithName) o).getTotalPrice();
        }
        return sum;
    }

    public final long getInvoiceTotal() {
        return getSubtotal() - discountAmount + taxAmount + shippingAmount;
    }

    public final void updateTotals() {
        syncAliases();
        totalAmount = getInvoiceTotal();
        binding.textOne.setText("جمع کالاها: " + formatAmount(getSubtotal()));
        binding.textTwo.setText("مبلغ فاکتور: " + formatAmount(totalAmount));
        updateRemaining();
    }

    public final void updateRemaining() {
        long bankTotal = 0;
        for (Long value : bankPaymentAdapter.amounts.values()) {
            bankTotal += value;
        }
        remainingAmount = deferredAmount;
        remaining = deferredAmount;
        long left = totalAmount - cashAmount - bankTotal - deferredAmount;
        binding.textThree.setText("باقیمانده تخصیص نیافته: " + formatAmount(left));
    }

    public final void updateEmptyView() {
        binding.textFour.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.textFour.setText("هیچ کالایی اضافه نشده است");
    }

    public final void refreshUi() {
        updateEmptyView();
        updateRemaining();
    }

    public final void updateDateText() {
        pickerDate = invoiceDate;
        calendar = invoiceDate;
        binding.tvInvoiceDate.setText(String.format(new Locale("fa"), "%04d/%02d/%02d",
                invoiceDate.year, invoiceDate.month + 1, invoiceDate.day));
    }

    public static String datePrefix(PersianDate date) {
        return String.format(Locale.US, "%04d%02d%02d-", date.year, date.month + 1, date.day);
    }

    public static String formatAmount(long amount) {
        return NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(amount);
    }

    public static String customerLabel(Customer customer) {
        if (customer == null) {
            return "خریدار نقدی";
        }
        if ("real".equals(customer.getType())) {
            return (customer.getFirst_name() + " " + customer.getLast_name()).trim();
        }
        String company = customer.getCompany_name();
        return company != null ? company : "";
    }

    /** Shows warningText and locks the payment fields, which can no longer change. */
    public static void showWarning(QuickSaleActivity activity) {
        activity.binding.etCash.setEnabled(false);
        activity.binding.etRemaining.setEnabled(false);
        activity.binding.dropdown.setEnabled(false);
        activity.binding.listTwo.setEnabled(false);
        Snackbar.make(activity.binding.root, String.valueOf(activity.warningText), Snackbar.LENGTH_LONG).show();
    }

    /** The save body that QuickSaleContinuation resumes; the bank total is the adapter's sum. */
    public static Object processSale(QuickSaleActivity activity, boolean unused, Continuation<? super Unit> continuation) {
        long bankTotal = 0;
        for (Long value : activity.bankPaymentAdapter.amounts.values()) {
            bankTotal += value;
        }
        return InvoiceSaving.saveSale(activity, bankTotal, continuation);
    }
}
