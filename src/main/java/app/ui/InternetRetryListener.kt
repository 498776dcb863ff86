/*
 * Handles clicks on the internet-required screen. Mode 0 checks whether the active network reports
 * internet access and the capability 16. If both are present, it opens LauncherActivity and closes
 * this screen. If either is missing, it shows a retry message instead. Any other mode closes every
 * activity in the task.
 */
package app.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import ir.tortaren.savinhesab.InternetRequiredActivity
import ir.tortaren.savinhesab.LauncherActivity

class InternetRetryListener(
    private val mode: Int,
    private val activity: InternetRequiredActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val cm = activity.getSystemService("connectivity") as ConnectivityManager
                val network = cm.activeNetwork
                // With no active network, caps stays null and the else branch shows the message.
                val caps = if (network != null) cm.getNetworkCapabilities(network) else null
                // 16: the connection has been validated
                if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && caps.hasCapability(16)
                ) {
                    activity.startActivity(Intent(activity, LauncherActivity::class.java))
                    // Finishing removes this screen from the back stack, so going back will not
                    // return to it.
                    activity.finish()
                } else {
                    val message = activity.tvMessage
                    message.setText("هنوز اتصال اینترنت برقرار نشده است. لطفاً اینترنت را بررسی کرده و دوباره تلاش کنید.")
                }
            }
            else -> {
                // finishAffinity closes this activity and those below it in the same task.
                activity.finishAffinity()
            }
        }
    }
}
