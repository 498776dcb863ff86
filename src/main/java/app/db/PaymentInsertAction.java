/*
 * Performs one InvoicePayment write on a connection for a PaymentDao, with caseIndex choosing
 * between that DAO's insert adapter and its delete adapter.
 */
package app.db;

import ir.tortaren.savinhesab.model.InvoicePayment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import sqlite.SqlConnection;

public final class PaymentInsertAction implements Function1 {
    public final PaymentDao paymentDao;
    public final InvoicePayment payment;

    public PaymentInsertAction(PaymentDao paymentDao, InvoicePayment payment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.paymentDao = paymentDao;
        this.payment = payment;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object sqlConnection) {
        SqlConnection sqlConnection1;
        PaymentDao paymentDao;
        int i1 = this.caseIndex;
        switch (i1) {
            case 0:
                paymentDao = this.paymentDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                // Case 0 returns insertAndGetRowId's result, which PaymentDao.insertPayment passes
                // on as its Long.
                return paymentDao.insertAdapter.insertAndGetRowId(sqlConnection1, payment);
            // Every other index runs deleteAdapter.createQuery and returns Unit.INSTANCE, dropping
            // that call's result.
            default:
                paymentDao = this.paymentDao;
                sqlConnection1 = (SqlConnection) sqlConnection;
                paymentDao.deleteAdapter.createQuery(sqlConnection1, payment);
                return Unit.INSTANCE;
        }
    }
}
