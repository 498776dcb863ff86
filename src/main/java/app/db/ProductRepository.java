package app.db;

import ir.tortaren.savinhesab.model.Product;

import java.util.List;

import c3.InstallmentPaymentUpdate;
import y5.dd;
import y5.id;
import y5.tc;

/**
 * Every query and write goes through the database passed in; the adapters are built once per
 * repository.
 */
public final class ProductRepository {
    public final l3.u_2 database;
    public final EntityDao entityDao;
    public final EntityDeleteOrUpdateAdapter fetchQuery;
    public final EntityDeleteOrUpdateAdapter saveQuery;

    public ProductRepository(l3.u_2 database) {
        this.database = database;
        this.entityDao = new EntityDao(11);
        this.fetchQuery = new EntityDeleteOrUpdateAdapter(17);
        this.saveQuery = new EntityDeleteOrUpdateAdapter(18);
    }

    public final a5.b_2 observeProducts() {
        // The flow re-emits whenever the products table changes, since that is the only table
        // registered.
        return tc.a(this.database, new String[]{"products"}, new EntityQueryRunner(8));
    }

    public final Object findById(long id, z9.c_2 continuation) {
        return dd.c(this.database, true, false, new LedgerQuery(15, id), continuation);
    }

    /**
     * One placeholder is added per list element, so an empty list produces "IN ()" and the list
     * size must match the bound values.
     */
    public final Object findByIds(List list, ba.c_2 continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM products WHERE id IN (");
        id.a(list.size(), sb);
        sb.append(")");
        String string = sb.toString();
        InstallmentPaymentUpdate installmentPaymentUpdate = new InstallmentPaymentUpdate(9, string, list);
        return dd.c(this.database, true, false, installmentPaymentUpdate, continuation);
    }

    public final Object saveProduct(Product product, ba.c_2 continuation) {
        // Runs as a write transaction, unlike the reads above, which pass true and false.
        return dd.c(this.database, false, true, new ProductWriteAction(this, product, 2), continuation);
    }
}
