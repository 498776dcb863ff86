/*
 * Reacts to edits in text fields across many screens, with the int kind picking one behaviour and
 * target holding the object it works on. Most kinds are search filters: they test a screen's full
 * list against the typed query, pass the matching items to that screen's adapter and show or hide
 * an empty view. Kinds 1, 5, 6 and 22 reformat a number field with locale thousands separators.
 * They detach this watcher while rewriting the text and then reattach it. Kind 2 recomputes a
 * total price, the two invoice kinds start cancellable search jobs, and any kind not listed in
 * onTextChanged clears a TextInputLayout error on every keystroke.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.ProductsBinding;
import i9.PersianDate;
import app.tasks.EmptyViewBinding;
import app.tasks.InventoryPickerBinding;
import app.tasks.TextFieldUtils;
import app.ui2.AddExpenseBinding;
import app.ui2.DefineProductBinding;
import app.ui2.DefineServiceBinding;
import app.ui2.ItemListBinding;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.AccountTransactionsActivity;
import ir.tortaren.savinhesab.AddIncomeActivity;
import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.DefineProductActivity;
import ir.tortaren.savinhesab.DefineServiceActivity;
import ir.tortaren.savinhesab.ExpensesActivity;
import ir.tortaren.savinhesab.IncomesActivity;
import ir.tortaren.savinhesab.ProductsActivity;
import ir.tortaren.savinhesab.PurchaseInvoicesFragment;
import ir.tortaren.savinhesab.ReceiptsActivity;
import ir.tortaren.savinhesab.SaleInvoicesFragment;
import ir.tortaren.savinhesab.ServicesActivity;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Transaction;
import ir.tortaren.savinhesab.model.Vahed;

import y5.md;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text watcher whose behaviour is chosen by {@code kind}: list search filters,
 * thousands-separator formatting of price fields and small field helpers.
 */
public final class FilterTextWatcher implements TextWatcher {
    /**
     * Selects the branch taken in afterTextChanged and onTextChanged; values 0 to 22 have their
     * own cases, and any other value skips afterTextChanged work but runs the error-clearing
     * default of onTextChanged.
     */
    public final int kind;
    /**
     * The object each branch casts to its expected type, such as an activity, fragment, EditText
     * or TextInputLayout; a target of the wrong type for its kind fails with a ClassCastException
     * on the first text change.
     */
    public final Object target;

    /**
     * General form: the caller must pair each kind with a target of the type its case casts to,
     * since nothing here checks the pairing.
     */
    public FilterTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixed to kind 22, so the watcher reformats this EditText's own number text with separators
     * on every change.
     */
    public FilterTextWatcher(EditText editText) {
        this.kind = 22;
        ka.h.e("editText", editText);
        this.target = editText;
    }

    /**
     * Runs once per edit after the text has changed; each case reads the new text from editable or
     * straight from its field, then updates the target and returns.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            // Filters account transactions by description, amount or the transaction date written
            // as day, month name and year.
            case 0: {
                AccountTransactionsActivity accountTransactionsActivity = (AccountTransactionsActivity) this.target;
                ArrayList<Transaction> transactions = accountTransactionsActivity.allTransactions;
                // The raw text goes through sa.i.G and then CurrencyUtils.normalize before any
                // comparison, so the same form of query is matched against each field below.
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                // An empty query skips the loop, so the activity's own allTransactions list
                // instance goes to the adapter unchanged.
                if (query.length() != 0) {
                    ArrayList<Transaction> filtered = new ArrayList<>();
                    for (Transaction transaction : transactions) {
                        String description = transaction.getDescription();
                        // A missing description becomes an empty string so it can still be passed
                        // to sa.i.p with the other fields.
                        if (description == null) {
                            description = "";
                        }
                        // The fields are tried in turn and the first match adds the item; later
                        // fields are only built, such as the date text, when earlier ones fail,
                        // and continue drops the item when none match.
                        if (!sa.i.p(description, query, true)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(transaction.getAmount());
                            if (!sa.i.p(sb.toString(), query, true)) {
                                // The stored timestamp is turned into a PersianDate so its day,
                                // month name and year can be joined with spaces and tested as one
                                // more field.
                                PersianDate date = TextFieldUtils.toPersianDate(transaction.getDateTimestamp());
                                if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                    continue;
                                }
                            }
                        }
                        // Reached only when at least one field matched, so filtered keeps the
                        // original order of the matching transactions.
                        filtered.add(transaction);
                    }
                    transactions = filtered;
                }
                // Every list case reads the target's adapter field; if it is still null, ka.h.k is
                // called and then throw null raises a NullPointerException, so the watcher must
                // not fire before the adapter exists.
                k3.j0_2 adapter = accountTransactionsActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(transactions);
                // Tells the activity whether the shown list is empty, after the adapter has been
                // given the new list.
                AccountTransactionsActivity.updateEmptyState(accountTransactionsActivity, transactions.isEmpty());
                return;
            }
            // Formats the income or expense amount field with fa-IR thousands grouping while the
            // user types.
            case 1: {
                AddIncomeActivity addIncomeActivity = (AddIncomeActivity) this.target;
                AddExpenseBinding addExpenseBinding = addIncomeActivity.binding;
                if (addExpenseBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                TextInputEditText textInputEditText = addExpenseBinding.amountInput;
                // setText below would fire this watcher again from inside itself; detaching first
                // stops that loop, and the matching addTextChangedListener at the end restores it.
                textInputEditText.removeTextChangedListener(this);
                // Latin comma and Arabic thousands separator
                Pattern separators = Pattern.compile("[,\u066c]");
                ka.h.d("compile(...)", separators);
                // Strips the separators this code inserted on an earlier pass, so only the digits
                // that were typed reach the parser.
                String digits = separators.matcher(String.valueOf(editable)).replaceAll("");
                ka.h.d("replaceAll(...)", digits);
                Long parsed = sa.p_2.g(sa.i.G(digits).toString());
                // A null parse result falls back to 0, so the field then shows the locale's zero
                // instead of keeping the unparsed text.
                long value = parsed != null ? parsed.longValue() : 0L;
                // The fa-IR number instance groups digits in threes: a parsed value of 1234567 is
                // written as 1, 234 and 567 with the locale's group separator between them.
                NumberFormat numberInstance = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
                String format = numberInstance.format(value);
                // When the formatted text already equals the field's text, no setText happens;
                // this keeps the cursor where the user put it.
                if (!ka.h.a(format, String.valueOf(editable))) {
                    textInputEditText.setText(format);
                    // After a rewrite the cursor goes to the end of the new text, since inserted
                    // separators change its length.
                    textInputEditText.setSelection(format.length());
                }
                textInputEditText.addTextChangedListener(this);
                return;
            }
            // The total in the bottom sheet is recomputed on every edit of the field this watcher
            // is attached to.
            case 2:
                AddProductBottomSheet.updateTotalPrice((AddProductBottomSheet) this.target);
                return;
            // Filters the fragment's categories by name or description, without
            // CurrencyUtils.normalize on the query.
            case 3: {
                ProductSearchFragment categoriesFragment = (ProductSearchFragment) this.target;
                // Works on a copy of the fragment's items, so even with an empty query the adapter
                // receives a new list and not the fragment's own.
                ArrayList<Category> categories = new ArrayList<>(categoriesFragment.items);
                String query = sa.i.G(String.valueOf(editable)).toString();
                if (query.length() != 0) {
                    ArrayList<Category> filtered = new ArrayList<>();
                    for (Category category : categories) {
                        if (!sa.i.p(category.getName(), query, true)) {
                            String description = category.getDescription();
                            // A category with no description can match only by name.
                            if (description == null || !sa.i.p(description, query, true)) {
                                continue;
                            }
                        }
                        filtered.add(category);
                    }
                    categories = filtered;
                }
                k3.j0_2 adapter = categoriesFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(categories);
                // The empty view inside the fragment's binding is shown only when no category is
                // left.
                EmptyViewBinding emptyViewBinding = categoriesFragment.binding;
                ka.h.b(emptyViewBinding);
                ((TextView) emptyViewBinding.emptyView).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            // Filters customers by first name, last name, company name, phone or national code,
            // turning each null field into an empty string first.
            case 4: {
                CustomersActivity customersActivity = (CustomersActivity) this.target;
                ArrayList<Customer> customers = customersActivity.allCustomers;
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<Customer> filtered = new ArrayList<>();
                    for (Customer customer : customers) {
                        String first_name = customer.getFirst_name();
                        if (first_name == null) {
                            first_name = "";
                        }
                        if (!sa.i.p(first_name, query, true)) {
                            String last_name = customer.getLast_name();
                            if (last_name == null) {
                                last_name = "";
                            }
                            if (!sa.i.p(last_name, query, true)) {
                                String company_name = customer.getCompany_name();
                                if (company_name == null) {
                                    company_name = "";
                                }
                                if (!sa.i.p(company_name, query, true)) {
                                    String phone = customer.getPhone();
                                    if (phone == null) {
                                        phone = "";
                                    }
                                    // Phone and national code are matched with false as the third
                                    // argument to sa.i.p, while the name fields above use true.
                                    if (!sa.i.p(phone, query, false)) {
                                        String national_code = customer.getNational_code();
                                        if (national_code == null) {
                                            national_code = "";
                                        }
                                        if (!sa.i.p(national_code, query, false)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Matches from any of the five fields land here, so filtered keeps the
                        // original customer order.
                        filtered.add(customer);
                    }
                    customers = filtered;
                }
                k3.j0_2 adapter = customersActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(customers);
                CustomersActivity.updateEmptyState(customersActivity, customers.isEmpty());
                return;
            }
            // Formats whichever of the two price inputs, purchase or sale, currently has focus;
            // one watcher instance can serve both fields.
            case 5: {
                DefineProductActivity defineProductActivity = (DefineProductActivity) this.target;
                // The focused view decides which field is reformatted, so a change to a price
                // field that does not have focus is left as it is.
                View currentFocus = defineProductActivity.getCurrentFocus();
                DefineProductBinding definePurchaseBinding = defineProductActivity.binding;
                TextInputEditText priceInput = null;
                if (definePurchaseBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                // Purchase price is checked first; sale price is only tried when the purchase
                // field is not the focused view.
                if (ka.h.a(currentFocus, (TextInputEditText) definePurchaseBinding.purchasePriceInput)) {
                    DefineProductBinding definePurchaseBinding2 = defineProductActivity.binding;
                    if (definePurchaseBinding2 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    priceInput = (TextInputEditText) definePurchaseBinding2.purchasePriceInput;
                } else {
                    DefineProductBinding definePurchaseBinding3 = defineProductActivity.binding;
                    if (definePurchaseBinding3 == null) {
                        ka.h.k("binding");
                        throw null;
                    }
                    if (ka.h.a(currentFocus, (TextInputEditText) definePurchaseBinding3.salePriceInput)) {
                        DefineProductBinding definePurchaseBinding4 = defineProductActivity.binding;
                        if (definePurchaseBinding4 == null) {
                            ka.h.k("binding");
                            throw null;
                        }
                        priceInput = (TextInputEditText) definePurchaseBinding4.salePriceInput;
                    }
                }
                // With neither price input focused, priceInput stays null and the case returns
                // without touching any text.
                if (priceInput != null) {
                    priceInput.removeTextChangedListener(this);
                    Pattern separators = Pattern.compile("[,\u066c]");
                    ka.h.d("compile(...)", separators);
                    // The text is read back from the chosen field instead of editable, so the
                    // focused field is what gets parsed and rewritten.
                    String digits = separators.matcher(String.valueOf(priceInput.getText())).replaceAll("");
                    ka.h.d("replaceAll(...)", digits);
                    Long parsed = sa.p_2.g(sa.i.G(digits).toString());
                    long value = parsed != null ? parsed.longValue() : 0L;
                    NumberFormat numberInstance = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
                    String format = numberInstance.format(value);
                    if (!ka.h.a(format, String.valueOf(priceInput.getText()))) {
                        priceInput.setText(format);
                        // The cursor goes to the end of the formatted text, as in case 1.
                        priceInput.setSelection(format.length());
                    }
                    priceInput.addTextChangedListener(this);
                    return;
                }
                return;
            }
            // Formats the service sale price input the same way as case 1, reading the text from
            // the field itself.
            case 6: {
                DefineServiceBinding definePurchaseServiceBinding = ((DefineServiceActivity) this.target).binding;
                if (definePurchaseServiceBinding == null) {
                    ka.h.k("binding");
                    throw null;
                }
                TextInputEditText salePriceInput = definePurchaseServiceBinding.salePriceInput;
                ka.h.d("etSalePrice", salePriceInput);
                salePriceInput.removeTextChangedListener(this);
                Pattern separators = Pattern.compile("[,\u066c]");
                ka.h.d("compile(...)", separators);
                String digits = separators.matcher(String.valueOf(salePriceInput.getText())).replaceAll("");
                ka.h.d("replaceAll(...)", digits);
                // Unlike cases 1 and 5, the separator-free text is passed to sa.p_2.g directly,
                // without going through sa.i.G first.
                Long parsed = sa.p_2.g(digits);
                long value = parsed != null ? parsed.longValue() : 0L;
                NumberFormat numberInstance = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
                String format = numberInstance.format(value);
                if (!ka.h.a(format, String.valueOf(salePriceInput.getText()))) {
                    salePriceInput.setText(format);
                    salePriceInput.setSelection(format.length());
                }
                salePriceInput.addTextChangedListener(this);
                return;
            }
            // Filters expenses by title, description, account, amount or the expense date as day,
            // month name and year.
            case 7: {
                ExpensesActivity expensesActivity = (ExpensesActivity) this.target;
                ArrayList<Expense> expenses = expensesActivity.allExpenses;
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<Expense> filtered = new ArrayList<>();
                    for (Expense expense : expenses) {
                        if (!sa.i.p(expense.getTitle(), query, true)) {
                            String description = expense.getDescription();
                            // A null description counts as no match, so the account is then tried;
                            // title and account are used without a null check.
                            if ((description == null || !sa.i.p(description, query, true)) && !sa.i.p(expense.getAccount(), query, true)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(expense.getAmount());
                                if (!sa.i.p(sb.toString(), query, true)) {
                                    // The date text is built only when title, description, account
                                    // and amount have all failed to match.
                                    PersianDate date = TextFieldUtils.toPersianDate(expense.getDateTimestamp());
                                    if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                        continue;
                                    }
                                }
                            }
                        }
                        filtered.add(expense);
                    }
                    expenses = filtered;
                }
                k3.j0_2 adapter = expensesActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(expenses);
                ExpensesActivity.updateEmptyState(expensesActivity, expenses.isEmpty());
                return;
            }
            // Filters incomes with the same fields and order as the expense case: title,
            // description, account, amount, then date.
            case 8: {
                IncomesActivity incomesActivity = (IncomesActivity) this.target;
                ArrayList<Income> incomes = incomesActivity.allIncomes;
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<Income> filtered = new ArrayList<>();
                    for (Income income : incomes) {
                        if (!sa.i.p(income.getTitle(), query, true)) {
                            String description = income.getDescription();
                            if ((description == null || !sa.i.p(description, query, true)) && !sa.i.p(income.getAccount(), query, true)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(income.getAmount());
                                if (!sa.i.p(sb.toString(), query, true)) {
                                    PersianDate date = TextFieldUtils.toPersianDate(income.getDateTimestamp());
                                    if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                        continue;
                                    }
                                }
                            }
                        }
                        filtered.add(income);
                    }
                    incomes = filtered;
                }
                k3.j0_2 adapter = incomesActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(incomes);
                IncomesActivity.updateEmptyState(incomesActivity, incomes.isEmpty());
                return;
            }
            // Filters the fragment's checks by number, owner, bank, purpose, amount or due date,
            // working on a copy of its items.
            case 9: {
                IssuedChecksFragment checkFormFragment = (IssuedChecksFragment) this.target;
                String text = sa.i.G(String.valueOf(editable)).toString();
                ArrayList<Check> checks = new ArrayList<>(checkFormFragment.items);
                String query = CurrencyUtils.normalize(text);
                if (query.length() != 0) {
                    ArrayList<Check> filtered = new ArrayList<>();
                    for (Check check : checks) {
                        // All four text fields must fail before the amount and then the due date
                        // are tried.
                        if (!sa.i.p(check.getCheckNumber(), query, true) && !sa.i.p(check.getOwnerName(), query, true) && !sa.i.p(check.getBankName(), query, true) && !sa.i.p(check.getPurpose(), query, true)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(check.getAmount());
                            if (!sa.i.p(sb.toString(), query, true)) {
                                PersianDate date = TextFieldUtils.toPersianDate(check.getDueDate());
                                if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                    continue;
                                }
                            }
                        }
                        filtered.add(check);
                    }
                    checks = filtered;
                }
                k3.j0_2 adapter = checkFormFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                // Unlike the other list cases, the list is given to submitList together with an
                // AdapterVisibilityUpdater for this fragment, and no empty view is set here.
                adapter.submitList(checks, new AdapterVisibilityUpdater(checkFormFragment, 0));
                return;
            }
            // Filters installments by person name, description, installment amount or start date,
            // working on a copy of the fragment's list.
            case 10: {
                PayableInstallmentsFragment receivedInstallmentsFragment = (PayableInstallmentsFragment) this.target;
                String text = sa.i.G(String.valueOf(editable)).toString();
                ArrayList<Installment> installments = new ArrayList<>(receivedInstallmentsFragment.installments);
                String query = CurrencyUtils.normalize(text);
                if (query.length() != 0) {
                    ArrayList<Installment> filtered = new ArrayList<>();
                    for (Installment installment : installments) {
                        if (!sa.i.p(installment.getPersonName(), query, true)) {
                            String description = installment.getDescription();
                            // The installment amount is turned into text with String.valueOf and
                            // matched only when name and description have failed.
                            if ((description == null || !sa.i.p(description, query, true)) && !sa.i.p(String.valueOf(installment.getInstallmentAmount()), query, true)) {
                                // The start date, not a due date, is the date field tested here.
                                PersianDate date = TextFieldUtils.toPersianDate(installment.getStartDate());
                                if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                    continue;
                                }
                            }
                        }
                        filtered.add(installment);
                    }
                    installments = filtered;
                }
                k3.j0_2 adapter = receivedInstallmentsFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(installments);
                ItemListBinding itemListBinding = receivedInstallmentsFragment.binding;
                ka.h.b(itemListBinding);
                // The empty view is shown only when the filtered list has no items.
                itemListBinding.emptyView.setVisibility(installments.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            // Filters person balances by name, status, debt or credit, with debt and credit
            // matched through their String.valueOf text.
            case 11: {
                PersonsReportFragment personsReportFragment = (PersonsReportFragment) this.target;
                ArrayList<PersonBalance> balances = personsReportFragment.allBalances;
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<PersonBalance> filtered = new ArrayList<>();
                    for (PersonBalance personBalance : balances) {
                        // A match on name or status adds the balance without building the debt and
                        // credit strings.
                        if (sa.i.p(personBalance.getName(), query, true) || sa.i.p(personBalance.getStatus(), query, true)) {
                            filtered.add(personBalance);
                        } else if (sa.i.p(String.valueOf(personBalance.getDebt()), query, true) || sa.i.p(String.valueOf(personBalance.getCredit()), query, true)) {
                            filtered.add(personBalance);
                        }
                    }
                    balances = filtered;
                }
                k3.j0_2 adapter = personsReportFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(balances);
                PersonsReportFragment.updateEmptyState(personsReportFragment, balances.isEmpty());
                return;
            }
            // Filters products by name, barcode, category or unit, over the activity's full list.
            case 12: {
                ProductsActivity productsActivity = (ProductsActivity) this.target;
                // The query is the normalized raw text without sa.i.G, and there is no empty-query
                // shortcut, so even an empty query runs the loop and what is shown then rests on
                // sa.i.p.
                String query = CurrencyUtils.normalize(String.valueOf(editable));
                ArrayList<Product> products = productsActivity.allProducts;
                ArrayList<Product> filtered = new ArrayList<>();
                for (Product product : products) {
                    if (!sa.i.p(product.getName(), query, true)) {
                        String barcode = product.getBarcode();
                        // A null barcode is skipped; a present barcode is matched with false as
                        // the third argument, while name, category and unit use true.
                        if ((barcode == null || !sa.i.p(barcode, query, false)) && !sa.i.p(product.getCategory(), query, true) && !sa.i.p(product.getVahed(), query, true)) {
                            continue;
                        }
                    }
                    filtered.add(product);
                }
                k3.j0_2 adapter = productsActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(filtered);
                // A null binding at this point ends in the ka.h.k call and throw null, the same as
                // a null adapter.
                ProductsBinding productsBinding = productsActivity.binding;
                if (productsBinding != null) {
                    ((TextView) productsBinding.emptyView).setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    ka.h.k("binding");
                    throw null;
                }
            }
            // Searches purchase invoices through a background job, keeping at most one job alive
            // for the fragment.
            case 13: {
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                PurchaseInvoicesFragment purchaseInvoicesFragment = (PurchaseInvoicesFragment) this.target;
                ArrayList originalInvoices = purchaseInvoicesFragment.allInvoices;
                // Any search still running for an earlier keystroke is cancelled first, so a
                // slower old job cannot overwrite newer results.
                kotlinx.coroutines.Job searchJob = purchaseInvoicesFragment.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // An empty query restores the full invoice list right away and starts no job.
                if (query.length() == 0) {
                    k3.j0_2 adapter = purchaseInvoicesFragment.adapter;
                    if (adapter == null) {
                        ka.h.k("adapter");
                        throw null;
                    }
                    // The full list goes through w9.k_2.P before the adapter sees it; the empty
                    // state is taken from the original list's size.
                    adapter.n(w9.k_2.P(originalInvoices));
                    PurchaseInvoicesFragment.updateEmptyState(purchaseInvoicesFragment, originalInvoices.isEmpty());
                    return;
                }
                // The new job's Job is stored in searchJob so the next edit can cancel it; the
                // query is handed to PurchaseInvoiceSearch together with the fragment.
                purchaseInvoicesFragment.searchJob = va.y_2.s(androidx.lifecycle.q0_2.e(purchaseInvoicesFragment.l()), null, null, new PurchaseInvoiceSearch(purchaseInvoicesFragment, query, null, 1), 3);
                return;
            }
            // Filters receipts by first name, last name, title, phone or description.
            case 14: {
                ReceiptsActivity receiptsActivity = (ReceiptsActivity) this.target;
                ArrayList<Receipt> receipts = receiptsActivity.allReceipts;
                // The query goes through sa.i.G only, without CurrencyUtils.normalize, unlike most
                // other list cases.
                String query = sa.i.G(String.valueOf(editable)).toString();
                if (query.length() != 0) {
                    ArrayList<Receipt> filtered = new ArrayList<>();
                    for (Receipt receipt : receipts) {
                        if (sa.i.p(receipt.getFirstName(), query, true) || sa.i.p(receipt.getLastName(), query, true) || sa.i.p(receipt.getTitle(), query, true)) {
                            filtered.add(receipt);
                        } else {
                            String phone = receipt.getPhone();
                            // Phone and description are optional; a null value counts as no match
                            // and the next field is tried.
                            if (phone != null && sa.i.p(phone, query, true)) {
                                filtered.add(receipt);
                            } else {
                                String description = receipt.getDescription();
                                if (description != null && sa.i.p(description, query, true)) {
                                    filtered.add(receipt);
                                }
                            }
                        }
                    }
                    receipts = filtered;
                }
                k3.j0_2 adapter = receiptsActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                // The result goes through w9.k_2.P before being given to the adapter, as in the
                // invoice cases.
                adapter.n(w9.k_2.P(receipts));
                ReceiptsActivity.updateEmptyState(receiptsActivity, receipts.isEmpty());
                return;
            }
            // Filters the fragment's installments by person name, description, amount or start
            // date, with the same rules as case 10.
            case 15: {
                ReceivableInstallmentsFragment paidInstallmentsFragment = (ReceivableInstallmentsFragment) this.target;
                String text = sa.i.G(String.valueOf(editable)).toString();
                ArrayList<Installment> installments = new ArrayList<>(paidInstallmentsFragment.items);
                String query = CurrencyUtils.normalize(text);
                if (query.length() != 0) {
                    ArrayList<Installment> filtered = new ArrayList<>();
                    for (Installment installment : installments) {
                        if (!sa.i.p(installment.getPersonName(), query, true)) {
                            String description = installment.getDescription();
                            if ((description == null || !sa.i.p(description, query, true)) && !sa.i.p(String.valueOf(installment.getInstallmentAmount()), query, true)) {
                                PersianDate date = TextFieldUtils.toPersianDate(installment.getStartDate());
                                if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                    continue;
                                }
                            }
                        }
                        filtered.add(installment);
                    }
                    installments = filtered;
                }
                k3.j0_2 adapter = paidInstallmentsFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(installments);
                ItemListBinding itemListBinding = paidInstallmentsFragment.binding;
                ka.h.b(itemListBinding);
                itemListBinding.emptyView.setVisibility(installments.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            // Filters received checks by number, owner, bank, description, due date or amount,
            // working on a copy of the fragment's checks.
            case 16: {
                ReceivedChecksFragment checkReceiptFragment = (ReceivedChecksFragment) this.target;
                ArrayList<Check> checks = new ArrayList<>(checkReceiptFragment.checks);
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<Check> filtered = new ArrayList<>();
                    for (Check check : checks) {
                        if (!sa.i.p(check.getCheckNumber(), query, true) && !sa.i.p(check.getOwnerName(), query, true) && !sa.i.p(check.getBankName(), query, true)) {
                            String description = check.getDescription();
                            if (description == null || !sa.i.p(description, query, true)) {
                                // Here the due date is tested before the amount, the reverse of
                                // the order used in case 9.
                                PersianDate date = TextFieldUtils.toPersianDate(check.getDueDate());
                                if (!sa.i.p(String.format(TextFieldUtils.concat(date.day, " ", date.getMonthName(), " ", date.year), Arrays.copyOf(new Object[0], 0)), query, true)) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(check.getAmount());
                                    if (!sa.i.p(sb.toString(), query, true)) {
                                        continue;
                                    }
                                }
                            }
                        }
                        filtered.add(check);
                    }
                    checks = filtered;
                }
                k3.j0_2 adapter = checkReceiptFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(checks);
                ItemListBinding itemListBinding = checkReceiptFragment.binding;
                ka.h.b(itemListBinding);
                itemListBinding.emptyView.setVisibility(checks.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            // Searches sale invoices through a cancellable job, as case 13 does for purchase
            // invoices, and also keeps the fragment's isSearching flag in step.
            case 17: {
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                SaleInvoicesFragment saleInvoicesFragment = (SaleInvoicesFragment) this.target;
                ArrayList originalInvoices = saleInvoicesFragment.allInvoices;
                kotlinx.coroutines.Job searchJob = saleInvoicesFragment.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                if (query.length() == 0) {
                    // isSearching is cleared when the query is emptied and the full list is
                    // restored.
                    saleInvoicesFragment.isSearching = false;
                    k3.j0_2 adapter = saleInvoicesFragment.adapter;
                    if (adapter != null) {
                        adapter.n(w9.k_2.P(originalInvoices));
                        SaleInvoicesFragment.updateEmptyState(saleInvoicesFragment, originalInvoices.isEmpty());
                        return;
                    } else {
                        ka.h.k("adapter");
                        throw null;
                    }
                }
                // The flag is set before the job starts, so it is already true while the search
                // runs.
                saleInvoicesFragment.isSearching = true;
                // The new Job replaces the one cancelled above; SaleInvoicesCoroutine receives the
                // fragment and the query.
                saleInvoicesFragment.searchJob = va.y_2.s(androidx.lifecycle.q0_2.e(saleInvoicesFragment.l()), null, null, new SaleInvoicesCoroutine(saleInvoicesFragment, query, null, 1), 3);
                return;
            }
            // Filters the activity's services, stored as Product items, with the same fields and
            // rules as the product case, including running the loop on an empty query.
            case 18: {
                ServicesActivity servicesActivity = (ServicesActivity) this.target;
                String query = CurrencyUtils.normalize(String.valueOf(editable));
                ArrayList<Product> services = servicesActivity.allServices;
                ArrayList<Product> filtered = new ArrayList<>();
                for (Product product : services) {
                    if (!sa.i.p(product.getName(), query, true)) {
                        String barcode = product.getBarcode();
                        if ((barcode == null || !sa.i.p(barcode, query, false)) && !sa.i.p(product.getCategory(), query, true) && !sa.i.p(product.getVahed(), query, true)) {
                            continue;
                        }
                    }
                    filtered.add(product);
                }
                k3.j0_2 adapter = servicesActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(filtered);
                InventoryPickerBinding inventoryPickerBinding = servicesActivity.binding;
                if (inventoryPickerBinding != null) {
                    ((TextView) inventoryPickerBinding.emptyView).setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    ka.h.k("binding");
                    throw null;
                }
            }
            // Filters suppliers with the same five fields and null handling as customers, with
            // phone and national code matched using false.
            case 19: {
                SuppliersActivity suppliersActivity = (SuppliersActivity) this.target;
                ArrayList<Supplier> suppliers = suppliersActivity.allSuppliers;
                String query = CurrencyUtils.normalize(sa.i.G(String.valueOf(editable)).toString());
                if (query.length() != 0) {
                    ArrayList<Supplier> filtered = new ArrayList<>();
                    for (Supplier supplier : suppliers) {
                        String first_name = supplier.getFirst_name();
                        if (first_name == null) {
                            first_name = "";
                        }
                        if (!sa.i.p(first_name, query, true)) {
                            String last_name = supplier.getLast_name();
                            if (last_name == null) {
                                last_name = "";
                            }
                            if (!sa.i.p(last_name, query, true)) {
                                String company_name = supplier.getCompany_name();
                                if (company_name == null) {
                                    company_name = "";
                                }
                                if (!sa.i.p(company_name, query, true)) {
                                    String phone = supplier.getPhone();
                                    if (phone == null) {
                                        phone = "";
                                    }
                                    if (!sa.i.p(phone, query, false)) {
                                        String national_code = supplier.getNational_code();
                                        if (national_code == null) {
                                            national_code = "";
                                        }
                                        if (!sa.i.p(national_code, query, false)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        filtered.add(supplier);
                    }
                    suppliers = filtered;
                }
                k3.j0_2 adapter = suppliersActivity.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(suppliers);
                SuppliersActivity.updateEmptyState(suppliersActivity, suppliers.isEmpty());
                return;
            }
            // Filters the units in a copy of the fragment's items by name or description, without
            // CurrencyUtils.normalize.
            case 20: {
                InvoiceListFragment unitsFragment = (InvoiceListFragment) this.target;
                ArrayList<Vahed> units = new ArrayList<>(unitsFragment.items);
                String query = sa.i.G(String.valueOf(editable)).toString();
                if (query.length() != 0) {
                    ArrayList<Vahed> filtered = new ArrayList<>();
                    for (Vahed vahed : units) {
                        if (!sa.i.p(vahed.getName(), query, true)) {
                            String description = vahed.getDescription();
                            // A unit with no description can match only by name.
                            if (description == null || !sa.i.p(description, query, true)) {
                                continue;
                            }
                        }
                        filtered.add(vahed);
                    }
                    units = filtered;
                }
                k3.j0_2 adapter = unitsFragment.adapter;
                if (adapter == null) {
                    ka.h.k("adapter");
                    throw null;
                }
                adapter.n(units);
                EmptyViewBinding emptyViewBinding = unitsFragment.binding;
                ka.h.b(emptyViewBinding);
                ((TextView) emptyViewBinding.emptyView).setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            // Kind 21 has no work after a change; its error clearing happens in onTextChanged.
            case 21:
                return;
            // Reformats the EditText given to the one-argument constructor, keeping the cursor in
            // place instead of moving it to the end.
            case 22: {
                EditText editText = (EditText) this.target;
                editText.removeTextChangedListener(this);
                Pattern separators = Pattern.compile("[,\u066c]");
                ka.h.d("compile(...)", separators);
                // The text is read from the EditText itself, which at this point holds the same
                // content as editable.
                String input = editText.getText().toString();
                ka.h.e("input", input);
                String withoutSeparators = separators.matcher(input).replaceAll("");
                ka.h.d("replaceAll(...)", withoutSeparators);
                // digits is both the text that is parsed and the length used for the cursor below.
                String digits = sa.i.G(withoutSeparators).toString();
                Long parsed = sa.p_2.g(digits);
                // A null parse gives 0; TextFieldUtils.formatNumber then builds the text using the
                // fa and IR arguments.
                String formatted = TextFieldUtils.formatNumber(parsed != null ? parsed.longValue() : 0L, "fa", "IR", "format(...)");
                if (!formatted.equals(editText.getText().toString())) {
                    // The cursor position has to be read before setText, which replaces the text
                    // and with it the selection.
                    int selectionStart = editText.getSelectionStart();
                    editText.setText(formatted);
                    // keep the cursor at the same distance from the end of the text
                    editText.setSelection(md.a(formatted.length() - (digits.length() - selectionStart), formatted.length()));
                }
                // Reattaching comes last, so the next user edit is formatted again.
                editText.addTextChangedListener(this);
                return;
            }
            // Any kind above 22 does nothing after a change.
            default:
                return;
        }
    }

    /**
     * No kind does anything before a change; the switch has no cases.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    /**
     * Only kinds outside 0 to 20 and 22 do work here, and those run on every keystroke instead of
     * after the change.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            // Kinds 0 to 20 and 22 do their work in afterTextChanged, so nothing happens here for
            // them.
            case 22:
                return;
            // Reached by kind 21 and by any value outside 0 to 22; target is then cast to
            // TextInputLayout.
            default:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Clearing the error and turning error display off hides a message set by earlier
                // validation as soon as the user starts typing again.
                textInputLayout.setError(null);
                textInputLayout.setErrorEnabled(false);
                return;
        }
    }
}
