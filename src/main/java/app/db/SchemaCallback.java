/*
 * Defines the whole SQLite schema of the app's database in one callback subclass. Method a creates
 * eighteen tables, their indices and one room_master_table row, and c drops those eighteen tables.
 * Method s turns on foreign keys and hands the connection to the database's invalidation tracker,
 * and u drops triggers whose names q_2.o matches against the room_fts_content_sync_ prefix. Method
 * v rebuilds the expected shape of every table from literals and compares it, table by table, with
 * what jd.a returns for the live connection. The DDL in a and the descriptors in v describe the
 * same columns, nullability, foreign keys and indices, so an edit to one must be mirrored in the
 * other, and the hash literal written by a must equal the one the constructor passes to the
 * superclass.
 */
package app.db;

import ir.tortaren.savinhesab.data.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import t3.a_2;
import t3.c_2;
import sa.q_2;
import w9.l_2;
import y5.cb_2;
import y5.jd;
import y5.oe;
import k3.m0_2;
import l3.x_2;
import p3.g_2;
import p3.h;
import p3.i;
import p3.j_2;

/**
 * Holds no state besides the database reference, and every method works only on the connection it
 * is given. Methods a and v must agree on every table. Method c names every table that a creates,
 * so a full drop leaves only room_master_table behind.
 */
public final class SchemaCallback extends m0_2 {
   /**
    * Back-reference to the generated database. Only s reads it, to set up invalidation tracking on
    * the connection it prepares.
    */
   public final AppDatabase_Impl database;

   /**
    * Builds the schema from nothing. Every CREATE uses IF NOT EXISTS, so running this against a
    * database that already has some of these tables skips them instead of failing. It never alters
    * an existing table whose columns differ. Parent tables such as installments, invoices and
    * products are created before the tables whose foreign keys name them.
    */
   @Override
   public final void a(a_2 connection) {
      // Suppliers and customers share an identical column list. id is an AUTOINCREMENT rowid
      // alias, so SQLite never reuses an id, even after the row with the highest id is deleted.
      // Only address, company_name, national_code and description may hold NULL.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `suppliers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `company_name` TEXT, `national_code` TEXT, `description` TEXT)");
      // Same shape as suppliers, but the two are separate definitions. A change to one is not
      // applied to the other, and v checks each on its own.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `customers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `company_name` TEXT, `national_code` TEXT, `description` TEXT)");
      // Prices are whole INTEGER amounts, while stock and averageCost are REAL, so a stock of 2.5
      // units is stored as entered but a price can carry no fraction. category and vahed are plain
      // TEXT rather than ids, so no foreign key ties them to the categories or vaheds tables.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `vahed` TEXT NOT NULL, `barcode` TEXT, `purchasePrice` INTEGER NOT NULL, `salePrice` INTEGER NOT NULL, `lastSalePrice` INTEGER NOT NULL, `stock` REAL NOT NULL, `averageCost` REAL NOT NULL)");
      // Unique on name, so inserting a second product with the same name fails with a constraint
      // error. Under SQLite's default BINARY collation the comparison is case-sensitive, so Pen
      // and pen can coexist.
      oe.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_name` ON `products` (`name`)");
      // barcode is nullable, and SQLite treats NULLs as distinct in a UNIQUE index. Any number of
      // products may have no barcode, while two products with the barcode 123 cannot coexist.
      oe.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_barcode` ON `products` (`barcode`)");
      // expenses and incomes have the same columns. amount and dateTimestamp are INTEGERs, and
      // account is free TEXT with no foreign key to bank_accounts or cash_funds.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `expenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `amount` INTEGER NOT NULL, `account` TEXT NOT NULL, `dateTimestamp` INTEGER NOT NULL, `description` TEXT)");
      // Mirror of expenses. v builds separate descriptors for it, so a column edit has to be made
      // for each table in both a and v.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `incomes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `amount` INTEGER NOT NULL, `account` TEXT NOT NULL, `dateTimestamp` INTEGER NOT NULL, `description` TEXT)");
      // originalCheckId is a nullable INTEGER with no foreign key clause, so the schema does not
      // require it to name an existing check. dueDate is stored as an INTEGER like the other date
      // columns in this file.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `checks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `checkNumber` TEXT NOT NULL, `bankName` TEXT NOT NULL, `amount` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `ownerName` TEXT NOT NULL, `purpose` TEXT NOT NULL, `description` TEXT, `status` TEXT NOT NULL, `originalCheckId` INTEGER)");
      // Like cash_funds, id is declared through a separate PRIMARY KEY(id) clause without
      // AUTOINCREMENT. As an INTEGER primary key it is still the rowid, but SQLite may hand out
      // the id of a deleted highest row again.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `checkReminderDays` INTEGER NOT NULL, `installmentReminderDays` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Describes a schedule by amount, count and period in months from startDate. The individual
      // payment rows live in installment_payments, whose foreign key points here.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `installments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `personName` TEXT NOT NULL, `installmentAmount` INTEGER NOT NULL, `totalInstallments` INTEGER NOT NULL, `periodMonths` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `description` TEXT)");
      // Each payment row belongs to one installment, and deleting that installment deletes its
      // payments through ON DELETE CASCADE. This happens only on connections where foreign_keys is
      // ON, which s sets. ON UPDATE NO ACTION makes a change to an installment's id fail while
      // payments still reference it.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `installment_payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `installmentId` INTEGER NOT NULL, `paymentNumber` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL, `status` TEXT NOT NULL, FOREIGN KEY(`installmentId`) REFERENCES `installments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // Indexes the child column of the foreign key above. The cascade from an installment delete
      // and lookups of payments by installment can then find rows without scanning the whole
      // table.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_installment_payments_installmentId` ON `installment_payments` (`installmentId`)");
      // isDefault is an INTEGER, SQLite's usual storage for a 0 or 1 flag, and the schema itself
      // puts no limit on how many rows hold 1. logoResId is the only nullable column.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `bank_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankName` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `initialbalance` INTEGER NOT NULL, `logoResId` INTEGER, `isDefault` INTEGER NOT NULL)");
      // categories and vaheds share the same three columns. Unlike products.name, their name
      // column has no unique index, so duplicates are accepted.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT)");
      // Same shape as categories. products.vahed holds TEXT, not an id of this table.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `vaheds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT)");
      // supplierId and customerId are both nullable and carry no foreign key, so the schema does
      // not decide which one is set for a given type. checkId, installmentId and
      // referenceInvoiceId are likewise unconstrained INTEGERs. The money fields from subtotal to
      // remaining are INTEGER.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `supplierId` INTEGER, `customerId` INTEGER, `number` TEXT NOT NULL, `date` INTEGER NOT NULL, `invoiceDate` INTEGER NOT NULL, `updatedAt` INTEGER, `dateString` TEXT NOT NULL, `subtotal` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `shipping` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `totalAmount` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `remainingType` TEXT NOT NULL, `checkId` INTEGER, `installmentId` INTEGER, `status` TEXT NOT NULL, `description` TEXT, `referenceInvoiceId` INTEGER)");
      // Only invoiceId has a foreign key, so deleting an invoice cascades to its payments.
      // checkId, installmentId, installmentPaymentId and bankAccountId have no clause and are left
      // as they are. bankAccountId is NOT NULL, so every payment row must carry an account id.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `invoice_payments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceId` INTEGER NOT NULL, `checkId` INTEGER, `installmentId` INTEGER, `installmentPaymentId` INTEGER, `bankAccountId` INTEGER NOT NULL, `stage` TEXT NOT NULL, `amount` INTEGER NOT NULL, `paymentType` TEXT NOT NULL, `date` INTEGER NOT NULL, `description` TEXT, FOREIGN KEY(`invoiceId`) REFERENCES `invoices`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
      // Child-side index for the cascade from invoices, so deleting one invoice finds its payment
      // rows through the index.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_invoice_payments_invoiceId` ON `invoice_payments` (`invoiceId`)");
      // Two foreign keys with opposite delete rules. Deleting an invoice removes its items, but
      // deleting a product that any item still references fails, because RESTRICT is checked at
      // once rather than at the end of the statement. quantity is REAL, while unitPrice,
      // totalPrice and cogs are INTEGER.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `invoice_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `unitPrice` INTEGER NOT NULL, `totalPrice` INTEGER NOT NULL, `cogs` INTEGER NOT NULL, `description` TEXT, FOREIGN KEY(`invoiceId`) REFERENCES `invoices`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      // Each foreign key column gets its own index. The productId index lets SQLite check the
      // RESTRICT rule on a product delete without scanning every item.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_invoice_items_invoiceId` ON `invoice_items` (`invoiceId`)");
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_invoice_items_productId` ON `invoice_items` (`productId`)");
      // Links to other rows through (sourceType, sourceId) and (relatedType, relatedId) pairs with
      // no foreign keys. Deleting the row that a pair names therefore leaves these transactions in
      // place.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` INTEGER NOT NULL, `type` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `sourceId` INTEGER NOT NULL, `relatedType` TEXT NOT NULL, `relatedId` INTEGER NOT NULL, `dateTimestamp` INTEGER NOT NULL, `description` TEXT)");
      // Composite index ordered sourceType then sourceId. A query that filters on both columns, or
      // on sourceType alone, can use it, but one that filters only on sourceId cannot.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_sourceType_sourceId` ON `transactions` (`sourceType`, `sourceId`)");
      // Same leftmost-column rule as the source index, applied to the related pair.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_relatedType_relatedId` ON `transactions` (`relatedType`, `relatedId`)");
      // Single-column index for range filters and ordering on dateTimestamp, such as all
      // transactions between two timestamps.
      oe.a(connection, "CREATE INDEX IF NOT EXISTS `index_transactions_dateTimestamp` ON `transactions` (`dateTimestamp`)");
      // Like settings, id is a plain INTEGER primary key without AUTOINCREMENT. initialbalance is
      // spelled as in bank_accounts, and v checks for that exact lowercase name.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `cash_funds` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `initialbalance` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
      // phone is the only optional contact column. createdAt is an INTEGER timestamp, and status
      // is free TEXT with no check on its values.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS `receipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phone` TEXT, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `description` TEXT, `status` TEXT NOT NULL)");
      // Bookkeeping table that c does not drop. Its id is an INTEGER PRIMARY KEY, so each id value
      // holds at most one row.
      oe.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE overwrites any row with the same id, so running a again still leaves
      // exactly one row. The hash literal equals the first argument the constructor passes to the
      // superclass, and both must change together whenever the schema changes.
      oe.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7db55641b36f3e82b028c2aa1d1b2844')");
   }

   /**
    * Drops the eighteen application tables in the same order that a creates them. IF EXISTS turns
    * a missing table into a no-op, and each table's indices and foreign key clauses disappear with
    * it. room_master_table is left in place.
    */
   @Override
   public final void c(a_2 connection) {
      oe.a(connection, "DROP TABLE IF EXISTS `suppliers`");
      oe.a(connection, "DROP TABLE IF EXISTS `customers`");
      oe.a(connection, "DROP TABLE IF EXISTS `products`");
      oe.a(connection, "DROP TABLE IF EXISTS `expenses`");
      oe.a(connection, "DROP TABLE IF EXISTS `incomes`");
      oe.a(connection, "DROP TABLE IF EXISTS `checks`");
      oe.a(connection, "DROP TABLE IF EXISTS `settings`");
      oe.a(connection, "DROP TABLE IF EXISTS `installments`");
      oe.a(connection, "DROP TABLE IF EXISTS `installment_payments`");
      oe.a(connection, "DROP TABLE IF EXISTS `bank_accounts`");
      oe.a(connection, "DROP TABLE IF EXISTS `categories`");
      oe.a(connection, "DROP TABLE IF EXISTS `vaheds`");
      oe.a(connection, "DROP TABLE IF EXISTS `invoices`");
      oe.a(connection, "DROP TABLE IF EXISTS `invoice_payments`");
      oe.a(connection, "DROP TABLE IF EXISTS `invoice_items`");
      oe.a(connection, "DROP TABLE IF EXISTS `transactions`");
      oe.a(connection, "DROP TABLE IF EXISTS `cash_funds`");
      oe.a(connection, "DROP TABLE IF EXISTS `receipts`");
   }

   /**
    * Does nothing with the connection it receives.
    */
   @Override
   public final void r(a_2 connection) {
   }

   @Override
   public final void s(a_2 connection) {
      oe.a(connection, "PRAGMA foreign_keys = ON");
      // Room's invalidation tracker sets up its temporary table and triggers on each connection.
      this.database.initInvalidationTracker(connection);
   }

   /**
    * Does nothing with the connection it receives.
    */
   @Override
   public final void t(a_2 connection) {
   }

   /**
    * Removes triggers by name rather than from a fixed list, because a creates no triggers and the
    * set present depends on the database it runs against. Triggers without the prefix are never
    * touched.
    */
   @Override
   public final void u(a_2 connection) {
      // Collect all trigger names first, then drop the FTS content sync triggers.
      kotlin.collections.builders.ListBuilder observer = l_2.b();
      // sqlite_master lists only triggers of the main schema. Temporary triggers are recorded in
      // sqlite_temp_master and are not seen by this query.
      c_2 statement = connection.z0("SELECT name FROM sqlite_master WHERE type = 'trigger'");

      // Column 0 of each row is the trigger name. Reading every name before any DROP keeps the
      // schema unchanged while the query is still stepping through sqlite_master.
      try {
         while (statement.p0()) {
            observer.add(statement.t(0));
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            cb_2.a(statement, e);
         }
      }

      // On the normal path cb_2.a receives the statement with null, and this happens before the
      // first DROP TRIGGER is issued.
      cb_2.a(statement, null);
      ListIterator iterator = l_2.a(observer).listIterator(0);

      while (iterator.hasNext()) {
         String triggerName = (String) iterator.next();
         // Only names for which q_2.o returns true, given the name, the room_fts_content_sync_
         // prefix and false, are dropped. Every other trigger stays.
         if (q_2.o(triggerName, "room_fts_content_sync_", false)) {
            // IF EXISTS keeps a trigger that is already gone from failing the loop.
            oe.a(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
         }
      }
   }

   /**
    * Checks tables one at a time in the same order that a creates them and stops at the first
    * mismatch, so the result names only one table even if several differ. For each table it builds
    * the expected descriptor from literals and compares it with equals to what jd.a returns for
    * that name on the given connection. Only when all eighteen match does it return x_2(true,
    * null).
    */
   @Override
   public final x_2 v(a_2 connection) {
      // LinkedHashMap keeps insertion order, which follows the DDL, so a mismatch message lists
      // the expected columns in the same order as the CREATE statement.
      LinkedHashMap _columnsSuppliers = new LinkedHashMap();
      // Every column uses the same argument pattern: name, declared SQLite type, then true exactly
      // when the DDL says NOT NULL. Next comes 1 for the id primary key and 0 for every other
      // column, then null and 1 in all cases. For example, address is TEXT without NOT NULL, so it
      // gets false and 0.
      _columnsSuppliers.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
      _columnsSuppliers.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
      _columnsSuppliers.put("phone", new g_2("phone", "TEXT", true, 0, (String)null, 1));
      _columnsSuppliers.put("address", new g_2("address", "TEXT", false, 0, (String)null, 1));
      _columnsSuppliers.put("first_name", new g_2("first_name", "TEXT", true, 0, (String)null, 1));
      _columnsSuppliers.put("last_name", new g_2("last_name", "TEXT", true, 0, (String)null, 1));
      _columnsSuppliers.put("gender", new g_2("gender", "TEXT", true, 0, (String)null, 1));
      _columnsSuppliers.put("company_name", new g_2("company_name", "TEXT", false, 0, (String)null, 1));
      _columnsSuppliers.put("national_code", new g_2("national_code", "TEXT", false, 0, (String)null, 1));
      _columnsSuppliers.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
      // Both sets stay empty because the suppliers DDL in a declares neither a foreign key nor an
      // index.
      LinkedHashSet _foreignKeysSuppliers = new LinkedHashSet();
      LinkedHashSet _indicesSuppliers = new LinkedHashSet();
      // Arguments are the table name, the columns, the foreign keys and the indices, in that
      // order.
      j_2 _infoSuppliers = new j_2("suppliers", _columnsSuppliers, _foreignKeysSuppliers, _indicesSuppliers);
      // The value compared against comes from the live connection, looked up by table name, not
      // from the DDL strings in a.
      j_2 _existingSuppliers = jd.a(connection, "suppliers");
      // On a mismatch the method returns at once, and the remaining tables are not checked.
      if (!_infoSuppliers.equals(_existingSuppliers)) {
         // The message starts with the table name and the model class in parentheses. The expected
         // descriptor follows after a line reading Expected, and the found one after a line
         // reading Found.
         return new x_2(false, "suppliers(ir.tortaren.savinhesab.model.Supplier).\n Expected:\n" + _infoSuppliers + "\n Found:\n" + _existingSuppliers);
      } else {
         // Repeats the suppliers descriptors column for column, matching the identical customers
         // DDL.
         LinkedHashMap _columnsCustomers = new LinkedHashMap();
         _columnsCustomers.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
         _columnsCustomers.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
         _columnsCustomers.put("phone", new g_2("phone", "TEXT", true, 0, (String)null, 1));
         _columnsCustomers.put("address", new g_2("address", "TEXT", false, 0, (String)null, 1));
         _columnsCustomers.put("first_name", new g_2("first_name", "TEXT", true, 0, (String)null, 1));
         _columnsCustomers.put("last_name", new g_2("last_name", "TEXT", true, 0, (String)null, 1));
         _columnsCustomers.put("gender", new g_2("gender", "TEXT", true, 0, (String)null, 1));
         _columnsCustomers.put("company_name", new g_2("company_name", "TEXT", false, 0, (String)null, 1));
         _columnsCustomers.put("national_code", new g_2("national_code", "TEXT", false, 0, (String)null, 1));
         _columnsCustomers.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
         LinkedHashSet _foreignKeysCustomers = new LinkedHashSet();
         LinkedHashSet _indicesCustomers = new LinkedHashSet();
         j_2 _infoCustomers = new j_2("customers", _columnsCustomers, _foreignKeysCustomers, _indicesCustomers);
         j_2 _existingCustomers = jd.a(connection, "customers");
         if (!_infoCustomers.equals(_existingCustomers)) {
            return new x_2(false, "customers(ir.tortaren.savinhesab.model.Customer).\n Expected:\n" + _infoCustomers + "\n Found:\n" + _existingCustomers);
         } else {
            // barcode and description get false for the nullability flag while every other
            // products column gets true, matching the DDL.
            LinkedHashMap _columnsProducts = new LinkedHashMap();
            _columnsProducts.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
            _columnsProducts.put("name", new g_2("name", "TEXT", true, 0, (String)null, 1));
            _columnsProducts.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
            _columnsProducts.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
            _columnsProducts.put("category", new g_2("category", "TEXT", true, 0, (String)null, 1));
            _columnsProducts.put("vahed", new g_2("vahed", "TEXT", true, 0, (String)null, 1));
            _columnsProducts.put("barcode", new g_2("barcode", "TEXT", false, 0, (String)null, 1));
            _columnsProducts.put("purchasePrice", new g_2("purchasePrice", "INTEGER", true, 0, (String)null, 1));
            _columnsProducts.put("salePrice", new g_2("salePrice", "INTEGER", true, 0, (String)null, 1));
            _columnsProducts.put("lastSalePrice", new g_2("lastSalePrice", "INTEGER", true, 0, (String)null, 1));
            _columnsProducts.put("stock", new g_2("stock", "REAL", true, 0, (String)null, 1));
            _columnsProducts.put("averageCost", new g_2("averageCost", "REAL", true, 0, (String)null, 1));
            LinkedHashSet _foreignKeysProducts = new LinkedHashSet();
            LinkedHashSet _indicesProducts = new LinkedHashSet();
            // Index descriptors take the name, true for a UNIQUE index, the column list and one
            // ASC per column. Both product indices pass true, and every other index in this file
            // passes false.
            _indicesProducts.add(new i("index_products_name", true, l_2.d("name"), l_2.d("ASC")));
            _indicesProducts.add(new i("index_products_barcode", true, l_2.d("barcode"), l_2.d("ASC")));
            j_2 _infoProducts = new j_2("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
            j_2 _existingProducts = jd.a(connection, "products");
            if (!_infoProducts.equals(_existingProducts)) {
               return new x_2(false, "products(ir.tortaren.savinhesab.model.Product).\n Expected:\n" + _infoProducts + "\n Found:\n" + _existingProducts);
            } else {
               // Same six columns as the incomes descriptor that follows. Only description is
               // flagged nullable.
               LinkedHashMap _columnsExpenses = new LinkedHashMap();
               _columnsExpenses.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
               _columnsExpenses.put("title", new g_2("title", "TEXT", true, 0, (String)null, 1));
               _columnsExpenses.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
               _columnsExpenses.put("account", new g_2("account", "TEXT", true, 0, (String)null, 1));
               _columnsExpenses.put("dateTimestamp", new g_2("dateTimestamp", "INTEGER", true, 0, (String)null, 1));
               _columnsExpenses.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
               LinkedHashSet _foreignKeysExpenses = new LinkedHashSet();
               LinkedHashSet _indicesExpenses = new LinkedHashSet();
               j_2 _infoExpenses = new j_2("expenses", _columnsExpenses, _foreignKeysExpenses, _indicesExpenses);
               j_2 _existingExpenses = jd.a(connection, "expenses");
               if (!_infoExpenses.equals(_existingExpenses)) {
                  return new x_2(false, "expenses(ir.tortaren.savinhesab.model.Expense).\n Expected:\n" + _infoExpenses + "\n Found:\n" + _existingExpenses);
               } else {
                  LinkedHashMap _columnsIncomes = new LinkedHashMap();
                  _columnsIncomes.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                  _columnsIncomes.put("title", new g_2("title", "TEXT", true, 0, (String)null, 1));
                  _columnsIncomes.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
                  _columnsIncomes.put("account", new g_2("account", "TEXT", true, 0, (String)null, 1));
                  _columnsIncomes.put("dateTimestamp", new g_2("dateTimestamp", "INTEGER", true, 0, (String)null, 1));
                  _columnsIncomes.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                  LinkedHashSet _foreignKeysIncomes = new LinkedHashSet();
                  LinkedHashSet _indicesIncomes = new LinkedHashSet();
                  j_2 _infoIncomes = new j_2("incomes", _columnsIncomes, _foreignKeysIncomes, _indicesIncomes);
                  j_2 _existingIncomes = jd.a(connection, "incomes");
                  if (!_infoIncomes.equals(_existingIncomes)) {
                     return new x_2(false, "incomes(ir.tortaren.savinhesab.model.Income).\n Expected:\n" + _infoIncomes + "\n Found:\n" + _existingIncomes);
                  } else {
                     // Only description and originalCheckId are flagged nullable, matching the two
                     // columns without NOT NULL in the checks DDL.
                     LinkedHashMap _columnsChecks = new LinkedHashMap();
                     _columnsChecks.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                     _columnsChecks.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("checkNumber", new g_2("checkNumber", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("bankName", new g_2("bankName", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
                     _columnsChecks.put("dueDate", new g_2("dueDate", "INTEGER", true, 0, (String)null, 1));
                     _columnsChecks.put("ownerName", new g_2("ownerName", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("purpose", new g_2("purpose", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                     _columnsChecks.put("status", new g_2("status", "TEXT", true, 0, (String)null, 1));
                     _columnsChecks.put("originalCheckId", new g_2("originalCheckId", "INTEGER", false, 0, (String)null, 1));
                     LinkedHashSet _foreignKeysChecks = new LinkedHashSet();
                     LinkedHashSet _indicesChecks = new LinkedHashSet();
                     j_2 _infoChecks = new j_2("checks", _columnsChecks, _foreignKeysChecks, _indicesChecks);
                     j_2 _existingChecks = jd.a(connection, "checks");
                     if (!_infoChecks.equals(_existingChecks)) {
                        return new x_2(false, "checks(ir.tortaren.savinhesab.model.Check).\n Expected:\n" + _infoChecks + "\n Found:\n" + _existingChecks);
                     } else {
                        // id still gets 1 even though the DDL declares the key with a separate
                        // PRIMARY KEY(id) clause, since both forms make id the primary key.
                        LinkedHashMap _columnsSettings = new LinkedHashMap();
                        _columnsSettings.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                        _columnsSettings.put("checkReminderDays", new g_2("checkReminderDays", "INTEGER", true, 0, (String)null, 1));
                        _columnsSettings.put("installmentReminderDays", new g_2("installmentReminderDays", "INTEGER", true, 0, (String)null, 1));
                        LinkedHashSet _foreignKeysSettings = new LinkedHashSet();
                        LinkedHashSet _indicesSettings = new LinkedHashSet();
                        j_2 _infoSettings = new j_2("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
                        j_2 _existingSettings = jd.a(connection, "settings");
                        if (!_infoSettings.equals(_existingSettings)) {
                           return new x_2(false, "settings(ir.tortaren.savinhesab.model.Settings).\n Expected:\n" + _infoSettings + "\n Found:\n" + _existingSettings);
                        } else {
                           LinkedHashMap _columnsInstallments = new LinkedHashMap();
                           _columnsInstallments.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                           _columnsInstallments.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
                           _columnsInstallments.put("personName", new g_2("personName", "TEXT", true, 0, (String)null, 1));
                           _columnsInstallments.put("installmentAmount", new g_2("installmentAmount", "INTEGER", true, 0, (String)null, 1));
                           _columnsInstallments.put("totalInstallments", new g_2("totalInstallments", "INTEGER", true, 0, (String)null, 1));
                           _columnsInstallments.put("periodMonths", new g_2("periodMonths", "INTEGER", true, 0, (String)null, 1));
                           _columnsInstallments.put("startDate", new g_2("startDate", "INTEGER", true, 0, (String)null, 1));
                           _columnsInstallments.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                           LinkedHashSet _foreignKeysInstallments = new LinkedHashSet();
                           LinkedHashSet _indicesInstallments = new LinkedHashSet();
                           j_2 _infoInstallments = new j_2("installments", _columnsInstallments, _foreignKeysInstallments, _indicesInstallments);
                           j_2 _existingInstallments = jd.a(connection, "installments");
                           if (!_infoInstallments.equals(_existingInstallments)) {
                              return new x_2(false, "installments(ir.tortaren.savinhesab.model.Installment).\n Expected:\n" + _infoInstallments + "\n Found:\n" + _existingInstallments);
                           } else {
                              // Unlike the tables checked so far, this one also needs a foreign
                              // key and an index descriptor to match its DDL.
                              LinkedHashMap _columnsInstallmentPayments = new LinkedHashMap();
                              _columnsInstallmentPayments.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                              _columnsInstallmentPayments.put("installmentId", new g_2("installmentId", "INTEGER", true, 0, (String)null, 1));
                              _columnsInstallmentPayments.put("paymentNumber", new g_2("paymentNumber", "INTEGER", true, 0, (String)null, 1));
                              _columnsInstallmentPayments.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
                              _columnsInstallmentPayments.put("dueDate", new g_2("dueDate", "INTEGER", true, 0, (String)null, 1));
                              _columnsInstallmentPayments.put("status", new g_2("status", "TEXT", true, 0, (String)null, 1));
                              LinkedHashSet _foreignKeysInstallmentPayments = new LinkedHashSet();
                              // The foreign key descriptor takes the referenced table, the ON
                              // DELETE action, the ON UPDATE action, the local columns and the
                              // referenced columns. CASCADE comes before NO ACTION here, the
                              // reverse of the DDL, which writes ON UPDATE first.
                              _foreignKeysInstallmentPayments.add(new h("installments", "CASCADE", "NO ACTION", l_2.d("installmentId"), l_2.d("id")));
                              LinkedHashSet _indicesInstallmentPayments = new LinkedHashSet();
                              // Passes false because this index is not declared UNIQUE in the DDL.
                              _indicesInstallmentPayments.add(new i("index_installment_payments_installmentId", false, l_2.d("installmentId"), l_2.d("ASC")));
                              j_2 _infoInstallmentPayments = new j_2("installment_payments", _columnsInstallmentPayments, _foreignKeysInstallmentPayments, _indicesInstallmentPayments);
                              j_2 _existingInstallmentPayments = jd.a(connection, "installment_payments");
                              if (!_infoInstallmentPayments.equals(_existingInstallmentPayments)) {
                                 return new x_2(false, "installment_payments(ir.tortaren.savinhesab.model.InstallmentPayment).\n Expected:\n" + _infoInstallmentPayments + "\n Found:\n" + _existingInstallmentPayments);
                              } else {
                                 // logoResId is the only column flagged nullable, matching the
                                 // bank_accounts DDL.
                                 LinkedHashMap _columnsBankAccounts = new LinkedHashMap();
                                 _columnsBankAccounts.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                 _columnsBankAccounts.put("bankName", new g_2("bankName", "TEXT", true, 0, (String)null, 1));
                                 _columnsBankAccounts.put("accountNumber", new g_2("accountNumber", "TEXT", true, 0, (String)null, 1));
                                 _columnsBankAccounts.put("initialbalance", new g_2("initialbalance", "INTEGER", true, 0, (String)null, 1));
                                 _columnsBankAccounts.put("logoResId", new g_2("logoResId", "INTEGER", false, 0, (String)null, 1));
                                 _columnsBankAccounts.put("isDefault", new g_2("isDefault", "INTEGER", true, 0, (String)null, 1));
                                 LinkedHashSet _foreignKeysBankAccounts = new LinkedHashSet();
                                 LinkedHashSet _indicesBankAccounts = new LinkedHashSet();
                                 j_2 _infoBankAccounts = new j_2("bank_accounts", _columnsBankAccounts, _foreignKeysBankAccounts, _indicesBankAccounts);
                                 j_2 _existingBankAccounts = jd.a(connection, "bank_accounts");
                                 if (!_infoBankAccounts.equals(_existingBankAccounts)) {
                                    return new x_2(false, "bank_accounts(ir.tortaren.savinhesab.model.BankAccount).\n Expected:\n" + _infoBankAccounts + "\n Found:\n" + _existingBankAccounts);
                                 } else {
                                    LinkedHashMap _columnsCategories = new LinkedHashMap();
                                    _columnsCategories.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                    _columnsCategories.put("name", new g_2("name", "TEXT", true, 0, (String)null, 1));
                                    _columnsCategories.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                    LinkedHashSet _foreignKeysCategories = new LinkedHashSet();
                                    LinkedHashSet _indicesCategories = new LinkedHashSet();
                                    j_2 _infoCategories = new j_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                                    j_2 _existingCategories = jd.a(connection, "categories");
                                    if (!_infoCategories.equals(_existingCategories)) {
                                       return new x_2(false, "categories(ir.tortaren.savinhesab.model.Category).\n Expected:\n" + _infoCategories + "\n Found:\n" + _existingCategories);
                                    } else {
                                       LinkedHashMap _columnsVaheds = new LinkedHashMap();
                                       _columnsVaheds.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                       _columnsVaheds.put("name", new g_2("name", "TEXT", true, 0, (String)null, 1));
                                       _columnsVaheds.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                       LinkedHashSet _foreignKeysVaheds = new LinkedHashSet();
                                       LinkedHashSet _indicesVaheds = new LinkedHashSet();
                                       j_2 _infoVaheds = new j_2("vaheds", _columnsVaheds, _foreignKeysVaheds, _indicesVaheds);
                                       j_2 _existingVaheds = jd.a(connection, "vaheds");
                                       if (!_infoVaheds.equals(_existingVaheds)) {
                                          return new x_2(false, "vaheds(ir.tortaren.savinhesab.model.Vahed).\n Expected:\n" + _infoVaheds + "\n Found:\n" + _existingVaheds);
                                       } else {
                                          // The largest descriptor, with 21 columns. The DDL
                                          // declares no foreign key or index for invoices, so both
                                          // sets stay empty.
                                          LinkedHashMap _columnsInvoices = new LinkedHashMap();
                                          _columnsInvoices.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                          _columnsInvoices.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
                                          _columnsInvoices.put("supplierId", new g_2("supplierId", "INTEGER", false, 0, (String)null, 1));
                                          _columnsInvoices.put("customerId", new g_2("customerId", "INTEGER", false, 0, (String)null, 1));
                                          _columnsInvoices.put("number", new g_2("number", "TEXT", true, 0, (String)null, 1));
                                          _columnsInvoices.put("date", new g_2("date", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("invoiceDate", new g_2("invoiceDate", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("updatedAt", new g_2("updatedAt", "INTEGER", false, 0, (String)null, 1));
                                          _columnsInvoices.put("dateString", new g_2("dateString", "TEXT", true, 0, (String)null, 1));
                                          _columnsInvoices.put("subtotal", new g_2("subtotal", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("discount", new g_2("discount", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("shipping", new g_2("shipping", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("tax", new g_2("tax", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("totalAmount", new g_2("totalAmount", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("remaining", new g_2("remaining", "INTEGER", true, 0, (String)null, 1));
                                          _columnsInvoices.put("remainingType", new g_2("remainingType", "TEXT", true, 0, (String)null, 1));
                                          _columnsInvoices.put("checkId", new g_2("checkId", "INTEGER", false, 0, (String)null, 1));
                                          _columnsInvoices.put("installmentId", new g_2("installmentId", "INTEGER", false, 0, (String)null, 1));
                                          _columnsInvoices.put("status", new g_2("status", "TEXT", true, 0, (String)null, 1));
                                          _columnsInvoices.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                          _columnsInvoices.put("referenceInvoiceId", new g_2("referenceInvoiceId", "INTEGER", false, 0, (String)null, 1));
                                          LinkedHashSet _foreignKeysInvoices = new LinkedHashSet();
                                          LinkedHashSet _indicesInvoices = new LinkedHashSet();
                                          j_2 _infoInvoices = new j_2("invoices", _columnsInvoices, _foreignKeysInvoices, _indicesInvoices);
                                          j_2 _existingInvoices = jd.a(connection, "invoices");
                                          if (!_infoInvoices.equals(_existingInvoices)) {
                                             return new x_2(false, "invoices(ir.tortaren.savinhesab.model.Invoice).\n Expected:\n" + _infoInvoices + "\n Found:\n" + _existingInvoices);
                                          } else {
                                             LinkedHashMap _columnsInvoicePayments = new LinkedHashMap();
                                             _columnsInvoicePayments.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                             _columnsInvoicePayments.put("invoiceId", new g_2("invoiceId", "INTEGER", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("checkId", new g_2("checkId", "INTEGER", false, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("installmentId", new g_2("installmentId", "INTEGER", false, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("installmentPaymentId", new g_2("installmentPaymentId", "INTEGER", false, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("bankAccountId", new g_2("bankAccountId", "INTEGER", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("stage", new g_2("stage", "TEXT", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("paymentType", new g_2("paymentType", "TEXT", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("date", new g_2("date", "INTEGER", true, 0, (String)null, 1));
                                             _columnsInvoicePayments.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                             LinkedHashSet _foreignKeysInvoicePayments = new LinkedHashSet();
                                             // Only invoiceId is described, because the other id
                                             // columns of invoice_payments have no foreign key
                                             // clause in the DDL either.
                                             _foreignKeysInvoicePayments.add(new h("invoices", "CASCADE", "NO ACTION", l_2.d("invoiceId"), l_2.d("id")));
                                             LinkedHashSet _indicesInvoicePayments = new LinkedHashSet();
                                             _indicesInvoicePayments.add(new i("index_invoice_payments_invoiceId", false, l_2.d("invoiceId"), l_2.d("ASC")));
                                             j_2 _infoInvoicePayments = new j_2("invoice_payments", _columnsInvoicePayments, _foreignKeysInvoicePayments, _indicesInvoicePayments);
                                             j_2 _existingInvoicePayments = jd.a(connection, "invoice_payments");
                                             if (!_infoInvoicePayments.equals(_existingInvoicePayments)) {
                                                return new x_2(false, "invoice_payments(ir.tortaren.savinhesab.model.InvoicePayment).\n Expected:\n" + _infoInvoicePayments + "\n Found:\n" + _existingInvoicePayments);
                                             } else {
                                                LinkedHashMap _columnsInvoiceItems = new LinkedHashMap();
                                                _columnsInvoiceItems.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                                _columnsInvoiceItems.put("invoiceId", new g_2("invoiceId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("productId", new g_2("productId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("quantity", new g_2("quantity", "REAL", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("unitPrice", new g_2("unitPrice", "INTEGER", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("totalPrice", new g_2("totalPrice", "INTEGER", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("cogs", new g_2("cogs", "INTEGER", true, 0, (String)null, 1));
                                                _columnsInvoiceItems.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                                LinkedHashSet _foreignKeysInvoiceItems = new LinkedHashSet();
                                                // Two foreign key descriptors share one set. The
                                                // products one carries RESTRICT as its delete
                                                // action, matching the DDL.
                                                _foreignKeysInvoiceItems.add(new h("invoices", "CASCADE", "NO ACTION", l_2.d("invoiceId"), l_2.d("id")));
                                                _foreignKeysInvoiceItems.add(new h("products", "RESTRICT", "NO ACTION", l_2.d("productId"), l_2.d("id")));
                                                LinkedHashSet _indicesInvoiceItems = new LinkedHashSet();
                                                // One index per foreign key column, both non-unique,
                                                // mirroring the two CREATE INDEX statements for
                                                // invoice_items.
                                                _indicesInvoiceItems.add(new i("index_invoice_items_invoiceId", false, l_2.d("invoiceId"), l_2.d("ASC")));
                                                _indicesInvoiceItems.add(new i("index_invoice_items_productId", false, l_2.d("productId"), l_2.d("ASC")));
                                                j_2 _infoInvoiceItems = new j_2("invoice_items", _columnsInvoiceItems, _foreignKeysInvoiceItems, _indicesInvoiceItems);
                                                j_2 _existingInvoiceItems = jd.a(connection, "invoice_items");
                                                if (!_infoInvoiceItems.equals(_existingInvoiceItems)) {
                                                   return new x_2(false, "invoice_items(ir.tortaren.savinhesab.model.InvoiceItem).\n Expected:\n" + _infoInvoiceItems + "\n Found:\n" + _existingInvoiceItems);
                                                } else {
                                                   LinkedHashMap _columnsTransactions = new LinkedHashMap();
                                                   _columnsTransactions.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                                   _columnsTransactions.put("amount", new g_2("amount", "INTEGER", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("type", new g_2("type", "TEXT", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("sourceType", new g_2("sourceType", "TEXT", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("sourceId", new g_2("sourceId", "INTEGER", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("relatedType", new g_2("relatedType", "TEXT", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("relatedId", new g_2("relatedId", "INTEGER", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("dateTimestamp", new g_2("dateTimestamp", "INTEGER", true, 0, (String)null, 1));
                                                   _columnsTransactions.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                                   LinkedHashSet _foreignKeysTransactions = new LinkedHashSet();
                                                   LinkedHashSet _indicesTransactions = new LinkedHashSet();
                                                   // For a composite index the column list and the
                                                   // order list are parallel, with one ASC per column
                                                   // in the DDL's column order. Swapping sourceType and
                                                   // sourceId would describe a different index.
                                                   _indicesTransactions.add(new i("index_transactions_sourceType_sourceId", false, l_2.e(new String[]{"sourceType", "sourceId"}), l_2.e(new String[]{"ASC", "ASC"})));
                                                   _indicesTransactions.add(new i("index_transactions_relatedType_relatedId", false, l_2.e(new String[]{"relatedType", "relatedId"}), l_2.e(new String[]{"ASC", "ASC"})));
                                                   _indicesTransactions.add(new i("index_transactions_dateTimestamp", false, l_2.d("dateTimestamp"), l_2.d("ASC")));
                                                   j_2 _infoTransactions = new j_2("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                                                   j_2 _existingTransactions = jd.a(connection, "transactions");
                                                   if (!_infoTransactions.equals(_existingTransactions)) {
                                                      return new x_2(false, "transactions(ir.tortaren.savinhesab.model.Transaction).\n Expected:\n" + _infoTransactions + "\n Found:\n" + _existingTransactions);
                                                   } else {
                                                      // initialbalance keeps its lowercase spelling here,
                                                      // as in the DDL.
                                                      LinkedHashMap _columnsCashFunds = new LinkedHashMap();
                                                      _columnsCashFunds.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                                      _columnsCashFunds.put("name", new g_2("name", "TEXT", true, 0, (String)null, 1));
                                                      _columnsCashFunds.put("initialbalance", new g_2("initialbalance", "INTEGER", true, 0, (String)null, 1));
                                                      _columnsCashFunds.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                                      LinkedHashSet _foreignKeysCashFunds = new LinkedHashSet();
                                                      LinkedHashSet _indicesCashFunds = new LinkedHashSet();
                                                      j_2 _infoCashFunds = new j_2("cash_funds", _columnsCashFunds, _foreignKeysCashFunds, _indicesCashFunds);
                                                      j_2 _existingCashFunds = jd.a(connection, "cash_funds");
                                                      if (!_infoCashFunds.equals(_existingCashFunds)) {
                                                         return new x_2(false, "cash_funds(ir.tortaren.savinhesab.model.CashFund).\n Expected:\n" + _infoCashFunds + "\n Found:\n" + _existingCashFunds);
                                                      } else {
                                                         // The last table checked; reaching it means all
                                                         // seventeen earlier tables matched.
                                                         LinkedHashMap _columnsReceipts = new LinkedHashMap();
                                                         _columnsReceipts.put("id", new g_2("id", "INTEGER", true, 1, (String)null, 1));
                                                         _columnsReceipts.put("firstName", new g_2("firstName", "TEXT", true, 0, (String)null, 1));
                                                         _columnsReceipts.put("lastName", new g_2("lastName", "TEXT", true, 0, (String)null, 1));
                                                         _columnsReceipts.put("phone", new g_2("phone", "TEXT", false, 0, (String)null, 1));
                                                         _columnsReceipts.put("title", new g_2("title", "TEXT", true, 0, (String)null, 1));
                                                         _columnsReceipts.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, (String)null, 1));
                                                         _columnsReceipts.put("description", new g_2("description", "TEXT", false, 0, (String)null, 1));
                                                         _columnsReceipts.put("status", new g_2("status", "TEXT", true, 0, (String)null, 1));
                                                         LinkedHashSet _foreignKeysReceipts = new LinkedHashSet();
                                                         LinkedHashSet _indicesReceipts = new LinkedHashSet();
                                                         j_2 _infoReceipts = new j_2("receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
                                                         j_2 _existingReceipts = jd.a(connection, "receipts");
                                                         // A receipts mismatch yields the same kind of
                                                         // message as the other tables. Otherwise x_2(true,
                                                         // null) is returned with no message.
                                                         return !_infoReceipts.equals(_existingReceipts) ? new x_2(false, "receipts(ir.tortaren.savinhesab.model.Receipt).\n Expected:\n" + _infoReceipts + "\n Found:\n" + _existingReceipts) : new x_2(true, (String)null);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The first literal is the same one that a writes into room_master_table. The other two
    * arguments are passed to the superclass as they are.
    */
   public SchemaCallback(AppDatabase_Impl database) {
      super("7db55641b36f3e82b028c2aa1d1b2844", 1, "c9780a25790ce30ae5d794b62067a6c7");
      // Stored for s, which calls the tracker setup on it for each prepared connection.
      this.database = database;
   }
}
