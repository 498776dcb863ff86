/*
 * Exercises the expense and income screens under Robolectric, each test starting from
 * freshDatabase. The helpers seed rows through the repositories and read rows back, blocking on
 * await. Activities are built directly, or from the intent another screen started. Each test polls
 * with waitFor until the asynchronous loads or saves settle, then asserts on the adapter, the
 * field errors, the Snackbar or Toast text and the stored rows. A form counts as saved once its
 * activity is finishing. The two delete tests pin opposite rules: deleting an expense leaves its
 * ledger transaction in place, while deleting an income removes it.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.MoneyTestSupport.bankAccount;
import static ir.tortaren.savinhesab.MoneyTestSupport.cashFund;
import static ir.tortaren.savinhesab.MainScreenTestSupport.openTile;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.persianDay;
import static ir.tortaren.savinhesab.TestSupport.pickDate;
import static ir.tortaren.savinhesab.TestSupport.snackbarText;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.db.EntityQueryRunner;

import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Transaction;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import y5.dd;

/** The expense and income lists, forms, edits and deletes. */
@RunWith(RobolectricTestRunner.class)
public class IncomesAndExpensesTest {

    /**
     * Wraps the repository's callback-style getAll in await, so a test can assert on the stored
     * transactions right after an action has settled.
     */
    private static List<Transaction> transactions(AppDatabase db) throws InterruptedException {
        return await(c -> db.transactionRepository().getAll(c));
    }

    private static List<Expense> expenses(AppDatabase db) throws InterruptedException {
        // The expense list delivered to the callback of the dd.c call is what await returns; the
        // save tests read it back to check the amount, account and id of the new row.
        return await(c -> dd.c(db.expenseDao().database, true, false, new EntityQueryRunner(4), c));
    }

    private static List<Income> incomes(AppDatabase db) throws InterruptedException {
        // Same pattern as expenses, with its own runner argument, for the income rows.
        return await(c -> dd.c(db.incomeDao().database, true, false, new EntityQueryRunner(5), c));
    }

    private static long expense(AppDatabase db, String title, long amount) throws InterruptedException {
        // Dates the expense at the current time on the account text that the form tests use for
        // the cash fund; it writes no transaction, so tests that need one insert it themselves.
        // The returned Long is used as the expense id in intents and links.
        return (Long) await(c -> db.expenseRepository().insertExpense(new Expense(0L, title, amount, "صندوق اصلی", System.currentTimeMillis(), null), c));
    }

    private static long income(AppDatabase db, String title, long amount) throws InterruptedException {
        // Income counterpart of expense: same account text, current time, and the new id returned
        // as a Long.
        return (Long) await(c -> db.incomeRepository().insertIncome(new Income(0L, title, amount, "صندوق اصلی", System.currentTimeMillis(), null), c));
    }

    @Test
    public void listsAndSearchesExpenses() throws Exception {
        AppDatabase db = freshDatabase();
        expense(db, "اجاره", 5000000L);
        expense(db, "قبض آب", 120000L);
        ExpensesActivity activity = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
        // The adapter fills asynchronously from the database, so the count is polled; reading it
        // right after setup could still see zero rows.
        waitFor("rows", () -> activity.adapter.getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.etMoneySearch)).setText("قبض");
        waitFor("search", () -> activity.adapter.getItemCount() == 1);
        assertEquals("قبض آب", ((Expense) activity.adapter.getCurrentList().get(0)).getTitle());
    }

    @Test
    public void recordsAnExpenseFromABankAccount() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        long bankId = bankAccount(db, "ملت", 0L);
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class).setup().get();
        waitFor("accounts", () -> activity.binding.accountDropdown.getAdapter() != null);
        // Two entries: the cash fund from cashFund plus the single bank account, so both kinds of
        // account are offered.
        assertEquals(2, activity.binding.accountDropdown.getAdapter().getCount());
        // With a date the refused save shows no Snackbar: the success one would wait behind it,
        // held only weakly by the SnackbarManager, and a collection could drop it.
        activity.binding.dateInput.setText("1 فروردین 1404");
        // One click sets an error on each of the three layouts, so validation reports every bad
        // field rather than stopping at the first.
        activity.findViewById(R.id.btnTransactionSave).performClick();
        assertEquals("عنوان هزینه اجباری است", String.valueOf(activity.binding.titleLayout.getError()));
        assertEquals("مبلغ معتبر نیست", String.valueOf(activity.binding.amountLayout.getError()));
        assertEquals("حساب برداشت اجباری است", String.valueOf(activity.binding.accountLayout.getError()));

        activity.binding.titleInput.setText("اجاره");
        activity.binding.amountInput.setText("2500000");
        // The false argument of AutoCompleteTextView.setText suppresses filtering; the form has to
        // resolve the account from the displayed name alone.
        activity.binding.accountDropdown.setText("ملت", false);
        activity.binding.descriptionInput.setText("اجاره فروردین");
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("saved", activity::isFinishing);
        // The Snackbar is still found on the binding root after the activity starts finishing.
        assertEquals("هزینه با موفقیت ثبت شد", snackbarText(activity.binding.root));
        List<Expense> expenses = expenses(db);
        assertEquals(1, expenses.size());
        assertEquals(2500000L, expenses.get(0).getAmount());
        assertEquals("ملت", expenses.get(0).getAccount());
        // In a fresh database the save writes the only transaction, so index 0 is the one created
        // for this expense.
        Transaction t = transactions(db).get(0);
        assertEquals("خروجی", t.getType());
        assertEquals("bank", t.getSourceType());
        // The source id must equal the id that bankAccount returned, and the related id must equal
        // the new expense's id, so the ledger row links both ends.
        assertEquals(bankId, t.getSourceId());
        assertEquals("expense", t.getRelatedType());
        assertEquals(expenses.get(0).getId(), t.getRelatedId());
        assertEquals("هزینه: اجاره", t.getDescription());
    }

    // The expense is saved on the day picked in the form.
    @Test
    public void recordsAnExpenseOnThePickedDay() throws Exception {
        // The form is reached through the main-screen tile and the list's add button, so the test
        // also covers that navigation. Both the expense and its transaction must carry the picked
        // day rather than the time of saving.
        AppDatabase db = freshDatabase();
        cashFund(db);
        ExpensesActivity list = openTile(Robolectric.buildActivity(MainActivity.class).setup().get(), "هزینه ها", ExpensesActivity.class);
        list.findViewById(R.id.fabMoneyAdd).performClick();
        // Robolectric records the intent instead of starting the activity, so the form is built
        // from that recorded intent and receives whatever extras the list put in it.
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor("accounts", () -> activity.binding.accountDropdown.getAdapter() != null);
        activity.binding.titleInput.setText("اجاره");
        activity.binding.amountInput.setText("2500000");
        activity.binding.accountDropdown.setText("صندوق اصلی", false);
        pickDate(activity.binding.dateInput, 1404, 1, 15);
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("saved", activity::isFinishing);
        // persianDay turns the stored timestamp back into a Persian date; for example, picking
        // 1404, 1, 15 must read back as 1404/1/15 on both rows.
        assertEquals("1404/1/15", persianDay(expenses(db).get(0).getDateTimestamp()));
        assertEquals("1404/1/15", persianDay(transactions(db).get(0).getDateTimestamp()));
    }

    @Test
    public void editsAnExpenseAndReplacesItsTransaction() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        long id = expense(db, "اجاره", 100000L);
        // The link uses relatedType "expense" and relatedId equal to the seeded id, which is the
        // same linkage the save test asserts for a new expense.
        await(c -> db.transactionRepository().insertTransaction(new Transaction(0L, 100000L, "خروجی", "cash", 1L, "expense", id, 0L, "هزینه: اجاره"), c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddExpenseActivity.class).putExtra("expense_id", id);
        AddExpenseActivity activity = Robolectric.buildActivity(AddExpenseActivity.class, intent).setup().get();
        // Saving waits for both the stored expense to fill the form and the account list to load,
        // since the save reads both.
        waitFor("loaded", () -> "اجاره".equals(String.valueOf(activity.binding.titleInput.getText())));
        waitFor("accounts", () -> activity.binding.accountDropdown.getAdapter() != null);
        activity.binding.amountInput.setText("300000");
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("saved", activity::isFinishing);
        assertEquals("هزینه به‌روزرسانی شد", snackbarText(activity.binding.root));
        List<Expense> expenses = expenses(db);
        assertEquals(1, expenses.size());
        assertEquals(300000L, expenses.get(0).getAmount());
        List<Transaction> all = transactions(db);
        // A count of one rules out a new transaction being written beside the old one.
        assertEquals(1, all.size());
        assertEquals(300000L, all.get(0).getAmount());
    }

    @Test
    public void deletesAnExpenseButKeepsItsTransaction() throws Exception {
        AppDatabase db = freshDatabase();
        long id = expense(db, "اجاره", 100000L);
        await(c -> db.transactionRepository().insertTransaction(new Transaction(0L, 100000L, "خروجی", "cash", 1L, "expense", id, 0L, "هزینه: اجاره"), c));
        ExpensesActivity activity = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
        waitFor("row", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        // The adapter can hold items while the RecyclerView has no child views yet; layOut gives
        // it row 0 to click.
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnDeleteExpense).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("deleted", () -> activity.adapter.getItemCount() == 0);
        // The expense list reports the delete with a Toast, not the Snackbar that the forms use.
        assertEquals("هزینه با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(1, transactions(db).size());
    }

    @Test
    public void listsAndSearchesIncomes() throws Exception {
        AppDatabase db = freshDatabase();
        income(db, "تعمیرات", 800000L);
        income(db, "اجاره انبار", 3000000L);
        IncomesActivity activity = Robolectric.buildActivity(IncomesActivity.class).setup().get();
        waitFor("rows", () -> activity.adapter.getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.etMoneySearch)).setText("انبار");
        waitFor("search", () -> activity.adapter.getItemCount() == 1);
        assertEquals("اجاره انبار", ((Income) activity.adapter.getCurrentList().get(0)).getTitle());
    }

    @Test
    public void recordsAnIncomeIntoTheCashFund() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        AddIncomeActivity activity = Robolectric.buildActivity(AddIncomeActivity.class).setup().get();
        waitFor("accounts", () -> activity.binding.accountDropdown.getAdapter() != null);
        activity.binding.titleInput.setText("تعمیرات");
        activity.binding.amountInput.setText("450000");
        // This text matches no loaded account, so it is a name that does not resolve rather than
        // an empty field, and it is reported through a Snackbar instead of a field error.
        activity.binding.accountDropdown.setText("حساب ناشناس", false);
        activity.binding.dateInput.setText("1 فروردین 1404");
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("refused", () -> "حساب انتخاب‌شده معتبر نیست".equals(snackbarText(activity.binding.root)));
        // A refused save must leave the ledger untouched.
        assertTrue(transactions(db).isEmpty());

        activity.binding.accountDropdown.setText("صندوق اصلی", false);
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("saved", activity::isFinishing);
        List<Income> incomes = incomes(db);
        assertEquals(1, incomes.size());
        assertEquals(450000L, incomes.get(0).getAmount());
        Transaction t = transactions(db).get(0);
        assertEquals("ورودی", t.getType());
        assertEquals("cash", t.getSourceType());
        // Id 1 is the cash fund row that cashFund seeded in the fresh database.
        assertEquals(1L, t.getSourceId());
        assertEquals("income", t.getRelatedType());
        assertEquals("درآمد: تعمیرات", t.getDescription());
    }

    @Test
    public void editsAnIncome() throws Exception {
        AppDatabase db = freshDatabase();
        cashFund(db);
        long id = income(db, "تعمیرات", 100000L);
        await(c -> db.transactionRepository().insertTransaction(new Transaction(0L, 100000L, "ورودی", "cash", 1L, "income", id, 0L, "درآمد: تعمیرات"), c));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddIncomeActivity.class).putExtra("income_id", id);
        AddIncomeActivity activity = Robolectric.buildActivity(AddIncomeActivity.class, intent).setup().get();
        waitFor("loaded", () -> "تعمیرات".equals(String.valueOf(activity.binding.titleInput.getText())));
        waitFor("accounts", () -> activity.binding.accountDropdown.getAdapter() != null);
        activity.binding.titleInput.setText("تعمیرات کلی");
        activity.findViewById(R.id.btnTransactionSave).performClick();
        waitFor("saved", activity::isFinishing);
        assertEquals("درآمد به‌روزرسانی شد", snackbarText(activity.binding.root));
        List<Income> incomes = incomes(db);
        assertEquals("تعمیرات کلی", incomes.get(0).getTitle());
        List<Transaction> all = transactions(db);
        assertEquals(1, all.size());
        assertEquals("درآمد: تعمیرات کلی", all.get(0).getDescription());
    }

    @Test
    public void deletesAnIncomeWithItsTransaction() throws Exception {
        AppDatabase db = freshDatabase();
        long id = income(db, "تعمیرات", 100000L);
        await(c -> db.transactionRepository().insertTransaction(new Transaction(0L, 100000L, "ورودی", "cash", 1L, "income", id, 0L, "درآمد: تعمیرات"), c));
        IncomesActivity activity = Robolectric.buildActivity(IncomesActivity.class).setup().get();
        waitFor("row", () -> activity.adapter.getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerMoney);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.btnDeleteIncome).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitFor("deleted", () -> activity.adapter.getItemCount() == 0);
        // The transaction delete can finish after the list is already empty, so it is polled
        // separately. InterruptedException is rethrown unchecked because the waitFor lambda cannot
        // throw checked exceptions.
        waitFor("transaction deleted", () -> {
            try {
                return transactions(db).isEmpty();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
