/*
 * Tests the cash fund screen and its edit dialog, the bank account list with its add, edit and
 * delete flows, and the per-account transaction lists. It also covers the transfer form and the
 * customer and supplier balances on the main screen's accounts tab. Each test starts from
 * freshDatabase, seeds rows through the MoneyTestSupport and ReportsTestSupport helpers, builds
 * the activity with Robolectric and polls with waitFor, since data arrives after setup returns.
 * RecyclerView rows exist only after layOut, so list checks lay the list out first. Expected
 * amounts go through CurrencyUtils.formatAmount, so the checks hold whatever grouping that method
 * applies.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.MoneyTestSupport.bankAccount;
import static ir.tortaren.savinhesab.MoneyTestSupport.cashFund;
import static ir.tortaren.savinhesab.MoneyTestSupport.text;
import static ir.tortaren.savinhesab.MoneyTestSupport.transaction;
import static ir.tortaren.savinhesab.ReportsTestSupport.NOW;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.persianDay;
import static ir.tortaren.savinhesab.TestSupport.pickDate;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.util.CurrencyUtils;
import com.google.android.material.textfield.TextInputLayout;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.CashFund;
import ir.tortaren.savinhesab.model.Transaction;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cash fund, its edit dialog and lists, the bank accounts and the transfer. */
@RunWith(RobolectricTestRunner.class)
public class CashFundAndBanksTest {

    private static List<BankAccount> accounts(AppDatabase db) throws InterruptedException {
        // Waits on the DAO's getAll continuation for every stored bank account.
        return await(c -> db.bankAccountDao().getAll(c));
    }

    /** Picks row of the field's open list, as the keys do (a list selection holds only out of touch mode). */
    private static void choose(AutoCompleteTextView field, int row) {
        // Touch mode is left first so setListSelection sticks. Idling the main looper lets the
        // dropdown fill its rows before one is selected, and performCompletion then applies that
        // row as a real pick would.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        field.setListSelection(row);
        field.performCompletion();
    }

    @Test
    public void showsTheCashFundBalanceAndTotals() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        transaction(db, "ورودی", "cash", 1L, 500000L, "فروش");
        transaction(db, "خروجی", "cash", 1L, 200000L, "خرید");
        CashFundActivity activity = Robolectric.buildActivity(CashFundActivity.class).setup().get();
        // Income of 500000 less expense of 200000 gives the expected balance of 300000. The title
        // and totals are read only after the balance shows, once loading has caught up.
        String balance = CurrencyUtils.formatAmount(300000L);
        waitFor("balance", () -> text(activity.binding.balanceText).contains(balance));
        assertEquals("صندوق اصلی", text(activity.binding.titleView));
        assertTrue(text(activity.binding.balanceText).startsWith("موجودی: "));
        assertTrue(text(activity.binding.incomeText).contains(CurrencyUtils.formatAmount(500000L)));
        assertTrue(text(activity.binding.expenseText).contains(CurrencyUtils.formatAmount(200000L)));
    }

    @Test
    public void editsTheCashFundNameAndOpeningBalance() throws Exception {
        AppDatabase db = freshDatabase();
        CashFundActivity activity = Robolectric.buildActivity(CashFundActivity.class).setup().get();
        waitFor("fund", () -> "صندوق اصلی".equals(text(activity.binding.titleView)));
        activity.findViewById(R.id.btnEditFund).performClick();
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etFundName)).setText("صندوق فروشگاه");
        ((EditText) dialog.findViewById(R.id.etFundBalance)).setText("1,000,000");
        // The balance is typed with grouping commas and must be stored as 1000000; the title and
        // balance on screen must follow the saved fund.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("saved", () -> !dialog.isShowing());
        CashFund fund = await(c -> db.cashFundDao().getCashFund(c));
        assertEquals("صندوق فروشگاه", fund.getName());
        assertEquals(1000000L, fund.getInitialbalance());
        assertEquals("صندوق فروشگاه", text(activity.binding.titleView));
        waitFor("balance", () -> text(activity.binding.balanceText).contains(CurrencyUtils.formatAmount(1000000L)));

        // a blank name is refused: the dialog stays open and the fund keeps its name
        activity.findViewById(R.id.btnEditFund).performClick();
        // Requiring a dialog other than the first one makes the wait see the newly opened edit
        // dialog, not the closed one.
        waitFor("dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etFundName)).setText("");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("warning", () -> TestSupport.shows(activity.getWindow().getDecorView(), "نام صندوق را وارد کنید"));
        // After the warning, the loop idles the looper for up to 25 rounds of 20 ms, about half a
        // second, giving the dialog time to close if it would. It must still be showing, with the
        // stored name unchanged.
        for (int i = 0; i < 25 && again.isShowing(); i++) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(20);
        }
        assertTrue(again.isShowing());
        assertEquals("صندوق فروشگاه", ((CashFund) await(c -> db.cashFundDao().getCashFund(c))).getName());
    }

    @Test
    public void listsTheCashFundDeposits() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        // Two incoming and one outgoing cash transactions are seeded. The deposits button must
        // open AccountTransactionsActivity, and building it from that same intent must list only
        // the two deposits.
        transaction(db, "ورودی", "cash", 1L, 70000L, "واریز اول");
        transaction(db, "ورودی", "cash", 1L, 80000L, "واریز دوم");
        transaction(db, "خروجی", "cash", 1L, 5000L, "برداشت");
        CashFundActivity fundActivity = Robolectric.buildActivity(CashFundActivity.class).setup().get();
        fundActivity.findViewById(R.id.btnFundDeposits).performClick();
        Intent intent = shadowOf(fundActivity).getNextStartedActivity();
        assertEquals(AccountTransactionsActivity.class.getName(), intent.getComponent().getClassName());
        AccountTransactionsActivity activity = Robolectric.buildActivity(AccountTransactionsActivity.class, intent).setup().get();
        waitFor("deposits", () -> activity.adapter.getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        layOut(list);
        // Descriptions are compared as a set, so row order is not checked.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i).findViewById(R.id.tvDescription)));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("واریز اول", "واریز دوم")), shown);
    }

    @Test
    public void listsBankAccountsWithTheirBalance() throws Exception {
        AppDatabase db = freshDatabase();
        long id = bankAccount(db, "ملت", 1000000L);
        // The expected balance is the opening 1000000 plus 250000 in, less 50000 out: 1200000.
        transaction(db, "ورودی", "bank", id, 250000L, "واریز");
        transaction(db, "خروجی", "bank", id, 50000L, "برداشت");
        BankAccountsActivity activity = Robolectric.buildActivity(BankAccountsActivity.class).setup().get();
        waitFor("accounts", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        String balance = CurrencyUtils.formatAmount(1200000L);
        waitFor("balance", () -> {
            // Layout is redone on each poll so the row reflects the latest bound data.
            layOut(list);
            return list.getChildCount() == 1 && text(list.getChildAt(0).findViewById(R.id.tvBankBalance)).contains(balance);
        });
        assertEquals("ملت", text(list.getChildAt(0).findViewById(R.id.tvBankName)));
        // The deposit total shows only the incoming 250000.
        assertTrue(text(list.getChildAt(0).findViewById(R.id.tvTotalDeposit)).contains(CurrencyUtils.formatAmount(250000L)));
    }

    @Test
    public void addsABankAccountWithALogoAsTheDefault() throws Exception {
        AppDatabase db = freshDatabase();
        // An account already on file lets the test check later that a new default clears the old
        // one's flag.
        bankAccount(db, "ملی", 0L);
        BankAccountsActivity activity = Robolectric.buildActivity(BankAccountsActivity.class).setup().get();
        waitFor("accounts", () -> activity.adapter.getItemCount() == 1);
        activity.findViewById(R.id.fabMoneyAdd).performClick();
        AlertDialog dialog = activity.accountDialog;
        // Confirming with an empty name only shows a toast, and the same dialog stays in use for
        // the rest of the test.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("نام بانک را وارد کنید", ShadowToast.getTextOfLatestToast());

        // Tapping the dialog's logo image starts LogoSelectionActivity; that activity is built
        // from the same intent, and its second grid cell is clicked.
        activity.w0.logoImage.performClick();
        Intent logoIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogoSelectionActivity.class.getName(), logoIntent.getComponent().getClassName());
        LogoSelectionActivity logos = Robolectric.buildActivity(LogoSelectionActivity.class, logoIntent).setup().get();
        RecyclerView grid = logos.findViewById(R.id.recyclerMoney);
        layOut(grid);
        grid.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(logos).getResultCode());
        Intent picked = shadowOf(logos).getResultIntent();
        assertEquals("bank_logo_2", picked.getStringExtra("SELECTED_LOGO_NAME"));
        shadowOf(activity).receiveResult(logoIntent, Activity.RESULT_OK, picked);
        // The second cell returns bank_logo_2, and feeding that result back stores the drawable's
        // resource id in z0.
        assertEquals(R.drawable.bank_logo_2, activity.z0);

        activity.w0.bankNameInput.setText("ملت");
        activity.w0.accountNumberInput.setText("6104");
        // The opening balance is typed with grouping commas and must be stored as 2500000.
        activity.w0.openingBalanceInput.setText("2,500,000");
        activity.w0.defaultCheckBox.setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("saved", () -> activity.adapter.getItemCount() == 2);
        assertEquals("حساب بانکی اضافه شد", ShadowToast.getTextOfLatestToast());
        BankAccount saved = null;
        // Every account other than the new one must have lost its default flag.
        for (BankAccount account : accounts(db)) {
            if ("ملت".equals(account.getBankName())) {
                saved = account;
            } else {
                assertTrue(!account.isDefault());
            }
        }
        assertEquals(2500000L, saved.getInitialbalance());
        assertEquals(Integer.valueOf(R.drawable.bank_logo_2), saved.getLogoResId());
        assertTrue(saved.isDefault());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void editsABankAccount() throws Exception {
        AppDatabase db = freshDatabase();
        bankAccount(db, "ملت", 100000L);
        BankAccountsActivity activity = Robolectric.buildActivity(BankAccountsActivity.class).setup().get();
        waitFor("accounts", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        layOut(list);
        // The row's edit button fills the shared account dialog with the stored name. Saving a new
        // name must update that row in place, keeping one account and its opening balance.
        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        assertEquals("ملت", String.valueOf(activity.w0.bankNameInput.getText()));
        activity.w0.bankNameInput.setText("تجارت");
        activity.accountDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("updated", () -> "حساب بانکی ویرایش شد".equals(ShadowToast.getTextOfLatestToast()));
        List<BankAccount> accounts = accounts(db);
        assertEquals(1, accounts.size());
        assertEquals("تجارت", accounts.get(0).getBankName());
        assertEquals(100000L, accounts.get(0).getInitialbalance());
    }

    @Test
    public void deletesABankAccountAfterConfirmation() throws Exception {
        AppDatabase db = freshDatabase();
        bankAccount(db, "ملت", 0L);
        BankAccountsActivity activity = Robolectric.buildActivity(BankAccountsActivity.class).setup().get();
        waitFor("accounts", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        layOut(list);
        // Delete asks first; only the positive button of the confirmation dialog removes the
        // account from the adapter and the table.
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDialogPositive).performClick();
        waitFor("deleted", () -> activity.adapter.getItemCount() == 0);
        assertTrue(accounts(db).isEmpty());
    }

    @Test
    public void listsAndSearchesABankAccountsWithdrawals() throws Exception {
        AppDatabase db = freshDatabase();
        long id = bankAccount(db, "ملت", 0L);
        // Two outgoing and one incoming bank transactions are seeded; the withdrawals button must
        // list only the two outgoing ones.
        transaction(db, "خروجی", "bank", id, 40000L, "اجاره مغازه");
        transaction(db, "خروجی", "bank", id, 15000L, "قبض برق");
        transaction(db, "ورودی", "bank", id, 90000L, "واریز");
        BankAccountsActivity banks = Robolectric.buildActivity(BankAccountsActivity.class).setup().get();
        waitFor("accounts", () -> banks.adapter.getItemCount() == 1);
        RecyclerView list = banks.findViewById(R.id.recyclerMoney);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnBankWithdrawals).performClick();
        Intent intent = shadowOf(banks).getNextStartedActivity();
        AccountTransactionsActivity activity = Robolectric.buildActivity(AccountTransactionsActivity.class, intent).setup().get();
        waitFor("withdrawals", () -> activity.adapter.getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.etMoneySearch)).setText("قبض");
        // Typing part of a description into the search field narrows the list to the one matching
        // withdrawal.
        waitFor("search", () -> activity.adapter.getItemCount() == 1);
        assertEquals("قبض برق", ((Transaction) activity.adapter.getCurrentList().get(0)).getDescription());
    }

    @Test
    public void transfersFromTheCashFundOnlyWithinItsBalance() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        long bankId = bankAccount(db, "ملت", 0L);
        // The cash fund holds 100000 from one sale; the bank only receives, so it needs no
        // balance.
        transaction(db, "ورودی", "cash", 1L, 100000L, "فروش");
        TransferMoneyActivity activity = Robolectric.buildActivity(TransferMoneyActivity.class).setup().get();
        waitFor("accounts", () -> ((android.widget.AutoCompleteTextView) activity.binding.sourceAccountInput).getAdapter() != null);
        ((android.widget.AutoCompleteTextView) activity.binding.sourceAccountInput).setText("صندوق اصلی", false);
        ((android.widget.AutoCompleteTextView) activity.binding.targetAccountInput).setText("ملت", false);
        ((EditText) activity.binding.amountInput).setText("150,000");
        ((EditText) activity.binding.dateInput).setText("1 فروردین 1404");
        // A transfer of 150000 exceeds the 100000 fund balance, so the error appears on the
        // balance layout and the table still holds only the sale.
        activity.findViewById(R.id.btnTransferSave).performClick();
        waitFor("refused", () -> "موجودی حساب مبدا کافی نیست".equals(String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) activity.binding.balanceLayout).getError())));
        List<Transaction> none = await(c -> db.transactionRepository().getAll(c));
        assertEquals(1, none.size());

        ((EditText) activity.binding.amountInput).setText("60,000");
        // 60000 fits, so the activity finishes and the table gains two transfer rows, three rows
        // in all.
        activity.findViewById(R.id.btnTransferSave).performClick();
        waitFor("transferred", activity::isFinishing);
        List<Transaction> all = await(c -> db.transactionRepository().getAll(c));
        assertEquals(3, all.size());
        Transaction out = null;
        Transaction in = null;
        // The outgoing transfer row becomes out and any other transfer row becomes in. Out must
        // name the cash fund as source and in the bank, and out's related id must point at in.
        for (Transaction t : all) {
            if ("transfer".equals(t.getRelatedType()) && "خروجی".equals(t.getType())) {
                out = t;
            } else if ("transfer".equals(t.getRelatedType())) {
                in = t;
            }
        }
        assertEquals("cash", out.getSourceType());
        assertEquals(60000L, out.getAmount());
        assertEquals("bank", in.getSourceType());
        assertEquals(bankId, in.getSourceId());
        assertEquals(in.getId(), out.getRelatedId());
        // On success the activity starts the main screen with extras asking it to open the
        // accounts fragment and report the transfer.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("accounts_fragment", main.getStringExtra("navigate_to"));
        assertTrue(main.getBooleanExtra("transfer_successful", false));
    }

    // The box under the accounts shows the balance of the chosen source
    @Test
    public void showsTheChosenSourcesBalance() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        transaction(db, "ورودی", "cash", 1L, 100000L, "فروش");
        // Seeded balances: the fund has 100000, the bank 1000000 opening plus 250000 in, 1250000.
        long bankId = bankAccount(db, "ملت", 1000000L);
        transaction(db, "ورودی", "bank", bankId, 250000L, "واریز");
        TransferMoneyActivity activity = Robolectric.buildActivity(TransferMoneyActivity.class).setup().get();
        AutoCompleteTextView source = (AutoCompleteTextView) activity.binding.sourceAccountInput;
        waitFor("accounts", () -> source.getAdapter() != null);
        EditText box = ((TextInputLayout) activity.binding.balanceLayout).getEditText();
        // Row 1 is the bank and row 0 the fund. Requiring a space after the amount keeps a longer
        // number with the same digits at its start from matching.
        choose(source, 1);
        waitFor("bank balance", () -> text(box).startsWith(CurrencyUtils.formatAmount(1250000L) + " "));
        choose(source, 0);
        waitFor("fund balance", () -> text(box).startsWith(CurrencyUtils.formatAmount(100000L) + " "));
        // a typed filter leaves the bank as the one row offered
        source.setText("مل");
        // The typed filter leaves the bank alone in the adapter, so row 0 now picks the bank.
        waitFor("filtered", () -> source.getAdapter().getCount() == 1);
        choose(source, 0);
        waitFor("filtered bank balance", () -> text(box).startsWith(CurrencyUtils.formatAmount(1250000L) + " "));
        // The balance box is for display only and cannot take focus.
        assertTrue(!box.isFocusable());
    }

    // From the accounts tab, the transfer is dated on the day picked in the form.
    @Test
    public void transferIsDatedOnThePickedDay() throws Exception {
        AppDatabase db = freshDatabase();
        bankAccount(db, "ملت", 500000L);
        // The form is opened through the accounts tab's button, using the intent the main screen
        // actually starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.accountsFragment).performClick();
        waitFor("accounts tab", () -> main.findViewById(R.id.btnTransfer) != null);
        main.findViewById(R.id.btnTransfer).performClick();
        TransferMoneyActivity activity = Robolectric.buildActivity(TransferMoneyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("accounts", () -> ((android.widget.AutoCompleteTextView) activity.binding.sourceAccountInput).getAdapter() != null);
        ((android.widget.AutoCompleteTextView) activity.binding.sourceAccountInput).setText("ملت", false);
        ((android.widget.AutoCompleteTextView) activity.binding.targetAccountInput).setText("صندوق اصلی", false);
        ((EditText) activity.binding.amountInput).setText("100000");
        // pickDate sets the date field through its picker, and both legs of the transfer must fall
        // on the year, month and day given to it.
        pickDate(activity.binding.dateInput, 1404, 3, 5);
        activity.findViewById(R.id.btnTransferSave).performClick();
        waitFor("transferred", activity::isFinishing);
        List<Transaction> all = await(c -> db.transactionRepository().getAll(c));
        assertEquals(2, all.size());
        for (Transaction t : all) {
            assertEquals("1404/3/5", persianDay(t.getDateTimestamp()));
        }
    }

    // A sale return lessens what the customers owe, a purchase return what is owed to suppliers.
    @Test
    public void accountsTabNetsReturnsOutOfTheBalances() throws Exception {
        freshDatabase();
        Context context = TestSupport.context();
        ReportsTestSupport.customer(context);
        ReportsTestSupport.supplier(context);
        // The returns pass 1L and 3L, the ids given to the sale and the purchase invoices.
        ReportsTestSupport.invoice(context, 1, "sale", "1001", NOW, 2300, null);
        ReportsTestSupport.cashPayment(context, 1, 1000);
        ReportsTestSupport.invoice(context, 2, "sale_return", "SR-0001", NOW, 1000, 1L);
        ReportsTestSupport.invoice(context, 3, "purchase", "2001", NOW, 5000, null);
        ReportsTestSupport.invoice(context, 4, "purchase_return", "PR-0001", NOW, 500, 3L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.accountsFragment).performClick();
        // The unit suffix comes from CurrencyUtils, so the check follows whichever currency the
        // settings hold.
        String unit = " " + CurrencyUtils.getCurrency(context);
        // The customer owes 2300 less the 1000 cash payment less the 1000 sale return, 300; the
        // supplier is owed 5000 less the 500 purchase return, 4500.
        waitFor("customer balance", () -> main.findViewById(R.id.customerBalanceText) != null
                && (CurrencyUtils.formatAmount(300L) + unit).equals(text(main.findViewById(R.id.customerBalanceText))));
        waitFor("supplier balance", () -> (CurrencyUtils.formatAmount(4500L) + unit).equals(text(main.findViewById(R.id.supplierBalanceText))));
    }
}
