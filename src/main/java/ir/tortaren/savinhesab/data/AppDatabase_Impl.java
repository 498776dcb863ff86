/*
 * Concrete Room database behind AppDatabase. It hands Room the open delegate and an invalidation
 * tracker over a fixed table list, clears those tables on request, and builds each store lazily.
 * Every accessor asks store(n) for its slot, and DaoProvider builds the object for that index on
 * first use. The object is then cached for the life of the database.
 */
package ir.tortaren.savinhesab.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import app.db.BankAccountDao;
import app.db.CategoryStore;
import app.db.CheckRepository;
import app.db.CustomerRepository;
import app.db.DaoProvider;
import app.db.ExpenseRepository;
import app.db.IncomeRepository;
import app.db.InstallmentPaymentRepository;
import app.db.InstallmentRepository;
import app.db.InvoiceDao;
import app.db.InvoiceItemDao;
import app.db.PaymentDao;
import app.db.ProductRepository;
import app.db.ReceiptRepository;
import app.db.SchemaCallback;
import app.db.SupplierRepository;
import app.db.TransactionRepository;
import app.db.TransactionRunner;
import app.db.VahedRepository;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's processor would generate for AppDatabase: the schema comes from SchemaCallback, and
 * each store is built on first use through DaoProvider, whose index picks the class.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * There are 18 names, including settings, which has no store accessor; both the invalidation
     * tracker and clearAllTables work from this list.
     */
    private static final String[] TABLES = {"suppliers", "customers", "products", "expenses", "incomes", "checks",
            "settings", "installments", "installment_payments", "bank_accounts", "categories", "vaheds", "invoices",
            "invoice_payments", "invoice_items", "transactions", "cash_funds", "receipts"};

    /**
     * One slot per store, indexes 0 to 16. The index each accessor passes must be the one
     * DaoProvider maps to the class it casts to, or the cast throws ClassCastException.
     */
    private final Object[] stores = new Object[17];

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return new SchemaCallback(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so changes are tracked only on the
        // plain table names.
        return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, Set<String>>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Every table in TABLES is emptied, settings included.
        performClear(true, TABLES);
    }

    /** Called by SchemaCallback when a connection is opened. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /**
     * synchronized so two threads asking for the same empty slot cannot build two different
     * objects; once a slot is filled it is never replaced.
     */
    private synchronized Object store(int index) {
        if (stores[index] == null) {
            stores[index] = new DaoProvider(this, index).invoke();
        }
        return stores[index];
    }

    @Override
    public CustomerRepository customerDao() {
        return (CustomerRepository) store(0);
    }

    @Override
    public ExpenseRepository expenseDao() {
        return (ExpenseRepository) store(1);
    }

    @Override
    public IncomeRepository incomeDao() {
        return (IncomeRepository) store(2);
    }

    @Override
    public CheckRepository checkDao() {
        return (CheckRepository) store(3);
    }

    @Override
    public InstallmentRepository installmentRepository() {
        return (InstallmentRepository) store(4);
    }

    @Override
    public InstallmentPaymentRepository installmentPaymentRepository() {
        return (InstallmentPaymentRepository) store(5);
    }

    @Override
    public BankAccountDao bankAccountDao() {
        return (BankAccountDao) store(6);
    }

    @Override
    public CategoryStore getCategoryStore() {
        return (CategoryStore) store(7);
    }

    @Override
    public VahedRepository vahedRepository() {
        return (VahedRepository) store(8);
    }

    @Override
    public InvoiceDao invoiceDao() {
        return (InvoiceDao) store(9);
    }

    @Override
    public PaymentDao paymentDao() {
        return (PaymentDao) store(10);
    }

    @Override
    public InvoiceItemDao invoiceItemDao() {
        return (InvoiceItemDao) store(11);
    }

    @Override
    public TransactionRepository transactionRepository() {
        return (TransactionRepository) store(12);
    }

    @Override
    public TransactionRunner transactionRunner() {
        return (TransactionRunner) store(13);
    }

    @Override
    public ReceiptRepository receiptDao() {
        return (ReceiptRepository) store(14);
    }

    @Override
    public SupplierRepository supplierDao() {
        return (SupplierRepository) store(15);
    }

    @Override
    public ProductRepository productDao() {
        return (ProductRepository) store(16);
    }
}
