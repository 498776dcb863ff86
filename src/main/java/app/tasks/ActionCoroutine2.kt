/*
 * Runs one of many suspendable screen actions, chosen by caseId, and casts the two captured values
 * to the screen and record that case expects. Most cases either query or change the Room database
 * through a screen's DAOs and return the result, or move between Dispatchers.IO and
 * Dispatchers.Main with helper tasks to load data off the main thread and then update the screen.
 * Several delete and edit actions first count the records that depend on the target and show a
 * ConfirmDialogBuilder dialog instead of going ahead. invoke returns the case's result, such as a
 * count, a Pair or a product, or Unit when the case runs only for its effects.
 */
package app.tasks

import android.content.Intent
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.room.withTransaction
import com.google.android.material.snackbar.Snackbar
import unnamed.ConfirmDialogBuilder
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.AddExpenseActivity
import ir.tortaren.savinhesab.AddIncomeActivity
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.BackupRestoreActivity
import ir.tortaren.savinhesab.BankAccountsActivity
import ir.tortaren.savinhesab.CustomersActivity
import ir.tortaren.savinhesab.DefineProductActivity
import ir.tortaren.savinhesab.ExpensesActivity
import ir.tortaren.savinhesab.IncomesActivity
import ir.tortaren.savinhesab.InvoiceDetailActivity
import ir.tortaren.savinhesab.LoginMobileActivity
import ir.tortaren.savinhesab.ProductsActivity
import ir.tortaren.savinhesab.PurchaseInvoicesFragment
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.VerifyOtpActivity
import ir.tortaren.savinhesab.data.remote.dto.SendOtpRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SendOtpResponseDto
import ir.tortaren.savinhesab.model.BankAccount
import ir.tortaren.savinhesab.model.CashFund
import ir.tortaren.savinhesab.model.Check
import ir.tortaren.savinhesab.model.Customer
import ir.tortaren.savinhesab.model.Expense
import ir.tortaren.savinhesab.model.Income
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoicePayment
import ir.tortaren.savinhesab.model.Product
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import network.ApiError
import network.ApiLoading
import network.ApiSuccess
import app.ui.IssuedChecksFragment as CheckDetailsFragment
import ui.ApiCallBlock
import ui.DataTask
import ui.DetailQueryTask
import ui.ErrorMessageTask
import ui.ExpenseQueryTask
import ui.IncomeQueryTask

// Every caseId is a separate coroutine body; capturedA and capturedB hold the values it works on.
class ActionCoroutine2(
        val capturedA: Any?,
        val capturedB: Any?,
        val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Stores the single value in capturedB and leaves capturedA null. Cases 5, 9, 11, 13, 15 and
     * 21 read only capturedB, so they work when built through this constructor.
     */
    constructor(captured: Any?, caseId: Int) : this(null, captured, caseId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        // Runs the captured block with the receiver as its CoroutineScope and returns Unit,
        // whatever the block itself returned.
        5 -> {
            (capturedB as suspend CoroutineScope.() -> Any?).invoke(receiver as CoroutineScope)
            Unit
        }
        7 -> {
            val activity = capturedA as AddEditCheckActivity
            val check = capturedB as Check
            // A null editingCheck means no existing check is loaded, so the record is inserted;
            // otherwise the same object overwrites the stored row.
            if (activity.editingCheck == null) {
                activity.database.checkDao().insert(check)
            } else {
                activity.database.checkDao().update(check)
                Unit
            }
        }
        8 -> {
            val activity = capturedA as AddEditCheckActivity
            // Returns how many checks already use this number, so the caller can reject a
            // duplicate before saving.
            activity.database.checkDao().countByNumber(capturedB as String)
        }
        9 -> {
            val activity = capturedB as AddExpenseActivity
            try {
                // The result of task 0 is thrown away, so it runs only for its effect, and that
                // happens before the fund and account lookups.
                withContext(Dispatchers.IO, ExpenseQueryTask(activity, 0))
                val fund = withContext(Dispatchers.IO, ExpenseQueryTask(activity, 2)) as CashFund?
                val accounts = withContext(Dispatchers.IO, ExpenseQueryTask(activity, 1)) as List<BankAccount>
                // The cash fund's name comes first, then one entry per bank account in DAO order.
                // Index 0 is therefore the fund only when a fund exists.
                val names = ArrayList<String>()
                if (fund != null) {
                    names.add(fund.name)
                }
                for (account in accounts) {
                    names.add(account.bankName)
                }
                withContext(Dispatchers.Main, UiTask(names, activity, 7))
            } catch (e: Exception) {
                // An exception from any of the three lookups or from the UI update skips the list
                // and runs refresh task 3 on the main thread.
                withContext(Dispatchers.Main, UiRefreshTask(activity, 3))
            }
            Unit
        }
        10 -> {
            val activity = capturedA as AddExpenseActivity
            val name = capturedB as String
            val fund = activity.database.cashFundDao().getCashFund()
            // The cash fund is checked before the banks, so a bank whose name equals the fund's
            // name can never be picked. Example: with fund "Cash" id 4, the name "Cash" returns
            // ("cash", 4). An unknown name returns (null, 0L).
            if (fund != null && name == fund.name) {
                "cash" to fund.id
            } else {
                val account = activity.database.bankAccountDao().findByBankName(name)
                if (account != null) {
                    "bank" to account.id
                } else {
                    Pair(null, 0L)
                }
            }
        }
        11 -> {
            val activity = capturedB as AddIncomeActivity
            try {
                // Mirrors case 9 for incomes: task 0 runs first for its effect, then the fund and
                // account names are gathered, and UI task 8 or refresh task 4 follows.
                withContext(Dispatchers.IO, IncomeQueryTask(activity, 0))
                val fund = withContext(Dispatchers.IO, IncomeQueryTask(activity, 2)) as CashFund?
                val accounts = withContext(Dispatchers.IO, IncomeQueryTask(activity, 1)) as List<BankAccount>
                val names = ArrayList<String>()
                if (fund != null) {
                    names.add(fund.name)
                }
                for (account in accounts) {
                    names.add(account.bankName)
                }
                withContext(Dispatchers.Main, UiTask(names, activity, 8))
            } catch (e: Exception) {
                withContext(Dispatchers.Main, UiRefreshTask(activity, 4))
            }
            Unit
        }
        12 -> {
            val activity = capturedA as AddIncomeActivity
            val name = capturedB as String
            val fund = activity.database.cashFundDao().getCashFund()
            // Same resolution as case 10: cash fund first, then bank by name, else (null, 0L).
            if (fund != null && name == fund.name) {
                "cash" to fund.id
            } else {
                val account = activity.database.bankAccountDao().findByBankName(name)
                if (account != null) {
                    "bank" to account.id
                } else {
                    Pair(null, 0L)
                }
            }
        }
        13 -> {
            val activity = capturedB as AddInstallmentActivity
            try {
                // The lookup result is stored on the activity even when it is null. The screen is
                // refreshed only when an invoice was found.
                activity.invoice = withContext(Dispatchers.IO, IoQueryTask(activity, 13)) as Invoice?
                if (activity.invoice != null) {
                    withContext(Dispatchers.Main, UiRefreshTask(activity, 5))
                }
            } catch (e: Exception) {
                // a failed lookup leaves the screen unchanged
            }
            Unit
        }
        14 -> {
            val activity = capturedA as BackupRestoreActivity
            try {
                // The picked Uri is copied into a fixed cache file, so each restore overwrites the
                // last temporary copy.
                val file = File(activity.cacheDir, "restore_temp.zip")
                activity.contentResolver.openInputStream(capturedB as Uri)?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
                val zipFile = ZipFile(file, null)
                if (zipFile.isEncrypted) {
                    // An encrypted archive is handed to UI task 9 on the main thread and is not
                    // restored here.
                    withContext(Dispatchers.Main, UiTask(activity, zipFile, 9))
                } else {
                    // The restore runs in its own coroutine tied to the activity's lifecycle. This
                    // case returns without waiting for it.
                    activity.lifecycleScope.launch(Dispatchers.IO, block = RestoreTask(zipFile, null, activity, 6))
                }
            } catch (e: Exception) {
                // Any failure, from copying the stream, opening the zip or launching the restore,
                // is reported through error task 0 on the main thread.
                withContext(Dispatchers.Main, ErrorMessageTask(activity, e, 0))
            }
            Unit
        }
        15 -> {
            val activity = capturedB as BankAccountsActivity
            val accounts = activity.database.bankAccountDao().getAll()
            // The full list reaches the screen first. Then one IO coroutine per account loads that
            // account's details; these run at the same time and are not awaited.
            withContext(Dispatchers.Main, UiTask(activity, accounts, 11))
            for (account in accounts) {
                activity.lifecycleScope.launch(Dispatchers.IO, block = AccountLoadTask(activity, account))
            }
            Unit
        }
        16 -> {
            val activity = capturedA as CustomersActivity
            val customer = capturedB as Customer
            val invoiceCount = activity.database.invoiceDao().countByCustomer(customer.id)
            // A customer with even one invoice cannot be deleted. The dialog only informs, because
            // its positive button has no listener.
            if (invoiceCount > 0) {
                ConfirmDialogBuilder(activity).apply {
                    title = "امکان حذف وجود ندارد"
                    setMessage("برای این مشتری " + invoiceCount + " فاکتور ثبت شده است و قابل حذف نیست.")
                    positiveText = "متوجه شدم"
                    positiveListener = null
                }.show()
            } else {
                activity.database.customerDao().delete(customer)
                // The dialog and this Snackbar are built in the coroutine's current context, so
                // the caller must run this case where UI work is allowed.
                Snackbar.make(activity.binding.root, "مشتری با موفقیت حذف شد", Snackbar.LENGTH_SHORT).show()
            }
            Unit
        }
        17 -> {
            val activity = capturedA as DefineProductActivity
            // Initial data loads before the product, so an existing product's values are applied
            // after the base data is in place.
            activity.loadInitialData()
            val productId = capturedB as Long?
            if (productId != null) {
                // Loads the product only when an id was given; a null id leaves just the initial
                // data.
                activity.loadProduct(productId)
            }
            Unit
        }
        18 -> {
            val activity = capturedA as ExpensesActivity
            activity.database.expenseDao().delete(capturedB as Expense)
            Toast.makeText(activity, "هزینه با موفقیت حذف شد", Toast.LENGTH_SHORT).show()
            Unit
        }
        19 -> {
            val activity = capturedA as IncomesActivity
            val income = capturedB as Income
            activity.database.incomeDao().delete(income)
            // After the income row is deleted, its linked transactions, keyed by the income id and
            // the "income" type, are removed as well.
            activity.database.transactionDao().deleteByReference(income.id, "income")
            Unit
        }
        20 -> {
            val activity = capturedA as InvoiceDetailActivity
            try {
                // DataTask 2 removes the payment inside one Room transaction, so its database
                // changes are applied together or rolled back together.
                activity.database.withTransaction(DataTask(activity, capturedB as InvoicePayment, 2))
                Snackbar.make(activity.binding.root, "مبلغ پرداختی با موفقیت حذف شد", Snackbar.LENGTH_LONG)
                        .setBackgroundTint(activity.getColor(R.color.green_primary))
                        .show()
                // The details reload only after a successful delete. A failure shows the exception
                // message on a red Snackbar and leaves the screen as it was.
                activity.loadInvoiceDetails()
            } catch (e: Exception) {
                Snackbar.make(activity.binding.root, e.message.toString(), Snackbar.LENGTH_LONG)
                        .setBackgroundTint(activity.getColor(R.color.red_error))
                        .show()
            }
            Unit
        }
        21 -> checkInvoiceReturnable()
        22 -> settleCheck()
        23 -> sendOtpCode()
        24 -> deleteProduct()
        25 -> openPurchaseInvoice()
        26 -> createPurchaseInvoiceNumber()
        27 -> {
            val activity = capturedA as PurchaseReturnActivity
            // Returns the product referenced by the return item, as the else branch does for
            // QuickSaleActivity.
            activity.database.productDao().findById((capturedB as InvoiceItem).productId)
        }
        28 -> findProductByItem()
        else -> {
            val activity = capturedA as QuickSaleActivity
            activity.database.productDao().findById((capturedB as InvoiceItem).productId)
        }
    }

    private suspend fun checkInvoiceReturnable() {
        val activity = capturedB as InvoiceDetailActivity
        // The returned flag is computed on IO by detail query 5 and kept on the activity before
        // any UI decision.
        activity.isReturned = withContext(Dispatchers.IO, DetailQueryTask(activity, 5)) as Boolean

        if (activity.isReturned) {
            ConfirmDialogBuilder(activity).apply {
                title = "عدم امکان برگشت"
                // An invoice already marked returned only gets an informational dialog; a second
                // return screen is never opened for it.
                message = "این فاکتور یک بار برگشت خورده است\nبه\u200cدلیل حفظ صحت گزارشات، برگشت دوباره مجاز نیست."
                dismissText = "متوجه شدم"
                onDismiss = null
            }.show()
        } else {
            val intent = Intent(activity, SaleReturnActivity::class.java)
            intent.putExtra("invoice_id", activity.invoiceId)
            // The invoice id goes to SaleReturnActivity through returnLauncher, so its result is
            // delivered back to this activity.
            activity.returnLauncher.launch(intent)
        }
    }

    private suspend fun settleCheck() {
        val fragment = capturedA as CheckDetailsFragment
        val check = capturedB as Check
        // The check goes back to "pending" and every transaction sourced from it is deleted before
        // its invoice payment is removed.
        fragment.database.checkDao().updateStatus(check.id, "pending")
        fragment.database.transactionDao().deleteBySource(check.id, "check")
        val invoice = fragment.database.invoiceDao().findByCheckId(check.id)

        // When no invoice references the check, 0 is passed as the invoice id for the payment
        // delete.
        val invoiceId: Long = invoice?.id ?: 0L

        fragment.database.invoicePaymentDao().deleteByCheck(invoiceId, check.id)
        fragment.reload()
    }

    private suspend fun sendOtpCode() {
        val activity = capturedA as LoginMobileActivity
        val mobile = capturedB as String

        // Without a connection the loading state is cleared here, because the return below skips
        // the final setLoading(false).
        if (!activity.internetChecker.isConnected()) {
            activity.setLoading(false)
            Snackbar.make(
                    activity.binding.root,
                    "برای ورود اتصال اینترنت الزامی است.",
                    Snackbar.LENGTH_LONG
            ).apply {
                setBackgroundTint(Color.parseColor("#C62828"))
                setTextColor(Color.WHITE)
                show()
            }
            return
        }

        val repository = activity.repository
        // The request is wrapped in ApiCallBlock case 6 and sent through the repository's
        // safeApiCall, whose result is one of the three states handled below.
        val response = repository.safeApiCall(ApiCallBlock(repository, SendOtpRequestDto(mobile), null, 6))

        when (response) {
            is ApiSuccess -> {
                val body = response.data as SendOtpResponseDto
                if (body.success) {
                    // The session is saved with an empty first value and the mobile number before
                    // the OTP screen opens.
                    activity.sessionManager.saveSession("", mobile)

                    // When the response has no data or no cooldown, 120 seconds is used. Example:
                    // data null gives 120.
                    val cooldown = body.data?.cooldownSeconds ?: 120
                    Intent(activity, VerifyOtpActivity::class.java).apply {
                        putExtra("cooldown_seconds", cooldown)
                        putExtra("mobile_number", mobile)
                        activity.startActivity(this)
                    }
                    // The login screen finishes so Back does not return to it once the OTP screen
                    // is open.
                    activity.finish()
                } else {
                    Snackbar.make(
                            activity.binding.root,
                            body.message ?: "خطا در ارسال کد تایید",
                            Snackbar.LENGTH_LONG
                    ).apply {
                        setBackgroundTint(Color.parseColor("#C62828"))
                        setTextColor(Color.WHITE)
                        show()
                    }
                }
            }

            is ApiError -> {
                Snackbar.make(
                        activity.binding.root,
                        response.message,
                        Snackbar.LENGTH_LONG
                ).apply {
                    setBackgroundTint(Color.parseColor("#C62828"))
                    setTextColor(Color.WHITE)
                    show()
                }
            }

            is ApiLoading -> {}
        }

        // Runs after every response state, including ApiLoading, which does nothing else, and even
        // after finish() on success.
        activity.setLoading(false)
    }

    private suspend fun deleteProduct() {
        val activity = capturedA as ir.tortaren.savinhesab.CatalogActivity
        val product = capturedB as Product
        // Any invoice item using this product's id blocks deletion, in purchase and sale invoices
        // alike.
        val count = activity.database.invoiceItemDao().countProductsByUnit(product.id)

        if (count > 0) {
            ConfirmDialogBuilder(activity).apply {
                title = "امکان حذف وجود ندارد"
                message = "این آیتم قبلاً در فاکتورهای خرید یا فروش استفاده شده است و قابل حذف نیست."
                positiveText = "متوجه شدم"
                positiveListener = null
            }.show()
        } else {
            // Deletion succeeds silently; no message is shown in this branch.
            activity.database.productDao().deleteProduct(product)
        }
    }

    private suspend fun openPurchaseInvoice() {
        val fragment = capturedA as PurchaseInvoicesFragment
        val invoice = capturedB as Invoice
        val launcher = fragment.editLauncher
        try {
            // Each product id is kept once. Example: items for products 3, 3 and 5 give [3, 5].
            val productIds = fragment.database.invoiceItemDao().getItem(invoice.id)
                    .map { it.productId }
                    .distinct()

            // An invoice with no items has no products to check, so the editor opens at once.
            if (productIds.isEmpty()) {
                val intent = Intent(fragment.requireContext(), QuickPurchaseActivity::class.java).apply {
                    putExtra("invoice_id", invoice.id)
                }
                launcher.launch(intent)
                return
            }

            // The DAO gets the invoice date with the product ids; a true result blocks editing
            // with the dialog below.
            val hasSales = fragment.database.invoiceDao().existsWithProducts(invoice.date, productIds)

            if (hasSales) {
                ConfirmDialogBuilder(fragment.requireContext()).apply {
                    title = "عدم امکان ویرایش"
                    message =
                        "بعد از این فاکتور خرید، فروش ثبت شده است.\nبه\u200cدلیل حفظ صحت گزارشات، ویرایش مجاز نیست."
                    dismissText = "متوجه شدم"
                    onDismiss = null
                }.show()
            } else {
                val intent =
                    Intent(fragment.requireContext(), QuickPurchaseActivity::class.java).apply {
                        putExtra("invoice_id", invoice.id)
                    }
                launcher.launch(intent)
            }
        } catch (e: Exception) {
            // Any exception while checking, including from requireContext, ends in a generic error
            // dialog and no editor is opened.
            ConfirmDialogBuilder(fragment.requireContext()).apply {
                title = "خطا"
                message = "خطا در بررسی وضعیت فاکتور"
                confirmText = "باشه"
                onConfirm = null
            }.show()
        }
    }

    private suspend fun createPurchaseInvoiceNumber() {
        val activity = capturedA as PurchaseReturnActivity
        val prefix = capturedB as String

        // --- محاسبه شماره جدید ---
        val newSuffix = (activity.database.invoiceDao().countInvoices(prefix) ?: 0) + 1
        // The new number is the prefix plus a count, padded to at least four digits. Example:
        // prefix "PR" with 7 invoices gives "PR0008"; a null count gives "PR0001". Counts of 9999
        // and above give five or more digits.
        val fullNumber = prefix + String.format("%04d", newSuffix)

        // The number is handed to UI task 23 on the main thread; this case returns Unit.
        withContext(Dispatchers.Main, UiTask(activity, fullNumber, 23))
    }

    /**
     * Case 28 returns the product for a quick-purchase item, or whatever the DAO yields when no
     * product matches.
     */
    private suspend fun findProductByItem(): Any? {
        val activity = capturedA as QuickPurchaseActivity
        val item = capturedB as InvoiceItem
        return activity.database.productDao().findById(item.productId)
    }
}
