/*
 * Saves a new customer or supplier record after checking for duplicates. The constructor captures
 * the form values, and run casts the activity according to kind and passes those values to
 * saveCustomer or saveSupplier. Each save path asks its DAO first for an existing phone, then for
 * an existing national code, and stops with a field error if either is found. Otherwise it builds
 * the entity, inserts it, shows a success Snackbar and finishes the activity.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.AddCustomerActivity
import ir.tortaren.savinhesab.AddSupplierActivity
import ir.tortaren.savinhesab.R
import ir.tortaren.savinhesab.model.Customer
import ir.tortaren.savinhesab.model.Supplier

class SaveContactCoroutine(
    val activity: AppCompatActivity,
    val phone: String,
    val nationalCode: String,
    val type: String,
    val legalName: String,
    val email: String,
    val address: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    // 0 saves a customer, any other value saves a supplier
    val kind: Int
) : suspend (Any?) -> Any? {
    // The add screens pass (activity, phone, second phone, type, company, address, notes, first name,
    // last name, gender, null, kind).
    constructor(activity: AppCompatActivity, phone: String, secondPhone: String, type: String, companyName: String,
        address: String, notes: String, firstName: String, lastName: String, gender: String, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(activity, phone, secondPhone, type, companyName, notes, address, firstName, lastName, gender, kind)
    /**
     * Lets an instance be called as a one-argument suspend function; the argument plays no part,
     * and the call yields run's Unit result.
     */
    override suspend fun invoke(scope: Any?): Any? = run()

    suspend fun run() {
        // The cast must match kind: kind 0 needs an AddCustomerActivity and any other value needs
        // an AddSupplierActivity, otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> {
                saveCustomer(activity as AddCustomerActivity, type, firstName, lastName, phone, legalName, city, nationalCode, email, address)
            }
            else -> {
                saveSupplier(activity as AddSupplierActivity, type, firstName, lastName, phone, legalName, city, nationalCode, email, address)
            }
        }
    }

    private suspend fun saveCustomer(
        activity: AddCustomerActivity,
        type: String,
        firstName: String,
        lastName: String,
        phone: String,
        legalName: String,
        city: String,
        nationalCode: String,
        email: String,
        address: String
    ) {
        val customerDao = activity.database.customerDao()
        // Phone is checked first, so a record that repeats both phone and national code reports
        // only the phone error. The early return leaves the database unchanged.
        val existingPhone = customerDao.findByPhone(phone)
        if (existingPhone != null) {
            activity.binding.phoneInputLayout.error = "شماره تلفن تکراری است"
            activity.binding.phoneInputLayout.requestFocus()
            return
        }
        // An empty national code skips the lookup and is stored as null, so any number of
        // customers can leave it out.
        if (nationalCode.isNotEmpty()) {
            val existingCode = customerDao.findByNationalCode(nationalCode)
            if (existingCode != null) {
                activity.binding.nationalCodeInputLayout.error = "کد ملی تکراری است"
                activity.binding.nationalCodeInputLayout.requestFocus()
                return
            }
        }
        // Empty optional inputs are stored as null rather than as empty strings. company_name is
        // kept only when type is exactly "legal"; for any other type it is stored as null, even if
        // a legal name was entered.
        val customer = Customer(
            type = type,
            phone = phone,
            description = if (email.isEmpty()) null else email,
            first_name = firstName,
            last_name = lastName,
            gender = city,
            company_name = if (type == "legal") legalName else null,
            national_code = if (nationalCode.isEmpty()) null else nationalCode,
            address = if (address.isEmpty()) null else address
        )
        // The success Snackbar and finish come after insert, so they run only if insert returns
        // without throwing.
        customerDao.insert(customer)
        Snackbar.make(activity.binding.root, "مشتری با موفقیت اضافه شد", Snackbar.LENGTH_LONG).setBackgroundTint(activity.getColor(R.color.green_primary)).show()
        activity.finish()
    }

    private suspend fun saveSupplier(
        activity: AddSupplierActivity,
        type: String,
        firstName: String,
        lastName: String,
        phone: String,
        legalName: String,
        city: String,
        nationalCode: String,
        email: String,
        address: String
    ) {
        val supplierDao = activity.database.supplierDao()
        // This follows the same flow as saveCustomer, but it goes through supplierDao, so
        // duplicates are looked for only among suppliers.
        val existingPhone = supplierDao.findByPhone(phone)
        if (existingPhone != null) {
            activity.binding.phoneInputLayout.error = "شماره تلفن تکراری است"
            activity.binding.phoneInputLayout.requestFocus()
            return
        }
        if (nationalCode.isNotEmpty()) {
            val existingCode = supplierDao.findByNationalCode(nationalCode)
            if (existingCode != null) {
                activity.binding.nationalCodeInputLayout.error = "کد ملی تکراری است"
                activity.binding.nationalCodeInputLayout.requestFocus()
                return
            }
        }
        val supplier = Supplier(
            type = type,
            phone = phone,
            description = if (email.isEmpty()) null else email,
            first_name = firstName,
            last_name = lastName,
            gender = city,
            company_name = if (type == "legal") legalName else null,
            national_code = if (nationalCode.isEmpty()) null else nationalCode,
            address = if (address.isEmpty()) null else address
        )
        supplierDao.insert(supplier)
        Snackbar.make(activity.binding.root, "فروشنده با موفقیت اضافه شد", Snackbar.LENGTH_LONG).setBackgroundTint(activity.getColor(R.color.green_primary)).show()
        // On either duplicate branch this line is never reached, so the screen stays open with the
        // failing field focused.
        activity.finish()
    }
}
