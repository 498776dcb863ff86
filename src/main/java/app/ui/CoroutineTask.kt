/*
 * Runs one of three suspend jobs chosen by an integer kind, and an instance can be handed to a
 * coroutine builder or withContext as a block that takes the scope. Kind 0 sends a
 * profile-completion request for a CompleteProfileActivity; on success it stores the session and
 * profile flags and moves to MainActivity. Kinds 1 and 2 fill a QuickPurchaseActivity or
 * QuickSaleActivity with an existing invoice, its payments and its items. The five generic slots
 * carry each kind's arguments by position, and invoke casts them back. Kind 0 also needs the
 * activity in profileActivity, which only its own constructor sets.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Surface
import androidx.lifecycle.lifecycleScope
import app.tasks.TextFieldUtils
import app.util.CurrencyUtils
import network.ApiError
import network.ApiLoading
import network.ApiSuccess
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.CompleteProfileActivity
import ir.tortaren.savinhesab.MainActivity
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.data.remote.dto.CompleteProfileRequestDto
import ir.tortaren.savinhesab.data.remote.dto.VerifyOtpResponseDto
import ir.tortaren.savinhesab.model.Invoice
import ir.tortaren.savinhesab.model.InvoiceItem
import ir.tortaren.savinhesab.model.InvoicePayment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ui.ApiCallBlock

/**
 * Suspend task whose work is selected by [kind]; the slots hold the arguments of that work.
 */
class CoroutineTask private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val list: Any?,
    private val extra: Any?,
    private val target: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Holds the activity for kind 0. The private primary constructor leaves it null, and only the
     * first secondary constructor assigns it.
     */
    private var profileActivity: CompleteProfileActivity? = null

    /**
     * Places the arguments by position: first name in owner, mobile in subject, last name in list,
     * store name in extra and shop type in target, with kind fixed at 0.
     */
    constructor(
        activity: CompleteProfileActivity,
        firstName: String,
        mobile: String,
        lastName: String,
        storeName: String,
        shopType: String
    ) : this(0, firstName, mobile, lastName, storeName, shopType) {
        profileActivity = activity
    }

    /**
     * General constructor for kinds 1 and 2. Here the kind comes last,
     * not first.
     */
    constructor(owner: Any?, subject: Any?, list: List<*>?, extra: Any?, target: Any?, kind: Int) :
            this(kind, owner, subject, list, extra, target)

    /**
     * Runs the branch chosen by kind; every kind returns Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Kinds other than 0, 1 and 2 fall to else and return Unit without doing anything.
        when (kind) {
            0 -> {
                // The non-null assertion relies on this instance having been built through the
                // kind 0 constructor.
                val activity = profileActivity!!
                // The connectivity check comes before the request is built. When offline, the
                // spinner is hidden, a message is shown and the method returns, so no request is
                // sent.
                if (!activity.internetChecker.isConnected()) {
                    activity.showLoading(false)
                    Snackbar.make(
                        activity.binding.root,
                        "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a \u06cc\u0627 \u0633\u0631\u0648\u0631 \u067e\u0627\u0633\u062e\u06af\u0648 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f.",
                        Snackbar.LENGTH_LONG
                    ).apply {
                        // Every failure Snackbar in this branch uses this tint. The success
                        // message uses a different one.
                        setBackgroundTint(Color.parseColor("#C62828"))
                        setTextColor(Color.WHITE)
                        show()
                    }
                    return Unit
                }

                // Reads the slots back in the order the kind 0 constructor stored them, then adds
                // device details from deviceInfoProvider.
                val request = CompleteProfileRequestDto(
                    owner as String,
                    subject as String,
                    list as String,
                    extra as String,
                    target as String,
                    activity.deviceInfoProvider.getDeviceId(),
                    activity.deviceInfoProvider.getDeviceBrand(),
                    activity.deviceInfoProvider.getDeviceModel(),
                    activity.deviceInfoProvider.getDeviceModel(),
                    activity.deviceInfoProvider.getOsVersion(),
                    activity.deviceInfoProvider.getAppVersion()
                )

                val repository = activity.repository
                // The request goes to the repository wrapped in an ApiCallBlock. The result is one
                // of the three outcome types handled below.
                when (val result = repository.safeApiCall(ApiCallBlock(repository, request, null, 4))) {
                    is ApiSuccess -> {
                        // The cast assumes a successful payload is a VerifyOtpResponseDto.
                        val response = result.data as VerifyOtpResponseDto
                        if (response.success) {
                            val data = response.data
                            val accessToken = data?.accessToken
                            // A true success flag is not enough on its own. Missing data, a null
                            // token or a blank token such as "  " counts as a failure and returns
                            // before any session or preference is written.
                            if (data == null || accessToken == null || accessToken.isBlank()) {
                                Snackbar.make(
                                    activity.binding.root,
                                    "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0634\u0633\u062a \u067e\u0633 \u0627\u0632 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u0646\u0627\u0642\u0635 \u0627\u0633\u062a.",
                                    Snackbar.LENGTH_LONG
                                ).apply {
                                    setBackgroundTint(Color.parseColor("#C62828"))
                                    setTextColor(Color.WHITE)
                                    show()
                                }
                                return Unit
                            }
                            // The session is stored under the access token and the mobile number
                            // taken from subject.
                            activity.sessionManager.saveSession(accessToken, subject as String)

                            val user = data.user
                            // Shop and owner fields are written only when the response includes a
                            // user.
                            if (user != null) {
                                val userEditor = CurrencyUtils.getPrefs(activity).edit()
                                userEditor.putString("shop_mobile", user.mobile)
                                userEditor.putString("owner_first_name", user.firstName)
                                userEditor.putString("owner_last_name", user.lastName)
                                userEditor.putString("shop_name", user.storeName)
                                userEditor.putBoolean("IS_PROFILE_COMPLETED", true)
                                userEditor.apply()
                            }

                            // The completion flag is written separately so that it is set even
                            // when user is null.
                            val editor = CurrencyUtils.getPrefs(activity).edit()
                            editor.putBoolean("IS_PROFILE_COMPLETED", true)
                            editor.apply()

                            // Shows the server's message when there is one, otherwise a fixed
                            // text.
                            Snackbar.make(
                                activity.binding.root,
                                response.message
                                    ?: "\u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.",
                                Snackbar.LENGTH_LONG
                            ).apply {
                                setBackgroundTint(Color.parseColor("#2E7D32"))
                                setTextColor(Color.WHITE)
                                show()
                            }

                            val intent = Intent(activity, MainActivity::class.java)
                            activity.startActivity(intent)
                            // finishAffinity closes this activity and those beneath it in the
                            // task, so Back does not return to the profile screens.
                            activity.finishAffinity()
                        } else {
                            Snackbar.make(
                                activity.binding.root,
                                response.message
                                    ?: "\u062e\u0637\u0627 \u062f\u0631 \u062a\u06a9\u0645\u06cc\u0644 \u062b\u0628\u062a\u200c\u0646\u0627\u0645",
                                Snackbar.LENGTH_LONG
                            ).apply {
                                setBackgroundTint(Color.parseColor("#C62828"))
                                setTextColor(Color.WHITE)
                                show()
                            }
                        }
                    }
                    is ApiError -> {
                        // Shows the error's message as it came from safeApiCall.
                        Snackbar.make(activity.binding.root, result.message, Snackbar.LENGTH_LONG).apply {
                            setBackgroundTint(Color.parseColor("#C62828"))
                            setTextColor(Color.WHITE)
                            show()
                        }
                    }
                    is ApiLoading -> {}
                }

                // Reached after an unsuccessful response, an ApiError, an ApiLoading and the
                // navigation to MainActivity, so each of these paths hides the spinner.
                activity.showLoading(false)
                return Unit
            }
            1 -> {
                // For kind 1: owner is the QuickPurchaseActivity, subject is the Invoice, list
                // holds its payments, extra holds the service items and target holds the metal
                // items.
                val payments = list as List<InvoicePayment>
                val invoice = subject as Invoice
                val ac = owner as QuickPurchaseActivity

                val metalItems = ac.metalItems
                val serviceItems = ac.serviceItems

                // The supplier is looked up on Dispatchers.IO through QuickPurchaseCoroutine,
                // using the id converted to Long. withContext resumes on the caller's dispatcher,
                // so the view writes that follow run there. A null supplierId gives null, which
                // clears any earlier selection.
                ac.selectedSupplier = invoice.supplierId?.let { supplierId ->
                    withContext(Dispatchers.IO, QuickPurchaseCoroutine(ac, supplierId.toLong(), null, 3))
                } as ir.tortaren.savinhesab.model.Supplier?

                ac.binding.tvContact.setText(QuickPurchaseActivity.supplierLabel(ac.selectedSupplier))
                // The stored date becomes the activity's selectedCalendar, so later date picks
                // start from the invoice's date.
                val invoiceDate = TextFieldUtils.toPersianDate(invoice.invoiceDate)
                ac.selectedCalendar = invoiceDate
                // The month is stored zero-based and printed one-based. For example, month 0 and
                // day 7 render as "/01/07" after zero padding.
                ac.binding.tvInvoiceDate.setText(
                    String.format(
                        Locale("fa"),
                        "%04d/%02d/%02d",
                        invoiceDate.year,
                        invoiceDate.month + 1,
                        invoiceDate.day
                    )
                )

                ac.binding.etInvoiceNumber.setText(invoice.number)
                ac.binding.etDescription.setText(invoice.description)

                // The numeric fields are set before the texts, so formatAmount reads the restored
                // values.
                ac.shipping = invoice.shipping
                ac.discount = invoice.discount
                ac.tax = invoice.tax

                ac.binding.etShipping.setText(QuickPurchaseActivity.formatAmount(ac.shipping))
                ac.binding.etDiscount.setText(QuickPurchaseActivity.formatAmount(ac.discount))
                ac.binding.etTax.setText(QuickPurchaseActivity.formatAmount(ac.tax))

                ac.remaining = invoice.remaining
                // When the invoice has no remaining type, a fixed label is used.
                ac.remainingType = invoice.remainingType ?: "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc"

                // associate keeps the last amount for each account. Two card payments on account 3
                // of 100 and 50 become {3: 50}.
                val cardInfos = payments
                    .filter { it.paymentType == "cardPayment" }
                    .associate { it.bankAccountId to it.amount }

                ac.bankPaymentAdapter.setAmounts(cardInfos)

                // Only the first cash payment is used. With none, the cash amount is 0.
                val cashPayment = payments.firstOrNull { it.paymentType == "cashPayment" }
                ac.cashAmount = cashPayment?.amount ?: 0L

                // A negative cash amount is shown as 0, while cashAmount keeps the real value. For
                // example, -500 displays as 0.
                ac.binding.etCash.setText(QuickPurchaseActivity.formatAmount(if (ac.cashAmount > 0) ac.cashAmount else 0L))
                ac.binding.etRemaining.setText(QuickPurchaseActivity.formatAmount(ac.remaining))
                ac.binding.actvRemainingType.setText(ac.remainingType, false)

                // Uses the same fallback label as remainingType, so both fields agree when the
                // invoice has no type.
                ac.selectedRemainingType = invoice.remainingType ?: "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc"
                ac.checkId = invoice.checkId
                ac.installmentId = invoice.installmentId
                ac.paymentDate = invoice.date

                // Clearing and then adding replaces whatever the screen held before. Service items
                // are added as given, while each metal item goes through copy() first.
                serviceItems.clear()
                serviceItems.addAll(extra as List<InvoiceItem>)
                metalItems.clear()
                metalItems.addAll((target as List<InvoiceItem>).map { it.copy() })

                // toList hands the adapter a separate list, so later edits to serviceItems do not
                // change what the adapter already holds.
                ac.invoiceAdapter.submitList(serviceItems.toList())
                ac.updateEmptyView()

                // Totals and the remainder are recalculated only after every field and list has
                // been restored.
                ac.updateTotals()
                ac.updateRemaining()

                return Unit
            }
            2 -> {
                // Kind 2 mirrors kind 1 for a QuickSaleActivity. owner is that activity, and the
                // other slots have the same meaning as in kind 1.
                val payments = list as List<InvoicePayment>
                val invoice = subject as Invoice
                val ac = owner as QuickSaleActivity

                val metalItems = ac.metalItems
                val serviceItems = ac.serviceItems

                // The customer is fetched on Dispatchers.IO through QuickSaleInvoiceJob. A null
                // customerId clears the selection.
                ac.selectedCustomer = invoice.customerId?.let { customerId ->
                    withContext(Dispatchers.IO, QuickSaleInvoiceJob(ac, customerId.toLong(), null, 3))
                } as ir.tortaren.savinhesab.model.Customer?

                ac.binding.tvContact.setText(QuickSaleActivity.customerLabel(ac.selectedCustomer))
                val invoiceDate = TextFieldUtils.toPersianDate(invoice.invoiceDate)
                // Here the converted date goes to invoiceDate, not selectedCalendar as in kind 1.
                ac.invoiceDate = invoiceDate
                ac.binding.tvInvoiceDate.setText(
                    String.format(
                        Locale("fa"),
                        "%04d/%02d/%02d",
                        invoiceDate.year,
                        invoiceDate.month + 1,
                        invoiceDate.day
                    )
                )

                ac.binding.etInvoiceNumber.setText(invoice.number)
                ac.binding.etDescription.setText(invoice.description)

                ac.shipping = invoice.shipping
                ac.discount = invoice.discount
                ac.tax = invoice.tax

                ac.binding.etShipping.setText(QuickSaleActivity.formatAmount(ac.shipping))
                ac.binding.etDiscount.setText(QuickSaleActivity.formatAmount(ac.discount))
                ac.binding.etTax.setText(QuickSaleActivity.formatAmount(ac.tax))

                ac.remaining = invoice.remaining
                ac.remainingType = invoice.remainingType ?: "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc"

                // As in kind 1, a later card payment on the same account overwrites an earlier
                // one.
                val cardInfos = payments
                    .filter { it.paymentType == "cardPayment" }
                    .associate { it.bankAccountId to it.amount }

                ac.bankPaymentAdapter.setAmounts(cardInfos)

                val cashPayment = payments.firstOrNull { it.paymentType == "cashPayment" }
                ac.cashAmount = cashPayment?.amount ?: 0L

                // As in kind 1, a non-positive cash amount is displayed as 0.
                ac.binding.etCash.setText(QuickSaleActivity.formatAmount(if (ac.cashAmount > 0) ac.cashAmount else 0L))
                ac.binding.etRemaining.setText(QuickSaleActivity.formatAmount(ac.remaining))
                ac.binding.actvRemainingType.setText(ac.remainingType, false)

                ac.selectedRemainingType = invoice.remainingType ?: "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc"
                ac.checkId = invoice.checkId
                ac.installmentId = invoice.installmentId
                ac.paymentDate = invoice.date

                serviceItems.clear()
                serviceItems.addAll(extra as List<InvoiceItem>)
                metalItems.clear()
                // Metal items are copied one by one, and service items are added as given.
                metalItems.addAll((target as List<InvoiceItem>).map { it.copy() })

                ac.invoiceAdapter.submitList(serviceItems.toList())
                ac.updateEmptyView()

                // Runs after all state is restored, so totals reflect the loaded invoice.
                ac.updateTotals()
                ac.updateRemaining()

                return Unit
            }
            else -> return Unit
        }
    }
}
