/*
 * Describes one plan: id, name, slug, length in days, price, sort order and optional description.
 */
package ir.tortaren.savinhesab.data.remote.plans

data class Plan(
    val id: Int,
    val name: String,
    val slug: String,
    val duration_days: Int,
    val price: Long,
    val sort_order: Long,
    val description: String?
)
