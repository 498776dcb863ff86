/*
 * With mode 0 it fetches subscription plans and loads them into the activity's planAdapter. Any
 * other mode waits two seconds, starts LauncherActivity and finishes the subscription screen. The
 * plan fetch keeps progress visible until finally hides it, and every failure path calls
 * showMessage.
 */
package app.ui

import android.content.Intent
import android.view.View
import ir.tortaren.savinhesab.LauncherActivity
import ir.tortaren.savinhesab.SubscriptionActivity
import kotlinx.coroutines.delay

class SubscriptionLoader(private val mode: Int, private val activity: SubscriptionActivity) {
    suspend fun load() {
        if (mode == 0) {
            loadPlans()
        } else {
            // If the coroutine is cancelled during this wait, the launcher is not started.
            delay(2000L)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
            Intent(activity, LauncherActivity::class.java).apply {
                addFlags(335544320)
            }.let(activity::startActivity)
            // Finishing after startActivity closes this screen once the launcher has been
            // requested.
            activity.finish()
        }
    }

    private suspend fun loadPlans() {
        val binding = activity.binding
        binding.progress.visibility = View.VISIBLE
        try {
            val response = activity.apiService.getPlans()
            if (response.isSuccessful) {
                val body = response.body()
                // A null body also fails this check and shows the error.
                if (body?.status == "success") {
                    // Null data becomes an empty list, which clears the adapter.
                    val plans = response.body()?.data ?: emptyList()
                    val planAdapter = activity.planAdapter
                    planAdapter.plans = plans
                    // The selection is reset to -1 because an old position may point to a
                    // different plan in the new list.
                    planAdapter.selectedPosition = -1
                    planAdapter.notifyDataSetChanged()
                } else {
                    activity.showMessage("خطا در دریافت لیست پلن‌ها")
                }
            } else {
                activity.showMessage("خطا در دریافت لیست پلن‌ها")
            }
        } catch (e: Exception) {
            activity.showMessage("خطای ارتباط با سرور")
        } finally {
            binding.progress.visibility = View.GONE
        }
    }
}
