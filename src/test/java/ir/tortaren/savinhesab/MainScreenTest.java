/*
 * Robolectric tests that start MainActivity directly on a fresh database and check its dashboard
 * and its tabs. Each test writes its rows through the support helpers before calling start, so the
 * activity's first load already sees them. Views fill in from background loads, so each check
 * polls with waitFor until the expected text or row count shows up. Two tests change process-wide
 * state: one replaces the default uncaught-exception handler and one replaces PersianDate.clock.
 * closeAll tears down the activity, closes the database and puts both of these back.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.MainScreenTestSupport.count;
import static ir.tortaren.savinhesab.MainScreenTestSupport.customer;
import static ir.tortaren.savinhesab.MainScreenTestSupport.insert;
import static ir.tortaren.savinhesab.MainScreenTestSupport.invoice;
import static ir.tortaren.savinhesab.MainScreenTestSupport.item;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.MainScreenTestSupport.product;
import static ir.tortaren.savinhesab.TestSupport.snackbarText;
import static ir.tortaren.savinhesab.MainScreenTestSupport.supplier;
import static ir.tortaren.savinhesab.MainScreenTestSupport.text;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.tasks.TextFieldUtils;
import app.util.CurrencyUtils;
import app.util.DateFormatter;

import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The main screen, started directly behind the gate: its dashboard jobs and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to place check due dates relative to
     * now.
     */
    private static final long DAY = 86400000L;

    private AppDatabase db;
    private ActivityController<MainActivity> controller;
    /**
     * Read when the test instance is built, before any test installs its own handler, so closeAll
     * can put back the handler that was there before.
     */
    private final Thread.UncaughtExceptionHandler uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void openDatabase() throws Exception {
        // Each test starts from an empty database and seeds only the rows its figures depend on.
        db = TestSupport.freshDatabase();
    }

    @After
    public void closeAll() {
        // controller stays null until start is called, so a test that never starts the activity
        // skips the teardown.
        if (controller != null) {
            // Drives the activity back down its lifecycle so its views and loads end before the
            // database beneath them is closed.
            controller.pause().stop().destroy();
        }
        db.close();
        // Restores the shared handler and clock so a later test does not run with a collecting
        // handler or a frozen date.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
        PersianDate.clock = System::currentTimeMillis;
    }

    /**
     * Keeps the controller in the field for closeAll; setup() runs the activity through create,
     * start and resume. A null intent gives the default launch, which lands on the dashboard.
     */
    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * String.valueOf turns a null title into the text "null", so a missing title fails the
     * assertion instead of throwing.
     */
    private static String title(MainActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    /**
     * Formats a value with the same TextFieldUtils call and fa/IR arguments, so it can be compared
     * with the dashboard's amount text.
     */
    private static String number(long value) {
        return TextFieldUtils.formatNumber(value, "fa", "IR", "format(...)");
    }

    // A tile starts its module; quick sale is told it came from the dashboard.
    @Test
    public void dashboardTileOpensItsModule() throws Exception {
        MainActivity activity = start(null);
        RecyclerView tiles = activity.findViewById(R.id.rvTiles);
        // The tile list fills in after the activity starts, so the test waits for all 14 rows;
        // layOut then gives the RecyclerView child views to search.
        waitFor("tiles", () -> count(tiles) == 14);
        layOut(tiles);
        View quickSale = null;
        // Keeps the last tile whose title matches; if no tile matches, quickSale stays null and
        // assertNotNull fails.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if ("فروش سریع".equals(text(tiles.getChildAt(i), R.id.tvTitle))) {
                quickSale = tiles.getChildAt(i);
            }
        }
        assertNotNull(quickSale);
        assertTrue(quickSale.performClick());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickSaleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("from_dashboard", started.getStringExtra("source"));
    }

    // Net sales = sales - returns; profit = sales - returns - (sale cogs - return cogs).
    @Test
    public void dashboardShowsPeriodSalesAndProfit() throws Exception {
        // Only sale and sale-return rows count toward the figures, and the purchase of 5000 must
        // not change them. The last item argument is the row's cost: net = 1000 - 200 = 800,
        // profit = 800 - (600 - 120) = 320.
        long productId = product(db, "کالا");
        long sale = invoice(db, "sale", null, null, "S-0001", 1000L, null);
        item(db, sale, productId, 1000L, 600L);
        long saleReturn = invoice(db, "sale_return", null, null, "R-0001", 200L, sale);
        item(db, saleReturn, productId, 200L, 120L);
        long purchase = invoice(db, "purchase", null, null, "P-0001", 5000L, null);
        item(db, purchase, productId, 5000L, 0L);

        MainActivity activity = start(null);
        TextView profit = activity.findViewById(R.id.tvAmount);
        TextView net = activity.findViewById(R.id.tvNetAmount);
        // This month covers today's invoices, so the date-range label must end with today's
        // formatted date.
        activity.findViewById(R.id.btnThisMonth).performClick();
        // contentEquals compares the CharSequence on screen without converting it to a String
        // first.
        waitFor("profit", () -> number(320L).contentEquals(profit.getText()));
        assertEquals(number(800L), String.valueOf(net.getText()));
        String range = text(activity.findViewById(android.R.id.content), R.id.dateRangeText);
        assertTrue(range, range.contains(" تا ") && range.endsWith(DateFormatter.format(System.currentTimeMillis())));
    }

    // "ماه گذشته" is the whole previous Persian month, clicked in Mehr (Shahrivar has 31 days),
    // in Esfand (Bahman has 30) and in Farvardin (Esfand of the common year 1404 has 29).
    @Test
    public void dashboardLastMonthIsThePreviousPersianMonth() throws Exception {
        long productId = product(db, "کالا");
        // Each row is {Persian year, month, day, amount}. In each case the last month's first and
        // last days sum to the expected total, while the 5000 on the next month's first day shows
        // up at once if the range runs over. For example, Shahrivar 1 + 31 = 40 + 300 = 340,
        // Bahman 1 + 30 = 7 + 200 = 207, and Esfand 1404 1 + 29 = 5 + 100 = 105.
        int[][] sales = {{1405, 6, 1, 40}, {1405, 6, 31, 300}, {1405, 7, 1, 5000}, {1405, 11, 1, 7}, {1405, 11, 30, 200},
                {1405, 12, 1, 5000}, {1404, 12, 1, 5}, {1404, 12, 29, 100}, {1405, 1, 1, 5000}};
        for (int[] sale : sales) {
            long id = invoice(db, "sale", null, null, "S-" + sale[0] + sale[1] + sale[2], sale[3], null);
            item(db, id, productId, sale[3], 0L);
            // Moves the invoice to noon of the given Persian day after it is created, so the test
            // controls its date.
            TestSupport.exec("UPDATE invoices SET date = ? WHERE id = ?", noon(sale[0], sale[1], sale[2]), id);
        }
        MainActivity activity = start(null);
        TextView net = activity.findViewById(R.id.tvNetAmount);
        // Waits until the first load shows zero before clicking, so a later match must come from
        // the button and not from the startup load.
        waitFor("today", () -> number(0L).contentEquals(net.getText()));
        long[][] clicks = {{1405, 7, 10, 340}, {1405, 12, 10, 207}, {1405, 1, 10, 105}};
        for (long[] click : clicks) {
            long now = noon((int) click[0], (int) click[1], (int) click[2]);
            // now is captured in an effectively final local for the lambda, so the button reads
            // the click date as today; closeAll restores the real clock.
            PersianDate.clock = () -> now;
            activity.findViewById(R.id.btnLastMonth).performClick();
            // click[3] is the expected sum: 340 in Mehr, 207 in Esfand and 105 in Farvardin.
            waitFor("last month at " + click[0] + "/" + click[1] + "/" + click[2], () -> number(click[3]).contentEquals(net.getText()));
        }
    }

    private static long noon(int year, int month, int day) {
        PersianDate date = new PersianDate();
        date.d(year, month, day);
        // Noon keeps the instant well inside the Persian day, away from midnight on either side.
        date.set(Calendar.HOUR_OF_DAY, 12);
        return date.getTimeInMillis();
    }

    // Pending checks and installment payments due within the reminder window, with their labels.
    @Test
    public void dashboardListsDueChecksAndInstallments() throws Exception {
        long now = System.currentTimeMillis();
        // Due one day and one hour from now, which the row labels "فردا موعد".
        insert(db, "INSERT INTO checks (type, checkNumber, bankName, amount, dueDate, ownerName, purpose, description, status, originalCheckId) VALUES ('received', '111', 'ملت', 500000, ?, 'رضا', 'خرید', NULL, 'pending', NULL)", now + DAY + 3600000L);
        // Due in ten days. The test expects one check row in all, so this one lies outside the
        // reminder window and must not appear.
        insert(db, "INSERT INTO checks (type, checkNumber, bankName, amount, dueDate, ownerName, purpose, description, status, originalCheckId) VALUES ('issued', '222', 'ملت', 700000, ?, 'سعید', 'خرید', NULL, 'pending', NULL)", now + 10 * DAY);
        // The plan has two payments, but only payment 1 is written, so the installments list can
        // show one row.
        long installmentId = insert(db, "INSERT INTO installments (type, personName, installmentAmount, totalInstallments, periodMonths, startDate, description) VALUES ('receivable', 'مریم', 300000, 2, 1, ?, 'اقساط فاکتور')", now);
        // Due an hour from now, still today, which gives the "امروز مهلت" label.
        insert(db, "INSERT INTO installment_payments (installmentId, paymentNumber, amount, dueDate, status) VALUES (?, 1, 300000, ?, 'pending')", installmentId, now + 3600000L);

        MainActivity activity = start(null);
        RecyclerView checks = activity.findViewById(R.id.firstList);
        RecyclerView installments = activity.findViewById(R.id.secondList);
        // Both lists load in the background; the wait ends only when each holds exactly one row.
        waitFor("reminders", () -> count(checks) == 1 && count(installments) == 1);
        assertEquals(View.VISIBLE, checks.getVisibility());
        // layOut gives each list a child view, so getChildAt(0) returns a row.
        layOut(checks);
        layOut(installments);
        assertEquals("فردا موعد", text(checks.getChildAt(0), R.id.tvDaysLeft));
        assertEquals("دریافت چک رضا", text(checks.getChildAt(0), R.id.tvTypeAndPerson));
        assertEquals("امروز مهلت", text(installments.getChildAt(0), R.id.tvDaysLeft));
        assertEquals("دریافت قسط مریم", text(installments.getChildAt(0), R.id.tvTypeAndPerson));
    }

    // The date of the last backup, from the app settings.
    @Test
    public void dashboardShowsLastBackupDate() throws Exception {
        long backupTime = 1700000000000L;
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the timestamp is stored before the activity reads the
        // settings.
        context.getSharedPreferences("app_settings", 0).edit().putLong("last_backup_timestamp", backupTime).commit();

        MainActivity activity = start(null);
        TextView notice = activity.findViewById(R.id.purchasePriceInput);
        // The notice is empty until its load finishes, so the wait is for any text before
        // comparing it exactly.
        waitFor("backup notice", () -> notice.getText().length() > 0);
        assertEquals("تاریخ آخرین بکاپ گرفته شده: " + DateFormatter.format(backupTime), String.valueOf(notice.getText()));
    }

    // Tabs: navigate_to opens the purchase list (searchable), the bar switches to the sale list,
    // the accounts and the reports, and a finished transfer brings the accounts tab with its message.
    // The dashboard that navigate_to replaces ends its loads with its view: none of them fails.
    @Test
    public void tabsNavigateBetweenListsAccountsAndReports() throws Exception {
        // Thread-safe list, because failures can be reported from any thread while the main thread
        // reads it.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Records uncaught failures from any thread instead of letting them end the process; the
        // check at the end of the test requires the list to stay empty.
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> uncaught.add(failure));
        long customerId = customer(db, "علی", "رضایی");
        long supplierId = supplier(db, "حسن", "کریمی");
        // The customer balance asserted later is 1000000 + 5000 = 1005000, so the sale with no
        // customer also counts toward it.
        invoice(db, "sale", customerId, null, "S-0001", 1000000L, null);
        invoice(db, "purchase", null, supplierId, "P-0001", 400000L, null);
        // a sale with no customer has no name to show, and the list loads all the same
        invoice(db, "sale", null, null, "S-0002", 5000L, null);
        Context context = RuntimeEnvironment.getApplication();

        // The navigate_to extra makes the activity open the purchase list in place of the
        // dashboard.
        MainActivity activity = start(new Intent(context, MainActivity.class).putExtra("navigate_to", "purchase_invoices"));
        assertEquals(R.id.purchaseInvoicesFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("فاکتورهای خرید", title(activity));
        waitFor("purchase list", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 1);
        EditText search = activity.findViewById(R.id.etSearch);
        // The supplier's last name matches the single purchase, so the list still holds one row
        // after the search.
        search.setText("کریمی");
        // the search waits 300 ms on the main looper, whose clock only moves when told
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        waitFor("purchase search", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 1);
        search.setText("ناموجود");
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        // A term that matches nothing empties the list and shows the empty-state view.
        waitFor("empty search", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());

        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        // Both sales appear on the sale list, including the one with no customer.
        assertTrue(bar.findViewById(R.id.saleInvoicesFragment).performClick());
        waitFor("sale list", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 2);
        assertEquals("فاکتورهای فروش", title(activity));

        assertTrue(bar.findViewById(R.id.accountsFragment).performClick());
        // The currency unit is appended after the formatted amount in the balance text.
        String unit = CurrencyUtils.d(context);
        waitFor("customer balance", () -> {
            // The view is null until the accounts layout is inflated, hence the null check inside
            // the wait.
            TextView owed = activity.findViewById(R.id.customerBalanceText);
            return owed != null && (TextFieldUtils.formatAmount(1005000L, "fa", "IR", "") + " " + unit).contentEquals(owed.getText());
        });
        // the supplier balance is loaded apart from the customer balance
        waitFor("supplier balance", () -> (TextFieldUtils.formatAmount(400000L, "fa", "IR", "") + " " + unit)
                .equals(text(activity.findViewById(android.R.id.content), R.id.supplierBalanceText)));
        assertEquals("صندوق و حساب ها", title(activity));

        assertTrue(bar.findViewById(R.id.reportsFragment).performClick());
        waitFor("reports", () -> activity.findViewById(R.id.cardGeneralReport) != null);
        assertEquals("گزارشات", title(activity));

        // newIntent delivers the intent to the running activity. With transfer_successful set, it
        // should switch to accounts and show the transfer message as a snackbar.
        controller.newIntent(new Intent(context, MainActivity.class).putExtra("navigate_to", "accounts_fragment").putExtra("transfer_successful", true));
        waitFor("transfer message", () -> "انتقال با موفقیت انجام شد".equals(snackbarText(activity.getWindow().getDecorView())));
        assertEquals(R.id.accountsFragment, activity.navController.getCurrentDestination().getId());

        assertTrue(bar.findViewById(R.id.dashboardFragment).performClick());
        waitFor("dashboard", () -> activity.findViewById(R.id.rvTiles) != null);
        assertEquals("دفتر نمونه", title(activity));
        // Passes the collected failures as the message, so a failure shows what was thrown while
        // the replaced dashboard's loads were ending.
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    // The new-invoice button of each invoice tab starts that tab's editor; a saved invoice reloads the list.
    @Test
    public void newInvoiceButtonStartsTheTabsEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = start(new Intent(context, MainActivity.class).putExtra("navigate_to", "sale_invoices"));
        // A fresh database has no sales, so the list shows the empty state before the button is
        // used.
        waitFor("empty sale list", () -> activity.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals("فاکتور جدید", text(activity.findViewById(android.R.id.content), R.id.btnNewInvoice));
        activity.findViewById(R.id.btnNewInvoice).performClick();
        Intent sale = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickSaleActivity.class.getName(), sale.getComponent().getClassName());
        // The row is written straight to the database before the result is delivered, so the
        // reload that follows RESULT_OK finds it.
        invoice(db, "sale", customer(db, "علی", "رضایی"), null, "S-0001", 1000L, null);
        // receiveResult hands RESULT_OK to the launcher that started the editor, which triggers
        // the list reload.
        shadowOf(activity).receiveResult(sale, Activity.RESULT_OK, null);
        waitFor("the new sale", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 1);

        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        assertTrue(bar.findViewById(R.id.purchaseInvoicesFragment).performClick());
        waitFor("empty purchase list", () -> activity.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        // On the purchase tab the same button must start the purchase editor.
        activity.findViewById(R.id.btnNewInvoice).performClick();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuickPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        invoice(db, "purchase", null, supplier(db, "حسن", "کریمی"), "P-0001", 400000L, null);
        shadowOf(activity).receiveResult(purchase, Activity.RESULT_OK, null);
        waitFor("the new purchase", () -> count(activity.findViewById(R.id.recyclerInvoices)) == 1);
    }
}
