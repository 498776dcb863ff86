/*
 * Handles item clicks from list pickers and does one of three things, chosen by the kind code
 * given at construction. Kind 0 passes the clicked position to a confirm-dialog callback. Kind 1
 * works for the quick purchase screen and any other kind works for the quick sale screen. On those
 * screens, choosing a check or installment payment opens a data-entry dialog, pre-filled from the
 * activity's current or edited record. Choosing any payment type also clears the record of the
 * payment type being left, unless the invoice is being edited. The activity's fields
 * `paymentType`, `currentCheck`, `currentInstallment` and `selectedParty` are the shared state
 * read and written here.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.NestedScrollView
import app.tasks.InstallmentDialogBinding
import app.tasks.TextFieldUtils
import app.ui.ClickDispatcher
import app.ui.DismissClickListener
import app.ui.FilterTextWatcher
import app.ui.FormSubmitListener
import app.ui2.CashFundBinding
import app.util.CurrencyUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.app.AlertDialog as f_2
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.QuickPurchaseActivity
import ir.tortaren.savinhesab.QuickSaleActivity
import ir.tortaren.savinhesab.R
import java.util.Locale
import ka.m_2

/**
 * The roles of source and target depend on kind. For 0 they are a ConfirmDialogBuilder and the
 * AlertDialog it built. For 1 they are the option strings and a QuickPurchaseActivity. For any
 * other value they are the option strings and a QuickSaleActivity. A mismatched pair only fails,
 * with a ClassCastException, when an item is clicked.
 */
class PickerItemClickListener(
    @JvmField val kind: Int,
    @JvmField val source: Any,
    @JvmField val target: Any
) : AdapterView.OnItemClickListener {
    /**
     * The view and id arguments are ignored; only position is used, as an index into the options
     * array or as the value passed to the callback.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?,
        position: Int,
        id: Long) {
        when (kind) {
            0 -> {
                val builder = source as ConfirmDialogBuilder
                val dialog = target as f_2
                // If the builder has no callback, the click does nothing and the dialog is left as
                // it is.
                builder.callback?.invoke(dialog, position)
                return
            }


            1 -> {
                val options = source as Array<String>
                val activity = target as QuickPurchaseActivity

                val tipoadex = QuickPurchaseActivity.requestCode
                // The position must be within the options array, or an IndexOutOfBoundsException
                // is thrown before any state changes.
                val selectedOption = options[position]
                // A check or installment payment needs a party, except when an existing invoice is
                // being edited. Other options always pass. For example, choosing the check option
                // with no party and no edit falls to the snackbar branch.
                if (activity.isEditing || (selectedOption != "چکی" && selectedOption != "قسطی") || activity.selectedParty != null) {
                    // The type is stored before the dialogs are built, so it stays set even if the
                    // user cancels the dialog. Options not matched below, such as a cash type,
                    // only set this field.
                    activity.paymentType = selectedOption
                    when (selectedOption) {
                        "چکی" -> {
                            val binding = CashFundBinding.inflate(activity.getLayoutInflater())
                            val etDate = binding.dateInput as TextInputEditText
                            val etDescription = binding.labelView as TextInputEditText
                            val etAmount = binding.amountInput as TextInputEditText
                            val builder = s6.b_2(activity)
                            builder.apply {
                                // The title is picked before currentCheck is replaced from
                                // editingCheck below. So it reflects the state as it was when the
                                // option was clicked.
                                setTitle(if ((activity.currentCheck != null && activity.editingCheck != null)) "ویرایش چک"
                                else "ثبت چک")
                                setView(binding.rootView as NestedScrollView)
                                builder.e("تایید", null)
                                setNegativeButton("انصراف", null)

                            }

                            val dialog = builder.a()

                            // The party's display name goes into the dialog and is passed to the
                            // submit listener. For a real party with a first name and no last
                            // name, the null becomes empty and trim drops the trailing space. With
                            // no party, which the guard allows only while editing, the name is
                            // empty.
                            val partyName = if (activity.selectedParty != null) {
                                val party = activity.selectedParty!!
                                when (party.type) {
                                    "real" -> "${party.first_name ?: ""} ${party.last_name ?: ""}".trim()

                                    "legal" -> party.company_name ?: ""
                                    else -> "فروشنده نقدی"
                                }
                            } else {
                                ""
                            }


                            (binding.partyInput as TextInputEditText).setText(partyName)

                            // This default description names the invoice number from the
                            // activity's form. It is overwritten below by the check's purpose when
                            // a check is pre-filled.
                            etDescription.setText("بابت فاکتور شماره ${activity!!.binding.inputEight.text}")
                            val currencySymbol = CurrencyUtils.currencyUnit(activity)
                            (binding.amountLayout as TextInputLayout).hint =
                                " مبلغ چک($currencySymbol)"

                            // Load existing data if editing
                            if (activity.isEditing) {
                                // When editing, the dialog works on a copy of the edited check, so
                                // typing does not touch editingCheck until it is submitted. If
                                // editingCheck is null, currentCheck becomes null and the amount
                                // falls back to the invoice total.
                                activity.currentCheck = activity.editingCheck?.copy()
                            }


                            // Setup date picker
                            val selectedDateMillis = m_2()
                            // The start date is the check's due date if one exists, else the
                            // activity calendar's current time in milliseconds.
                            selectedDateMillis.V =
                                activity.currentCheck?.dueDate ?: activity.calendar.timeInMillis
                            val pd = TextFieldUtils.toPersianDate(selectedDateMillis.V)
                            // The check dialog shows the date as day, month name and year. The
                            // installment dialog below uses a numeric form instead.
                            etDate.setText(
                                String.format(
                                    TextFieldUtils.joinParts(pd.day, " ", pd.monthName(), " ", pd.year)
                                )
                            )

                            // The date field opens its picker through ClickDispatcher. It shares
                            // the same holder object, so a picked date is visible to the submit
                            // listener built with that holder.
                            etDate.setOnClickListener(
                                ClickDispatcher(
                                    activity,
                                    selectedDateMillis,
                                    binding,
                                    1
                                )
                            )

                            // Amount input text watcher
                            etAmount.addTextChangedListener(
                                FilterTextWatcher(
                                    etAmount
                                )
                            )

                            // Pre-fill data if editing
                            activity.currentCheck?.let { check ->
                                (binding.checkNumberInput as TextInputEditText).setText(check.checkNumber)
                                (binding.bankNameInput as TextInputEditText).setText(check.bankName)
                                // The watcher is added before these setText calls, so pre-filled
                                // amounts pass through the same filtering as typed ones.
                                etAmount.setText(QuickPurchaseActivity.formatAmount(check.amount))
                                etDescription.setText(check.purpose ?: "")
                                (binding.descriptionInput as TextInputEditText).setText(check.description ?: "")
                            } ?: run {
                                // Set default amount to total invoice amount
                                etAmount.setText(QuickPurchaseActivity.formatAmount(activity.totalAmount))
                            }

                            // The dialog must be shown before getButton is called. AlertDialog
                            // creates its buttons only when shown and returns null before that.
                            dialog.show()

                            val btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            // Setting the listener straight on the button replaces the dialog's
                            // own click handling. The dialog then stays open unless
                            // FormSubmitListener closes it.
                            btnPositive.setOnClickListener(
                                FormSubmitListener(
                                    activity,
                                    binding,
                                    selectedDateMillis,
                                    partyName,
                                    dialog,
                                    1
                                )
                            )
                            val btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            // The cancel button is handled the same way, with DismissClickListener
                            // mode 0 for the purchase check dialog.
                            btnNegative.setOnClickListener(DismissClickListener(dialog, 0))

                            // Reset installment if switching to check payment
                            if (!activity.isEditing) {
                                // This runs after the dialog is built. Outside edit mode a check
                                // left over from an earlier pick is not cleared, so picking the
                                // check option again pre-fills that check.
                                activity.currentInstallment = null
                            }
                        }

                        "قسطی" -> {
                            // The installment path mirrors the check path, but uses the
                            // installment layout and currentInstallment instead of currentCheck.
                            val binding = InstallmentDialogBinding.inflate(activity.getLayoutInflater())
                            val etInvoice = binding.invoiceLabel as TextInputEditText
                            val etAmount = binding.amountInput as TextInputEditText
                            val etDate = binding.dateInput as TextInputEditText
                            val builder = s6.b_2(activity)
                            builder.apply {
                                // Unlike the check title, this depends only on whether an
                                // installment record already exists.
                                setTitle(if (activity.currentInstallment != null) "ویرایش قسط"
                                else "ثبت قسط")
                                setView(binding.rootView as NestedScrollView)
                                builder.e("تایید", null)
                                setNegativeButton("انصراف", null)
                            }


                            val dialog = builder.a()


                            // The same name rules as the check dialog apply. The fallback label is
                            // the cash-seller text, because this is the purchase screen.
                            val partyName = if (activity.selectedParty != null) {
                                val party = activity.selectedParty!!
                                when (party.type) {
                                    "real" -> "${party.first_name ?: ""} ${party.last_name ?: ""}".trim()

                                    "legal" -> party.company_name ?: ""
                                    else -> "فروشنده نقدی"
                                }
                            } else ""
                            // The hint gives a per-installment amount, not the invoice total.
                            // Unlike the check path, nothing fills the amount when there is no
                            // record.
                            val currencySymbol = CurrencyUtils.currencyUnit(activity)
                            (binding.amountLayout as TextInputLayout).hint =
                                " مبلغ هر قسط($currencySymbol)"



                            // Setup date picker
                            val selectedDate = m_2()
                            // The installment's start date is used if set, else the activity
                            // calendar's current time.
                            selectedDate.V =
                                activity.currentInstallment?.startDate ?: activity.calendar.timeInMillis
                            val pd = TextFieldUtils.toPersianDate(selectedDate.V)
                            // The date is padded to year/month/day under the Persian locale. Month
                            // is treated as zero-based, so month 0 and day 5 display as "/01/05"
                            // after the year.
                            etDate.setText(
                                String.format(
                                    Locale("fa"),
                                    "%04d/%02d/%02d",
                                    pd.year,
                                    pd.month + 1,
                                    pd.day
                                )
                            )



                            // Mode 2 tells ClickDispatcher this is the purchase installment
                            // dialog; the check dialog used mode 1.
                            etDate.setOnClickListener(
                                ClickDispatcher(activity, selectedDate,binding, 2)
                            )

                            // Amount input text watcher
                            etAmount.addTextChangedListener(
                                FilterTextWatcher(
                                    etAmount
                                )
                            )

                            (binding.partyInput as TextInputEditText).setText(partyName)

                            // The invoice-number label is set first, then replaced by the
                            // installment's own description if one exists; a null description
                            // becomes empty.
                            etInvoice.setText("بابت فاکتور شماره ${activity!!.binding.inputEight.text}")

                            // Pre-fill data if editing
                            activity.currentInstallment?.let { inst ->
                                etAmount.setText(QuickPurchaseActivity.formatAmount(inst.installmentAmount))
                                (binding.installmentCountInput as TextInputEditText).setText(inst.totalInstallments.toString())
                                (binding.periodInput as TextInputEditText).setText(inst.periodMonths.toString())
                                etInvoice.setText(inst.description ?: "")
                            }

                            // As with the check dialog, the buttons can be fetched only after
                            // show.
                            dialog.show()

                            val btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            // FormSubmitListener takes its arguments here in a different order
                            // from the check dialog; mode 2 selects the installment handling.
                            btnPositive.setOnClickListener(
                                FormSubmitListener(binding, activity, partyName, selectedDate, dialog, 2)
                            )
                            val btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            btnNegative.setOnClickListener(DismissClickListener(dialog, 1))

                            // Reset check if switching to installment payment
                            if (!activity.isEditing) {
                                // Leaving a check for an installment clears the check, but only
                                // outside edit mode, so an edited invoice keeps both records.
                                activity.currentCheck = null
                            }
                        }

                        "اعتباری" -> {
                            // Reset payment details
                            if (!activity.isEditing) {
                                // The credit option carries no extra details, so both records are
                                // dropped outside edit mode.
                                activity.currentCheck = null
                                activity.currentInstallment = null
                            }
                        }
                    }
                } else {
                    // This is reached only for a check or installment option with no party and no
                    // edit. paymentType is left unchanged.
                    val snackbar = Snackbar.make(
                        activity.binding.rootView,
                        "برای ثبت چک یا قسط، ابتدا فروشنده را انتخاب کنید",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setBackgroundTint(activity.getColor(R.color.red_error))
                    snackbar.show()
                    // The dropdown text is reset to the credit option so the field does not show
                    // the refused choice.
                    activity.binding.dropdown.setText("اعتباری", false)
                }
                return
            }

            else -> {
                // The sale branch repeats the purchase logic for QuickSaleActivity, using the
                // buyer wording and its own mode codes.
                val options = source as Array<String>
                val activity = target as QuickSaleActivity

                val selectedOption = options[position]
                val selectedFact = QuickSaleActivity.requestCode


                // The same rule as the purchase screen applies: check or installment needs a
                // selected buyer unless editing.
                if (activity.isEditing || (selectedOption != "چکی" && selectedOption != "قسطی") || activity.selectedParty != null) {
                    activity.paymentType = selectedOption
                    when (selectedOption) {
                        "چکی" -> {

                            val binding = CashFundBinding.inflate(activity.getLayoutInflater())
                            val etDate = binding.dateInput as TextInputEditText
                            val etDescription = binding.labelView as TextInputEditText
                            val etAmount = binding.amountInput as TextInputEditText

                            val builder = s6.b_2(activity)
                            builder.apply {
                                // As on the purchase side, "edit" appears only when both the
                                // current and the edited check exist before the copy below.
                                setTitle(if (activity.currentCheck != null && activity.editingCheck != null) "ویرایش چک"
                                else "ثبت چک")
                                setView(binding.rootView as NestedScrollView)
                                builder.e("تایید", null)
                                setNegativeButton("انصراف", null)
                            }


                            val dialog = builder.a()
                            // For unknown party types the fallback is the cash-buyer label instead
                            // of the cash-seller one.
                            val partyName = if (activity.selectedParty != null) {
                                val party = activity.selectedParty!!
                                when (party.type) {
                                    "real" -> "${party.first_name ?: ""} ${party.last_name ?: ""}".trim()

                                    "legal" -> party.company_name ?: ""
                                    else -> "خریدار نقدی"
                                }
                            } else ""


                            val currencySymbol = CurrencyUtils.currencyUnit(activity)
                            (binding.amountLayout as TextInputLayout).hint =
                                "مبلغ چک($currencySymbol)"

                            (binding.partyInput as TextInputEditText).setText(partyName)

                            // This description is later replaced by the check's purpose when a
                            // check exists.
                            etDescription.setText("بابت فاکتور شماره ${activity!!.binding.inputEight.text}")

                            // Load existing data if editing
                            if (activity.isEditing) {
                                // Editing works on a copy of editingCheck; a null editingCheck
                                // clears currentCheck.
                                activity.currentCheck = activity.editingCheck?.copy()
                            }


                            // Setup date picker
                            val selectedDateMillis = m_2()
                            // The due date falls back to the activity calendar's current time when
                            // there is no check.
                            selectedDateMillis.V =
                                activity.currentCheck?.dueDate ?: activity.calendar.timeInMillis
                            val pd2 = TextFieldUtils.toPersianDate(selectedDateMillis.V)
                            etDate.setText(
                                String.format(
                                    TextFieldUtils.joinParts(pd2.day, " ", pd2.monthName(), " ", pd2.year)
                                )
                            )

                            // ClickDispatcher mode 4 marks the sale check dialog.
                            etDate.setOnClickListener(
                                ClickDispatcher(
                                    activity,
                                    selectedDateMillis,
                                    binding ,
                                    4
                                )
                            )

                            // Amount input text watcher
                            etAmount.addTextChangedListener(
                                FilterTextWatcher(
                                    etAmount
                                )
                            )

                            // Pre-fill data if editing
                            activity.currentCheck?.let { check ->
                                (binding.checkNumberInput as TextInputEditText).setText(check.checkNumber)
                                (binding.bankNameInput as TextInputEditText).setText(check.bankName)
                                // The sale check pre-fill sets number, bank, amount and purpose;
                                // the description field is left empty. Without a check, the amount
                                // defaults to the invoice total.
                                etAmount.setText(QuickSaleActivity.formatAmount(check.amount))
                                etDescription.setText(check.purpose ?: "")

                            } ?: run {
                                // Set default amount to total invoice amount
                                etAmount.setText(QuickSaleActivity.formatAmount(activity.totalAmount))
                            }

                            // This must come before getButton, which returns null until the dialog
                            // is shown.
                            dialog.show()

                            val btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            // The sale check uses yet another argument order for
                            // FormSubmitListener, with mode 4.
                            btnPositive.setOnClickListener(
                                FormSubmitListener(
                                    activity,
                                    dialog,
                                    binding,
                                    selectedDateMillis,
                                    partyName,
                                    4
                                )
                            )

                            // Reset installment if switching to check payment
                            if (!activity.isEditing) {
                                // This runs after the dialog has read currentCheck; outside edit
                                // mode only the installment is cleared.
                                activity.currentInstallment = null
                            }
                        }

                        "قسطی" -> {

                            val binding = InstallmentDialogBinding.inflate(activity.getLayoutInflater())
                            val etInvoice = binding.invoiceLabel as TextInputEditText
                            val etAmount = binding.amountInput as TextInputEditText
                            val etDate = binding.dateInput as TextInputEditText
                            val builder = s6.b_2(activity)
                            builder.apply {
                                // The title depends only on whether currentInstallment is already
                                // set.
                                setTitle(
                                    if (activity.currentInstallment != null) "ویرایش قسط"
                                    else "ثبت قسط")
                                setView(binding.rootView as NestedScrollView)
                                builder.e("تایید", null)
                                setNegativeButton("انصراف", null)
                            }

                            val dialog = builder.a()
                            // This uses the same name rules as the sale check dialog, with the
                            // cash-buyer fallback.
                            val partyName = if (activity.selectedParty != null) {
                                val party = activity.selectedParty!!
                                when (party.type) {
                                    "real" -> "${party.first_name ?: ""} ${party.last_name ?: ""}".trim()

                                    "legal" -> party.company_name ?: ""
                                    else -> "خریدار نقدی"
                                }
                            } else ""

                            val currencySymbol = CurrencyUtils.currencyUnit(activity)
                            (binding.amountLayout as TextInputLayout).hint =
                                "مبلغ هر قسط($currencySymbol)"


                            // Setup date picker
                            val selectedDate = m_2()
                            // The start date comes from the existing installment, else from the
                            // activity calendar.
                            selectedDate.V =
                                activity.currentInstallment?.startDate ?: activity.calendar.timeInMillis
                            val pd3 = TextFieldUtils.toPersianDate(selectedDate.V)
                            // This uses the same zero-padded Persian-locale year/month/day format
                            // as the purchase installment, with month shifted from zero-based.
                            etDate.setText(
                                String.format(
                                    Locale("fa"),
                                    "%04d/%02d/%02d",
                                    pd3.year,
                                    pd3.month + 1,
                                    pd3.day
                                )
                            )

                            // ClickDispatcher mode 3 marks the sale installment dialog.
                            etDate.setOnClickListener(
                                ClickDispatcher(
                                    activity,
                                  selectedDate, binding,
                                    3
                                )
                            )

                            // Amount input text watcher
                            etAmount.addTextChangedListener(
                                FilterTextWatcher(
                                    etAmount
                                )
                            )

                            (binding.partyInput as TextInputEditText).setText(partyName)

                            etInvoice.setText("بابت فاکتور شماره ${activity!!.binding.inputEight.text}")

                            // Pre-fill data if editing
                            activity.currentInstallment?.let { inst ->
                                etAmount.setText(QuickSaleActivity.formatAmount(inst.installmentAmount))
                                (binding.installmentCountInput as TextInputEditText).setText(inst.totalInstallments.toString())
                                (binding.periodInput as TextInputEditText).setText(inst.periodMonths.toString())
                                // An existing installment's description replaces the
                                // invoice-number label; null becomes empty.
                                etInvoice.setText(inst.description ?: "")
                            }

                            dialog.show()

                            val btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            // FormSubmitListener mode 3 handles the sale installment, after the
                            // dialog has been shown.
                            btnPositive.setOnClickListener(
                                FormSubmitListener(
                                    binding,
                                    activity,
                                    partyName,
                                    selectedDate,
                                    dialog,
                                    3
                                )
                            )
                            val btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            // DismissClickListener mode 2 is used for this dialog's cancel button.
                            btnNegative.setOnClickListener(DismissClickListener(dialog, 2))

                            // Reset check if switching to installment payment
                            if (!activity.isEditing) {
                                // Switching to installment outside edit mode drops any check
                                // chosen earlier on the sale screen.
                                activity.currentCheck = null
                            }
                        }

                        "اعتباری" -> {
                            // Reset payment details
                            if (!activity.isEditing) {
                                // The credit option clears both payment records unless an invoice
                                // is being edited.
                                activity.currentCheck = null
                                activity.currentInstallment = null
                            }
                        }
                    }

                }
                else {
                    // The sale warning asks the user to pick a buyer first; paymentType keeps its
                    // previous value.
                    val snackbar2 = Snackbar.make(
                        activity.binding.rootView,
                        "ابتدا خریدار را انتخاب کنید",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar2.setBackgroundTint(activity.getColor(R.color.red_error))
                    snackbar2.show()
                    // The dropdown is put back to the credit option so it matches a type that
                    // needs no party.
                    activity.binding.dropdown.setText("اعتباری", false)
                }


                return
            }

        }

    }}
