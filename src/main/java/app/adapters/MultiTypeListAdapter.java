/*
 * Binds one of eight kinds of list rows (categories, expenses, incomes, products, inventory
 * movements, a product picker, services and units) in a single RecyclerView list adapter, with the
 * kind fixed by which constructor is used. The constructor stores an integer kind, a primary
 * callback and a second value that is a delete callback, a transaction type or a list of running
 * stock totals. Holder creation and row binding both switch on that same kind, so each binding
 * case casts the holder that the matching creation case built. For inventory movements, submitList
 * also rebuilds the running stock totals, one per item, which binding reads by row position.
 */
package app.adapters;

import app.tasks.ActionHandler;
import app.tasks.InstallmentDialogBinding;
import app.tasks.InventoryPickerBinding;
import app.tasks.TextFieldUtils;
import app.ui.AddProductBottomSheet;
import app.ui.CategoryActionHandler;
import app.ui.ExpenseActionHandler;
import app.ui.IncomeActionHandler;
import app.ui.ItemDiffCallback;
import app.ui.ProductActionHandler;
import app.ui.RowActionListener;
import app.ui.ServiceActionListener;
import app.ui.VahedActionHandler;
import app.ui2.CashFundBinding;
import app.ui2.ExpandableCardBinding;
import app.ui2.SummaryCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.NoWhenBranchMatchedException;

import i9.PersianDate;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.ProductInventory;
import ir.tortaren.savinhesab.model.Vahed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import k3.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ka.Intrinsics;

import app.binding.SubscriptionBinding;

import app.util.CurrencyUtils;

import v2.ErrorFormatter;

import w9.k_2;

import y5.ViewBindings;

/**
 * Each instance serves exactly one list kind for its whole life, because adapterType and the
 * callbacks are final. Binding casts every item to the model class of that kind, so submitting a
 * list of another model class fails with a ClassCastException when a row is bound.
 */
public final class MultiTypeListAdapter extends ListAdapter {

    // Selects which kind of list this adapter binds (0 = categories ... 7 = units)
    public final int adapterType;
    /**
     * Edit or item-click handler for every kind. For categories and units, binding casts it back
     * to the handler type the constructor took.
     */
    public final Function1 primaryCallback;
    // Second callback, the transaction type, or the running stock list, depending on adapterType
    public final Object secondary;
    // The row listeners read the two callbacks under these names: edit / item click is
    // primaryCallback, delete / action click is secondary when it is a callback.
    public Function1 editCallback;
    /**
     * Null when secondary is not a Function1, for example the running stock ArrayList of the
     * inventory kind.
     */
    public Function1 deleteCallback;
    public Function1 onItemClick;
    public Function1 onActionClick;

    /**
     * Every constructor calls this last, after primaryCallback and secondary are set, so the alias
     * fields see the final values. The instanceof test keeps a non-callback secondary from causing
     * a failed cast here.
     */
    private void linkCallbacks() {
        this.editCallback = this.primaryCallback;
        this.onItemClick = this.primaryCallback;
        this.deleteCallback = this.secondary instanceof Function1 ? (Function1) this.secondary : null;
        this.onActionClick = this.deleteCallback;
    }

    /**
     * Kind 7 (units) has no case of its own in either switch, so the default branches create and
     * bind its rows.
     */
    public MultiTypeListAdapter(VahedActionHandler onVahedEdit, VahedActionHandler onVahedDelete) {
        super(new ItemDiffCallback(21));
        this.adapterType = 7;
        this.primaryCallback = onVahedEdit;
        this.secondary = onVahedDelete;
        linkCallbacks();
    }

    /**
     * Kind 3: product rows with an edit button and a delete button.
     */
    public MultiTypeListAdapter(ProductActionHandler onProductEdit, ProductActionHandler onProductDelete) {
        super(new ItemDiffCallback(13));
        this.adapterType = 3;
        this.primaryCallback = onProductEdit;
        this.secondary = onProductDelete;
        linkCallbacks();
    }

    /**
     * Kind 4: inventory movement rows. Secondary starts as an empty list that submitList fills
     * with one running stock total per item.
     */
    public MultiTypeListAdapter(ActionHandler onCheckDetailListener) {
        super(new ItemDiffCallback(14));
        this.adapterType = 4;
        this.primaryCallback = onCheckDetailListener;
        this.secondary = new ArrayList();
        linkCallbacks();
    }

    /**
     * Kind 0: category rows, built from the same binding class as units but with their own holder
     * class.
     */
    public MultiTypeListAdapter(CategoryActionHandler onEdit, CategoryActionHandler onDelete) {
        super(new ItemDiffCallback(1));
        this.adapterType = 0;
        this.primaryCallback = onEdit;
        this.secondary = onDelete;
        linkCallbacks();
    }

    @Override
    public final ViewHolder g(ViewGroup parent) {
        switch (this.adapterType) {
            case 0 -> {
                // Categories and the default unit kind share InventoryPickerBinding, but wrap it
                // in different holder classes, which onBindViewHolder casts back.
                return new ProductHolder(InventoryPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            }
            case 1 -> {
                View inflate = TextFieldUtils.inflateView(parent, R.layout.item_expense, parent, false);
                // Before each lookup, the id being checked is stored here, so the exception below
                // names the first view that is missing. The later ids are never reached once one
                // lookup returns null.
                int i4 = R.id.btnDeleteExpense;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnDeleteExpense);
                if (imageButton != null) {
                    i4 = R.id.btnEditExpense;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.btnEditExpense);
                    if (imageButton2 != null) {
                        i4 = R.id.tvExpenseAccount;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpenseAccount);
                        if (textView != null) {
                            i4 = R.id.tvExpenseAmount;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpenseAmount);
                            if (textView2 != null) {
                                i4 = R.id.tvExpenseDate;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpenseDate);
                                if (textView3 != null) {
                                    i4 = R.id.tvExpenseDescription;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpenseDescription);
                                    if (textView4 != null) {
                                        i4 = R.id.tvExpenseTitle;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpenseTitle);
                                        if (textView5 != null) {
                                            // All seven views were found. The root is cast to
                                            // MaterialCardView, so the expense layout's root must
                                            // be that type.
                                            return new SummaryViewHolder(new ExpandableCardBinding((MaterialCardView) inflate, imageButton, imageButton2, textView, textView2, textView3, textView4, textView5));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the stored
                // numeric id back into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            }
            case 2 -> {
                View inflate2 = TextFieldUtils.inflateView(parent, R.layout.item_income, parent, false);
                // The same pattern as expenses: this id changes with each lookup, so the throw
                // below reports the exact missing view.
                int i5 = R.id.btnDeleteIncome;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate2, R.id.btnDeleteIncome);
                if (imageButton3 != null) {
                    i5 = R.id.btnEditIncome;
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(inflate2, R.id.btnEditIncome);
                    if (imageButton4 != null) {
                        i5 = R.id.tvIncomeAccount;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvIncomeAccount);
                        if (textView6 != null) {
                            i5 = R.id.tvIncomeAmount;
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvIncomeAmount);
                            if (textView7 != null) {
                                i5 = R.id.tvIncomeDate;
                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvIncomeDate);
                                if (textView8 != null) {
                                    i5 = R.id.tvIncomeDescription;
                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvIncomeDescription);
                                    if (textView9 != null) {
                                        i5 = R.id.tvIncomeTitle;
                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvIncomeTitle);
                                        if (textView10 != null) {
                                            // Income rows use the same binding class as expenses
                                            // but a different holder class. Binding case 2 casts
                                            // to ListItemViewHolder, so the two must match.
                                            return new ListItemViewHolder(new ExpandableCardBinding((MaterialCardView) inflate2, imageButton3, imageButton4, textView6, textView7, textView8, textView9, textView10));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            }
            case 3 -> {
                View inflate3 = TextFieldUtils.inflateView(parent, R.layout.item_product, parent, false);
                // Products need two buttons and six text views. The stock view is later coloured
                // by whether the stock is positive.
                int i6 = R.id.btnDelete;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate3, R.id.btnDelete);
                if (materialButton != null) {
                    i6 = R.id.btnEdit;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate3, R.id.btnEdit);
                    if (materialButton2 != null) {
                        i6 = R.id.tvBarcode;
                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvBarcode);
                        if (textView11 != null) {
                            i6 = R.id.tvCategory;
                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvCategory);
                            if (textView12 != null) {
                                i6 = R.id.tvName;
                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvName);
                                if (textView13 != null) {
                                    i6 = R.id.tvPurchasePrice;
                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvPurchasePrice);
                                    if (textView14 != null) {
                                        i6 = R.id.tvSalePrice;
                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvSalePrice);
                                        if (textView15 != null) {
                                            i6 = R.id.tvStock;
                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvStock);
                                            if (textView16 != null) {
                                                // The argument order (buttons, then barcode,
                                                // category, name, purchase price, sale price, stock)
                                                // must match the CashFundBinding constructor, since
                                                // every view except the root is typed loosely enough
                                                // to swap silently.
                                                return new InvoiceHolder(new CashFundBinding((CardView) inflate3, materialButton, materialButton2, textView11, textView12, textView13, textView14, textView15, textView16));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i6)));
            }
            case 4 -> {
                View inflate4 = TextFieldUtils.inflateView(parent, R.layout.item_product_inventory, parent, false);
                // Inventory rows have no buttons. The inner layout is kept so binding can tint it
                // by movement type.
                int i7 = R.id.itemLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate4, R.id.itemLayout);
                if (linearLayout != null) {
                    i7 = R.id.tvDate;
                    TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvDate);
                    if (textView17 != null) {
                        i7 = R.id.tvPersonName;
                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvPersonName);
                        if (textView18 != null) {
                            i7 = R.id.tvQuantity;
                            TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvQuantity);
                            if (textView19 != null) {
                                i7 = R.id.tvStock;
                                TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvStock);
                                if (textView20 != null) {
                                    i7 = R.id.tvType;
                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvType);
                                    if (textView21 != null) {
                                        i7 = R.id.tvUnitPrice;
                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.tvUnitPrice);
                                        if (textView22 != null) {
                                            // The root is cast to CardView. Binding also uses it
                                            // as the click target for the whole row.
                                            return new CheckDetailHolder(new InstallmentDialogBinding((CardView) inflate4, linearLayout, textView17, textView18, textView19, textView20, textView21, textView22));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i7)));
            }
            case 5 -> {
                View inflate5 = TextFieldUtils.inflateView(parent, R.layout.item_product_picker, parent, false);
                // The picker layout has no buttons, because binding makes the whole card clickable
                // instead.
                int i8 = R.id.tvProductBarcode;
                TextView textView23 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.tvProductBarcode);
                if (textView23 != null) {
                    i8 = R.id.tvProductName;
                    TextView textView24 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.tvProductName);
                    if (textView24 != null) {
                        i8 = R.id.tvProductPrice;
                        TextView textView25 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.tvProductPrice);
                        if (textView25 != null) {
                            i8 = R.id.tvStock;
                            TextView textView26 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.tvStock);
                            if (textView26 != null) {
                                // Four text views are enough here: barcode, name, one price chosen
                                // by transaction type, and stock.
                                return new AltViewHolder(new SummaryCardBinding((CardView) inflate5, textView23, textView24, textView25, textView26));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i8)));
            }
            case 6 -> {
                View inflate6 = TextFieldUtils.inflateView(parent, R.layout.item_service, parent, false);
                // Service rows need the product row's buttons and texts except the purchase price
                // and stock views. Each lookup only proves the view exists before the binding is
                // built.
                int i9 = R.id.btnDelete;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate6, R.id.btnDelete);
                if (materialButton3 != null) {
                    i9 = R.id.btnEdit;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate6, R.id.btnEdit);
                    if (materialButton4 != null) {
                        i9 = R.id.tvBarcode;
                        TextView textView27 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.tvBarcode);
                        if (textView27 != null) {
                            i9 = R.id.tvCategory;
                            TextView textView28 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.tvCategory);
                            if (textView28 != null) {
                                i9 = R.id.tvName;
                                TextView textView29 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.tvName);
                                if (textView29 != null) {
                                    i9 = R.id.tvSalePrice;
                                    TextView textView30 = (TextView) ViewBindings.findChildViewById(inflate6, R.id.tvSalePrice);
                                    if (textView30 != null) {
                                        // The service row has the person-bill row's shape; its views are found by id.
                                        SubscriptionBinding serviceBinding = new SubscriptionBinding(inflate6);
                                        return new PersonBillViewHolder(serviceBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first service view whose lookup returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i9)));
            }
            default -> {
                // Covers kind 7 and any other value, so an unexpected kind still gets a unit row
                // holder rather than failing here.
                return new CardLayoutHolder(InventoryPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        switch (this.adapterType) {
            case 0 -> {
                ProductHolder productHolder = (ProductHolder) holder;
                Object item = getItem(i);
                Intrinsics.d("getItem(...)", item);
                Category category = (Category) item;
                // Categories take their handlers from the fields rather than the alias fields.
                // Both are checked as non-null before being attached to the edit and delete
                // buttons of this row.
                CategoryActionHandler categoryActionHandler = (CategoryActionHandler) this.primaryCallback;
                CategoryActionHandler categoryActionHandler2 = (CategoryActionHandler) this.secondary;
                Intrinsics.e("onEdit", categoryActionHandler);
                Intrinsics.e("onDelete", categoryActionHandler2);
                InventoryPickerBinding inventoryPickerBinding = productHolder.binding;
                TextView textView = (TextView) inventoryPickerBinding.tvName;
                TextView textView2 = (TextView) inventoryPickerBinding.tvDescription;
                textView.setText(category.getName());
                // The edit button gets onEdit and the delete button gets onDelete, each with this
                // row's category.
                String description = category.getDescription();
                // A null or empty description
                // removes the line from the layout so it takes no space.
                if (description == null || description.length() == 0) {
                    textView2.setVisibility(View.GONE);
                } else {
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(category.getDescription());
                }
                ((ImageButton) inventoryPickerBinding.btnEdit).setOnClickListener(new CategoryClickListener(categoryActionHandler, category, 0));
                ((ImageButton) inventoryPickerBinding.btnDelete).setOnClickListener(new CategoryClickListener(categoryActionHandler2, category, 1));
            }
            case 1 -> {
                SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                // Title, account and description may be null and are shown as empty text. Amount
                // and date are always formatted.
                Expense expense = (Expense) getItem(i);
                ExpandableCardBinding expandableCardBinding = summaryViewHolder.binding;
                TextView textView3 = expandableCardBinding.tvTitle;
                View view = expandableCardBinding.btnDelete;
                TextView descriptionView = expandableCardBinding.tvDescription;
                String title = expense.getTitle();
                if (title == null) title = "";
                textView3.setText(title);
                // The amount is formatted for the fa-IR locale, then a space and the currency
                // symbol taken from the row's context are added in the amount view.
                String numberFormat = TextFieldUtils.formatNumber(expense.getAmount(), "fa", "IR", "format(...)");
                Context context2 = expandableCardBinding.root.getContext();
                Intrinsics.d("getContext(...)", context2);
                TextFieldUtils.setAmountWithCurrency(numberFormat, " ", CurrencyUtils.getCurrencySymbol(context2), expandableCardBinding.tvAmount);
                TextView textView4 = expandableCardBinding.tvAccount;
                String account = expense.getAccount();
                if (account == null) account = "";
                textView4.setText(account);
                TextView dateView = expandableCardBinding.tvDate;
                // The stored timestamp is converted to a Persian calendar date, and day, month
                // name and year are joined with spaces for display.
                PersianDate persianDate = TextFieldUtils.toPersianDate(expense.getDateTimestamp());
                dateView.setText(String.format(TextFieldUtils.buildDateFormat(persianDate.day, " ", persianDate.monthName(), " ", persianDate.year), Arrays.copyOf(new Object[0], 0)));
                String description2 = expense.getDescription();
                if (description2 == null) description2 = "";
                descriptionView.setText(description2);
                String description3 = expense.getDescription();
                // The line is hidden, not just emptied, when the description is null or empty, so
                // the card shrinks. This is tested on the raw value, not on the substituted empty
                // string.
                descriptionView.setVisibility((description3 == null || description3.length() == 0) ? View.GONE : View.VISIBLE);
                view.setOnClickListener(new ExpenseClickListener(this, expense, 0));
                expandableCardBinding.btnEdit.setOnClickListener(new ExpenseClickListener(this, expense, 1));
                view.setOnClickListener(new ExpenseClickListener(this, expense, 2));
            }
            case 2 -> {
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                Income income = (Income) getItem(i);
                // The context comes from the holder's itemView. Only the currency symbol depends
                // on it.
                Context context3 = listItemViewHolder.itemView.getContext();
                ExpandableCardBinding expandableCardBinding2 = listItemViewHolder.binding;
                TextView textView5 = expandableCardBinding2.tvTitle;
                TextView descriptionView2 = expandableCardBinding2.tvDescription;
                String title2 = income.getTitle();
                if (title2 == null) title2 = "";
                textView5.setText(title2);
                Intrinsics.checkNotNull(context3);
                String currencySymbol = CurrencyUtils.getCurrencySymbol(context3);
                // The income amount is formatted the same way as an expense amount, so both lists
                // show the same number style and currency.
                TextFieldUtils.setAmountWithCurrency(TextFieldUtils.formatNumber(income.getAmount(), "fa", "IR", "format(...)"), " ", currencySymbol, expandableCardBinding2.tvAmount);
                TextView textView6 = expandableCardBinding2.tvAccount;
                String account2 = income.getAccount();
                if (account2 == null) account2 = "";
                textView6.setText(account2);
                PersianDate persianDate2 = TextFieldUtils.toPersianDate(income.getDateTimestamp());
                expandableCardBinding2.tvDate.setText(String.format(TextFieldUtils.buildDateFormat(persianDate2.day, " ", persianDate2.monthName(), " ", persianDate2.year), Arrays.copyOf(new Object[0], 0)));
                String description4 = income.getDescription();
                if (description4 == null) description4 = "";
                descriptionView2.setText(description4);
                String description5 = income.getDescription();
                descriptionView2.setVisibility((description5 == null || description5.length() == 0) ? View.GONE : View.VISIBLE);
                // Unlike the expense row, each income button gets exactly one listener: edit gets
                // role 0 and delete gets role 1.
                expandableCardBinding2.btnEdit.setOnClickListener(new IncomeClickListener(this, income, 0));
                expandableCardBinding2.btnDelete.setOnClickListener(new IncomeClickListener(this, income, 1));
            }
            case 3 -> {
                InvoiceHolder invoiceHolder = (InvoiceHolder) holder;
                Product product = (Product) getItem(i);
                CashFundBinding cashFundBinding = invoiceHolder.binding;
                // The context is needed both for the currency symbol and for the red or green
                // stock colour below.
                Context context4 = ((CardView) cashFundBinding.root).getContext();
                Intrinsics.checkNotNull(context4);
                String currencySymbol2 = CurrencyUtils.getCurrencySymbol(context4);
                cashFundBinding.tvName.setText(product.getName());
                ((TextView) cashFundBinding.tvCategory).setText("دسته: " + product.getCategory());
                TextView textView7 = (TextView) cashFundBinding.tvStock;
                // The stock is a double so it can hold fractional units. Whole values print with
                // no decimals and fractional ones with one or two.
                double stock = product.getStock();
                String vahed = product.getVahed();
                NumberFormat numberInstance = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
                // Example: a stock of 12.0 gives 12.0 % 1.0 == 0, so no decimals and the text
                // "12". A stock of -2.5 gives a non-zero remainder, so at least one decimal is
                // shown.
                numberInstance.setMinimumFractionDigits(stock % 1.0 == 0.0 ? 0 : 1);
                numberInstance.setMaximumFractionDigits(2);
                // The absolute value is formatted, and a minus sign is appended after the digits
                // only when the stock is negative, then a space and the unit. For example, -2.5
                // with unit u becomes "2.5− u" in fa-IR digits. The maximum of 2 decimals rounds
                // 1.257 to 1.26.
                String str = numberInstance.format(Math.abs(stock)) + (stock < 0.0 ? "−" : "") + " " + vahed;
                textView7.setText("موجودی: " + str);
                // A zero or negative stock is shown in the error colour and a positive stock in
                // green. Both branches set a colour, so a recycled view never keeps the previous
                // row's colour.
                if (product.getStock() <= 0.0) {
                    textView7.setTextColor(context4.getColor(R.color.red_error));
                } else {
                    textView7.setTextColor(context4.getColor(R.color.primary_green));
                }
                TextView textView8 = (TextView) cashFundBinding.tvBarcode;
                String barcode = product.getBarcode();
                // Only null is replaced by the placeholder word. An empty barcode string prints
                // the label with nothing after it.
                if (barcode == null) {
                    barcode = "ندارد";
                }
                textView8.setText("بارکد: ".concat(barcode));
                // Purchase and sale prices each get a fixed label, fa-IR number formatting and the
                // currency symbol.
                cashFundBinding.tvPurchasePrice.setText("خرید: " + TextFieldUtils.formatNumber(product.getPurchasePrice(), "fa", "IR", "format(...)") + " " + currencySymbol2);
                ((TextView) cashFundBinding.tvSalePrice).setText("فروش: " + TextFieldUtils.formatNumber(product.getSalePrice(), "fa", "IR", "format(...)") + " " + currencySymbol2);
                ((MaterialButton) cashFundBinding.btnEdit).setOnClickListener(new ProductClickListener(this, product, 0));
                ((MaterialButton) cashFundBinding.btnDelete).setOnClickListener(new ProductClickListener(this, product, 1));
            }
            case 4 -> {
                CheckDetailHolder checkDetailHolder = (CheckDetailHolder) holder;
                ProductInventory productInventory = (ProductInventory) getItem(i);
                // Looks up the running total for this position in the list that submitList built,
                // so the list must have been rebuilt for the current items.
                Double l = (Double) k_2.x(i, (ArrayList) this.secondary);
                // When the lookup yields null, the stock column shows zero.
                double runningStock = l != null ? l.doubleValue() : 0.0;
                InstallmentDialogBinding installmentDialogBinding = checkDetailHolder.binding;
                TextView textView11 = (TextView) installmentDialogBinding.tvDate;
                View view3 = (CardView) installmentDialogBinding.root;
                View linearLayout = (LinearLayout) installmentDialogBinding.itemLayout;
                TextView textView12 = (TextView) installmentDialogBinding.tvType;
                // The movement date is printed as a zero-padded four-digit year, two-digit month
                // and two-digit day in the fa locale. The month from PersianDate is shifted up by
                // one before printing.
                PersianDate persianDate3 = TextFieldUtils.toPersianDate(productInventory.getDate());
                Locale locale = new Locale("fa");
                textView11.setText(String.format(locale, "%04d/%02d/%02d", Arrays.copyOf(new Object[]{persianDate3.year, persianDate3.month + 1, persianDate3.day}, 3)));
                ((TextView) installmentDialogBinding.tvPersonName).setText(productInventory.getPersonName());
                ((TextView) installmentDialogBinding.tvQuantity).setText(AddProductBottomSheet.formatQuantity(productInventory.getQuantity()));
                ((TextView) installmentDialogBinding.tvUnitPrice).setText(TextFieldUtils.formatNumber(productInventory.getUnitPrice(), "fa", "IR", "format(...)"));
                ((TextView) installmentDialogBinding.tvStock).setText(AddProductBottomSheet.formatQuantity(runningStock));
                // getType() must not return null, because a switch on a null String throws
                // NullPointerException.
                String type = productInventory.getType();
                // Sale returns and purchase returns share one background. Sales and purchases each
                // get their own. Any other type clears both the label and the background, so a
                // recycled row never keeps an earlier row's tint.
                switch (type) {
                    case "sale_return" -> {
                        textView12.setText("برگشت فروش");
                        linearLayout.setBackground(view3.getContext().getDrawable(R.color.item_background_return));
                    }
                    case "purchase_return" -> {
                        textView12.setText("برگشت خرید");
                        linearLayout.setBackground(view3.getContext().getDrawable(R.color.item_background_return));
                    }
                    case "sale" -> {
                        textView12.setText("فروش");
                        linearLayout.setBackground(view3.getContext().getDrawable(R.color.item_background_sale));
                    }
                    case "purchase" -> {
                        textView12.setText("خرید");
                        linearLayout.setBackground(view3.getContext().getDrawable(R.color.item_background_purchase));
                    }
                    default -> {
                        textView12.setText("");
                        linearLayout.setBackground(null);
                    }
                }
                // A tap anywhere on the card goes to a RowActionListener built with this adapter
                // and the movement shown.
                view3.setOnClickListener(new RowActionListener(9, this, productInventory));
            }
            case 5 -> {
                AltViewHolder altViewHolder = (AltViewHolder) holder;
                // Secondary holds the transaction type for this kind. It decides which price and
                // which label the row shows.
                TransactionType transactionType = (TransactionType) this.secondary;
                SummaryCardBinding summaryCardBinding = altViewHolder.binding;
                Context context5 = summaryCardBinding.root.getContext();
                Product product2 = (Product) getItem(i);
                Intrinsics.checkNotNull(context5);
                String currencySymbol3 = CurrencyUtils.getCurrencySymbol(context5);
                TextView textView13 = summaryCardBinding.tvProductName;
                TextView textView14 = summaryCardBinding.tvStock;
                textView13.setText(product2.getName());
                String barcode2 = product2.getBarcode();
                // A null barcode, or one for which sa.i.w returns true, shows a fixed no-barcode
                // text. Any other barcode is shown after a label.
                if (barcode2 == null || sa.i.w(barcode2)) {
                    barcode2 = "بدون بارکد";
                } else {
                    barcode2 = ErrorFormatter.concat("بارکد: ", product2.getBarcode());
                }
                // Ordinal 0 shows the sale price and ordinal 1 the purchase price. Any other
                // ordinal throws NoWhenBranchMatchedException instead of showing a price.
                int ordinal = transactionType.ordinal();
                long salePrice2;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    salePrice2 = product2.getPurchasePrice();
                } else {
                    salePrice2 = product2.getSalePrice();
                }
                String formatNumber = TextFieldUtils.formatNumber(salePrice2, "fa", "IR", "format(...)");
                // The label is chosen from the same ordinal as the price above, so the displayed
                // price always matches its label.
                int ordinal2 = transactionType.ordinal();
                String priceText;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    priceText = "خرید: " + formatNumber + " " + currencySymbol3;
                } else {
                    priceText = "فروش: " + formatNumber + " " + currencySymbol3;
                }
                summaryCardBinding.tvProductBarcode.setText(barcode2);
                summaryCardBinding.tvProductPrice.setText(priceText);
                // Products whose type equals "service" hide the stock line. All others show it
                // with the same formatting as the product list.
                if (Intrinsics.areEqual(product2.getType(), "service")) {
                    textView14.setVisibility(View.GONE);
                } else {
                    textView14.setVisibility(View.VISIBLE);
                    double stock2 = product2.getStock();
                    String vahed2 = product2.getVahed();
                    NumberFormat numberInstance2 = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
                    numberInstance2.setMinimumFractionDigits(stock2 % 1.0 == 0.0 ? 0 : 1);
                    numberInstance2.setMaximumFractionDigits(2);
                    String str2 = numberInstance2.format(Math.abs(stock2)) + (stock2 < 0.0 ? "−" : "") + " " + vahed2;
                    textView14.setText("موجودی: " + str2);
                }
                // The stock colour uses the same rule as the product list: zero or below is red
                // and positive is green. It is applied whether or not the line is visible.
                if (product2.getStock() <= 0.0) {
                    textView14.setTextColor(context5.getColor(R.color.red_error));
                } else {
                    textView14.setTextColor(context5.getColor(R.color.primary_green));
                }
                // A tap anywhere on the card hands this product to a RowActionListener built with
                // this adapter.
                summaryCardBinding.root.setOnClickListener(new RowActionListener(10, this, product2));
            }
            case 6 -> {
                PersonBillViewHolder personBillViewHolder = (PersonBillViewHolder) holder;
                Product product3 = (Product) getItem(i);
                // Service rows show no stock and no purchase price, only name, category, barcode
                // and a single sale price.
                SubscriptionBinding serviceBinding = personBillViewHolder.binding;
                Context context6 = ((CardView) serviceBinding.root).getContext();
                Intrinsics.checkNotNull(context6);
                String currencySymbol4 = CurrencyUtils.getCurrencySymbol(context6);
                ((TextView) serviceBinding.tvName).setText(product3.getName());
                ((TextView) serviceBinding.tvCategory).setText("دسته: " + product3.getCategory());
                TextView textView17 = (TextView) serviceBinding.tvBarcode;
                String barcode3 = product3.getBarcode();
                // As with products, only a null barcode becomes the placeholder word.
                if (barcode3 == null) {
                    barcode3 = "ندارد";
                }
                textView17.setText("بارکد: ".concat(barcode3));
                ((TextView) serviceBinding.tvSalePrice).setText("قیمت: " + TextFieldUtils.formatNumber(product3.getSalePrice(), "fa", "IR", "format(...)") + " " + currencySymbol4);
                ((MaterialButton) serviceBinding.btnEdit).setOnClickListener(new ProductClickListener2(this, product3, 0));
                ((MaterialButton) serviceBinding.btnDelete).setOnClickListener(new ProductClickListener2(this, product3, 1));
            }
            // Unit rows, mirroring categories: the name, an optional description and edit and
            // delete buttons bound to this unit.
            default -> {
                CardLayoutHolder cardLayoutHolder = (CardLayoutHolder) holder;
                Object item2 = getItem(i);
                Intrinsics.d("getItem(...)", item2);
                Vahed vahed3 = (Vahed) item2;
                VahedActionHandler vahedActionHandler = (VahedActionHandler) this.primaryCallback;
                VahedActionHandler vahedActionHandler2 = (VahedActionHandler) this.secondary;
                // Both unit handlers are checked as non-null before being attached to the buttons.
                Intrinsics.e("onEdit", vahedActionHandler);
                Intrinsics.e("onDelete", vahedActionHandler2);
                InventoryPickerBinding inventoryPickerBinding2 = cardLayoutHolder.binding;
                ((TextView) inventoryPickerBinding2.tvName).setText(vahed3.getName());
                TextView textView19 = (TextView) inventoryPickerBinding2.tvDescription;
                String description6 = vahed3.getDescription();
                // A null description is shown as empty text, and the check below hides the line
                // when the description is null or empty.
                if (description6 == null) description6 = "";
                textView19.setText(description6);
                String description7 = vahed3.getDescription();
                textView19.setVisibility((description7 == null || description7.length() == 0) ? View.GONE : View.VISIBLE);
                ((ImageButton) inventoryPickerBinding2.btnEdit).setOnClickListener(new VahedClickListener(vahedActionHandler, vahed3, 0));
                ((ImageButton) inventoryPickerBinding2.btnDelete).setOnClickListener(new VahedClickListener(vahedActionHandler2, vahed3, 1));
            }
        }
    }

    @Override
    public void submitList(List list) {
        if (adapterType != 4) {
            super.submitList(list);
            return;
        }
        super.submitList(list);
        // Running stock after each inventory movement, parallel to the list items
        ArrayList arrayList = (ArrayList) this.secondary;
        // The totals are cleared first, so submitting a list again replaces the old totals instead
        // of adding to them.
        arrayList.clear();
        // Totals start at zero, so each one is the net quantity from the first submitted item up
        // to and including that item, in list order. A null list makes the loop below throw.
        double j = 0;
        for (Object obj : list) {
            ProductInventory productInventory = (ProductInventory) obj;
            String type = productInventory.getType();
            // Purchases and sale returns add the quantity; sales and purchase returns subtract it.
            // Example: purchase 10, sale 3, sale_return 1, purchase_return 2 gives totals 10, 7,
            // 8, 6. A null type throws here, as in binding.
            switch (type) {
                case "purchase_return" -> j -= productInventory.getQuantity();
                case "purchase" -> j += productInventory.getQuantity();
                case "sale_return" -> j += productInventory.getQuantity();
                case "sale" -> j -= productInventory.getQuantity();
                default -> {
                }
            }
            // One total is added for every item, even one of an unknown type, which keeps index i
            // aligned with getItem(i) in onBindViewHolder.
            arrayList.add(Double.valueOf(j));
        }
    }

    /**
     * Kind 2: income rows. Here secondary is the delete handler.
     */
    public MultiTypeListAdapter(IncomeActionHandler onIncomeEdit, IncomeActionHandler onIncomeDelete) {
        super(new ItemDiffCallback(6));
        this.adapterType = 2;
        this.primaryCallback = onIncomeEdit;
        this.secondary = onIncomeDelete;
        linkCallbacks();
    }

    /**
     * Kind 1: expense rows, with edit and delete handlers.
     */
    public MultiTypeListAdapter(ExpenseActionHandler onExpenseEdit, ExpenseActionHandler onExpenseDelete) {
        super(new ItemDiffCallback(5));
        this.adapterType = 1;
        this.primaryCallback = onExpenseEdit;
        this.secondary = onExpenseDelete;
        linkCallbacks();
    }

    /**
     * Kind 6: service rows, which reuse the product fields without stock or purchase price.
     */
    public MultiTypeListAdapter(ServiceActionListener onServiceEdit, ServiceActionListener onServiceDelete) {
        super(new ItemDiffCallback(17));
        this.adapterType = 6;
        this.primaryCallback = onServiceEdit;
        this.secondary = onServiceDelete;
        linkCallbacks();
    }

    /**
     * Kind 5: a product picker whose rows are tapped as a whole. The transaction type fixes which
     * price every row shows. The action alias takes it only if it is a Function1.
     */
    public MultiTypeListAdapter(Function1 onItemClick, TransactionType transactionType) {
        super(new ItemDiffCallback(15));
        this.adapterType = 5;
        this.primaryCallback = onItemClick;
        this.secondary = transactionType;
        linkCallbacks();
    }
}
