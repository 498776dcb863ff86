/*
 * Packs several unrelated one-argument callbacks into one Function1: kind and the two captured
 * objects a and b are fixed at construction, and each invoke casts them, with its single argument,
 * to the types that kind expects. Only kind 9 returns data; the rest return Unit. A kind paired
 * with the wrong objects fails with a ClassCastException when invoked, not when built.
 */
package app.installments;

import ir.tortaren.savinhesab.InstallmentDetailsActivity;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import android.widget.TextView;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.db.InstallmentPaymentRepository;
import app.db.InvoiceItemDao;
import app.tasks.InstallmentDialogBinding;
import app.ui2.CashFundBinding;

import i9.PersianDate;

import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback whose kind says what it does:
 * 1: a payment row of InstallmentDetailsActivity a was tapped: open its status dialog;
 * 3 and 4: a date was picked for a quick-sale check (3, CashFundBinding) or installment (4,
 * InstallmentDialogBinding): a = the millis holder, b = the binding whose dateInput shows it;
 * 6: insert the payments b through InstallmentPaymentRepository a (argument: the connection);
 * 8: insert the invoice items b through InvoiceItemDao a (argument: the connection);
 * 9: run the products query a with the ids b bound in order and read the products.
 */
public final class InstallmentPaymentUpdate implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 1, 3, 4, 6, 8 or 9 throws there.
     */
    public final int kind;
    public final Object a;
    public final Object b;

    public InstallmentPaymentUpdate(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /**
     * Unchecked cast that lets the Object argument satisfy the generic parameter of insertAll with
     * no compile-time type check.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 1:
                ((InstallmentDetailsActivity) a).showPaymentStatusDialog((InstallmentPayment) argument);
                return Unit.INSTANCE;
            case 3: {
                PersianDate date = (PersianDate) argument;
                ((ka.m_2) a).V = date.getTimeInMillis();
                ((TextView) ((CashFundBinding) b).dateInput).setText(date.V + "/" + (date.W + 1) + "/" + date.X);
                return Unit.INSTANCE;
            }
            case 4: {
                PersianDate date = (PersianDate) argument;
                ((ka.m_2) a).V = date.getTimeInMillis();
                ((TextView) ((InstallmentDialogBinding) b).dateInput).setText(
                        String.format(new Locale("fa"), "%04d/%02d/%02d", date.V, date.W + 1, date.X));
                return Unit.INSTANCE;
            }
            case 6:
                ((InstallmentPaymentRepository) a).insertAction.insertAll(cast(argument), (Iterable) b);
                return Unit.INSTANCE;
            case 8:
                ((InvoiceItemDao) a).insertAdapter.insertAll(cast(argument), (Iterable) b);
                return Unit.INSTANCE;
            case 9:
                // Returns the product list to the caller; here a is the SQL text and b the ids to
                // bind.
                return readProducts((SQLiteConnection) argument, (String) a, (List) b);
            default:
                throw new IllegalStateException("InstallmentPaymentUpdate kind " + kind);
        }
    }

    private static List<Product> readProducts(SQLiteConnection connection, String sql, List ids) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // SQLite parameters are numbered from 1, so the first id binds to index 1; each
            // element must be a Long, and a null element fails on unboxing.
            int index = 1;
            for (Object id : ids) {
                statement.bindLong(index++, (Long) id);
            }
            ArrayList<Product> products = new ArrayList<>();
            // Every column index is resolved once before the first step, so a result missing any
            // of these names throws before any row is read.
            int id = column(statement, "id");
            int name = column(statement, "name");
            int description = column(statement, "description");
            int type = column(statement, "type");
            int category = column(statement, "category");
            int unit = column(statement, "vahed");
            int barcode = column(statement, "barcode");
            int purchasePrice = column(statement, "purchasePrice");
            int salePrice = column(statement, "salePrice");
            int lastSalePrice = column(statement, "lastSalePrice");
            int stock = column(statement, "stock");
            int averageCost = column(statement, "averageCost");
            // Only description and barcode are checked for NULL; the other columns are read
            // directly. A query with no rows gives an empty list.
            while (statement.step()) {
                products.add(new Product(statement.getLong(id), statement.getText(name),
                        statement.isNull(description) ? null : statement.getText(description),
                        statement.getText(type), statement.getText(category), statement.getText(unit),
                        statement.isNull(barcode) ? null : statement.getText(barcode),
                        statement.getLong(purchasePrice), statement.getLong(salePrice), statement.getLong(lastSalePrice),
                        statement.getDouble(stock), statement.getDouble(averageCost)));
            }
            return products;
        } finally {
            statement.close();
        }
    }

    private static int column(SQLiteStatement statement, String name) {
        // Linear, case-sensitive scan that returns the first column whose name matches exactly.
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist");
    }
}
