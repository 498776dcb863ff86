/*
 * Reads and writes the products table, and counts invoice_items for one invoice, through a Room
 * database. Suspend methods take a Kotlin Continuation and hand the database, two boolean flags, a
 * query or write object and that continuation to dd.c. Reads pass true, false and writes pass
 * false, true. Blocking methods go straight to the open helper's writable database and run on the
 * calling thread. Several public methods only forward to another one, so the real work sits in
 * observeProducts, adjustStock(double, long), saveProduct, the action objects and the inline
 * lambdas.
 */
package app.db;

import ir.tortaren.savinhesab.model.Product;

import java.util.List;

import app.installments.InstallmentPaymentUpdate;
import y5.dd;
import y5.id;
import y5.tc;

public final class ProductRepository {
    /**
     * The only state the methods use directly: suspend calls hand it to dd.c or tc.a, and blocking
     * calls reach its writable database through getOpenHelper.
     */
    public final androidx.room.RoomDatabase database;
    public final EntityDao entityDao;
    public final EntityDeleteOrUpdateAdapter fetchQuery;
    public final EntityDeleteOrUpdateAdapter saveQuery;

    public ProductRepository(androidx.room.RoomDatabase database) {
        this.database = database;
        this.entityDao = new EntityDao(11);
        this.fetchQuery = new EntityDeleteOrUpdateAdapter(17);
        this.saveQuery = new EntityDeleteOrUpdateAdapter(18);
    }

    public final kotlinx.coroutines.flow.Flow observeProducts() {
        return tc.a(this.database, new String[]{"products"}, new EntityQueryRunner(8));
    }

    public final Object findById(long id, kotlin.coroutines.Continuation<? super Product> continuation) {
        // Read path with flags true, false; the id travels inside LedgerQuery with the int 15, and
        // the continuation receives a Product.
        return dd.c(this.database, true, false, new LedgerQuery(15, id), continuation);
    }

    public final Object findByIds(List list, kotlin.coroutines.Continuation<? super List<Product>> continuation) {
        // The IN clause is built at run time because the number of ids varies: id.a gets the list
        // size and the builder between the two parentheses, and the same list then goes to
        // InstallmentPaymentUpdate with the finished text.
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM products WHERE id IN (");
        id.a(list.size(), sb);
        sb.append(")");
        String string = sb.toString();
        InstallmentPaymentUpdate installmentPaymentUpdate = new InstallmentPaymentUpdate(9, string, list);
        return dd.c(this.database, true, false, installmentPaymentUpdate, continuation);
    }

    /**
     * Write path with flags false, true; quantity and productId are wrapped in StockAdjustment
     * with the int 0.
     */
    public final Object adjustStock(double quantity, long productId, kotlin.coroutines.Continuation continuation) {
        return dd.c(this.database, false, true, new StockAdjustment(quantity, productId, 0), continuation);
    }

    /**
     * Same parameters in the other order; a call with a long first and a double second lands here
     * and forwards unchanged, so both overloads end in one write.
     */
    public final Object adjustStock(long productId, double quantity, kotlin.coroutines.Continuation continuation) {
        return adjustStock(quantity, productId, continuation);
    }

    // The list screens, the pickers and the service list all read the one products flow.
    public final kotlinx.coroutines.flow.Flow observeAll() {
        return observeProducts();
    }

    public final kotlinx.coroutines.flow.Flow getAll() {
        return observeProducts();
    }

    /**
     * Returns the same unfiltered products flow; nothing here restricts rows by type.
     */
    public final kotlinx.coroutines.flow.Flow observeServices() {
        return observeProducts();
    }

    public final Object findProductByName(String name, kotlin.coroutines.Continuation<? super Product> continuation) {
        // The name and barcode lookups differ only in the int given to e3.RecordLoader (9 versus
        // 12); both use the read flags.
        return dd.c(this.database, true, false, new e3.RecordLoader(name, 9), continuation);
    }

    public final Object findProductByBarcode(String barcode, kotlin.coroutines.Continuation<? super Product> continuation) {
        return dd.c(this.database, true, false, new e3.RecordLoader(barcode, 12), continuation);
    }

    public final Object insertProduct(Product product, kotlin.coroutines.Continuation<? super Long> continuation) {
        // insertProduct, deleteProduct and saveProduct all build ProductWriteAction from this
        // repository and the product, and differ only in the int 0, 1 or 2; only insert declares a
        // Long result.
        return dd.c(this.database, false, true, new ProductWriteAction(this, product, 0), continuation);
    }

    public final Object updateProduct(Product product, kotlin.coroutines.Continuation continuation) {
        // Forwards to saveProduct, so an update goes through the ProductWriteAction built with the
        // int 2.
        return saveProduct(product, continuation);
    }

    public final Object deleteProduct(Product product, kotlin.coroutines.Continuation continuation) {
        return dd.c(this.database, false, true, new ProductWriteAction(this, product, 1), continuation);
    }

    // Puts back the last sale price of a product.
    public final Object existsWithProducts(final long lastSalePrice, final long productId, kotlin.coroutines.Continuation continuation) {
        // The lambda receives the connection, prepares the UPDATE, binds the price to the first
        // placeholder and the id to the second, then steps once. The finally block closes the
        // statement even when binding or stepping throws. An unknown id changes no row and still
        // yields Unit.
        return dd.c(this.database, false, true, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("UPDATE products SET lastSalePrice = ? WHERE id = ?");
            try {
                statement.bindLong(1, lastSalePrice);
                statement.bindLong(2, productId);
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    // Blocking forms, called from inside a Room transaction block on its thread.
    public final Product getProductDirect(long id) {
        // try-with-resources closes the cursor on every path, including the early null return when
        // no row has the id.
        try (android.database.Cursor c = this.database.getOpenHelper().getWritableDatabase()
                .query("SELECT * FROM products WHERE id = ?", new Object[]{id})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so their order in the table does not matter, but a
            // renamed or missing column makes getColumnIndexOrThrow throw. Arguments follow the
            // Product constructor order: id, name, description, type, category, vahed, barcode,
            // the three prices, stock, averageCost.
            return new Product(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                    c.getString(c.getColumnIndexOrThrow("description")), c.getString(c.getColumnIndexOrThrow("type")),
                    c.getString(c.getColumnIndexOrThrow("category")), c.getString(c.getColumnIndexOrThrow("vahed")),
                    c.getString(c.getColumnIndexOrThrow("barcode")), c.getLong(c.getColumnIndexOrThrow("purchasePrice")),
                    c.getLong(c.getColumnIndexOrThrow("salePrice")), c.getLong(c.getColumnIndexOrThrow("lastSalePrice")),
                    c.getDouble(c.getColumnIndexOrThrow("stock")), c.getDouble(c.getColumnIndexOrThrow("averageCost")));
        }
    }

    public final void updateAverageCost(double averageCost, long productId) {
        // execSQL runs synchronously with bound arguments and reports no row count, so an unknown
        // id passes without any signal.
        this.database.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE products SET averageCost = ? WHERE id = ?", new Object[]{averageCost, productId});
    }

    // Takes a purchased quantity back out of stock.
    public final void updateStock(double quantity, long productId) {
        // Relative update: a stock of 10 with quantity 3 leaves 7. A negative quantity raises
        // stock, and the SQL sets no lower bound, so the result can drop below zero.
        this.database.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE products SET stock = stock - ? WHERE id = ?", new Object[]{quantity, productId});
    }

    // Puts back the purchase price of the last earlier purchase.
    public final void revertStockForSale(long purchasePrice, long productId) {
        // Only purchasePrice changes; stock is not touched.
        this.database.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE products SET purchasePrice = ? WHERE id = ?", new Object[]{purchasePrice, productId});
    }

    // Whether the invoice has any line.
    public final Object countProductsByCompany(final long invoiceId, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return dd.c(this.database, true, false, (kotlin.jvm.functions.Function1<Object, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection)
                    .prepare("SELECT COUNT(*) FROM invoice_items WHERE invoiceId = ?");
            try {
                statement.bindLong(1, invoiceId);
                // COUNT(*) always returns one row, so step() is true and the result is whether the
                // count is above zero: two lines give true, none gives false.
                return statement.step() && statement.getLong(0) > 0;
            } finally {
                statement.close();
            }
        }, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object saveProduct(Product product, kotlin.coroutines.Continuation continuation) {
        return dd.c(this.database, false, true, new ProductWriteAction(this, product, 2), continuation);
    }
}
