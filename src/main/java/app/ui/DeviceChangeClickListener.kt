/*
 * Handles clicks on the device-change confirmation screen, where type picks the behaviour: 0
 * confirms and any other value closes the activity. Both paths do nothing while activity.isLoading
 * is true. The confirm path runs three guards in order: a validated internet connection, a stored
 * mobile number, and a device_change_token intent extra. After that it calls showLoading(true) and
 * launches confirmDeviceChangeAction in the activity's lifecycleScope, so the coroutine is tied to
 * the activity's lifecycle.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import ir.tortaren.savinhesab.ConfirmDeviceChangeActivity
import ir.tortaren.savinhesab.LoginMobileActivity
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar

class DeviceChangeClickListener(
    private val activity: ConfirmDeviceChangeActivity,
    private val type: Int
): View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                if (!activity.isLoading) {
                    // 1️⃣ بررسی اتصال اینترنت
                    val connectivityManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    val caps = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Both INTERNET and VALIDATED must be present. A network that reports internet
                    // but has not passed validation counts as offline, and a null activeNetwork or
                    // null capabilities also gives false.
                    val isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                    if (!isConnected) {
                        (activity.binding.root as FrameLayout).let {
                            Snackbar.make(it, "اتصال اینترنت برقرار نیست.", Snackbar.LENGTH_LONG).apply {
                                setBackgroundTint(Color.parseColor("#C62828"))
                                setTextColor(Color.WHITE)
                                show()
                            }
                        }

                        return
                    }

                    // 2️⃣ گرفتن شماره موبایل
                    val pending = activity.sessionManager.getMobileNumber()

                    // A missing or blank number shows the error and then finishes this screen,
                    // because confirmation cannot proceed without a phone.
                    if (pending.isNullOrBlank()) {

                        (activity.binding.root as FrameLayout).let {
                            Snackbar.make(it, "شماره موبایل یافت نشد.", Snackbar.LENGTH_LONG).apply {
                                setBackgroundTint(Color.parseColor("#C62828"))
                                setTextColor(Color.WHITE)
                                show()
                            }
                        }

                        activity.finish()
                        return
                    }

                    // 3️⃣ گرفتن توکن از Intent
                    val token = activity.intent.getStringExtra("device_change_token")
                    // Without a token the user is sent back to mobile login. finishAffinity closes
                    // this activity and those below it in the task, so pressing back does not
                    // return here.
                    if (token.isNullOrBlank()) {
                        val intent = Intent(activity, LoginMobileActivity::class.java)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                        return
                    }
                    // 4️⃣ شروع تأیید تغییر دستگاه
                    activity.showLoading(true)
                    activity.lifecycleScope.launch {
                        // The stored phone goes in as userPhone and the intent token as code.
                        confirmDeviceChangeAction(
                            userPhone = pending,
                            code = token,
                            activity = activity
                        )
                    }
                }
            }
            else -> {
                if (!activity.isLoading) {
                    activity.finish()

                }
            }
        }

    }
}
