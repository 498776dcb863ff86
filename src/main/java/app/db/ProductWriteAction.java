/*
 * Applies one write for a single Product on a connection, with caseIndex choosing among three
 * ProductRepository helpers and each helper's result returned as is.
 */
package app.db;

import ir.tortaren.savinhesab.model.Product;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

public final class ProductWriteAction implements Function1 {
    public final ProductRepository productDao;
    public final Product product;

    public ProductWriteAction(ProductRepository productDao, Product product, int caseIndex) {
        this.caseIndex = caseIndex;
        this.productDao = productDao;
        this.product = product;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object sqlConnection) {
        // The casts below throw ClassCastException when the argument is not a SqlConnection.
        SqlConnection sqlConnection1;
        ProductRepository productDao;
        int i1 = this.caseIndex;
        switch (i1) {
            case 0:
                productDao = this.productDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                return productDao.entityDao.insertAndGetRowId(sqlConnection1, product);
            case 1:
                productDao = this.productDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                return productDao.fetchQuery.createQuery(sqlConnection1, product);
            // Any index other than 0 or 1 reaches saveQuery; unlike CategoryWriteAction's case 0,
            // no branch here replaces the result with Unit.
            default:
                productDao = this.productDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                return productDao.saveQuery.createQuery(sqlConnection1, product);
        }
    }
}
