/*
 * Support contact screen. It fills the first name, last name, shop name and mobile fields from the
 * app's preferences. It builds a ContactRepository over the shared API client, and wires the send
 * button (kind 0) and the back button (kind 1) to ContactUsClickListener. showMessage and
 * setLoading are public hooks for toasts and the busy state, and httpErrorMessage turns a refused
 * status into the Persian text shown to the user.
 */
package ir.tortaren.savinhesab;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ContactUsClickListener;
import app.util.CurrencyUtils;

import network.ApiClientFactory;
import network.ContactRepository;

/**
 * Message to support: the shop's details (filled in from the shop information), the message, and
 * ContactUsClickListener 0 checks them and sends them through ContactSubmitCoroutine.
 */
public final class ContactUsActivity extends AppCompatActivity {

    public EditText edtFirstName;
    public EditText edtLastName;
    public EditText edtShopName;
    public EditText edtMobile;
    public EditText edtMessage;
    /**
     * Built once in onCreate over the shared API client, and null before that.
     */
    public ContactRepository contactRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        edtFirstName = findViewById(R.id.edtFirstName);
        edtLastName = findViewById(R.id.edtLastName);
        edtShopName = findViewById(R.id.edtShopName);
        edtMobile = findViewById(R.id.edtMobile);
        edtMessage = findViewById(R.id.edtMessage);
        contactRepository = new ContactRepository(ApiClientFactory.getInstance(this));

        // The empty-string defaults leave a field blank when those shop details were never saved.
        SharedPreferences prefs = CurrencyUtils.getPrefs(this);
        edtFirstName.setText(prefs.getString("owner_first_name", ""));
        edtLastName.setText(prefs.getString("owner_last_name", ""));
        edtShopName.setText(prefs.getString("shop_name", ""));
        edtMobile.setText(prefs.getString("shop_mobile", ""));

        // The second argument picks the listener's branch: 0 when send is tapped, 1 when back is
        // tapped.
        findViewById(R.id.btnSend).setOnClickListener(new ContactUsClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new ContactUsClickListener(this, 1));
    }

    public final void showMessage(String message, boolean isError) {
        // Errors use LENGTH_LONG so they stay on screen longer than confirmations, which use
        // LENGTH_SHORT.
        Toast.makeText(this, message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public final void setLoading(boolean loading) {
        // While loading, send is disabled so taps are not delivered. When idle, the progress view
        // is GONE, which takes it out of the layout rather than only hiding it.
        findViewById(R.id.btnSend).setEnabled(!loading);
        findViewById(R.id.contactProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The text for a refused send, by HTTP status (the same texts as ContactApi's). */
    public static final String httpErrorMessage(ContactUsActivity activity, int code) {
        // activity is never read; the text depends only on code.
        if (code == 401) {
            return "نشست شما منقضی شده است. لطفاً دوباره وارد شوید.";
        }
        if (code == 403) {
            return "دسترسی غیرمجاز؛ شما به این بخش دسترسی ندارید.";
        }
        if (code == 429) {
            return "تعداد درخواست‌ها بیش از حد مجاز است. لطفاً چند دقیقه بعد تلاش کنید.";
        }
        // Any 5xx status gets the server-error text with the code appended, so 503 ends in
        // "(503)". Other codes, such as 404, fall through to the generic send-failed text, also
        // with the code.
        if (code >= 500 && code <= 599) {
            return "خطایی در سرور رخ داده است. در حال رفع مشکل هستیم (" + code + ")";
        }
        return "ارسال پیام انجام نشد (" + code + ")";
    }
}
