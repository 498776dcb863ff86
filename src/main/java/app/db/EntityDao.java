/*
 * Turns model objects into numbered parameters of a per-kind SQL INSERT and runs that INSERT on a
 * connection. The kind given at construction picks both the text in insertSql and the branch of
 * bindEntity, and slot n in a branch matches the n-th column in the same kind's column list. When
 * they have something to insert, insertAll, insertOne and insertAndGetRowId take a statement from
 * z0 with that text, fill it through bindEntity and call p0. They then pass it to cb_2.a, with the
 * thrown error on failure or null on success. insert and insertAndReturnId wrap an androidx
 * SQLiteConnection with a_2.of and delegate.
 */
package app.db;

import ir.tortaren.savinhesab.model.BankAccount;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Check;
import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Expense;
import ir.tortaren.savinhesab.model.Income;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.InvoicePayment;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.Supplier;
import ir.tortaren.savinhesab.model.Transaction;
import ir.tortaren.savinhesab.model.Vahed;

import ka.h;
import t3.a_2;
import t3.c_2;
import y5.cb_2;
import y5.fd;

// Binds and inserts entities of the type selected by kind.
public final class EntityDao {
  /**
   * Maps to the model types: 0 BankAccount, 1 Category, 2 Check, 3 Customer, 4 Expense, 5 Income,
   * 6 Installment, 7 InstallmentPayment, 8 Invoice, 9 InvoiceItem, 10 InvoicePayment, 11 Product,
   * 12 Receipt, 13 Supplier, 14 Transaction; any other value, negatives included, falls to Vahed
   * in both switches. It is final, so one instance serves one table for its whole life.
   */
  public final int kind;

  public EntityDao(final int kind) {
    this.kind = kind;
  }

  /**
   * Casts e to the kind's model type, then fills slots from 1 upward, starting with the id. The
   * cast runs first, so an object of another type throws ClassCastException before any slot is
   * set. Each nullable field is read once into a local and goes to e(index) when null, or else to
   * the call normally used for that slot. Other getters are passed through as returned.
   */
  public final void bindEntity(final c_2 statement, final Object e) {
    switch (kind) {
      case 0: {
        final BankAccount entity = (BankAccount) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getBankName());
        statement.W(3, entity.getAccountNumber());
        statement.h(4, entity.getInitialbalance());
        // logoResId is a boxed Integer: null goes to e(5), otherwise it is widened, so 42 is sent
        // as 42L.
        final Integer _tmpLogoResId = entity.getLogoResId();
        if (_tmpLogoResId == null) {
          statement.e(5);
        } else {
          statement.h(5, (long) _tmpLogoResId);
        }
        // The boolean is sent as a number: 1 for true, 0 for false.
        final int _tmp = entity.isDefault() ? 1 : 0;
        statement.h(6, (long) _tmp);
        return;
      }
      case 1: {
        final Category entity = (Category) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getName());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(3);
        } else {
          statement.W(3, _tmpDescription);
        }
        return;
      }
      case 2: {
        final Check entity = (Check) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getType());
        statement.W(3, entity.getCheckNumber());
        statement.W(4, entity.getBankName());
        statement.h(5, entity.getAmount());
        statement.h(6, entity.getDueDate());
        statement.W(7, entity.getOwnerName());
        statement.W(8, entity.getPurpose());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(9);
        } else {
          statement.W(9, _tmpDescription);
        }
        statement.W(10, entity.getStatus());
        // originalCheckId is a boxed Long that may be null, and it is checked on its own so slot
        // 11 is set either way.
        final Long originalCheckId = entity.getOriginalCheckId();
        if (originalCheckId == null) {
          statement.e(11);
        } else {
          statement.h(11, originalCheckId);
        }
        return;
      }
      case 3: {
        // Customer and Supplier fill the same ten slots in the same order. Address, company_name,
        // national_code and description may be null; the rest are passed as returned.
        final Customer entity = (Customer) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getType());
        statement.W(3, entity.getPhone());
        final String _tmpAddress = entity.getAddress();
        if (_tmpAddress == null) {
          statement.e(4);
        } else {
          statement.W(4, _tmpAddress);
        }
        statement.W(5, entity.getFirst_name());
        statement.W(6, entity.getLast_name());
        statement.W(7, entity.getGender());
        final String _tmpCompany_name = entity.getCompany_name();
        if (_tmpCompany_name == null) {
          statement.e(8);
        } else {
          statement.W(8, _tmpCompany_name);
        }
        final String _tmpNational_code = entity.getNational_code();
        if (_tmpNational_code == null) {
          statement.e(9);
        } else {
          statement.W(9, _tmpNational_code);
        }
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(10);
        } else {
          statement.W(10, _tmpDescription);
        }
        return;
      }
      case 4: {
        final Expense entity = (Expense) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getTitle());
        statement.h(3, entity.getAmount());
        statement.W(4, entity.getAccount());
        statement.h(5, entity.getDateTimestamp());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(6);
        } else {
          statement.W(6, _tmpDescription);
        }
        return;
      }
      case 5: {
        final Income entity = (Income) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getTitle());
        statement.h(3, entity.getAmount());
        statement.W(4, entity.getAccount());
        statement.h(5, entity.getDateTimestamp());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(6);
        } else {
          statement.W(6, _tmpDescription);
        }
        return;
      }
      case 6: {
        final Installment entity = (Installment) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getType());
        statement.W(3, entity.getPersonName());
        statement.h(4, entity.getInstallmentAmount());
        // Both counts are cast to long for slots 5 and 6; the amount and start date are passed as
        // returned.
        statement.h(5, (long) entity.getTotalInstallments());
        statement.h(6, (long) entity.getPeriodMonths());
        statement.h(7, entity.getStartDate());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(8);
        } else {
          statement.W(8, _tmpDescription);
        }
        return;
      }
      case 7: {
        // Nothing in this branch is null-checked; paymentNumber is cast to long for slot 3.
        final InstallmentPayment entity = (InstallmentPayment) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.h(2, entity.getInstallmentId());
        statement.h(3, (long) entity.getPaymentNumber());
        statement.h(4, entity.getAmount());
        statement.h(5, entity.getDueDate());
        statement.W(6, entity.getStatus());
        return;
      }
      case 8: {
        final Invoice entity = (Invoice) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getType());
        // Invoice has six nullable Long fields (supplierId, customerId, updatedAt, checkId,
        // installmentId, referenceInvoiceId) plus a nullable description. Each one is tested
        // separately, so a null never shifts the slot of the next field.
        final Long supplierId = entity.getSupplierId();
        if (supplierId == null) {
          statement.e(3);
        } else {
          statement.h(3, supplierId);
        }
        final Long customerId = entity.getCustomerId();
        if (customerId == null) {
          statement.e(4);
        } else {
          statement.h(4, customerId);
        }
        statement.W(5, entity.getNumber());
        statement.h(6, entity.getDate());
        statement.h(7, entity.getInvoiceDate());
        final Long updatedAt = entity.getUpdatedAt();
        if (updatedAt == null) {
          statement.e(8);
        } else {
          statement.h(8, updatedAt);
        }
        statement.W(9, entity.getDateString());
        statement.h(10, entity.getSubtotal());
        statement.h(11, entity.getDiscount());
        statement.h(12, entity.getShipping());
        statement.h(13, entity.getTax());
        statement.h(14, entity.getTotalAmount());
        statement.h(15, entity.getRemaining());
        statement.W(16, entity.getRemainingType());
        final Long checkId = entity.getCheckId();
        if (checkId == null) {
          statement.e(17);
        } else {
          statement.h(17, checkId);
        }
        final Long installmentId = entity.getInstallmentId();
        if (installmentId == null) {
          statement.e(18);
        } else {
          statement.h(18, installmentId);
        }
        statement.W(19, entity.getStatus());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(20);
        } else {
          statement.W(20, _tmpDescription);
        }
        final Long referenceInvoiceId = entity.getReferenceInvoiceId();
        if (referenceInvoiceId == null) {
          statement.e(21);
        } else {
          statement.h(21, referenceInvoiceId);
        }
        return;
      }
      case 9: {
        final InvoiceItem entity = (InvoiceItem) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.h(2, entity.getInvoiceId());
        statement.h(3, entity.getProductId());
        // quantity goes through f while the price slots beside it go through h; Product's stock
        // and averageCost follow the same pattern.
        statement.f(4, entity.getQuantity());
        statement.h(5, entity.getUnitPrice());
        statement.h(6, entity.getTotalPrice());
        statement.h(7, entity.getCogs());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(8);
        } else {
          statement.W(8, _tmpDescription);
        }
        return;
      }
      case 10: {
        // checkId, installmentId and installmentPaymentId may each be null, while bankAccountId at
        // slot 6 is passed as returned.
        final InvoicePayment entity = (InvoicePayment) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.h(2, entity.getInvoiceId());
        final Long checkId = entity.getCheckId();
        if (checkId == null) {
          statement.e(3);
        } else {
          statement.h(3, checkId);
        }
        final Long installmentId = entity.getInstallmentId();
        if (installmentId == null) {
          statement.e(4);
        } else {
          statement.h(4, installmentId);
        }
        final Long installmentPaymentId = entity.getInstallmentPaymentId();
        if (installmentPaymentId == null) {
          statement.e(5);
        } else {
          statement.h(5, installmentPaymentId);
        }
        statement.h(6, entity.getBankAccountId());
        statement.W(7, entity.getStage());
        statement.h(8, entity.getAmount());
        statement.W(9, entity.getPaymentType());
        statement.h(10, entity.getDate());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(11);
        } else {
          statement.W(11, _tmpDescription);
        }
        return;
      }
      case 11: {
        final Product entity = (Product) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getName());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(3);
        } else {
          statement.W(3, _tmpDescription);
        }
        statement.W(4, entity.getType());
        statement.W(5, entity.getCategory());
        statement.W(6, entity.getVahed());
        final String _tmpBarcode = entity.getBarcode();
        if (_tmpBarcode == null) {
          statement.e(7);
        } else {
          statement.W(7, _tmpBarcode);
        }
        statement.h(8, entity.getPurchasePrice());
        statement.h(9, entity.getSalePrice());
        statement.h(10, entity.getLastSalePrice());
        statement.f(11, entity.getStock());
        statement.f(12, entity.getAverageCost());
        return;
      }
      case 12: {
        // Only phone and description are null-checked; createdAt fills slot 6 and status fills the
        // last slot, 8.
        final Receipt entity = (Receipt) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getFirstName());
        statement.W(3, entity.getLastName());
        final String _tmpPhone = entity.getPhone();
        if (_tmpPhone == null) {
          statement.e(4);
        } else {
          statement.W(4, _tmpPhone);
        }
        statement.W(5, entity.getTitle());
        statement.h(6, entity.getCreatedAt());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(7);
        } else {
          statement.W(7, _tmpDescription);
        }
        statement.W(8, entity.getStatus());
        return;
      }
      case 13: {
        final Supplier entity = (Supplier) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getType());
        statement.W(3, entity.getPhone());
        final String _tmpAddress = entity.getAddress();
        if (_tmpAddress == null) {
          statement.e(4);
        } else {
          statement.W(4, _tmpAddress);
        }
        statement.W(5, entity.getFirst_name());
        statement.W(6, entity.getLast_name());
        statement.W(7, entity.getGender());
        final String _tmpCompany_name = entity.getCompany_name();
        if (_tmpCompany_name == null) {
          statement.e(8);
        } else {
          statement.W(8, _tmpCompany_name);
        }
        final String _tmpNational_code = entity.getNational_code();
        if (_tmpNational_code == null) {
          statement.e(9);
        } else {
          statement.W(9, _tmpNational_code);
        }
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(10);
        } else {
          statement.W(10, _tmpDescription);
        }
        return;
      }
      case 14: {
        // Only description may be null; sourceId and relatedId fill slots 5 and 7 as returned.
        final Transaction entity = (Transaction) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.h(2, entity.getAmount());
        statement.W(3, entity.getType());
        statement.W(4, entity.getSourceType());
        statement.h(5, entity.getSourceId());
        statement.W(6, entity.getRelatedType());
        statement.h(7, entity.getRelatedId());
        statement.h(8, entity.getDateTimestamp());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(9);
        } else {
          statement.W(9, _tmpDescription);
        }
        return;
      }
      // Any kind outside 0 to 14 lands here, so such a kind must be paired with a Vahed or the
      // cast throws.
      default: {
        final Vahed entity = (Vahed) e;
        h.e("statement", statement);
        h.e("entity", entity);
        statement.h(1, entity.getId());
        statement.W(2, entity.getName());
        final String _tmpDescription = entity.getDescription();
        if (_tmpDescription == null) {
          statement.e(3);
        } else {
          statement.W(3, _tmpDescription);
        }
        return;
      }
    }
  }

  /**
   * Each statement wraps the first value in nullif(?, 0), so an id of 0 is inserted as NULL and
   * any other id as given: 0 becomes NULL, while 7 stays 7. Kinds 1, 11 and 12 and the default use
   * OR REPLACE, so a row clashing on a uniqueness constraint is deleted and the new one takes its
   * place. The rest use OR ABORT, which fails the statement and keeps the existing row.
   */
  public final String insertSql() {
    switch (kind) {
      case 0:
        return "INSERT OR ABORT INTO `bank_accounts` (`id`,`bankName`,`accountNumber`,`initialbalance`,`logoResId`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?,?)";
      case 1:
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`description`) VALUES (nullif(?, 0),?,?)";
      case 2:
        return "INSERT OR ABORT INTO `checks` (`id`,`type`,`checkNumber`,`bankName`,`amount`,`dueDate`,`ownerName`,`purpose`,`description`,`status`,`originalCheckId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      case 3:
        return "INSERT OR ABORT INTO `customers` (`id`,`type`,`phone`,`address`,`first_name`,`last_name`,`gender`,`company_name`,`national_code`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 4:
        return "INSERT OR ABORT INTO `expenses` (`id`,`title`,`amount`,`account`,`dateTimestamp`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      case 5:
        return "INSERT OR ABORT INTO `incomes` (`id`,`title`,`amount`,`account`,`dateTimestamp`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      case 6:
        return "INSERT OR ABORT INTO `installments` (`id`,`type`,`personName`,`installmentAmount`,`totalInstallments`,`periodMonths`,`startDate`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 7:
        return "INSERT OR ABORT INTO `installment_payments` (`id`,`installmentId`,`paymentNumber`,`amount`,`dueDate`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      case 8:
        // Its 21 columns line up with slots 1 to 21 in the Invoice branch of bindEntity, so adding
        // or moving a column means changing both places.
        return "INSERT OR ABORT INTO `invoices` (`id`,`type`,`supplierId`,`customerId`,`number`,`date`,`invoiceDate`,`updatedAt`,`dateString`,`subtotal`,`discount`,`shipping`,`tax`,`totalAmount`,`remaining`,`remainingType`,`checkId`,`installmentId`,`status`,`description`,`referenceInvoiceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 9:
        return "INSERT OR ABORT INTO `invoice_items` (`id`,`invoiceId`,`productId`,`quantity`,`unitPrice`,`totalPrice`,`cogs`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 10:
        return "INSERT OR ABORT INTO `invoice_payments` (`id`,`invoiceId`,`checkId`,`installmentId`,`installmentPaymentId`,`bankAccountId`,`stage`,`amount`,`paymentType`,`date`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      case 11:
        return "INSERT OR REPLACE INTO `products` (`id`,`name`,`description`,`type`,`category`,`vahed`,`barcode`,`purchasePrice`,`salePrice`,`lastSalePrice`,`stock`,`averageCost`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      case 12:
        return "INSERT OR REPLACE INTO `receipts` (`id`,`firstName`,`lastName`,`phone`,`title`,`createdAt`,`description`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      case 13:
        return "INSERT OR ABORT INTO `suppliers` (`id`,`type`,`phone`,`address`,`first_name`,`last_name`,`gender`,`company_name`,`national_code`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      case 14:
        return "INSERT OR ABORT INTO `transactions` (`id`,`amount`,`type`,`sourceType`,`sourceId`,`relatedType`,`relatedId`,`dateTimestamp`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `vaheds` (`id`,`name`,`description`) VALUES (nullif(?, 0),?,?)";
    }
  }

  /**
   * A null iterable returns before any statement is taken. Null items are skipped, so [a, null, b]
   * runs two inserts. One statement serves the whole batch: each item is bound, run with p0, then
   * reset before the next item. A failure stops the loop; rows already run are not undone here,
   * and the error reaches the caller after cb_2.a gets it.
   */
  public void insertAll(final a_2 connection, final Iterable entities) {
    h.e("connection", connection);
    if (entities == null) {
      return;
    }
    final c_2 _stmt = connection.z0(insertSql());
    try {
      for (final Object _item : entities) {
        if (_item != null) {
          bindEntity(_stmt, _item);
          _stmt.p0();
          _stmt.reset();
        }
      }
    } catch (final Throwable _exception) {
      try {
        throw _exception;
      } finally {
        cb_2.a(_stmt, _exception);
      }
    }
    // Reached only when nothing escaped the try, so the error argument is null.
    cb_2.a(_stmt,null);
  }

  /**
   * Unlike the other two inserts, this one has no null check on entity, so a null is passed
   * straight to bindEntity. No reset is needed because the statement runs once.
   */
  public void insertOne(final a_2 connection, final Object entity) {
    h.e("connection", connection);
    final c_2 _stmt = connection.z0(insertSql());
    try {
      bindEntity(_stmt, entity);
      _stmt.p0();
    } catch (final Throwable _exception) {
      try {
        throw _exception;
      } finally {
        cb_2.a(_stmt, _exception);
      }
    }
    cb_2.a(_stmt,null);
  }

  /**
   * Returns -1 for a null entity without taking any statement. After the insert, it returns -1
   * when fd.a gives 0. Otherwise it runs SELECT last_insert_rowid(), which SQLite answers with the
   * rowid of the most recent successful insert on this connection.
   */
  public long insertAndGetRowId(final a_2 connection, final Object entity) {
    h.e("connection", connection);
    if (entity != null) {
      final c_2 _stmt = connection.z0(insertSql());
      try {
        bindEntity(_stmt, entity);
        _stmt.p0();
      } catch (final Throwable _exception) {
        try {
          throw _exception;
        } finally {
          cb_2.a(_stmt, _exception);
        }
      }
      cb_2.a(_stmt,null);

      // Called after the insert statement has gone through cb_2.a; a value of 0 short-circuits, so
      // -1 may mean either no entity or this zero.
      final int changed = fd.a(connection);
      if (changed == 0) return -1L;

      // Gets the same rethrow-then-cb_2.a handling as the insert; p0 runs once, then column 0 is
      // read as the id.
      final c_2 idStmt = connection.z0("SELECT last_insert_rowid()");
      final long id;
      try {
        idStmt.p0();
        id = idStmt.getLong(0);
      } catch (final Throwable _exception) {
        try {
          throw _exception;
        } finally {
          cb_2.a(idStmt, _exception);
        }
      }
      cb_2.a(idStmt,null);
      return id;
    }
    return -1;
  }

  // Room's names for the two inserts, as the *Operation tasks call them.
  public void insert(final androidx.sqlite.SQLiteConnection connection, final Object entity) {
    // Wraps the androidx connection with a_2.of and delegates to insertOne, so a null entity is
    // not filtered out here either.
    insertOne(a_2.of(connection), entity);
  }

  /**
   * Delegates to insertAndGetRowId, so callers get -1 for a null entity or for a zero from fd.a.
   */
  public long insertAndReturnId(final androidx.sqlite.SQLiteConnection connection, final Object entity) {
    return insertAndGetRowId(a_2.of(connection), entity);
  }
}
