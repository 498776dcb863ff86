/*
 * Compares pairs of model objects of one type, with the index fixed at construction choosing that
 * type. a reports whether two items have equal contents, using the model's own equals. b reports
 * whether they are the same item, by comparing the values returned from getId(). Both methods
 * switch on the same index with identical case-to-type mapping, so a given instance always casts
 * to the same model type in both.
 */
package app.ui;

import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.InvoiceWithPerson;
import ir.tortaren.savinhesab.model.PersonBalance;
import ir.tortaren.savinhesab.model.PersonBill;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.ProductInventory;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Transaction;
import ir.tortaren.savinhesab.model.Vahed;

public final class ItemDiffCallback extends k3.b_2 {
    // selects which model type the callback compares
    public final int switching_field;

    /**
     * The index must match the element type of the compared items. Cases 0 to 20 map to
     * BankAccount, Category, Check, Customer (3 and 4), Expense, Income, Installment,
     * InstallmentPayment, InvoiceItemWithName, InvoiceWithPerson, PersonBill, PersonBalance,
     * Product (13), ProductInventory, Product (15), Receipt, Product (17), Supplier (18 and 19)
     * and Transaction. Every other value maps to Vahed.
     */
    public ItemDiffCallback(int i) {
        super();
        this.switching_field = i;
    }

    // same contents: full equality of the models
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Both arguments are cast without any check. A mismatched index, such as 5 (Expense) used
        // on Income objects, throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                return ((BankAccount) oldItem).equals((BankAccount) newItem);
            case 1:
                return ((Category) oldItem).equals((Category) newItem);
            case 2:
                return ((Check) oldItem).equals((Check) newItem);
            // Indexes 3 and 4 compare Customer the same way, as do 13, 15 and 17 for Product and
            // 18 and 19 for Supplier, so these indexes give identical results.
            case 3:
                return ((Customer) oldItem).equals((Customer) newItem);
            case 4:
                return ((Customer) oldItem).equals((Customer) newItem);
            case 5:
                return ((Expense) oldItem).equals((Expense) newItem);
            case 6:
                return ((Income) oldItem).equals((Income) newItem);
            case 7:
                return ((Installment) oldItem).equals((Installment) newItem);
            case 8:
                return ((InstallmentPayment) oldItem).equals((InstallmentPayment) newItem);
            case 9:
                return ((InvoiceItemWithName) oldItem).equals((InvoiceItemWithName) newItem);
            case 10:
                return ((InvoiceWithPerson) oldItem).equals((InvoiceWithPerson) newItem);
            case 11:
                return ((PersonBill) oldItem).equals((PersonBill) newItem);
            case 12:
                return ((PersonBalance) oldItem).equals((PersonBalance) newItem);
            case 13:
                return ((Product) oldItem).equals((Product) newItem);
            case 14:
                return ((ProductInventory) oldItem).equals((ProductInventory) newItem);
            case 15:
                return ((Product) oldItem).equals((Product) newItem);
            case 16:
                return ((Receipt) oldItem).equals((Receipt) newItem);
            case 17:
                return ((Product) oldItem).equals((Product) newItem);
            case 18:
                return ((Supplier) oldItem).equals((Supplier) newItem);
            case 19:
                return ((Supplier) oldItem).equals((Supplier) newItem);
            case 20:
                return ((Transaction) oldItem).equals((Transaction) newItem);
            // default covers 21 and any value outside 0 to 20, negatives included, and treats both
            // items as Vahed.
            default:
                return ((Vahed) oldItem).equals((Vahed) newItem);
        }
    }

    // same item: matching ids
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // b can be true while a is false. Two objects with the same id that fail equals are
        // reported as the same item with different contents.
        switch (this.switching_field) {
            case 0:
                return ((BankAccount) oldItem).getId() == ((BankAccount) newItem).getId();
            case 1:
                return ((Category) oldItem).getId() == ((Category) newItem).getId();
            case 2:
                return ((Check) oldItem).getId() == ((Check) newItem).getId();
            case 3:
                return ((Customer) oldItem).getId() == ((Customer) newItem).getId();
            case 4:
                return ((Customer) oldItem).getId() == ((Customer) newItem).getId();
            case 5:
                return ((Expense) oldItem).getId() == ((Expense) newItem).getId();
            case 6:
                return ((Income) oldItem).getId() == ((Income) newItem).getId();
            case 7:
                return ((Installment) oldItem).getId() == ((Installment) newItem).getId();
            case 8:
                return ((InstallmentPayment) oldItem).getId() == ((InstallmentPayment) newItem).getId();
            case 9:
                return ((InvoiceItemWithName) oldItem).getId() == ((InvoiceItemWithName) newItem).getId();
            // InvoiceWithPerson is identified by the id of the invoice it wraps, read through
            // getInvoice(). Two wrappers of one invoice therefore count as the same item, even if
            // the rest of their data differs.
            case 10:
                return ((InvoiceWithPerson) oldItem).getInvoice().getId() == ((InvoiceWithPerson) newItem).getInvoice().getId();
            case 11:
                return ((PersonBill) oldItem).getId() == ((PersonBill) newItem).getId();
            case 12:
                return ((PersonBalance) oldItem).getId() == ((PersonBalance) newItem).getId();
            case 13:
                return ((Product) oldItem).getId() == ((Product) newItem).getId();
            case 14:
                return ((ProductInventory) oldItem).getId() == ((ProductInventory) newItem).getId();
            case 15:
                return ((Product) oldItem).getId() == ((Product) newItem).getId();
            case 16:
                return ((Receipt) oldItem).getId() == ((Receipt) newItem).getId();
            case 17:
                return ((Product) oldItem).getId() == ((Product) newItem).getId();
            case 18:
                return ((Supplier) oldItem).getId() == ((Supplier) newItem).getId();
            case 19:
                return ((Supplier) oldItem).getId() == ((Supplier) newItem).getId();
            case 20:
                return ((Transaction) oldItem).getId() == ((Transaction) newItem).getId();
            default:
                return ((Vahed) oldItem).getId() == ((Vahed) newItem).getId();
        }
    }
}
