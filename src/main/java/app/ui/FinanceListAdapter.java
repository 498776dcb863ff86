/*
 * Feeds a list of either bank-account cards or check cards, with the kind fixed by the constructor
 * used and switched on in both holder creation and binding. The four-handler constructor builds
 * the account list and gives it an initially empty map from account id to balance stats. The
 * five-handler constructor builds the check list and keeps its fifth handler in the same field.
 * Creating a holder inflates the matching layout and wraps its children in one FormBinding shape.
 * Binding fills those slots from the item at the position and attaches click listeners that carry
 * this adapter and the item.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Check;

import app.adapters.CheckClickListener;
import app.adapters.CustomerHolder;
import app.binding.FormBinding;
import app.util.CurrencyUtils;
import i9.PersianDate;
import app.recycler.InvoiceItemHolder;
import app.recycler.ItemAdapter;
import app.tasks.TextFieldUtils;
import app.text.StringUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class FinanceListAdapter extends ItemAdapter {
    // 0 lists bank accounts, 1 lists checks
    public final int type;
    /**
     * Handlers are stored untyped in public fields; each click listener built during binding gets
     * this adapter, so it can reach them. The account constructor passes BankAccountActionHandler
     * instances here; the check constructor passes plain Function1 values.
     */
    public final Function1 firstAction;
    public final Function1 secondAction;
    public final Function1 thirdAction;
    public final Function1 fourthAction;
    // Account stats keyed by account id for bank accounts, the fifth action for checks
    public final Object extra;
    // the bank-account stats map under the name BalanceUpdater reads
    public final Object statsById;

    /**
     * Builds the account list as type 0. statsById is set to the very same map object as extra, so
     * an entry written through either name is seen when onBindViewHolder reads extra.
     */
    public FinanceListAdapter(BankAccountActionHandler firstAction, BankAccountActionHandler secondAction, BankAccountActionHandler thirdAction, BankAccountActionHandler fourthAction) {
        super(new ItemDiffCallback(0));
        this.type = 0;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.extra = new LinkedHashMap();
        this.statsById = this.extra;
    }

    /**
     * Casts the holder and item to the classes the type selects. A holder made by the other branch
     * of onCreateViewHolder would fail here with ClassCastException.
     */
    @Override
    public final void onBindViewHolder(InvoiceItemHolder invoiceItemHolder, int i) {
        switch (this.type) {
            case 0:
                BankAccountViewHolder bankAccountViewHolder = (BankAccountViewHolder) invoiceItemHolder;
                BankAccount bankAccount = (BankAccount) getItem(i);
                Context context = bankAccountViewHolder.itemView.getContext();
                Intrinsics.checkNotNull(context);
                // The symbol is looked up once per bind from the row's context and appended after
                // every amount in the row.
                String currencySymbol = CurrencyUtils.getCurrencySymbol(context);
                FormBinding binding = bankAccountViewHolder.binding;
                // Both layouts share one set of binding slots, so slot names do not match content:
                // secondDetailView holds total withdrawals, detailView total deposits and
                // amountView the balance.
                TextView bankNameView = (TextView) binding.bankNameView;
                TextView withdrawalView = (TextView) binding.secondDetailView;
                TextView depositView = (TextView) binding.detailView;
                TextView balanceView = (TextView) binding.amountView;
                bankNameView.setText(bankAccount.getBankName());
                Number logoResId = bankAccount.getLogoResId();
                // With no logo resource id, setImageResource is not called and the logo view is
                // left as it was.
                if (logoResId != null) {
                    ((ImageView) binding.trailingView).setImageResource(logoResId.intValue());
                }
                ((TextView) binding.extraView).setText(bankAccount.getAccountNumber());
                ((ImageButton) binding.editButton).setOnClickListener(new BankActionListener(this, bankAccount, 0));
                ((ImageButton) binding.deleteButton).setOnClickListener(new BankActionListener(this, bankAccount, 1));
                ((MaterialButton) binding.firstButton).setOnClickListener(new BankActionListener(this, bankAccount, 2));
                ((MaterialButton) binding.secondButton).setOnClickListener(new BankActionListener(this, bankAccount, 3));
                // Stats are looked up by account id at bind time. A null result means the map has
                // no entry for this account yet, and the row falls through to the placeholder
                // texts below.
                AccountStats accountStats = (AccountStats) ((LinkedHashMap) this.extra).get(bankAccount.getId());
                if (accountStats != null) {
                    long balance = accountStats.balance;
                    long abs = Math.abs(balance);
                    // Example: a balance of -1500 gives abs 1500; the formatted 1500 is joined to
                    // the symbol with "- " instead of " ", so the minus mark sits between number
                    // and currency. A balance of 0 takes the non-negative branch.
                    String balanceText = balance < 0 ? StringUtils.concat(TextFieldUtils.formatNumber(abs, "fa", "IR", "format(...)"), "- ", currencySymbol) : StringUtils.concat(TextFieldUtils.formatNumber(balance, "fa", "IR", "format(...)"), " ", currencySymbol);
                    balanceView.setText("موجودی: " + balanceText);
                    // Red for a negative balance, dark green for zero or positive.
                    balanceView.setTextColor(context.getColor(balance < 0 ? R.color.red_700 : R.color.primary_dark_green));
                    TextFieldUtils.setCurrencyText(TextFieldUtils.formatNumber(accountStats.totalDeposit, "fa", "IR", "format(...)"), " ", currencySymbol, depositView);
                    TextFieldUtils.setCurrencyText(TextFieldUtils.formatNumber(accountStats.totalWithdrawal, "fa", "IR", "format(...)"), " ", currencySymbol, withdrawalView);
                    return;
                }
                // Without stats, the row shows a "calculating balance" message and a Persian zero
                // for both totals, so a reused row never keeps another account's figures.
                balanceView.setText("در حال محاسبه موجودی...");
                depositView.setText("۰ ".concat(currencySymbol));
                withdrawalView.setText("۰ ".concat(currencySymbol));
                return;
            // Any type other than 0 binds as a check; the check constructor sets type 1.
            default:
                CustomerHolder customerHolder = (CustomerHolder) invoiceItemHolder;
                Check check = (Check) getItem(i);
                Context checkContext = customerHolder.itemView.getContext();
                Intrinsics.checkNotNull(checkContext);
                String checkCurrencySymbol = CurrencyUtils.getCurrencySymbol(checkContext);
                FormBinding checkBinding = customerHolder.binding;
                // In the check layout, secondDetailView holds the owner, detailView the due date,
                // trailingView the purpose and extraView the transfer ImageButton.
                TextView ownerView = (TextView) checkBinding.secondDetailView;
                MaterialButton changeStatusButton = (MaterialButton) checkBinding.firstButton;
                ImageButton deleteButton = (ImageButton) checkBinding.deleteButton;
                ImageButton editButton = (ImageButton) checkBinding.editButton;
                ImageButton transferButton = (ImageButton) checkBinding.extraView;
                MaterialButton statusButton = (MaterialButton) checkBinding.secondButton;
                ownerView.setText(check.getOwnerName());
                TextView amountView = (TextView) checkBinding.amountView;
                TextFieldUtils.setCurrencyText(TextFieldUtils.formatNumber(check.getAmount(), "fa", "IR", "format(...)"), " ", checkCurrencySymbol, amountView);
                ((TextView) checkBinding.bankNameView).setText(check.getBankName());
                TextView dueDateView = (TextView) checkBinding.detailView;
                // The due date is converted to a PersianDate and shown as year, month name and
                // day, separated by spaces.
                PersianDate dueDate = TextFieldUtils.atZone(check.getDueDate());
                dueDateView.setText(String.format(TextFieldUtils.join(dueDate.year, " ", dueDate.getMonthName(), " ", dueDate.day), Arrays.copyOf(new Object[0], 0)));
                TextView purposeView = (TextView) checkBinding.trailingView;
                String purpose = check.getPurpose();
                // A null purpose shows a dash.
                purposeView.setText(purpose == null ? "—" : purpose);
                ((MaterialCardView) checkBinding.root).setOnClickListener(new CheckClickListener(this, check, 0));
                editButton.setOnClickListener(new CheckClickListener(this, check, 1));
                deleteButton.setOnClickListener(new CheckClickListener(this, check, 2));
                transferButton.setOnClickListener(new CheckClickListener(this, check, 3));
                // The status is matched as an exact string, so any status other than "paid" is
                // treated as not paid here: red text and stroke, as against green for paid.
                boolean isPaid = Intrinsics.areEqual(check.getStatus(), "paid");
                String statusText = isPaid ? "پاس شده" : "پاس نشده";
                int errorColorRes = R.color.red_error;
                int color = isPaid ? checkContext.getColor(R.color.green_primary) : checkContext.getColor(R.color.red_error);
                // Only received checks can be transferred, so the transfer button is VISIBLE
                // for them and GONE otherwise.
                if (Intrinsics.areEqual(check.getType(), "received")) {
                    transferButton.setVisibility(View.VISIBLE);
                } else {
                    transferButton.setVisibility(View.GONE);
                }
                statusButton.setText(statusText);
                statusButton.setTextColor(color);
                statusButton.setStrokeColorResource(isPaid ? R.color.green_primary : errorColorRes);
                // A "transfered" status overrides the text and colours just set with an orange
                // "transferred" label. It also dims and disables all four action buttons,
                // including a transfer button made visible above for a received check.
                if (Intrinsics.areEqual(check.getStatus(), "transfered")) {
                    statusButton.setText("منتقل شده");
                    statusButton.setTextColor(checkContext.getColor(R.color.orange_800));
                    statusButton.setStrokeColorResource(R.color.orange_800);
                    changeStatusButton.setEnabled(false);
                    changeStatusButton.setAlpha(0.5f);
                    editButton.setEnabled(false);
                    editButton.setAlpha(0.5f);
                    deleteButton.setEnabled(false);
                    deleteButton.setAlpha(0.5f);
                    transferButton.setEnabled(false);
                    transferButton.setAlpha(0.5f);
                } else {
                    // Enabled state and alpha are reset here because a holder can be bound again
                    // to another check. Without this, a row that last showed a transferred check
                    // would keep its disabled, faded buttons.
                    changeStatusButton.setEnabled(true);
                    changeStatusButton.setAlpha(1.0f);
                    editButton.setEnabled(true);
                    editButton.setAlpha(1.0f);
                    deleteButton.setEnabled(true);
                    deleteButton.setAlpha(1.0f);
                    transferButton.setEnabled(true);
                    transferButton.setAlpha(1.0f);
                }
                // The listener is attached even when the button is disabled; a disabled view does
                // not deliver clicks.
                changeStatusButton.setOnClickListener(new CheckClickListener(this, check, 4));
                return;
        }
    }

    /**
     * Inflates the layout for the type and looks up each required child in turn. missingId is
     * moved to each id just before its lookup, so when a lookup returns null the exception names
     * that id. Example: if both deposit and withdrawal buttons are found but btnDelete is not,
     * missingId is btnDelete when control leaves the nesting.
     */
    @Override
    public final InvoiceItemHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.type) {
            case 0:
                View accountItemView = TextFieldUtils.inflate(viewGroup, R.layout.item_bank_account, viewGroup, false);
                int missingId = R.id.btnBankDeposits;
                MaterialButton depositsButton = (MaterialButton) ViewBindings.findChildViewById(accountItemView, R.id.btnBankDeposits);
                if (depositsButton != null) {
                    missingId = R.id.btnBankWithdrawals;
                    MaterialButton withdrawalsButton = (MaterialButton) ViewBindings.findChildViewById(accountItemView, R.id.btnBankWithdrawals);
                    if (withdrawalsButton != null) {
                        missingId = R.id.btnDelete;
                        ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(accountItemView, R.id.btnDelete);
                        if (deleteButton != null) {
                            missingId = R.id.btnEdit;
                            ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(accountItemView, R.id.btnEdit);
                            if (editButton != null) {
                                missingId = R.id.tvAccountNumber;
                                TextView accountNumberView = (TextView) ViewBindings.findChildViewById(accountItemView, R.id.tvAccountNumber);
                                if (accountNumberView != null) {
                                    missingId = R.id.tvBankBalance;
                                    TextView balanceView = (TextView) ViewBindings.findChildViewById(accountItemView, R.id.tvBankBalance);
                                    if (balanceView != null) {
                                        missingId = R.id.tvBankName;
                                        TextView bankNameView = (TextView) ViewBindings.findChildViewById(accountItemView, R.id.tvBankName);
                                        if (bankNameView != null) {
                                            missingId = R.id.tvTotalDeposit;
                                            TextView totalDepositView = (TextView) ViewBindings.findChildViewById(accountItemView, R.id.tvTotalDeposit);
                                            if (totalDepositView != null) {
                                                missingId = R.id.tvTotalWithdrawal;
                                                TextView totalWithdrawalView = (TextView) ViewBindings.findChildViewById(accountItemView, R.id.tvTotalWithdrawal);
                                                if (totalWithdrawalView != null) {
                                                    missingId = R.id.tvbankLogo;
                                                    ImageView logoView = (ImageView) ViewBindings.findChildViewById(accountItemView, R.id.tvbankLogo);
                                                    if (logoView != null) {
                                                        // The argument positions must line up with the slot
                                                        // names onBindViewHolder reads for accounts.
                                                        // Reordering them would place views under the wrong
                                                        // slots and break the casts there.
                                                        FormBinding accountBinding = new FormBinding((MaterialCardView) accountItemView, depositsButton, withdrawalsButton, deleteButton, editButton, accountNumberView, balanceView, bankNameView, totalDepositView, totalWithdrawalView, logoView);
                                                        return new BankAccountViewHolder(accountBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one child lookup returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(accountItemView.getResources().getResourceName(missingId)));
            default:
                View checkItemView = TextFieldUtils.inflate(viewGroup, R.layout.item_check, viewGroup, false);
                int missingCheckId = R.id.btnChangeStatus;
                MaterialButton changeStatusButton = (MaterialButton) ViewBindings.findChildViewById(checkItemView, R.id.btnChangeStatus);
                if (changeStatusButton != null) {
                    missingCheckId = R.id.btnCheckStatus;
                    MaterialButton checkStatusButton = (MaterialButton) ViewBindings.findChildViewById(checkItemView, R.id.btnCheckStatus);
                    if (checkStatusButton != null) {
                        missingCheckId = R.id.btnDeleteCheck;
                        ImageButton deleteCheckButton = (ImageButton) ViewBindings.findChildViewById(checkItemView, R.id.btnDeleteCheck);
                        if (deleteCheckButton != null) {
                            missingCheckId = R.id.btnEditCheck;
                            ImageButton editCheckButton = (ImageButton) ViewBindings.findChildViewById(checkItemView, R.id.btnEditCheck);
                            if (editCheckButton != null) {
                                missingCheckId = R.id.btnTransferCheck;
                                ImageButton transferCheckButton = (ImageButton) ViewBindings.findChildViewById(checkItemView, R.id.btnTransferCheck);
                                if (transferCheckButton != null) {
                                    missingCheckId = R.id.tvCheckAmount;
                                    TextView checkAmountView = (TextView) ViewBindings.findChildViewById(checkItemView, R.id.tvCheckAmount);
                                    if (checkAmountView != null) {
                                        missingCheckId = R.id.tvCheckBank;
                                        TextView checkBankView = (TextView) ViewBindings.findChildViewById(checkItemView, R.id.tvCheckBank);
                                        if (checkBankView != null) {
                                            missingCheckId = R.id.tvCheckDueDate;
                                            TextView checkDueDateView = (TextView) ViewBindings.findChildViewById(checkItemView, R.id.tvCheckDueDate);
                                            if (checkDueDateView != null) {
                                                missingCheckId = R.id.tvCheckOwner;
                                                TextView checkOwnerView = (TextView) ViewBindings.findChildViewById(checkItemView, R.id.tvCheckOwner);
                                                if (checkOwnerView != null) {
                                                    missingCheckId = R.id.tvCheckPurpose;
                                                    TextView checkPurposeView = (TextView) ViewBindings.findChildViewById(checkItemView, R.id.tvCheckPurpose);
                                                    if (checkPurposeView != null) {
                                                        // Uses the same positional order as the account
                                                        // call, so the change-status and status buttons take
                                                        // the first two button slots and the transfer button
                                                        // takes the slot read as extraView.
                                                        FormBinding checkBinding = new FormBinding((MaterialCardView) checkItemView, changeStatusButton, checkStatusButton, deleteCheckButton, editCheckButton, transferCheckButton, checkAmountView, checkBankView, checkDueDateView, checkOwnerView, checkPurposeView);
                                                        return new CustomerHolder(checkBinding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(checkItemView.getResources().getResourceName(missingCheckId)));
        }
    }

    /**
     * Builds the check list as type 1. The fifth handler is stored in extra, and statsById stays
     * null because check rows use no stats map.
     */
    public FinanceListAdapter(Function1 firstAction, Function1 secondAction, Function1 thirdAction, Function1 fourthAction, Function1 fifthAction) {
        super(new ItemDiffCallback(2));
        this.type = 1;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.extra = fifthAction;
        this.statsById = null;
    }
}
