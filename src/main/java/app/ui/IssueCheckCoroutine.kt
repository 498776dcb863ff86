/*
 * Marks the existing check as "transfered", then inserts a new pending check of type "issued" that
 * links back through originalCheckId. The new check copies the number, bank, amount and due date,
 * takes the given owner, stores sayadId in purpose and note in description.
 */
package app.ui

import ir.tortaren.savinhesab.AddEditCheckActivity
import ir.tortaren.savinhesab.model.Check

class IssueCheckCoroutine(
    private val activity: AddEditCheckActivity,
    private val check: Check,
    private val ownerName: String,
    private val sayadId: String,
    private val note: String
) {
    suspend operator fun invoke(): Any? {
        activity.database.checkDao().updateCheckStatus(check.id, "transfered")
        
        // Add an issued check referencing this one
        val issuedCheck = Check(
            type = "issued",
            checkNumber = check.checkNumber,
            bankName = check.bankName,
            amount = check.amount,
            dueDate = check.dueDate,
            ownerName = ownerName,
            purpose = sayadId,
            description = note,
            status = "pending",
            originalCheckId = check.id
        )
        // The result is whatever insertCheck returns, passed back unchanged.
        return activity.database.checkDao().insertCheck(issuedCheck)
    }
}
