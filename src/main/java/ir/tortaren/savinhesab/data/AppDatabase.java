/*
 * Room database for the whole app, kept as a single instance per process through
 * Companion.getInstance. The abstract accessors are filled in by AppDatabase_Impl. Each final
 * method below only forwards to one of those accessors, so every alias returns exactly what its
 * accessor returns. The database is built with main-thread queries allowed, so any store may be
 * called from the UI thread.
 */
package ir.tortaren.savinhesab.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.BankAccountDao;
import app.db.CategoryStore;
import app.db.CheckRepository;
import app.db.CustomerRepository;
import app.db.ExpenseRepository;
import app.db.IncomeRepository;
import app.db.InstallmentPaymentRepository;
import app.db.InstallmentRepository;
import app.db.InvoiceDao;
import app.db.InvoiceItemDao;
import app.db.PaymentDao;
import app.db.ProductRepository;
import app.db.ReceiptRepository;
import app.db.SupplierRepository;
import app.db.TransactionRepository;
import app.db.TransactionRunner;
import app.db.VahedRepository;

/**
 * The app's Room database, one instance per process. Its tables and stores are set up by
 * AppDatabase_Impl; callers reach each store under several names, all giving the same object.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * File name given to Room.databaseBuilder in getInstance; changing it makes the app open a
     * different, empty database file.
     */
    public static final String DATABASE_NAME = "savin_hesab.db";

    /**
     * Java callers reach the singleton as AppDatabase.Companion.getInstance(context).
     */
    public static final Companion Companion = new Companion();

    /**
     * volatile so a thread that reads it outside the lock sees a fully built database once it has
     * been assigned.
     */
    private static volatile AppDatabase instance;

    public abstract CustomerRepository customerDao();

    public abstract ExpenseRepository expenseDao();

    public abstract IncomeRepository incomeDao();

    public abstract CheckRepository checkDao();

    public abstract InstallmentRepository installmentRepository();

    public abstract InstallmentPaymentRepository installmentPaymentRepository();

    public abstract BankAccountDao bankAccountDao();

    public abstract CategoryStore getCategoryStore();

    public abstract VahedRepository vahedRepository();

    public abstract InvoiceDao invoiceDao();

    public abstract PaymentDao paymentDao();

    public abstract InvoiceItemDao invoiceItemDao();

    public abstract TransactionRepository transactionRepository();

    /** The cash fund store: its two queries read and create the single fund row. */
    public abstract TransactionRunner transactionRunner();

    public abstract ReceiptRepository receiptDao();

    public abstract SupplierRepository supplierDao();

    public abstract ProductRepository productDao();

    /**
     * From here on, every final method returns the result of one abstract accessor. In
     * AppDatabase_Impl that result is cached per store, so all names for a store give the same
     * object.
     */
    public final CustomerRepository customerRepository() {
        return customerDao();
    }

    public final ExpenseRepository expenseRepository() {
        return expenseDao();
    }

    public final IncomeRepository incomeRepository() {
        return incomeDao();
    }

    public final CheckRepository checkRepository() {
        return checkDao();
    }

    public final InstallmentRepository installmentLedger() {
        return installmentRepository();
    }

    public final InstallmentPaymentRepository installmentDao() {
        return installmentPaymentRepository();
    }

    /**
     * accountDao, accountRepository and bankBalanceDao are three names for the bank account store.
     */
    public final BankAccountDao accountDao() {
        return bankAccountDao();
    }

    public final BankAccountDao accountRepository() {
        return bankAccountDao();
    }

    public final BankAccountDao bankBalanceDao() {
        return bankAccountDao();
    }

    public final CategoryStore categoryDao() {
        return getCategoryStore();
    }

    public final VahedRepository vahedDao() {
        return vahedRepository();
    }

    /**
     * saleDao, purchaseDao, invoiceRepository, queryDao, printDao, reportDao and reminderDao all
     * return the invoice store; sales and purchases share it.
     */
    public final InvoiceDao saleDao() {
        return invoiceDao();
    }

    public final InvoiceDao purchaseDao() {
        return invoiceDao();
    }

    public final InvoiceDao invoiceRepository() {
        return invoiceDao();
    }

    public final InvoiceDao queryDao() {
        return invoiceDao();
    }

    public final InvoiceDao printDao() {
        return invoiceDao();
    }

    public final InvoiceDao reportDao() {
        return invoiceDao();
    }

    public final InvoiceDao reminderDao() {
        return invoiceDao();
    }

    /**
     * invoicePaymentDao, paymentRepository and checkLogRepository all return the payment store.
     */
    public final PaymentDao invoicePaymentDao() {
        return paymentDao();
    }

    public final PaymentDao paymentRepository() {
        return paymentDao();
    }

    public final PaymentDao checkLogRepository() {
        return paymentDao();
    }

    public final InvoiceItemDao itemDao() {
        return invoiceItemDao();
    }

    /**
     * transactionDao, bankTransactionDao, customerTransactionDao and balanceDao are four names for
     * the transaction store.
     */
    public final TransactionRepository transactionDao() {
        return transactionRepository();
    }

    public final TransactionRepository bankTransactionDao() {
        return transactionRepository();
    }

    public final TransactionRepository customerTransactionDao() {
        return transactionRepository();
    }

    public final TransactionRepository balanceDao() {
        return transactionRepository();
    }

    public final TransactionRunner cashFundDao() {
        return transactionRunner();
    }

    public final SupplierRepository supplierRepository() {
        return supplierDao();
    }

    public final ProductRepository productRepository() {
        return productDao();
    }

    /**
     * Services use the same store as products.
     */
    public final ProductRepository serviceDao() {
        return productDao();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the lock is taken only while no instance exists yet, so later
         * calls return without synchronizing.
         */
        public AppDatabase getInstance(Context context) {
            // Reading the volatile field once into a local means the fast path does a single
            // volatile read.
            AppDatabase result = instance;
            if (result == null) {
                synchronized (AppDatabase.class) {
                    // Read again under the lock, because another thread may have built the
                    // database between the first check and taking the lock.
                    result = instance;
                    if (result == null) {
                        // The application context keeps the process-wide database from holding on
                        // to the calling activity. allowMainThreadQueries lets stores run their
                        // queries on the UI thread without Room rejecting them.
                        result = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                                .allowMainThreadQueries()
                                .build();
                        // Assigned only after build() returns, so no thread ever sees a half-built
                        // database.
                        instance = result;
                    }
                }
            }
            return result;
        }
    }
}
