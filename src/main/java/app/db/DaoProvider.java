/*
 * Builds one data-access object over the shared AppDatabase_Impl, choosing the class by the index
 * fixed at construction. invoke creates a new instance on every call, so two calls with the same
 * index give two distinct objects that share only the database.
 */
package app.db;

import ir.tortaren.savinhesab.data.AppDatabase_Impl;

public final class DaoProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl appDatabase_Impl, int index) {
        this.index = index;
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 15 each map to one class. Any other value, such as 16 or -1, falls to the
        // default branch and yields a ProductRepository, so an unrecognised index still returns an
        // object instead of throwing.
        switch (this.index) {
            case 0:
                return new CustomerRepository(this.database);
            case 1:
                return new ExpenseRepository(this.database);
            case 2:
                return new IncomeRepository(this.database);
            case 3:
                return new CheckRepository(this.database);
            case 4:
                return new InstallmentRepository(this.database);
            case 5:
                return new InstallmentPaymentRepository(this.database);
            case 6:
                return new BankAccountDao(this.database);
            case 7:
                return new CategoryStore(this.database);
            case 8:
                return new VahedRepository(this.database);
            case 9:
                return new InvoiceDao(this.database);
            case 10:
                return new PaymentDao(this.database);
            case 11:
                return new InvoiceItemDao(this.database);
            case 12:
                return new TransactionRepository(this.database);
            case 13:
                return new TransactionRunner(this.database);
            case 14:
                return new ReceiptRepository(this.database);
            case 15:
                return new SupplierRepository(this.database);
            default:
                return new ProductRepository(this.database);
        }
    }
}
