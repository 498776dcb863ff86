/*
 * Handles the buttons of the contact form in ContactUsActivity, chosen by the action code given at
 * construction. Action 0 reads the five form fields and checks them, stopping at the first
 * failure. It then gathers a stored installation id, the app version and device details into a
 * ContactRequest, and passes a ContactSubmitCoroutine carrying that request to va.y_2.s with the
 * activity's scope. Action 1 closes the activity, and any other value goes through the back-press
 * dispatcher. Each EditText field of the activity must be set before a tap, or the click ends in
 * ka.h.k and a throw.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import ir.tortaren.savinhesab.ContactUsActivity;
import ir.tortaren.savinhesab.data.remote.model.ContactRequest;

import java.util.UUID;
import java.util.regex.Pattern;

public final class ContactUsClickListener implements View.OnClickListener {

    public final int action;

    public final ContactUsActivity activity;

    public ContactUsClickListener(ContactUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int action = this.action;
        ContactUsActivity contactUsActivity = this.activity;
        switch (action) {
            case 0:
                EditText firstNameField = contactUsActivity.edtFirstName;
                if (firstNameField == null) {
                    ka.h.k("edtFirstName");
                    throw null;
                }
                String firstName = sa.i.G(firstNameField.getText().toString()).toString();
                EditText lastNameField = contactUsActivity.edtLastName;
                if (lastNameField == null) {
                    ka.h.k("edtLastName");
                    throw null;
                }
                String lastName = sa.i.G(lastNameField.getText().toString()).toString();
                EditText shopNameField = contactUsActivity.edtShopName;
                if (shopNameField == null) {
                    ka.h.k("edtShopName");
                    throw null;
                }
                String shopName = sa.i.G(shopNameField.getText().toString()).toString();
                EditText mobileField = contactUsActivity.edtMobile;
                if (mobileField == null) {
                    ka.h.k("edtMobile");
                    throw null;
                }
                String mobile = sa.i.G(mobileField.getText().toString()).toString();
                EditText messageField = contactUsActivity.edtMessage;
                if (messageField == null) {
                    ka.h.k("edtMessage");
                    throw null;
                }
                String message = sa.i.G(messageField.getText().toString()).toString();
                // The checks run in a fixed order and only the first failing one is reported. For
                // example, a blank first name hides a bad mobile number until the name is filled.
                if (firstName.length() == 0) {
                    contactUsActivity.showMessage("نام کاربر ثبت نشده است", true);
                    return;
                }
                if (lastName.length() == 0) {
                    contactUsActivity.showMessage("نام خانوادگی کاربر ثبت نشده است", true);
                    return;
                }
                if (shopName.length() == 0) {
                    contactUsActivity.showMessage("نام فروشگاه ثبت نشده است", true);
                    return;
                }
                if (mobile.length() == 0) {
                    contactUsActivity.showMessage("شماره همراه ثبت نشده است", true);
                    return;
                }
                // The number must be exactly eleven digits starting with 09. For example,
                // 09123456789 passes, while 9123456789 (ten digits) and +989123456789 fail.
                if (!Pattern.compile("^09\\d{9}$").matcher(mobile).matches()) {
                    contactUsActivity.showMessage("شماره همراه معتبر نیست", true);
                    return;
                }
                // Message problems are shown on the message field itself with setError and focus,
                // not through showMessage like the earlier checks.
                if (message.length() == 0) {
                    EditText emptyMessageField = contactUsActivity.edtMessage;
                    if (emptyMessageField == null) {
                        ka.h.k("edtMessage");
                        throw null;
                    }
                    emptyMessageField.setError("متن پیام را وارد کنید");
                    EditText focusField = contactUsActivity.edtMessage;
                    if (focusField != null) {
                        focusField.requestFocus();
                        return;
                    } else {
                        ka.h.k("edtMessage");
                        throw null;
                    }
                }
                // A message shorter than 10 characters, such as one of 9, is rejected; 10 or more
                // passes.
                if (message.length() < 10) {
                    EditText shortMessageField = contactUsActivity.edtMessage;
                    if (shortMessageField == null) {
                        ka.h.k("edtMessage");
                        throw null;
                    }
                    shortMessageField.setError("متن پیام باید حداقل \u06f1\u06f0 کاراکتر باشد");
                    EditText focusField = contactUsActivity.edtMessage;
                    if (focusField != null) {
                        focusField.requestFocus();
                        return;
                    } else {
                        ka.h.k("edtMessage");
                        throw null;
                    }
                }
                // The installation id is created once as a random UUID and saved in the private
                // app_settings preferences, so later submissions from the same install reuse it. A
                // missing or empty value produces a new one.
                SharedPreferences sharedPreferences = contactUsActivity.getSharedPreferences("app_settings", 0);
                String installationId = sharedPreferences.getString("installation_id", null);
                if (installationId == null || installationId.length() == 0) {
                    installationId = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("installation_id", installationId).apply();
                }
                String versionName = "";
                // A failure to read the package info is swallowed, so the form can still be sent
                // with an empty version.
                try {
                    String packageVersion = contactUsActivity.getPackageManager().getPackageInfo(contactUsActivity.getPackageName(), 0).versionName;
                    if (packageVersion != null) {
                        versionName = packageVersion;
                    }
                } catch (Exception e) {
                    // the version stays empty when it cannot be read
                }
                // The device string is the manufacturer, one space, then the model, passed through
                // sa.i.G like the form fields.
                String deviceModel = sa.i.G(Build.MANUFACTURER + ' ' + Build.MODEL).toString();
                String osVersion = Build.VERSION.RELEASE;
                // A null Build.VERSION.RELEASE becomes an empty string, so ContactRequest never
                // receives a null OS version.
                if (osVersion == null) {
                    osVersion = "";
                }
                ContactRequest contactRequest = new ContactRequest(firstName, lastName, shopName, mobile, message, installationId, versionName, deviceModel, osVersion);
                // Loading is switched on before ContactSubmitCoroutine is handed to va.y_2.s, so
                // the busy state shows before the submit work starts.
                contactUsActivity.setLoading(true);
                va.y_2.s(androidx.lifecycle.q0_2.e(contactUsActivity), null, null, new ContactSubmitCoroutine(contactUsActivity, contactRequest, null, 1), 3);
                return;
            case 1:
                contactUsActivity.finish();
                return;
            // Any action other than 0 and 1 behaves like the system back button instead of
            // finishing directly, so any registered back callbacks still run.
            default:
                contactUsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
