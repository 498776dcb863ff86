/*
 * Performs a single invoice write for the connection passed to invoke. Mode 0 sends the invoice to
 * the DAO's insert adapter and returns that call's result; any other mode sends it to the update
 * adapter and returns v9.m_2.a.
 */
package app.db;

import ir.tortaren.savinhesab.model.Invoice;

public final class InvoiceTransaction implements kotlin.jvm.functions.Function1 {
    public final int $mode;
    public final InvoiceDao dao;
    public final Invoice $invoice;

    public InvoiceTransaction(InvoiceDao invoiceDao, Invoice invoice, int mode) {
        this.$mode = mode;
        this.dao = invoiceDao;
        this.$invoice = invoice;
    }

    @Override
    public final Object invoke(Object o) {
        t3.a_2 _connection = (t3.a_2) o;
        switch (this.$mode) {
            case 0:
                ka.h.e("_connection", _connection);
                return this.dao.insertAdapter.insertAndGetRowId(_connection, this.$invoice);
            default:
                ka.h.e("_connection", _connection);
                this.dao.updateAdapter.createQuery(_connection, this.$invoice);
                return v9.m_2.a;
        }
    }
}
