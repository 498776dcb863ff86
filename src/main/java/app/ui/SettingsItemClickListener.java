/*
 * Click handler for settings rows; the item code given at construction fixes the action. Codes 0,
 * 1 and 7 open other screens. Codes 2 and 3 show dialogs that load a current value from the
 * factor_settings preferences into a custom view and leave saving to a DialogConfirmHandler. Code
 * 4 opens a help page in a browser, and 5 shares promotional text through a chooser. Code 6 and
 * the default show read-only contact and about dialogs with only a close button.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import ir.tortaren.savinhesab.ContactUsActivity;
import ir.tortaren.savinhesab.InvoiceSettingsActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SettingsActivity;
import ir.tortaren.savinhesab.ShopInfoActivity;

import unnamed.ConfirmDialogBuilder;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int item;
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity, int item) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.item) {
            // Cases 0, 1 and 7 start activities with explicit intents and no extras.
            case 0:
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.startActivity(new Intent(settingsActivity, ShopInfoActivity.class));
                return;
            case 1:
                SettingsActivity settingsActivity2 = this.activity;
                settingsActivity2.startActivity(new Intent(settingsActivity2, InvoiceSettingsActivity.class));
                return;
            // Currency dialog: the stored unit is read and shown as the checked radio button
            // before the dialog opens.
            case 2:
                SettingsActivity settingsActivity3 = this.activity;
                View inflate = LayoutInflater.from(settingsActivity3).inflate(R.layout.dialog_currency, null);
                RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.rb_toman);
                RadioButton radioButton2 = (RadioButton) inflate.findViewById(R.id.rb_rial);
                SharedPreferences sharedPreferences = settingsActivity3.getSharedPreferences("factor_settings", 0);
                ka.h.d("getSharedPreferences(...)", sharedPreferences);
                String string = sharedPreferences.getString("currency", "toman");
                // The null check keeps equals below from running on null and maps a null value to
                // toman as well.
                if (string == null) {
                    string = "toman";
                }
                // Only the exact string rial checks the rial button; toman and any other stored
                // value check toman, so exactly one button starts checked.
                if (string.equals("rial")) {
                    radioButton2.setChecked(true);
                } else {
                    radioButton.setChecked(true);
                }
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(settingsActivity3);
                confirmDialogBuilder.title = "تنظیم واحد پولی";
                confirmDialogBuilder.customView = inflate;
                confirmDialogBuilder.negativeText = "انصراف";
                // Saving is left to handler mode 10, which gets the rial button and then the
                // activity. Mode 11 in the next case gets the activity first and then the
                // checkbox.
                DialogConfirmHandler dialogConfirmHandler = new DialogConfirmHandler(10, radioButton2, settingsActivity3);
                confirmDialogBuilder.positiveText = "تایید";
                confirmDialogBuilder.positiveListener = dialogConfirmHandler;
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return;
            // Daily zekr reminder dialog: a single checkbox mirrors the zekre_rooz preference.
            case 3:
                SettingsActivity settingsActivity4 = this.activity;
                View inflate2 = LayoutInflater.from(settingsActivity4).inflate(R.layout.dialog_reminder, null);
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) inflate2.findViewById(R.id.cb_zekr);
                SharedPreferences sharedPreferences2 = settingsActivity4.getSharedPreferences("factor_settings", 0);
                ka.h.d("getSharedPreferences(...)", sharedPreferences2);
                // zekre_rooz defaults to true, so the box starts checked when the key has never
                // been written.
                materialCheckBox.setChecked(sharedPreferences2.getBoolean("zekre_rooz", true));
                ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(settingsActivity4);
                confirmDialogBuilder2.title = "تنظیمات ذکر روز";
                confirmDialogBuilder2.customView = inflate2;
                confirmDialogBuilder2.negativeText = "انصراف";
                DialogConfirmHandler dialogConfirmHandler2 = new DialogConfirmHandler(11, settingsActivity4, materialCheckBox);
                confirmDialogBuilder2.positiveText = "تایید";
                confirmDialogBuilder2.positiveListener = dialogConfirmHandler2;
                confirmDialogBuilder2.negativeListener = null;
                confirmDialogBuilder2.show();
                return;
            case 4:
                SettingsActivity settingsActivity5 = this.activity;
                settingsActivity5.getClass();
                // Any exception from building or starting the view intent, such as no app being
                // able to open the link, is swallowed and the click does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/faq"));
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setFlags(268435456);
                    settingsActivity5.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Shares a subject line and promotional text as plain text; createChooser shows an app
            // picker titled share via instead of going straight to a default app.
            case 5:
                SettingsActivity settingsActivity6 = this.activity;
                settingsActivity6.getClass();
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", "حسابداری نمونه - اپلیکیشن حرفه\u200cای حسابداری");
                intent2.putExtra("android.intent.extra.TEXT", "اپلیکیشن حسابداری نمونه رو امتحان کن! مدیریت کامل فروش، مشتریان، چک، قسط و موجودی برای مغازه و کسب\u200cوکارهای کوچک تا متوسط.\n\nدانلود از مارکت های اندروید یا سایت رسمی: \n app.example");
                settingsActivity6.startActivity(Intent.createChooser(intent2, "اشتراک گذاری از طریق"));
                return;
            // Support contacts are written as HTML with mailto and web links. The HTML is parsed
            // to a Spanned and set directly on the message field, not through setMessage as in
            // case 0 of RowActionListener.
            case 6:
                SettingsActivity settingsActivity7 = this.activity;
                settingsActivity7.getClass();
                Spanned fromHtml = Html.fromHtml("پشتیبانی حسابداری نمونه<br><br>\nایمیل: <a href=\"mailto:support@app.example\">support@app.example</a><br>\nاینستاگرام: <a href=\"https://instagram.com/exampleapp\">exampleapp@</a><br>\nتلگرام: <a href=\"https://t.me/exampleapp\">exampleapp@</a><br>\nروبیکا: <a href=\"https://rubika.ir/exampleapp\">exampleapp@</a><br>\nایتا: <a href=\"https://eitaa.com/exampleapp\">exampleapp@</a><br>\nبله: <a href=\"https://ble.ir/exampleapp\">exampleapp@</a>", 0);
                ka.h.d("fromHtml(...)", fromHtml);
                ConfirmDialogBuilder confirmDialogBuilder3 = new ConfirmDialogBuilder(settingsActivity7);
                confirmDialogBuilder3.title = "تماس با ما";
                confirmDialogBuilder3.message = fromHtml;
                confirmDialogBuilder3.negativeText = "بستن";
                confirmDialogBuilder3.negativeListener = null;
                confirmDialogBuilder3.show();
                return;
            case 7:
                SettingsActivity settingsActivity8 = this.activity;
                settingsActivity8.startActivity(new Intent(settingsActivity8, ContactUsActivity.class));
                return;
            // About dialog: fixed text listing the app's features and version, closed with a
            // single close button that has no listener.
            default:
                SettingsActivity settingsActivity9 = this.activity;
                settingsActivity9.getClass();
                ConfirmDialogBuilder confirmDialogBuilder4 = new ConfirmDialogBuilder(settingsActivity9);
                confirmDialogBuilder4.title = "درباره حسابداری نمونه";
                confirmDialogBuilder4.message = "حسابداری نمونه\nنسخه ۱.۰.۰\nاپلیکیشن حرفه\u200cای مدیریت مالی و فروش برای کسب\u200cوکارهای کوچک تامتوسط\nامکانات:\n\u2022 صدور بی نهایت فاکتور خرید و فروش\n\u2022 گزارش\u200cگیری ، بدهکاری ، بستانکاری\n\u2022 مدیریت مشتریان و تامین\u200cکنندگان\n\u2022 پشتیبان گیری و بازیابی داده ها\n\u2022 مدیریت دسته بندی وواحد ها\n\u2022 مدیریت محصولات و خدمات\n\u2022 مدیریت درآمد و هزینه ها\n\u2022 صندوق و حساب بانکی\n\u2022 مدیریت رسیده ها\n\u2022 چک و اقساط\n\u2022 چاپ فاکتور\n\u2022 و...\nتوسعه\u200cدهنده: تیم نمونه\n\u00a9 1405 - تمامی حقوق محفوظ است";
                confirmDialogBuilder4.negativeText = "بستن";
                confirmDialogBuilder4.negativeListener = null;
                confirmDialogBuilder4.show();
                return;
        }
    }
}
