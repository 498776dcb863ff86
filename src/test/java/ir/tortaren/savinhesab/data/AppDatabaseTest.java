/*
 * Builds a separate in-memory database for each test and checks that the data layer gives back
 * what it writes. It first checks that getInstance keeps one shared instance. It then covers
 * customers, products, invoices with their items and payments, and installments with their
 * payments. Two tests also check what a delete leaves behind: after the invoice or installment row
 * is removed, no rows remain for its id. One test checks that a rename hitting a name that already
 * exists is refused and changes neither row.
 */
package ir.tortaren.savinhesab.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import app.db.CustomerOperation;
import app.db.LedgerQuery;
import app.db.ProductRepository;
import app.db.ProductWriteAction;
import app.db.QueryTask;

import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import y5.dd;

/** The real AppDatabase_Impl, its schema from SchemaCallback, and the stores reading back what they write. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // Only the shared instance is checked to be a singleton; the tests below work on their own
        // in-memory database, not on it.
        assertSame(AppDatabase.Companion.getInstance(context), AppDatabase.Companion.getInstance(context));
        // Room throws on queries from the main thread unless this is allowed, and the tests call
        // the DAOs straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    /** Runs a store's suspend method to its end. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        // Kotlin compiles a suspend function with a trailing Continuation parameter, so each call
        // passes one in as c. runBlocking waits on the calling thread until the call ends and
        // returns its result. The cast to T is unchecked, so a wrong expected type fails only
        // where the result is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    private long insertProduct(String name, String barcode) {
        Product product = new Product(0L, name, null, "product", "general", "pcs", barcode, 100L, 150L, 0L, 10.0, 100.0);
        // The returned Long is what the tests use as the product's id afterwards.
        return (Long) dd.b(db, false, true, new ProductWriteAction(db.productDao(), product, 0));
    }

    @Test
    public void customerIsReadBack() throws InterruptedException {
        // The id 7 is given explicitly so the lookup can find the row by it. assertEquals compares
        // with Customer.equals, so every field must come back unchanged.
        Customer customer = new Customer(7L, "real", "09120000000", null, "Ali", "Rezaei", "male", null, "0012345678", null);
        dd.b(db, false, true, new CustomerOperation(db.customerDao(), customer, 0));
        Customer found = await(c -> db.customerRepository().findCustomerById(7L, c));
        assertEquals(customer, found);
    }

    @Test
    public void duplicateProductNameIsRefused() throws InterruptedException {
        long penId = insertProduct("Pen", "111");
        long inkId = insertProduct("Ink", "222");
        ProductRepository products = db.productRepository();
        // Ink is read before the failed rename so it can be compared with the row afterwards.
        Product ink = await(c -> products.findById(inkId, c));
        // This is identical to Ink except for the name, which is Pen's. Only that clash can cause
        // the constraint failure.
        Product renamed = new Product(inkId, "Pen", null, "product", "general", "pcs", "222", 100L, 150L, 0L, 10.0, 100.0);
        assertThrows(SQLiteConstraintException.class, () -> dd.b(db, false, true, new ProductWriteAction(products, renamed, 2)));
        assertEquals(ink, await(c -> products.findById(inkId, c)));
        assertEquals("Pen", ((Product) await(c -> products.findById(penId, c))).getName());
    }

    @Test
    public void invoiceKeepsItsItemsAndPaymentsUntilDeleted() throws InterruptedException {
        long productId = insertProduct("Pen", null);
        // The 300 total matches the item added below, 2 × 150 = 300.
        Invoice invoice = new Invoice(0L, "sale", null, null, "1001", 1000L, 1000L, null, "1403/01/01",
                300L, 0L, 0L, 0L, 300L, 100L, "اعتباری", null, null, "completed", null, null);
        long invoiceId = await(c -> db.invoiceDao().insertInvoice(invoice, c));
        InvoiceItem item = new InvoiceItem(0L, invoiceId, productId, 2.0, 150L, 300L, 200L, "");
        await(c -> db.invoiceItemDao().insertItems(Arrays.asList(item), c));
        InvoicePayment payment = new InvoicePayment(0L, invoiceId, null, null, null, 1L, "INVOICE", 200L, "cashPayment", 1000L, null);
        long paymentId = await(c -> db.paymentDao().insertPayment(payment, c));

        Invoice stored = await(c -> db.invoiceDao().getInvoiceDirect(invoiceId, c));
        assertEquals(300L, stored.getTotalAmount());
        List<InvoiceItem> items = await(c -> db.invoiceItemDao().getItem(invoiceId, c));
        assertEquals(1, items.size());
        assertEquals(productId, items.get(0).getProductId());
        List<InvoicePayment> payments = (List<InvoicePayment>) dd.b(db, true, false, new LedgerQuery(6, invoiceId));
        // The expected payment carries the id that insertPayment returned, so that call must give
        // the new row's id.
        assertEquals(Arrays.asList(new InvoicePayment(paymentId, invoiceId, null, null, null, 1L, "INVOICE", 200L, "cashPayment", 1000L, null)), payments);

        // Only the invoice row is deleted here; the next two checks require its items and payments
        // to be gone as well.
        await(c -> db.invoiceDao().deleteInvoiceById(invoiceId, c));
        assertTrue(((List<?>) await(c -> db.invoiceItemDao().getItem(invoiceId, c))).isEmpty());
        assertTrue(((List<?>) dd.b(db, true, false, new LedgerQuery(6, invoiceId))).isEmpty());
    }

    @Test
    public void installmentPaymentsGoWithTheirInstallment() throws InterruptedException {
        Installment installment = new Installment(0L, "receivable", "Ali Rezaei", 500L, 2, 1, 1000L, null);
        long installmentId = await(c -> db.installmentRepository().insertInstallment(installment, c));
        // There are two payments of 500, numbered 1 and 2, with different due values.
        ArrayList<InstallmentPayment> payments = new ArrayList<>(Arrays.asList(
                new InstallmentPayment(0L, installmentId, 1, 500L, 1000L, "pending"),
                new InstallmentPayment(0L, installmentId, 2, 500L, 2000L, "pending")));
        await(c -> db.installmentPaymentRepository().insertInstallmentPayments(payments, c));
        assertEquals(2, ((List<?>) dd.b(db, true, false, new QueryTask(12, installmentId))).size());

        // deleteInstallment takes no continuation, so it runs directly on the test thread, and the
        // payments must disappear with the installment.
        db.installmentRepository().deleteInstallment(installmentId);
        assertTrue(((List<?>) dd.b(db, true, false, new QueryTask(12, installmentId))).isEmpty());
    }
}
