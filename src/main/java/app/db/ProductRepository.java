package app.db;

import ir.tortaren.savinhesab.model.Product;

import java.util.List;

import app.installments.InstallmentPaymentUpdate;
import y5.dd;
import y5.id;
import y5.tc;

/**
 * Every query and write goes through the database passed in; the adapters are built once per
 * repository.
 */
public final class ProductRepository {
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
        // The flow re-emits whenever the products table changes, since that is the only table
        // registered.
        return tc.a(this.database, new String[]{"products"}, new EntityQueryRunner(8));
    }

    public final Object findById(long id, kotlin.coroutines.Continuation<? super Product> continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(15, id), continuation);
    }

    /**
     * One placeholder is added per list element, so an empty list produces "IN ()" and the list
     * size must match the bound values.
     */
    public final Object findByIds(List list, kotlin.coroutines.Continuation<? super List<Product>> continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM products WHERE id IN (");
        id.a(list.size(), sb);
        sb.append(")");
        String string = sb.toString();
        InstallmentPaymentUpdate installmentPaymentUpdate = new InstallmentPaymentUpdate(9, string, list);
        return dd.c(this.database, true, false, installmentPaymentUpdate, continuation);
    }

    public final Object saveProduct(Product product, kotlin.coroutines.Continuation continuation) {
        // Runs as a write transaction, unlike the reads above, which pass true and false.
        return dd.c(this.database, false, true, new ProductWriteAction(this, product, 2), continuation);
    }
}
