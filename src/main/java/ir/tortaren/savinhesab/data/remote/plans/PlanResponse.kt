/*
 * Pairs a status string with a non-nullable list of Plan entries.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class PlanResponse(
    val status: String,
    val data: List<Plan>
)
