/*
 * Runs one write for a single Category on a connection, with caseIndex choosing which of three
 * CategoryStore helpers gets the connection and the category.
 */
package app.db;

import ir.tortaren.savinhesab.model.Category;

import kotlin.jvm.functions.Function1;

import sqlite.SqlConnection;

import kotlin.Unit;

public final class CategoryWriteAction implements Function1 {
    public final CategoryStore categoryDao;
    public final Category category;

    public CategoryWriteAction(CategoryStore categoryDao, Category category, int caseIndex) {
        this.caseIndex = caseIndex;
        this.categoryDao = categoryDao;
        this.category = category;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object sqlConnection) {
        SqlConnection sqlConnection1;
        CategoryStore categoryDao;
        int i1 = this.caseIndex;
        switch (i1) {
            case 0:
                categoryDao = this.categoryDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                // Case 0 drops whatever createQuery returns and gives back Unit.INSTANCE, so its
                // caller receives no value.
                categoryDao.readBuffer.createQuery(sqlConnection1, category);
                return Unit.INSTANCE;
            case 1:
                categoryDao = this.categoryDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                // Case 1 passes insertAndGetRowId's result straight back as an Object.
                return categoryDao.primaryCache.insertAndGetRowId(sqlConnection1, category);
            // Any index other than 0 or 1, negative included, reaches writeBuffer and returns its
            // result unchanged.
            default:
                categoryDao = this.categoryDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                return categoryDao.writeBuffer.createQuery(sqlConnection1, category);
        }
    }
}
