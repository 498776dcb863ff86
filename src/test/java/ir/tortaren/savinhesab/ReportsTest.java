/*
 * Robolectric tests of the reports reached from MainActivity's reports tab. seedDay writes a small
 * day of trading through the ReportsTestSupport helpers. openFromReportsTab taps a card, takes the
 * intent it started and builds that screen from it. Each test then triggers the report and polls
 * with waitFor until the figures show, comparing them with the hand-worked sums in the comments.
 * closeMain tears down the main screen after each test.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.ReportsTestSupport.HOUR;
import static ir.tortaren.savinhesab.ReportsTestSupport.NOW;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.List;

import app.ui.ChartBottomSheet;
import app.ui.PersonsReportFragment;
import app.ui.SeriesData;
import app.util.CurrencyUtils;
import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.PersonBill;

/** The reports, opened from the main screen's reports tab, each on a small seeded set whose figures are worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Set by reportsTab; closeMain tears it down when it was started.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void emptyDatabase() throws Exception {
        // The returned database is not kept; the seeding goes through the context-based helpers
        // and TestSupport.exec.
        TestSupport.freshDatabase();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Starts the main screen (behind the gate) and opens its reports tab. */
    private ReportsFragment reportsTab() throws Exception {
        // setup() runs the main screen through its lifecycle; by default it lands on the
        // dashboard, so the tab must be clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView bar = main.get().findViewById(R.id.bottomNavigation);
        assertTrue(bar.findViewById(R.id.reportsFragment).performClick());
        // The tab counts as open only when the nav host's primary fragment is a ReportsFragment
        // and one of its cards exists.
        waitFor("reports tab", () -> main.get().navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ReportsFragment
                && main.get().findViewById(R.id.cardGeneralReport) != null);
        return (ReportsFragment) main.get().navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a card of the reports tab and starts the screen it asks for. */
    private <T extends Activity> T openFromReportsTab(Class<T> screen, int cardId) throws Exception {
        reportsTab();
        main.get().findViewById(cardId).performClick();
        // Robolectric records the started intent instead of launching the screen, so the test
        // checks its target and builds the screen from that same intent.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Today: sale 1001 of 2 pens at 1000 (cogs 1000) and one repair service at 300, paid 1500 in
     * cash; a return of 1 pen (1000, cogs 500); a purchase of 5000; an expense of 200 and an
     * income of 100.
     */
    private static void seedDay(Context context) {
        ReportsTestSupport.customer(context);
        ReportsTestSupport.supplier(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 10, 500);
        ReportsTestSupport.product(context, 2, "Repair", "service", 0, 0);
        // Invoice 1: 10 pens at 500 = 5000. The item arguments are invoice, product, quantity,
        // unit price and cost.
        ReportsTestSupport.invoice(context, 1, "purchase", "2001", NOW - 3 * HOUR, 5000, null);
        ReportsTestSupport.item(context, 1, 1, 10, 500, 0);
        // Invoice 2 totals 2300 = 2 × 1000 + 1 × 300, with a cost of 1000 on the pen line.
        ReportsTestSupport.invoice(context, 2, "sale", "1001", NOW - 2 * HOUR, 2300, null);
        ReportsTestSupport.item(context, 2, 1, 2, 1000, 1000);
        ReportsTestSupport.item(context, 2, 2, 1, 300, 0);
        ReportsTestSupport.cashPayment(context, 2, 1500);
        // The last argument links the return to sale invoice 2.
        ReportsTestSupport.invoice(context, 3, "sale_return", "SR-0001", NOW - HOUR, 1000, 2L);
        ReportsTestSupport.item(context, 3, 1, 1, 1000, 500);
        // Both rows are dated an hour ago, inside today's range.
        TestSupport.exec("INSERT INTO expenses (title, amount, account, dateTimestamp) VALUES ('Rent', 200, 'cash', " + (NOW - HOUR) + ")");
        TestSupport.exec("INSERT INTO incomes (title, amount, account, dateTimestamp) VALUES ('Tip', 100, 'cash', " + (NOW - HOUR) + ")");
    }

    /**
     * Builds the expected text: the formatted amount, a space, then the currency name.
     */
    private static String money(Context context, long amount) {
        return CurrencyUtils.formatAmount(amount) + " " + CurrencyUtils.getCurrency(context);
    }

    // Product sales 2000, returns 1000, purchases 5000, services 300.
    // Sales profit = 2000 - 1000 - (1000 - 500) = 500; net = 500 + 300 + 100 - 200 = 700.
    @Test
    public void generalReportShowsTheTotalsAndProfits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        GeneralReportActivity activity = openFromReportsTab(GeneralReportActivity.class, R.id.cardGeneralReport);
        // Nothing is computed until generate is pressed, and the wait ends on the net profit of
        // 700.
        activity.binding.generateButton.performClick();
        waitFor("net profit", () -> money(context, 700).contentEquals(activity.binding.netProfitText.getText()));

        assertEquals(money(context, 5000), activity.binding.totalPurchaseText.getText().toString());
        assertEquals(money(context, 2000), activity.binding.totalSaleText.getText().toString());
        assertEquals(money(context, 1000), activity.binding.returnSaleText.getText().toString());
        assertEquals(money(context, 300), activity.binding.totalServicesText.getText().toString());
        assertEquals(money(context, 100), activity.binding.totalIncomeText.getText().toString());
        assertEquals(money(context, 200), activity.binding.totalExpensesText.getText().toString());
        assertEquals(money(context, 500), activity.binding.salesProfitText.getText().toString());
        assertEquals(money(context, 700), activity.binding.netProfitText.getText().toString());
        // A success message is shown after the figures are filled.
        assertTrue(TestSupport.shows(activity.getWindow().getDecorView(), "گزارش با موفقیت تولید شد"));
    }

    // The purchase/sale chart: one line per row, this month's point of each row is its sum.
    @Test
    public void purchaseAndSaleChartHasOneLinePerRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        GeneralReportActivity activity = openFromReportsTab(GeneralReportActivity.class, R.id.cardGeneralReport);
        activity.binding.purchaseSaleCard.performClick();
        // The sheet is added under the tag "chart_" followed by the card's title, and appears only
        // after its data loads.
        waitFor("chart sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("chart_خرید و فروش کالا") != null);

        ChartBottomSheet chart = (ChartBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("chart_خرید و فروش کالا");
        assertNotNull(chart);
        List<?> series = chart.series;
        assertEquals(4, series.size());
        // Purchase 5000 for series 0, nothing seeded for series 1, sales 2000 for series 2 and the
        // return's 1000 for series 3. The service's 300 is not in the sales line.
        long[] expected = {5000, 0, 2000, 1000};
        for (int i = 0; i < 4; i++) {
            List<?> points = ((SeriesData) series.get(i)).values;
            // Each point is a Pair whose second value is the sum; the last point belongs to this
            // month.
            kotlin.Pair<?, ?> last = (kotlin.Pair<?, ?>) points.get(points.size() - 1);
            assertEquals(expected[i], ((Number) last.getSecond()).longValue());
        }
        assertEquals("جمع کل فروش", ((SeriesData) series.get(2)).label);
    }

    // The customer bought 2300 and paid 1500, then returned 1000 (no refund row):
    // debt 2300 - 1000 = 1300, credit 1500 - 0 = 1500, so the customer is in credit.
    @Test
    public void personsReportListsCustomerBalances() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        PersonsReportActivity activity = openFromReportsTab(PersonsReportActivity.class, R.id.cardPersonsReport);
        PersonsReportFragment fragment = (PersonsReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.personsReportContainer);
        // The list is empty until the button is pressed; one customer gives one balance row.
        fragment.binding.button.performClick();
        waitFor("balances", () -> fragment.items.size() == 1);

        PersonBalance balance = (PersonBalance) fragment.items.get(0);
        assertEquals(1300, balance.getDebt());
        assertEquals(1500, balance.getCredit());
        // Credit 1500 exceeds debt 1300, so the status is "بستانکار".
        assertEquals("بستانکار", balance.getStatus());
        assertEquals(View.VISIBLE, fragment.binding.listView.getVisibility());
    }

    // The customer's statement: the sale owes 2300 with 1500 paid; the return is credit
    // 1000. A row opens its invoice.
    @Test
    public void personBillListsInvoicesAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        PersonsReportActivity report = openFromReportsTab(PersonsReportActivity.class, R.id.cardPersonsReport);
        PersonsReportFragment customers = (PersonsReportFragment) report.getSupportFragmentManager().findFragmentById(R.id.personsReportContainer);
        customers.binding.button.performClick();
        waitFor("customer balances", () -> customers.items.size() == 1);
        // Tapping the customer row starts the statement screen for that person.
        RecyclerViewRow.click((androidx.recyclerview.widget.RecyclerView) customers.binding.listView, 0);
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(1L, intent.getLongExtra("person_id", 0));
        // A person_type of true marks the customer side.
        assertTrue(intent.getBooleanExtra("person_type", false));
        PersonBillActivity activity = Robolectric.buildActivity(PersonBillActivity.class, intent).setup().get();
        waitFor("statement rows", () -> activity.items.size() == 2);

        // The return, dated an hour after the sale, comes first, and the sale is second.
        PersonBill returned = activity.items.get(0);
        PersonBill sale = activity.items.get(1);
        assertEquals("sale_return", returned.getType());
        assertEquals(1000, returned.getCredit());
        assertEquals(2300, sale.getDebt());
        assertEquals(1500, sale.getCredit());

        // Row 1 is the sale, so the opened detail screen receives invoice id 2.
        RecyclerViewRow.click(activity.root.findViewById(R.id.recyclerPersonBill), 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("invoice_id", 0));
    }

    // Pen movements in date order: purchase 10, sale 2, sale return 1, purchase 0.5; running
    // stock 10, 8, 9, 9.5.
    @Test
    public void inventoryReportShowsRunningStock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        // A fourth movement half an hour before NOW, after the return, adds 0.5 pens to the
        // running stock.
        ReportsTestSupport.invoice(context, 4, "purchase", "2002", NOW - HOUR / 2, 250, null);
        ReportsTestSupport.item(context, 4, 1, 0.5, 500, 0);
        ProductInventoryActivity activity = openFromReportsTab(ProductInventoryActivity.class, R.id.cardInventoryReport);
        // The screen starts the product picker as soon as it opens, before any tap.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductInventoryPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result carries product id 1 (Pen), which starts the load of its movements.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_product_id", 1L));
        waitFor("movements", () -> activity.items.size() == 4);

        assertEquals("گردش کالا برای : Pen", ((android.widget.TextView) activity.binding.extra).getText().toString());
        // Running stock: 10, 10 - 2 = 8, 8 + 1 = 9, 9 + 0.5 = 9.5.
        assertEquals(Arrays.asList(10.0, 8.0, 9.0, 9.5), activity.adapter.secondary);
    }

    // Pen this month: sold 2 for 2000 (cogs 1000), 1 back for 1000 (cogs 500), bought
    // 10 for 5000 and 0.5 for 250. Profit = (2000 - 1000) - (1000 - 500) = 500.
    @Test
    public void productProfitReportShowsTheProductFigures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        ReportsTestSupport.invoice(context, 4, "purchase", "2002", NOW - HOUR / 2, 250, null);
        ReportsTestSupport.item(context, 4, 1, 0.5, 500, 0);
        PSProfitActivity activity = openFromReportsTab(PSProfitActivity.class, R.id.cardPSProfitReport);
        activity.binding.root.findViewById(R.id.btnSelectProduct).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The default of true would surface here if the screen omitted the extra, so false is
        // proven to be set.
        assertEquals(false, picker.getBooleanExtra("is_purchase", true));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_product_id", 1L));
        waitFor("product figures", () -> activity.binding.contentView.getVisibility() == View.VISIBLE && "Pen".contentEquals(activity.binding.nameText.getText()));

        // Quantities are shown in Persian digits; purchases are 10 + 0.5 = 10.5, shown with the
        // Persian decimal separator.
        assertEquals("۲", activity.binding.saleQuantityText.getText().toString());
        assertEquals("۱", activity.binding.saleReturnQuantityText.getText().toString());
        assertEquals("۱۰٫۵", activity.binding.purchaseQuantityText.getText().toString());
        // contains is used because the amount is not the whole of the profit text.
        assertTrue(activity.binding.profitText.getText().toString().contains(CurrencyUtils.formatAmount(500)));
    }

    // Sale 1001's profit is its items less their cost: 2000 + 300 - 1000 = 1300; an empty
    // number is refused and an unknown one shows the not-found panel.
    @Test
    public void invoiceProfitLookupOnTheReportsTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        seedDay(context);
        ReportsFragment fragment = reportsTab();

        // With the number field empty, pressing calculate sets an error on the field's layout.
        fragment.binding.btnCalculateInvoice.performClick();
        assertEquals("شماره فاکتور را وارد نمایید", String.valueOf(fragment.binding.tillInvoiceNumber.getError()));

        fragment.binding.etInvoiceNumber.setText("9999");
        fragment.binding.btnCalculateInvoice.performClick();
        // The lookup runs in the background, so the test waits for the not-found panel.
        waitFor("not-found panel", () -> fragment.binding.errorInvoiceNotFound.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.binding.errorInvoiceNotFound.getVisibility());

        fragment.binding.etInvoiceNumber.setText("1001");
        fragment.binding.btnCalculateInvoice.performClick();
        waitFor("invoice profit", () -> fragment.binding.layoutInvoiceResult.getVisibility() == View.VISIBLE);
        // 1300 = 2000 + 300 - 1000: the pen line's cost is subtracted, and the service has none.
        assertEquals(money(context, 1300), fragment.binding.tvProfit.getText().toString());
        assertEquals(View.GONE, fragment.binding.errorInvoiceNotFound.getVisibility());
    }

    // Invoice numbers are text (date, dash, four digits): each sale's own profit, typed in Persian
    // digits or not; a number that no sale has shows the not-found panel.
    @Test
    public void invoiceProfitLookupFindsDashedNumbers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.customer(context);
        ReportsTestSupport.product(context, 1, "Pen", "product", 10, 500);
        // Profit 2715 - 1000 = 1715.
        ReportsTestSupport.invoice(context, 1, "sale", "14050923-0001", NOW, 2715, null);
        ReportsTestSupport.item(context, 1, 1, 1, 2715, 1000);
        // Profit 908 - 500 = 408.
        ReportsTestSupport.invoice(context, 2, "sale", "14050923-0002", NOW, 908, null);
        ReportsTestSupport.item(context, 2, 1, 1, 908, 500);
        ReportsFragment fragment = reportsTab();

        // The number is typed with Persian digits and must still match the stored Latin-digit
        // number.
        fragment.binding.etInvoiceNumber.setText("۱۴۰۵۰۹۲۳-۰۰۰۱");
        fragment.binding.btnCalculateInvoice.performClick();
        waitFor("first profit", () -> money(context, 1715).contentEquals(fragment.binding.tvProfit.getText()));
        // The spaces around the number must not stop the match.
        fragment.binding.etInvoiceNumber.setText(" 14050923-0002 ");
        fragment.binding.btnCalculateInvoice.performClick();
        waitFor("second profit", () -> money(context, 408).contentEquals(fragment.binding.tvProfit.getText()));
        fragment.binding.etInvoiceNumber.setText("14050923-0003");
        fragment.binding.btnCalculateInvoice.performClick();
        waitFor("not-found panel", () -> fragment.binding.errorInvoiceNotFound.getVisibility() == View.VISIBLE);
        // After a failed lookup the previous profit must not stay visible.
        assertFalse("the last profit stays on screen", fragment.binding.tvProfit.isShown());
    }

    // A customer's and a supplier's statement show each invoice's number as stored.
    @Test
    public void statementsShowTheFullInvoiceNumbers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportsTestSupport.customer(context);
        ReportsTestSupport.supplier(context);
        ReportsTestSupport.invoice(context, 1, "sale", "14050923-0001", NOW, 1000, null);
        ReportsTestSupport.invoice(context, 2, "purchase_return", "PR-0001", NOW, 500, null);
        PersonsReportActivity report = openFromReportsTab(PersonsReportActivity.class, R.id.cardPersonsReport);
        for (String number : new String[] {"14050923-0001", "PR-0001"}) {
            // Looked up again on each pass, since the tab switch can put a different fragment in
            // the container.
            PersonsReportFragment persons = (PersonsReportFragment) report.getSupportFragmentManager().findFragmentById(R.id.personsReportContainer);
            persons.binding.button.performClick();
            waitFor("balances", () -> persons.items.size() == 1);
            RecyclerViewRow.click((androidx.recyclerview.widget.RecyclerView) persons.binding.listView, 0);
            // The statement screen is built from the intent the row tap started.
            PersonBillActivity activity = Robolectric.buildActivity(PersonBillActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
            androidx.recyclerview.widget.RecyclerView rows = activity.root.findViewById(R.id.recyclerPersonBill);
            // Rows arrive in the background, so each poll lays out the list again before searching
            // it for the number.
            waitFor("statement row", () -> { TestSupport.layOut(rows); return TestSupport.shows(rows, number); });
            report.tabs.getTabAt(1).select();
        }
    }

    /** Clicks the clickable part of one laid-out list row. */
    static final class RecyclerViewRow {
        static void click(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
            // Scrolling makes the row's view holder get bound; the wait covers the layout pass
            // that binds it.
            list.scrollToPosition(position);
            waitFor("list rows", () -> list.findViewHolderForAdapterPosition(position) != null);
            // Clicks the row's first clickable view, where the row's tap is handled.
            ReportsTestSupport.firstClickable(list.findViewHolderForAdapterPosition(position).itemView).performClick();
        }
    }
}
