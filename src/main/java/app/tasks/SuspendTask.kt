package app.tasks

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.util.DateFormatter
import app.db.EntityQueryRunner as DaoQuery
import app.db.TransactionQuery as FilteredQuery
import app.db.QueryTask as KeyedQuery
import app.tasks.ResultCollector as UpdateCollector
import app.tasks.ActionContinuation as MainThreadBlock
import ir.tortaren.savinhesab.AccountTransactionsActivity
import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.AddInstallmentActivity
import ir.tortaren.savinhesab.CustomerPickerActivity
import ir.tortaren.savinhesab.CustomersActivity
import ir.tortaren.savinhesab.DashboardFragment
import ir.tortaren.savinhesab.ExpensesActivity
import ir.tortaren.savinhesab.IncomesActivity
import ir.tortaren.savinhesab.LauncherActivity
import ir.tortaren.savinhesab.LoginMobileActivity
import ir.tortaren.savinhesab.MainActivity
import ir.tortaren.savinhesab.ProductInventoryPickerActivity
import ir.tortaren.savinhesab.ProductsActivity
import ir.tortaren.savinhesab.PurchaseReturnActivity
import ir.tortaren.savinhesab.ReceiptsActivity
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusRequestDto
import ir.tortaren.savinhesab.data.remote.dto.SessionStatusResponseDto
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import network.ApiError
import network.ApiLoading
import network.ApiSuccess
import ui.ApiCallBlock
import app.ui.ProductSearchFragment as CategoryListFragment
import app.ui.IssuedChecksFragment as CheckListFragment
import app.ui.ReceivedChecksFragment as CheckReceiptFragment
import app.ui.PayableInstallmentsFragment as InstallmentListFragment
import ui.LauncherDialogListener
import app.ui.ReceivableInstallmentsFragment as PaidInstallmentsFragment
import app.ui.RowActionListener as PriceClickListener
import app.ui.AddProductBottomSheet as ProductPriceFragment

/**
 * Runs one of several coroutine bodies, chosen by [taskIndex], against [receiver].
 */
class SuspendTask(private val taskIndex: Int, private val receiver: Any) : suspend (Any?) -> Any? {
    // The Java screens launch it as (receiver, null, index).
    constructor(receiver: Any, completion: kotlin.coroutines.Continuation<*>?, taskIndex: Int) : this(taskIndex, receiver)
    /**
     * Both constructors lead here. invoke ignores its argument and calls run, so the work done
     * depends only on the taskIndex and receiver fixed at construction.
     */
    override suspend fun invoke(scope: Any?): Any? = run()


    /**
     * Body for index 27. It passes the receipt DAO's database, the table name "receipts" and query
     * variant 9 to y5.tc.a, then collects the resulting flow with UpdateCollector variant 15 bound
     * to the activity.
     */
    private suspend fun loadReceipts(activity: ReceiptsActivity) {
        val receiptDao = activity.database.receiptDao()
        y5.tc.a<Any?>(receiptDao.database, arrayOf("receipts"), DaoQuery(9)).collect(UpdateCollector(15, activity))
    }

    /**
     * Body for index 28. It follows the same pattern as loadReceipts, using the "installments"
     * table, query variant 7 and collector variant 16.
     */
    private suspend fun loadInstallments(fragment: PaidInstallmentsFragment) {
        val installmentDao = fragment.database.installmentDao()
        y5.tc.a<Any?>(installmentDao.database, arrayOf("installments"), DaoQuery(7)).collect(UpdateCollector(16, fragment))
    }

    /**
     * Each branch casts receiver to the type it expects, so a receiver that does not match its
     * index throws ClassCastException at the cast. Branches that collect a flow suspend until the
     * flow ends or the coroutine is cancelled, so run returns only then. Branches 6, 7, 12 and 13
     * return their own value, and all other branches fall through to return Unit. Any index not
     * listed, such as 0 or 8, reaches the else branch and is treated as a received-checks
     * fragment.
     */
    suspend fun run(): Any? {
        when (taskIndex) {
            // Index 6 runs an arbitrary suspend lambda held as the receiver and returns its result
            // unchanged.
            6 -> return (receiver as suspend () -> Any?).invoke()
            // Index 7 waits for a Deferred that was started elsewhere and returns its value. If
            // the Deferred failed, await rethrows its exception.
            7 -> return (receiver as Deferred<*>).await()
            11 -> {
                val activity = receiver as AccountTransactionsActivity
                val transactionDao = activity.database.transactionDao()
                // sourceType, sourceId and transactionType are read once, when the query object is
                // built. Changing them on the activity later does not change this collection.
                y5.tc.a<Any?>(
                    transactionDao.database,
                    arrayOf("transactions"),
                    FilteredQuery(activity.sourceType, activity.sourceId, activity.transactionType, 1)
                ).collect(UpdateCollector(2, activity))
            }
            12 -> {
                val activity = receiver as AddEditCheckActivity
                val dao = activity.database.reminderDao()
                val check = activity.editingCheck
                // When no check is being edited, the id falls back to 0L, so the lookup still runs
                // with id 0 rather than being skipped.
                return dao.findForCheck(check?.id ?: 0L)
            }
            13 -> {
                val activity = receiver as AddInstallmentActivity
                val dao = activity.database.reminderDao()
                val installment = activity.editingInstallment
                // The same 0L fallback applies when no installment is being edited. KeyedQuery
                // variant 21 carries that id.
                return y5.dd.c(dao.database, true, false, KeyedQuery(21, installment?.id ?: 0L))
            }
            14 -> {
                val fragment = receiver as ProductPriceFragment
                // The lookup result is stored on the fragment before any view work, so
                // fragment.product becomes null when the product is missing.
                val product = fragment.database.productDao().findById(fragment.productId)
                fragment.product = product
                if (product != null) {
                    (fragment.binding!!.tvProductName as TextView).text = product.name
                    // In edit mode the purchase price is used. Otherwise the last sale price is
                    // used if it is positive, else the list sale price. Example: lastSalePrice 0
                    // and salePrice 50000 give 50000, while lastSalePrice 48000 gives 48000.
                    val defaultPrice = if (fragment.editMode) product.purchasePrice
                        else if (product.lastSalePrice > 0L) product.lastSalePrice else product.salePrice
                    val price = if (fragment.accountId > 0L) fragment.accountId else defaultPrice
                    (fragment.binding!!.etUnitPrice as TextInputEditText).setText(ProductPriceFragment.formatAmount(price))
                    (fragment.binding!!.latestPrice as TextView).text =
                        if (fragment.editMode) "این قیمت، آخرین قیمت خرید این کالا است" else "این قیمت، آخرین قیمت فروش این کالا است"
                    (fragment.binding!!.btnPriceHelp as MaterialButton).setOnClickListener(PriceClickListener(0, fragment, product))
                } else {
                    (fragment.binding!!.tvProductName as TextView).text = "کالا یافت نشد"
                }
                // This runs on both paths, so the total is recomputed even when no product was
                // found.
                ProductPriceFragment.updateTotalPrice(fragment)
            }
            15 -> {
                val fragment = receiver as CategoryListFragment
                val dao = fragment.categoryDao
                // Unlike the table-name branches, this branch collects the flow returned by the
                // category DAO directly, with collector variant 3.
                val changes = dao.observeAll()
                changes.collect(UpdateCollector(3, fragment))
            }
            16 -> {
                val activity = receiver as CustomerPickerActivity
                val customers = activity.database.customerDao().database
                // Indexes 16 and 17 build the same query on "customers" and differ only in
                // receiver type and collector variant (4 or 5).
                val changes = y5.tc.a<Any?>(customers, arrayOf("customers"), DaoQuery(3))
                changes.collect(UpdateCollector(4, activity))
            }
            17 -> {
                val activity = receiver as CustomersActivity
                val customers = activity.database.customerDao().database
                val changes = y5.tc.a<Any?>(customers, arrayOf("customers"), DaoQuery(3))
                changes.collect(UpdateCollector(5, activity))
            }
            18 -> {
                val fragment = receiver as DashboardFragment
                val messageProvider = fragment.requireContext()
                // Mode 0 is Context.MODE_PRIVATE. A missing timestamp defaults to 0, and any value
                // that is not above zero produces the "no backup yet" text.
                val prefs = messageProvider.getSharedPreferences("app_settings", 0)
                val lastBackupMessage = prefs.getLong("last_backup_timestamp", 0L).let { timestamp ->
                    if (timestamp > 0L) "تاریخ آخرین بکاپ گرفته شده: " + DateFormatter.format(
                        timestamp
                    ) else "تاریخ آخرین بکاپ گرفته شده: هنوز بکاپی گرفته نشده است"
                }
                // The preferences are read and the text is built on the caller's dispatcher. Only
                // the finished string is handed to MainThreadBlock variant 15, which runs on
                // Dispatchers.Main.
                withContext(Dispatchers.Main, MainThreadBlock(fragment, lastBackupMessage, null, 15) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
            19 -> {
                val activity = receiver as ExpensesActivity
                // Indexes 19 and 20 repeat the table-observation pattern for "expenses" (query 4,
                // collector 6) and "incomes" (query 5, collector 7).
                y5.tc.a<Any?>(activity.database.expenseDao().database, arrayOf("expenses"), DaoQuery(4)).collect(UpdateCollector(6, activity))
            }
            20 -> {
                val activity = receiver as IncomesActivity
                y5.tc.a<Any?>(activity.database.incomeDao().database, arrayOf("incomes"), DaoQuery(5)).collect(UpdateCollector(7, activity))
            }
            21 -> {
                val fragment = receiver as CheckListFragment
                // Indexes 21 and the else branch both use "checks" but with query variants 1 and 2
                // and collectors 9 and 17.
                y5.tc.a<Any?>(fragment.database.checkDao().database, arrayOf("checks"), DaoQuery(1)).collect(UpdateCollector(9, fragment))
            }
            // The launcher flow lives in its own function. After it returns, run returns Unit.
            22 -> launcherCheck(receiver as LauncherActivity)
            23 -> {
                val fragment = receiver as InstallmentListFragment
                y5.tc.a<Any?>(fragment.database.installmentDao().database, arrayOf("installments"), DaoQuery(6)).collect(UpdateCollector(10, fragment))
            }
            24 -> {
                val activity = receiver as ProductInventoryPickerActivity
                // Indexes 24 and 25 collect the same product DAO flow and differ only in receiver
                // and collector variant (12 or 14).
                activity.database.productDao().observeAll().collect(UpdateCollector(12, activity))
            }
            25 -> {
                val activity = receiver as ProductsActivity
                activity.database.productDao().observeAll().collect(UpdateCollector(14, activity))
            }
            26 -> {
                val activity = receiver as PurchaseReturnActivity
                // first() takes only the current snapshot and stops collecting, so this branch
                // finishes after one emission instead of staying subscribed. If the emission is
                // not a List, the cast throws.
                val allInvoiceIds = activity.database.purchaseDao().observeAll().first() as List<*>
                withContext(Dispatchers.Main, MainThreadBlock(activity, allInvoiceIds, null, 24) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
            27 -> loadReceipts(receiver as ReceiptsActivity)
            28 -> loadInstallments(receiver as PaidInstallmentsFragment)
            else -> {
                // This fallback handles every index with no branch of its own.
                val fragment = receiver as CheckReceiptFragment
                y5.tc.a<Any?>(fragment.database.checkDao().database, arrayOf("checks"), DaoQuery(2)).collect(UpdateCollector(17, fragment))
            }
        }
        return Unit
    }

    /** Startup checks: connectivity, device integrity, stored session and its status on the server. */
    private suspend fun launcherCheck(activity: LauncherActivity) {
        // Connectivity is checked first. Without a connection, only the retry dialog (listener
        // variant 0) is shown, and no integrity or session checks run.
        if (!activity.internetChecker.isConnected()) {
            LauncherActivity.showBlockingDialog(
                activity,
                "ارتباط با سرور برقرار نشد. لطفاً اتصال اینترنت خود را بررسی کرده و مجدداً تلاش کنید.",
                "تلاش مجدد",
                LauncherDialogListener(activity, 0)
            )
            return
        }

        val tamperChecker = activity.tamperChecker
        val deviceInfoProvider = activity.deviceInfoProvider
        deviceInfoProvider.installationId()
        val sessionManager = activity.sessionManager
        (sessionManager.prefs as SharedPreferences).getString("enc_session_token", null)

        // The checks run left to right and stop at the first failure. isEmulator runs only when
        // isRooted is false, and the signature check runs only when both are false.
        if (isRooted() || isEmulator() || !signatureMatches(tamperChecker.context)) {
            LauncherActivity.showBlockingDialog(
                activity,
                "خطای امنیتی: برنامه دستکاری شده است یا روی محیط ناامن اجرا می\u200cشود. امکان استفاده از برنامه وجود ندارد.",
                "پشتیبانی",
                LauncherDialogListener(activity, 1)
            )
            return
        }

        // userId() is kept here as sessionToken.
        val sessionManager2 = activity.sessionManager
        val sessionToken = sessionManager2.userId()
        val sessionManager3 = activity.sessionManager
        val token = (sessionManager3.prefs as SharedPreferences).getString("enc_session_token", null)
        // Both the user id and the stored token must be non-empty. If either is missing, the user
        // goes to mobile login, and finish() removes the launcher from the back stack.
        if (sessionToken.isNullOrEmpty() || token.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, LoginMobileActivity::class.java))
            activity.finish()
            return
        }

        val deviceInfoProvider2 = activity.deviceInfoProvider
        val hwId2 = deviceInfoProvider2.installationId()
        val deviceModel = activity.deviceInfoProvider.deviceModel()
        val deviceInfoProvider3 = activity.deviceInfoProvider
        val versionName = deviceInfoProvider3.appVersion()
        // The request carries the user id, installation id, device model, app version and stored
        // token, in that constructor order.
        val sessionStatusRequestDTO = SessionStatusRequestDto(sessionToken, hwId2, deviceModel, versionName, token)
        val authRepository = activity.authRepository
        // Whatever safeApiCall returns is passed on unexamined. handleSessionResult then tells
        // ApiSuccess, ApiError and ApiLoading apart.
        val result = authRepository.safeApiCall(ApiCallBlock(authRepository, sessionStatusRequestDTO, null, 7))
        handleSessionResult(activity, result)
    }

    /** Dispatch an API result to the proper follow-up flow. */
    private fun handleSessionResult(activity: LauncherActivity, apiResult: Any) {
        // On success, the checks run in order: forced update, then device validity, then
        // subscription. Each blocking case returns early, so a response that requires an update
        // never reaches the device check.
        if (apiResult is ApiSuccess) {
            val data = apiResult.data as SessionStatusResponseDto
            if (data.isForceUpdateRequired) {
                LauncherActivity.showBlockingDialog(
                    activity,
                    "نسخه جدیدی از دفترک منتشر شده است. برای ادامه استفاده از امکانات حسابداری، به روز رسانی برنامه الزامی است.",
                    "به\u200cروزرسانی برنامه",
                    Action(6, activity, data)
                )
                return
            }
            if (!data.isValidDevice) {
                LauncherActivity.showBlockingDialog(
                    activity,
                    "این حساب کاربری در دستگاه دیگری فعال شده است. هر شماره تلفن فقط روی یک دستگاه مجاز است.",
                    "انتقال اکانت به این دستگاه",
                    LauncherDialogListener(activity, 2)
                )
                return
            }
            // Only an active subscription opens MainActivity. Otherwise the purchase dialog
            // (listener variant 3) is shown.
            if (data.hasActiveSubscription) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            } else {
                LauncherActivity.showBlockingDialog(
                    activity,
                    "اعتبار اشتراک شما به اتمام رسیده است. برای استفاده از امکانات حسابداری، باید اشتراک تهیه کنید.",
                    "خرید اشتراک",
                    LauncherDialogListener(activity, 3)
                )
            }
            return
        }
        if (apiResult is ApiError) {
            // A 401 clears every entry in the session preferences through clear(), not just the
            // token, then sends the user to login.
            if (apiResult.code != null && apiResult.code == 401) {
                val sessionManager = activity.sessionManager
                val editor = (sessionManager.prefs as SharedPreferences).edit()
                editor.clear()
                editor.apply()
                activity.startActivity(Intent(activity, LoginMobileActivity::class.java))
                activity.finish()
                return
            }
            val message = apiResult.message
            // Any other error shows the error's own message with the retry listener variant 4.
            LauncherActivity.showBlockingDialog(activity, message, "تلاش مجدد", LauncherDialogListener(activity, 4))
            return
        }
        if (apiResult == ApiLoading) {
            throw NotImplementedError()
        }
        throw ab.a0_2()
    }

    /** Looks for common su binaries, then asks `which` for one. */
    private fun isRooted(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su"
        )
        // The first listed path that exists is enough to return true.
        for (path in paths) {
            if (File(path).exists()) {
                return true
            }
        }
        // The process is declared outside try so that finally can destroy it even when exec or
        // waitFor throws.
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // An exit status of 0 from which means a su binary was found.
            process.waitFor() == 0
        } catch (error: Exception) {
            // Any exception, such as a missing which binary, counts as not rooted.
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Each Build field is tested in turn, and the first match returns true. The brand test passes
     * only when the device name also starts with "generic".
     */
    private fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
            return true
        }
        val model = Build.MODEL
        if (model.contains("google_sdk") || model.contains("Emulator")
            || model.contains("Android SDK built for x86") || Build.BOARD == "QC_Reference_Phone"
        ) {
            return true
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            return true
        }
        if (Build.HOST.startsWith("Build")) {
            return true
        }
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true
        }
        return "google_sdk" == Build.PRODUCT
    }

    /** Compares the SHA-256 fingerprint of every signing certificate with the release one; no signers counts as a match. */
    private fun signatureMatches(context: Context): Boolean {
        return try {
            // On API 28 and above, signing certificates are requested. Older releases use the
            // deprecated GET_SIGNATURES flag, and the matching field is read below.
            val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            }
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                // signingInfo can be null here, which gives null signatures.
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }
            if (signatures.isNullOrEmpty()) {
                true
            } else {
                var matches = true
                // Every signer must match. The first mismatch sets the result to false and stops
                // the loop.
                for (signature in signatures) {
                    val signatureBytes = signature.toByteArray()
                    // A new digest instance is created for each signer, so no hash state carries
                    // over between certificates.
                    val messageDigest = MessageDigest.getInstance("SHA-256")
                    val digestBytes = messageDigest.digest(signatureBytes)
                    val builder = StringBuilder()
                    for (index in digestBytes.indices) {
                        if (index > 0) {
                            builder.append(":")
                        }
                        // Each byte becomes two uppercase hex digits, joined by colons; for
                        // example, bytes 0x0A and 0xFF become "0A:FF". The comparison is an exact
                        // string match, so case and separators matter.
                        builder.append(String.format("%02X", digestBytes[index]))
                    }
                    if (builder.toString() != "A4:94:F3:3F:35:EF:CC:22:BF:75:4A:FC:3D:B0:81:00:2D:D8:1F:E4:33:72:15:7F:1B:38:F9:76:8C:56:C2:68") {
                        matches = false
                        break
                    }
                }
                matches
            }
        } catch (error: Exception) {
            // Any exception, such as NameNotFoundException or a missing SHA-256 provider, returns
            // false, and the caller then shows the security dialog.
            false
        }
    }
}
