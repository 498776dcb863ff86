/*
 * Builds and runs single-row delete and update statements for the app's Room entity tables, chosen
 * by an integer kind fixed at construction. createQuery picks the SQL text for the kind, prepares
 * it on the connection with z0, lets bind fill the ? placeholders from the entity, calls p0, hands
 * the statement to cb_2.a and returns fd.a(connection). Both switches must agree: kind n in bind
 * has to fill exactly the placeholders of kind n's SQL, in the same order. Delete kinds bind the
 * id alone; update kinds bind every column including id, then the id again as the last index for
 * the WHERE clause. handle is a second entry point taking an androidx SQLiteConnection.
 */
package app.db;

import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.CashFund;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Transaction;
import ir.tortaren.savinhesab.model.Vahed;

import y5.cb_2;
import y5.fd;

public final class EntityDeleteOrUpdateAdapter {
    /**
     * Selects both the SQL in createQuery and the branch in bind. Values 0 to 24 each name one
     * statement; any other value, negative ones included, falls to default, the vaheds update, in
     * both switches.
     */
    public final int kind;

    // Binds the entity's columns in the order used by the statement of this kind.
    public final void bind(t3.c_2 statement, Object entity) {
        // Each case first casts entity to its own model class, so an entity of another type throws
        // ClassCastException before anything is bound.
        switch (this.kind) {
            case 0: {
                BankAccount account = (BankAccount) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", account);
                // Delete kinds bind only index 1, the single placeholder of their DELETE ... WHERE
                // id = ?; kinds 3, 5, 7, 9, 11, 16, 17, 19, 21 and 24 have this same shape.
                statement.h(1, account.getId());
                return;
            }
            case 1: {
                BankAccount account = (BankAccount) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", account);
                // Indexes 1 to 6 follow the SET list of the kind-1 UPDATE and index 7 is its WHERE
                // id. Since the same getId() fills both SET id and WHERE id, a row's id never
                // changes through this statement, and an entity whose id matches no row updates
                // nothing.
                statement.h(1, account.getId());
                statement.W(2, account.getBankName());
                statement.W(3, account.getAccountNumber());
                statement.h(4, account.getInitialbalance());
                // logoResId is nullable: null goes to e(5) in place of a value, while a present
                // Integer is widened to long, e.g. 42 becomes 42L.
                Integer logoResId = account.getLogoResId();
                if (logoResId == null) {
                    statement.e(5);
                } else {
                    statement.h(5, (long) logoResId.intValue());
                }
                // isDefault is written as a number, true as 1 and false as 0.
                statement.h(6, account.isDefault() ? 1 : 0);
                statement.h(7, account.getId());
                return;
            }
            case 2: {
                CashFund cashFund = (CashFund) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", cashFund);
                // cash_funds has four SET columns, so the WHERE id lands at index 5; only
                // description is null-checked, and the name is passed to W as it is.
                statement.h(1, cashFund.getId());
                statement.W(2, cashFund.getName());
                statement.h(3, cashFund.getInitialbalance());
                String description = cashFund.getDescription();
                if (description == null) {
                    statement.e(4);
                } else {
                    statement.W(4, description);
                }
                statement.h(5, cashFund.getId());
                return;
            }
            case 3: {
                Category category = (Category) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", category);
                statement.h(1, category.getId());
                return;
            }
            case 4: {
                Category category = (Category) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", category);
                // Three SET columns, id, name and description, put the WHERE id at index 4.
                statement.h(1, category.getId());
                statement.W(2, category.getName());
                String description = category.getDescription();
                if (description == null) {
                    statement.e(3);
                } else {
                    statement.W(3, description);
                }
                statement.h(4, category.getId());
                return;
            }
            case 5: {
                Check check = (Check) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", check);
                statement.h(1, check.getId());
                return;
            }
            case 6: {
                Check check = (Check) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", check);
                // Eleven SET columns in the order of the kind-6 SQL, then the WHERE id at 12; only
                // description and originalCheckId are null-checked.
                statement.h(1, check.getId());
                statement.W(2, check.getType());
                statement.W(3, check.getCheckNumber());
                statement.W(4, check.getBankName());
                statement.h(5, check.getAmount());
                statement.h(6, check.getDueDate());
                statement.W(7, check.getOwnerName());
                statement.W(8, check.getPurpose());
                String description = check.getDescription();
                if (description == null) {
                    statement.e(9);
                } else {
                    statement.W(9, description);
                }
                statement.W(10, check.getStatus());
                // originalCheckId is a nullable Long: null goes to e(11), otherwise its primitive
                // value is bound.
                Long originalCheckId = check.getOriginalCheckId();
                if (originalCheckId == null) {
                    statement.e(11);
                } else {
                    statement.h(11, originalCheckId.longValue());
                }
                statement.h(12, check.getId());
                return;
            }
            case 7: {
                Customer customer = (Customer) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", customer);
                statement.h(1, customer.getId());
                return;
            }
            case 8: {
                Customer customer = (Customer) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", customer);
                // Ten SET columns with the WHERE id at 11. address, company_name, national_code
                // and description may be null and go to e at 4, 8, 9 and 10; type, phone, the
                // names and gender are passed as they are.
                statement.h(1, customer.getId());
                statement.W(2, customer.getType());
                statement.W(3, customer.getPhone());
                String address = customer.getAddress();
                if (address == null) {
                    statement.e(4);
                } else {
                    statement.W(4, address);
                }
                statement.W(5, customer.getFirst_name());
                statement.W(6, customer.getLast_name());
                statement.W(7, customer.getGender());
                String company_name = customer.getCompany_name();
                if (company_name == null) {
                    statement.e(8);
                } else {
                    statement.W(8, company_name);
                }
                String national_code = customer.getNational_code();
                if (national_code == null) {
                    statement.e(9);
                } else {
                    statement.W(9, national_code);
                }
                String description = customer.getDescription();
                if (description == null) {
                    statement.e(10);
                } else {
                    statement.W(10, description);
                }
                statement.h(11, customer.getId());
                return;
            }
            case 9: {
                Expense expense = (Expense) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", expense);
                statement.h(1, expense.getId());
                return;
            }
            case 10: {
                Expense expense = (Expense) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", expense);
                // title and account are text through W at 2 and 4, amount and dateTimestamp go
                // through h at 3 and 5, description may be null at 6, and the WHERE id is 7.
                statement.h(1, expense.getId());
                statement.W(2, expense.getTitle());
                statement.h(3, expense.getAmount());
                statement.W(4, expense.getAccount());
                statement.h(5, expense.getDateTimestamp());
                String description = expense.getDescription();
                if (description == null) {
                    statement.e(6);
                } else {
                    statement.W(6, description);
                }
                statement.h(7, expense.getId());
                return;
            }
            case 11: {
                Income income = (Income) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", income);
                statement.h(1, income.getId());
                return;
            }
            case 12: {
                Income income = (Income) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", income);
                // Same seven-placeholder layout as the expense update of kind 10, aimed at the
                // incomes table.
                statement.h(1, income.getId());
                statement.W(2, income.getTitle());
                statement.h(3, income.getAmount());
                statement.W(4, income.getAccount());
                statement.h(5, income.getDateTimestamp());
                String description = income.getDescription();
                if (description == null) {
                    statement.e(6);
                } else {
                    statement.W(6, description);
                }
                statement.h(7, income.getId());
                return;
            }
            case 13: {
                Installment installment = (Installment) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", installment);
                // Installments, installment_payments, invoices, cash_funds and transactions have
                // an update kind in this class but no delete kind.
                statement.h(1, installment.getId());
                statement.W(2, installment.getType());
                statement.W(3, installment.getPersonName());
                statement.h(4, installment.getInstallmentAmount());
                // totalInstallments and periodMonths are int values widened to long before
                // binding, e.g. 12 becomes 12L.
                statement.h(5, (long) installment.getTotalInstallments());
                statement.h(6, (long) installment.getPeriodMonths());
                statement.h(7, installment.getStartDate());
                String description = installment.getDescription();
                if (description == null) {
                    statement.e(8);
                } else {
                    statement.W(8, description);
                }
                statement.h(9, installment.getId());
                return;
            }
            case 14: {
                InstallmentPayment installmentPayment = (InstallmentPayment) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", installmentPayment);
                // The parent installmentId goes at 2, the int paymentNumber is widened at 3,
                // status is text at 6 and the WHERE id is 7.
                statement.h(1, installmentPayment.getId());
                statement.h(2, installmentPayment.getInstallmentId());
                statement.h(3, (long) installmentPayment.getPaymentNumber());
                statement.h(4, installmentPayment.getAmount());
                statement.h(5, installmentPayment.getDueDate());
                statement.W(6, installmentPayment.getStatus());
                statement.h(7, installmentPayment.getId());
                return;
            }
            case 15: {
                Invoice invoice = (Invoice) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", invoice);
                // The longest statement: 21 SET columns and the WHERE id at 22. Seven values may
                // be null, supplierId, customerId, updatedAt, checkId, installmentId, description
                // and referenceInvoiceId, and each goes to e at its own index when absent.
                statement.h(1, invoice.getId());
                statement.W(2, invoice.getType());
                Long supplierId = invoice.getSupplierId();
                if (supplierId == null) {
                    statement.e(3);
                } else {
                    statement.h(3, supplierId.longValue());
                }
                Long customerId = invoice.getCustomerId();
                if (customerId == null) {
                    statement.e(4);
                } else {
                    statement.h(4, customerId.longValue());
                }
                statement.W(5, invoice.getNumber());
                statement.h(6, invoice.getDate());
                statement.h(7, invoice.getInvoiceDate());
                Long updatedAt = invoice.getUpdatedAt();
                if (updatedAt == null) {
                    statement.e(8);
                } else {
                    statement.h(8, updatedAt.longValue());
                }
                statement.W(9, invoice.getDateString());
                statement.h(10, invoice.getSubtotal());
                statement.h(11, invoice.getDiscount());
                statement.h(12, invoice.getShipping());
                statement.h(13, invoice.getTax());
                statement.h(14, invoice.getTotalAmount());
                statement.h(15, invoice.getRemaining());
                statement.W(16, invoice.getRemainingType());
                Long checkId = invoice.getCheckId();
                if (checkId == null) {
                    statement.e(17);
                } else {
                    statement.h(17, checkId.longValue());
                }
                Long installmentId = invoice.getInstallmentId();
                if (installmentId == null) {
                    statement.e(18);
                } else {
                    statement.h(18, installmentId.longValue());
                }
                statement.W(19, invoice.getStatus());
                String description = invoice.getDescription();
                if (description == null) {
                    statement.e(20);
                } else {
                    statement.W(20, description);
                }
                Long referenceInvoiceId = invoice.getReferenceInvoiceId();
                if (referenceInvoiceId == null) {
                    statement.e(21);
                } else {
                    statement.h(21, referenceInvoiceId.longValue());
                }
                statement.h(22, invoice.getId());
                return;
            }
            case 16: {
                InvoicePayment invoicePayment = (InvoicePayment) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", invoicePayment);
                // invoice_payments has only this delete kind here, with no matching update.
                statement.h(1, invoicePayment.getId());
                return;
            }
            case 17: {
                Product product = (Product) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", product);
                statement.h(1, product.getId());
                return;
            }
            case 18: {
                Product product = (Product) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", product);
                // Twelve SET columns with the WHERE id at 13; description and barcode are the ones
                // that may be null.
                statement.h(1, product.getId());
                statement.W(2, product.getName());
                String description = product.getDescription();
                if (description == null) {
                    statement.e(3);
                } else {
                    statement.W(3, description);
                }
                statement.W(4, product.getType());
                statement.W(5, product.getCategory());
                statement.W(6, product.getVahed());
                String barcode = product.getBarcode();
                if (barcode == null) {
                    statement.e(7);
                } else {
                    statement.W(7, barcode);
                }
                statement.h(8, product.getPurchasePrice());
                statement.h(9, product.getSalePrice());
                statement.h(10, product.getLastSalePrice());
                // stock and averageCost are the only values in bind passed to f rather than h or
                // W.
                statement.f(11, product.getStock());
                statement.f(12, product.getAverageCost());
                statement.h(13, product.getId());
                return;
            }
            case 19: {
                Receipt receipt = (Receipt) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", receipt);
                statement.h(1, receipt.getId());
                return;
            }
            case 20: {
                Receipt receipt = (Receipt) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", receipt);
                // phone at 4 and description at 7 may be null, createdAt goes through h at 6, and
                // the WHERE id is 9.
                statement.h(1, receipt.getId());
                statement.W(2, receipt.getFirstName());
                statement.W(3, receipt.getLastName());
                String phone = receipt.getPhone();
                if (phone == null) {
                    statement.e(4);
                } else {
                    statement.W(4, phone);
                }
                statement.W(5, receipt.getTitle());
                statement.h(6, receipt.getCreatedAt());
                String description = receipt.getDescription();
                if (description == null) {
                    statement.e(7);
                } else {
                    statement.W(7, description);
                }
                statement.W(8, receipt.getStatus());
                statement.h(9, receipt.getId());
                return;
            }
            case 21: {
                Supplier supplier = (Supplier) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", supplier);
                statement.h(1, supplier.getId());
                return;
            }
            case 22: {
                Supplier supplier = (Supplier) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", supplier);
                // Mirrors the customers update of kind 8 index for index, against the suppliers
                // table, with the WHERE id at 11.
                statement.h(1, supplier.getId());
                statement.W(2, supplier.getType());
                statement.W(3, supplier.getPhone());
                String address = supplier.getAddress();
                if (address == null) {
                    statement.e(4);
                } else {
                    statement.W(4, address);
                }
                statement.W(5, supplier.getFirst_name());
                statement.W(6, supplier.getLast_name());
                statement.W(7, supplier.getGender());
                String company_name = supplier.getCompany_name();
                if (company_name == null) {
                    statement.e(8);
                } else {
                    statement.W(8, company_name);
                }
                String national_code = supplier.getNational_code();
                if (national_code == null) {
                    statement.e(9);
                } else {
                    statement.W(9, national_code);
                }
                String description = supplier.getDescription();
                if (description == null) {
                    statement.e(10);
                } else {
                    statement.W(10, description);
                }
                statement.h(11, supplier.getId());
                return;
            }
            case 23: {
                Transaction transaction = (Transaction) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", transaction);
                // amount, sourceId, relatedId and dateTimestamp go through h, type, sourceType and
                // relatedType through W, description may be null at 9, and the WHERE id is 10.
                statement.h(1, transaction.getId());
                statement.h(2, transaction.getAmount());
                statement.W(3, transaction.getType());
                statement.W(4, transaction.getSourceType());
                statement.h(5, transaction.getSourceId());
                statement.W(6, transaction.getRelatedType());
                statement.h(7, transaction.getRelatedId());
                statement.h(8, transaction.getDateTimestamp());
                String description = transaction.getDescription();
                if (description == null) {
                    statement.e(9);
                } else {
                    statement.W(9, description);
                }
                statement.h(10, transaction.getId());
                return;
            }
            case 24: {
                Vahed vahed = (Vahed) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", vahed);
                statement.h(1, vahed.getId());
                return;
            }
            // Reached by kind 25 and by every other value outside 0 to 24: binds the vaheds
            // update, id, name, nullable description, then the WHERE id at 4.
            default: {
                Vahed vahed = (Vahed) entity;
                ka.h.e("statement", statement);
                ka.h.e("entity", vahed);
                statement.h(1, vahed.getId());
                statement.W(2, vahed.getName());
                String description = vahed.getDescription();
                if (description == null) {
                    statement.e(3);
                } else {
                    statement.W(3, description);
                }
                statement.h(4, vahed.getId());
                return;
            }
        }
    }

    /**
     * Any int is accepted; BankAccountDao builds kinds 0 and 1 and InvoiceDao builds kind 15.
     */
    public EntityDeleteOrUpdateAdapter(int i) {
        kind = i;
    }

    // Room's name for createQuery, as the *Operation tasks call it.
    public int handle(androidx.sqlite.SQLiteConnection connection, Object entity) {
        return createQuery(t3.a_2.of(connection), entity);
    }

    // Runs the delete or update for the entity and returns the number of changed rows.
    public int createQuery(t3.a_2 connection, Object entity) {
        String sql;
        ka.h.e("connection", connection);
        // A null entity returns 0 before any SQL is prepared, so nothing is sent to the database.
        if (entity == null) {
            return 0;
        }
        // This switch must stay in step with bind: the number and order of ? here equal the
        // indexes bind fills for the same kind.
        switch (kind) {
            case 0:
                // Deletes by primary key only; an id with no row is not an error and simply
                // changes nothing.
                sql = "DELETE FROM `bank_accounts` WHERE `id` = ?";
                break;
            case 1:
                // OR ABORT is SQLite's conflict clause: a constraint failure backs out this
                // statement's changes and raises an error, leaving earlier statements of the same
                // transaction in place.
                sql = "UPDATE OR ABORT `bank_accounts` SET `id` = ?,`bankName` = ?,`accountNumber` = ?,`initialbalance` = ?,`logoResId` = ?,`isDefault` = ? WHERE `id` = ?";
                break;
            case 2:
                sql = "UPDATE OR ABORT `cash_funds` SET `id` = ?,`name` = ?,`initialbalance` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 3:
                sql = "DELETE FROM `categories` WHERE `id` = ?";
                break;
            case 4:
                sql = "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 5:
                sql = "DELETE FROM `checks` WHERE `id` = ?";
                break;
            case 6:
                sql = "UPDATE OR ABORT `checks` SET `id` = ?,`type` = ?,`checkNumber` = ?,`bankName` = ?,`amount` = ?,`dueDate` = ?,`ownerName` = ?,`purpose` = ?,`description` = ?,`status` = ?,`originalCheckId` = ? WHERE `id` = ?";
                break;
            case 7:
                sql = "DELETE FROM `customers` WHERE `id` = ?";
                break;
            case 8:
                sql = "UPDATE OR ABORT `customers` SET `id` = ?,`type` = ?,`phone` = ?,`address` = ?,`first_name` = ?,`last_name` = ?,`gender` = ?,`company_name` = ?,`national_code` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 9:
                sql = "DELETE FROM `expenses` WHERE `id` = ?";
                break;
            case 10:
                sql = "UPDATE OR ABORT `expenses` SET `id` = ?,`title` = ?,`amount` = ?,`account` = ?,`dateTimestamp` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 11:
                sql = "DELETE FROM `incomes` WHERE `id` = ?";
                break;
            case 12:
                sql = "UPDATE OR ABORT `incomes` SET `id` = ?,`title` = ?,`amount` = ?,`account` = ?,`dateTimestamp` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 13:
                sql = "UPDATE OR ABORT `installments` SET `id` = ?,`type` = ?,`personName` = ?,`installmentAmount` = ?,`totalInstallments` = ?,`periodMonths` = ?,`startDate` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 14:
                sql = "UPDATE OR ABORT `installment_payments` SET `id` = ?,`installmentId` = ?,`paymentNumber` = ?,`amount` = ?,`dueDate` = ?,`status` = ? WHERE `id` = ?";
                break;
            case 15:
                // 22 placeholders; adding an invoice column means adding it here and a bind call
                // in case 15, then moving the WHERE id one index up.
                sql = "UPDATE OR ABORT `invoices` SET `id` = ?,`type` = ?,`supplierId` = ?,`customerId` = ?,`number` = ?,`date` = ?,`invoiceDate` = ?,`updatedAt` = ?,`dateString` = ?,`subtotal` = ?,`discount` = ?,`shipping` = ?,`tax` = ?,`totalAmount` = ?,`remaining` = ?,`remainingType` = ?,`checkId` = ?,`installmentId` = ?,`status` = ?,`description` = ?,`referenceInvoiceId` = ? WHERE `id` = ?";
                break;
            case 16:
                sql = "DELETE FROM `invoice_payments` WHERE `id` = ?";
                break;
            case 17:
                sql = "DELETE FROM `products` WHERE `id` = ?";
                break;
            case 18:
                sql = "UPDATE OR ABORT `products` SET `id` = ?,`name` = ?,`description` = ?,`type` = ?,`category` = ?,`vahed` = ?,`barcode` = ?,`purchasePrice` = ?,`salePrice` = ?,`lastSalePrice` = ?,`stock` = ?,`averageCost` = ? WHERE `id` = ?";
                break;
            case 19:
                sql = "DELETE FROM `receipts` WHERE `id` = ?";
                break;
            case 20:
                sql = "UPDATE OR ABORT `receipts` SET `id` = ?,`firstName` = ?,`lastName` = ?,`phone` = ?,`title` = ?,`createdAt` = ?,`description` = ?,`status` = ? WHERE `id` = ?";
                break;
            case 21:
                sql = "DELETE FROM `suppliers` WHERE `id` = ?";
                break;
            case 22:
                sql = "UPDATE OR ABORT `suppliers` SET `id` = ?,`type` = ?,`phone` = ?,`address` = ?,`first_name` = ?,`last_name` = ?,`gender` = ?,`company_name` = ?,`national_code` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 23:
                sql = "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`type` = ?,`sourceType` = ?,`sourceId` = ?,`relatedType` = ?,`relatedId` = ?,`dateTimestamp` = ?,`description` = ? WHERE `id` = ?";
                break;
            case 24:
                sql = "DELETE FROM `vaheds` WHERE `id` = ?";
                break;
            default:
                // Paired with the default branch of bind; the two must keep the same four
                // placeholders.
                sql = "UPDATE OR ABORT `vaheds` SET `id` = ?,`name` = ?,`description` = ? WHERE `id` = ?";
                break;
        }
        // z0 is given the chosen SQL; its result is the statement that bind fills and p0 runs.
        t3.c_2 statement = connection.z0(sql);
        try {
            // Binding comes after the SQL is picked and before p0; an entity of another model
            // class fails here with a ClassCastException.
            bind(statement, entity);
            statement.p0();
        } catch (Throwable error) {
            // On failure the statement and the error go to cb_2.a, then the original error is
            // rethrown unchanged to the caller.
            cb_2.a(statement, error);
            throw error;
        }
        // On success cb_2.a gets null as the error, so the statement is handed to it on both
        // paths.
        cb_2.a(statement, null);
        // The return value comes from fd.a on the connection once the statement has run, not from
        // the statement.
        return fd.a(connection);
    }
}
