package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialog as FormDialog
import app.ui2.RegistrationFormBinding
import ir.tortaren.savinhesab.CustomersActivity
import ir.tortaren.savinhesab.SuppliersActivity
import ir.tortaren.savinhesab.model.Customer
import ir.tortaren.savinhesab.model.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveCustomerRecord(
    activity: CustomersActivity,
    recordName: String,
    recordPhone: String,
    recordEmail: String,
    recordAddress: String,
    recordCity: String,
    recordNote: String,
    recordType: String,
    recordLegalName: String,
    recordCode: String,
    recordCustomer: Customer,
    binding: RegistrationFormBinding,
    onError: (Customer) -> Unit,
    dialog: FormDialog
) {
    // Another customer with the same phone blocks the save
    val duplicateCustomer = activity.database.customerRepository().findByPhone(recordPhone)
    // Comparing ids lets a record being edited keep its own phone; only a different record with
    // that phone counts as a clash.
    if (duplicateCustomer != null && duplicateCustomer.id != recordCustomer.id) {
        // UI errors are set on the main thread. The early return leaves the stored customer
        // untouched. The last argument is 0 for the phone clash and 1 for the code clash below.
        withContext(Dispatchers.Main, DuplicateFieldValidator(binding, null, 0) as suspend CoroutineScope.() -> Any?)
        return
    }
    // A non-empty code must not belong to another customer either
    if (recordCode.isNotEmpty()) {
        // An empty code is never looked up, so many customers can share having no code.
        val duplicateCustomer = activity.database.customerRepository().getCustomerByCode(recordCode)
        if (duplicateCustomer != null && duplicateCustomer.id != recordCustomer.id) {
            withContext(Dispatchers.Main, DuplicateFieldValidator(binding, null, 1) as suspend CoroutineScope.() -> Any?)
            return
        }
    }
    // The id is kept; only the edited fields are replaced
    val updatedCustomer = recordCustomer.copy(
        type = recordType,
        first_name = recordName,
        last_name = recordCity,
        gender = recordEmail,
        phone = if (recordPhone.isNotEmpty()) recordPhone else recordCustomer.phone,
        address = recordAddress.ifEmpty { null },
        description = recordNote.ifEmpty { null },
        company_name = if (recordType == "legal") recordLegalName else null,
        national_code = if (recordCode.isNotEmpty()) recordCode else null
    )
    // This runs on the caller's dispatcher, and only after both checks have passed. Empty phone,
    // email and code are stored as null, and the legal name is cleared unless the type is exactly
    // "legal".
    activity.database.customerRepository().updateCustomer(updatedCustomer)
    withContext(Dispatchers.Main) {
        // The follow-up runs on the main thread with the saved copy. Customers pass 0 here where
        // suppliers pass 2.
        (EditPartyCoroutine(onError, updatedCustomer, activity, dialog, null, 0) as suspend CoroutineScope.() -> Any?)(this)
    }
}

internal suspend fun saveSupplierRecord(
    activity: SuppliersActivity,
    recordName: String,
    recordPhone: String,
    recordEmail: String,
    recordAddress: String,
    recordCity: String,
    recordNote: String,
    recordType: String,
    recordLegalName: String,
    recordCode: String,
    recordSupplier: Supplier,
    binding: RegistrationFormBinding,
    onError: (Supplier) -> Unit,
    dialog: FormDialog
) {
    // Another supplier with the same phone blocks the save
    val duplicateSupplier = activity.database.supplierRepository().findByPhone(recordPhone)
    // Same id rule as for customers: matching its own row by phone is allowed.
    if (duplicateSupplier != null && duplicateSupplier.id != recordSupplier.id) {
        // The last argument is 0 for the phone clash and 1 for the code clash below.
        withContext(Dispatchers.Main, DuplicateFieldErrorSetter(binding, null, 0) as suspend CoroutineScope.() -> Any?)
        return
    }
    // A non-empty code must not belong to another supplier either
    if (recordCode.isNotEmpty()) {
        val duplicateSupplier = activity.database.supplierRepository().getSupplierByCode(recordCode)
        if (duplicateSupplier != null && duplicateSupplier.id != recordSupplier.id) {
            withContext(Dispatchers.Main, DuplicateFieldErrorSetter(binding, null, 1) as suspend CoroutineScope.() -> Any?)
            return
        }
    }
    // The id is kept; only the edited fields are replaced
    val updatedSupplier = recordSupplier.copy(
        type = recordType,
        first_name = recordName,
        last_name = recordCity,
        gender = recordEmail,
        phone = if (recordPhone.isNotEmpty()) recordPhone else recordSupplier.phone,
        address = recordAddress.ifEmpty { null },
        description = recordNote.ifEmpty { null },
        company_name = if (recordType == "legal") recordLegalName else null,
        national_code = if (recordCode.isNotEmpty()) recordCode else null
    )
    // Reached only after the phone and code checks pass. Empty fields become null as for customers.
    activity.database.supplierRepository().updateSupplier(updatedSupplier)
    withContext(Dispatchers.Main) {
        (EditPartyCoroutine(onError, updatedSupplier, activity, dialog, null, 2) as suspend CoroutineScope.() -> Any?)(this)
    }
}
