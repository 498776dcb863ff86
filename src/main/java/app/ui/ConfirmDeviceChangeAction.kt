/*
 * Sends a device-change confirmation for a phone number and code, together with details of the
 * current device, and then reacts to the server's reply. The work runs inside whenStarted, so it
 * starts only once the activity is at least STARTED and is paused while the activity is below that
 * state. A failed call, or a reply whose success flag is false, shows a red snackbar and clears
 * the activity's loading state. An accepted reply shows a dialog whose button opens OTP
 * verification and closes this screen, and a Loading result does nothing.
 */
package app.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.lifecycle.whenStarted
import network.ApiClientFactory
import app.api.ContactApi
import app.api.result.Failure
import app.api.result.Loading
import app.api.result.Success
import com.google.android.material.snackbar.Snackbar
import ir.tortaren.savinhesab.ConfirmDeviceChangeActivity
import ir.tortaren.savinhesab.OtpVerificationActivity
import ir.tortaren.savinhesab.data.remote.dto.ConfirmDeviceChangeRequestDto
import ir.tortaren.savinhesab.data.remote.dto.ConfirmDeviceChangeResponseDto

suspend fun confirmDeviceChangeAction(
    activity: ConfirmDeviceChangeActivity,
    userPhone: String,
    code: String
) {
    // Keeping the network call and the UI calls in this block means the snackbar, dialog and
    // navigation run only while the activity is started.
    activity.whenStarted {
        val ktor = ApiClientFactory.create(activity)
        val contactApi = ContactApi(ktor)

        val deviceHelper = activity.deviceInfoProvider
        val mac = deviceHelper.deviceId
        val macAddress = deviceHelper.macAddress
        val ipAddress = deviceHelper.ipAddress
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val version = deviceHelper.version

        // Arguments follow the DTO constructor order: phone, code, then device fields. Here mac
        // holds the provider's deviceId, while macAddress holds its separate MAC value, and both
        // are sent.
        val body = ConfirmDeviceChangeRequestDto(
            userPhone, code, mac, macAddress, ipAddress, model, androidVersion, version
        )

        when (val result =
            contactApi.execute { ktor.api.confirmDeviceChange(body) }) {
            is Success -> {
                // The cast assumes every Success payload is a ConfirmDeviceChangeResponseDto; any
                // other type would throw ClassCastException.
                val response = result.data as ConfirmDeviceChangeResponseDto
                // A Success result can still carry a rejection. It gets the same red snackbar as a
                // failure, using the server message or a fallback, and the return leaves the block
                // before any dialog is built.
                if (!response.success) {
                    Snackbar.make(
                        activity.binding.root,
                        response.message ?: "خطا در تایید دستگاه",
                        Snackbar.LENGTH_SHORT
                    )
                        .setBackgroundTint(Color.parseColor("#C62828"))
                        .setTextColor(Color.WHITE)
                        .show()
                    activity.setLoading(false)
                    return@whenStarted
                }

                unnamed.ConfirmDialogBuilder(activity).apply {
                    title = "اعلان تغییر دستگاه"
                    setMessage(response.message
                        ?: "دستگاه قبلی غیرفعال و این دستگاه مجاز شد.لطفا مجدد وارد شوید.")
                    positiveText = "باشه"
                    // Both callback arguments are ignored. Finishing after startActivity removes
                    // this screen, so Back from OTP verification does not return here.
                    positiveListener = object : Function2<Any?, Any?, Unit> {
                        override fun invoke(dialog: Any?, which: Any?) {
                            val intent = Intent(
                                activity,
                                OtpVerificationActivity::class.java
                            )
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                }.show()
            }

            is Failure -> {
                Snackbar.make(
                    activity.binding.root,
                    result.error ?: "خطا در تایید تغییر دستگاه",
                    Snackbar.LENGTH_SHORT
                )
                    .setBackgroundTint(Color.parseColor("#C62828"))
                    .setTextColor(Color.WHITE)
                    .show()
                // Loading is cleared only on error paths; after an accepted reply it stays set
                // until the dialog's button finishes the activity.
                activity.setLoading(false)
            }

            is Loading -> {}
        }
    }
}
