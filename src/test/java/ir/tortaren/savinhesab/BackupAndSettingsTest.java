/*
 * Drives the backup, share and restore screen and the shop, invoice and general settings screens
 * under Robolectric. Each test clicks views, then checks what lands in shared preferences, the
 * cache, started intents, dialogs, toasts and snackbars. Backups finish after the click returns,
 * so tests poll with waitFor until the last_backup_timestamp preference turns nonzero before
 * reading the zip from the cache. The restore tests share one helper that backs up a single
 * expense, adds a second and then restores, so a row count of one or two shows whether the restore
 * took effect. After a successful restore the database is reopened by reflection before it is
 * queried.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.freshDatabase;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.db.EntityQueryRunner;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Expense;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import y5.dd;

/** Jobs B1-B3 (backup, share, restore) and St1-St8, St10 (settings, shop and invoice settings). */
@RunWith(RobolectricTestRunner.class)
public class BackupAndSettingsTest {

    /**
     * Opens a named preferences file of the test application in private mode; the tests read back
     * what the screens stored there.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Scans the cache directory and returns the last file, in the order listFiles yields, whose
     * name has the backup prefix and the .zip suffix. It returns null when none matches, which the
     * refused-backup check relies on.
     */
    private static File latestBackup(Context context) {
        File latest = null;
        for (File file : context.getCacheDir().listFiles()) {
            if (file.getName().startsWith("SavinBackup_") && file.getName().endsWith(".zip")) {
                latest = file;
            }
        }
        return latest;
    }

    /**
     * Reads the title view of the dialog Robolectric saw shown most recently, so it reflects
     * whichever dialog opened last.
     */
    private static String dialogTitle() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle));
    }

    /**
     * String.valueOf turns a null text into the string "null" instead of throwing.
     */
    private static String text(android.view.View view) {
        return String.valueOf(((TextView) view).getText());
    }

    /** The snackbar's text once the main looper has shown it. */
    private static String snackbarText(android.view.View root) {
        // Running the queued main looper tasks first lets a snackbar posted by a click be attached
        // before its text is read.
        ShadowLooper.shadowMainLooper().idle();
        return TestSupport.snackbarText(root);
    }

    /** Forgets the open database (a restore closed it) and opens the restored file. */
    private static AppDatabase reopenDatabase() throws Exception {
        // Clearing the static instance field makes getInstance build a new database over the
        // restored file instead of returning the object the restore closed.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<Expense> expenses(AppDatabase db) throws InterruptedException {
        // The query goes through dd.c with the expense DAO's database and a new
        // EntityQueryRunner(4); await blocks until the continuation c receives the list.
        return await(c -> dd.c(db.expenseDao().database, true, false, new EntityQueryRunner(4), c));
    }

    @Test
    public void backsTheDatabaseUpToAPasswordZip() throws Exception {
        AppDatabase db = freshDatabase();
        await(c -> db.expenseRepository().insertExpense(new Expense(0L, "اجاره", 1000L, "صندوق اصلی", 0L, null), c));
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        ((CheckBox) activity.binding.passwordCheckBox).setChecked(true);
        // Ticking the password checkbox must reveal the password layout before a password can be
        // typed.
        assertEquals(android.view.View.VISIBLE, activity.binding.passwordLayout.getVisibility());
        // With the password option on but the field still empty, a backup click must write no zip,
        // so latestBackup stays null.
        activity.findViewById(R.id.btnBackup).performClick();
        assertEquals(null, latestBackup(activity));

        ((EditText) activity.findViewById(R.id.etBackupPassword)).setText("1234");
        activity.findViewById(R.id.btnBackup).performClick();
        // The backup runs after the click returns, so the test polls until the timestamp is set;
        // zero is the unset default.
        waitFor("saved", () -> prefs("app_settings").getLong("last_backup_timestamp", 0L) != 0L);
        assertEquals("بکاپ ذخیره شد", dialogTitle());
        // the dialog names the Downloads folder that the zip was written to
        String folder = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH);
        // The folder comes from the first MediaStore insert the content resolver recorded, and the
        // success dialog's message must mention that relative path.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).contains(folder));
        // Opening the cached zip with zip4j checks that it is encrypted and holds an entry named
        // after the database file.
        ZipFile zip = new ZipFile(latestBackup(activity));
        assertTrue(zip.isEncrypted());
        assertNotNull(zip.getFileHeader(AppDatabase.DATABASE_NAME));
    }

    @Test
    public void sharesABackupZip() throws Exception {
        freshDatabase();
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        activity.findViewById(R.id.btnShareBackup).performClick();
        // A share needs no password and no earlier backup; the chooser may start after the click
        // returns, so the test polls for it.
        waitFor("share", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent of type application/zip whose stream URI uses
        // the package name plus ".provider" as its authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
    }

    /**
     * Backs one expense up under the password 1234, adds a second, then restores the backup with
     * the given password.
     */
    private static AppDatabase backUpAndRestoreWith(String typed) throws Exception {
        // The backup is taken with one expense in the table, and the insert after it brings the
        // count to two, so a restore that worked brings it back to one.
        AppDatabase db = freshDatabase();
        await(c -> db.expenseRepository().insertExpense(new Expense(0L, "اجاره", 1000L, "صندوق اصلی", 0L, null), c));
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        ((CheckBox) activity.binding.passwordCheckBox).setChecked(true);
        ((EditText) activity.findViewById(R.id.etBackupPassword)).setText("1234");
        activity.findViewById(R.id.btnBackup).performClick();
        waitFor("saved", () -> prefs("app_settings").getLong("last_backup_timestamp", 0L) != 0L);
        File backup = latestBackup(activity);
        Expense extra = new Expense(0L, "قبض", 5L, "صندوق اصلی", 0L, null);
        await(c -> db.expenseRepository().insertExpense(extra, c));
        assertEquals(2, expenses(db).size());

        // The restore click must start a document picker; answering it with an OK result carrying
        // the backup's file URI leads to a password dialog.
        activity.findViewById(R.id.btnRestore).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        waitFor("password dialog", () -> "رمز فایل".equals(dialogTitle()));
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        // The dialog's container is scanned and its last EditText child is taken as the password
        // field.
        EditText password = null;
        android.view.ViewGroup container = passwordDialog.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof EditText) {
                password = (EditText) container.getChildAt(i);
            }
        }
        password.setText(typed);
        // The positive button starts the restore. The helper returns without waiting, so each
        // caller waits for its own outcome; the returned database is the one open before the
        // restore.
        passwordDialog.findViewById(R.id.btnDialogPositive).performClick();
        return db;
    }

    @Test
    public void restoresTheDatabaseFromAnEncryptedBackup() throws Exception {
        backUpAndRestoreWith("1234");
        // A correct password ends in the success title, and the reopened database must hold only
        // the expense that existed when the backup was made.
        waitFor("restored", () -> "بازیابی موفق".equals(dialogTitle()));
        List<Expense> restored = expenses(reopenDatabase());
        assertEquals(1, restored.size());
        assertEquals("اجاره", restored.get(0).getTitle());
    }

    // A wrong password leaves the database open as it was.
    @Test
    public void aWrongRestorePasswordKeepsTheDatabase() throws Exception {
        AppDatabase db = backUpAndRestoreWith("9999");
        // The error dialog must show the restore error text with Wrong Password in it. The
        // database handle still in use keeps both expenses, so no reopen is needed.
        waitFor("refused", () -> TestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "خطا در بازیابی: Wrong Password"));
        assertEquals(2, expenses(db).size());
    }

    // St1
    @Test
    public void savesTheShopInformation() throws Exception {
        // Three save clicks are checked in turn. The empty form is refused for the missing shop
        // name, then a four-digit mobile number is refused for its format, and only the third
        // click, with an eleven-digit mobile and an address, finishes the activity.
        ShopInfoActivity activity = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        activity.findViewById(R.id.btnShopInfoSave).performClick();
        assertEquals("نام فروشگاه الزامی است", snackbarText(activity.binding.root));
        ((EditText) activity.binding.shopNameInput).setText("فروشگاه نمونه");
        ((EditText) activity.binding.firstNameInput).setText("علی");
        ((EditText) activity.binding.lastNameInput).setText("رضایی");
        ((EditText) activity.binding.mobileInput).setText("0912");
        ((EditText) activity.binding.phoneInput).setText("02112345678");
        activity.findViewById(R.id.btnShopInfoSave).performClick();
        assertEquals("فرمت تلفن همراه درست نیست", snackbarText(activity.binding.root));
        ((EditText) activity.binding.mobileInput).setText("09121234567");
        ((EditText) activity.binding.addressInput).setText("تهران");
        activity.findViewById(R.id.btnShopInfoSave).performClick();
        assertTrue(activity.isFinishing());
        // Shop fields are stored in factor_settings, not in app_settings.
        SharedPreferences prefs = prefs("factor_settings");
        assertEquals("فروشگاه نمونه", prefs.getString("shop_name", null));
        assertEquals("09121234567", prefs.getString("shop_mobile", null));
        assertEquals("تهران", prefs.getString("shop_address", null));
    }

    // St2
    @Test
    public void savesTheInvoiceSettings() throws Exception {
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        activity.binding.checkThree.setChecked(true);
        // Ticking the third check must show the email layout.
        assertEquals(android.view.View.VISIBLE, activity.binding.emailLayout.getVisibility());
        // The binding names don't match their use: phoneInput takes the tax percent, nameInput the
        // card number and emailInput the footer, as the stored preferences below show. A percent
        // of 0 is refused and the screen stays open.
        activity.binding.phoneInput.setText("0");
        activity.binding.confirmButton.performClick();
        assertEquals("درصد مالیات نمی تواند صفر باشد", snackbarText(activity.binding.root));
        assertFalse(activity.isFinishing());
        activity.binding.phoneInput.setText("9");
        activity.binding.checkOne.setChecked(true);
        activity.binding.nameInput.setText("6037991122334455");
        activity.binding.checkTwo.setChecked(true);
        activity.binding.emailInput.setText("با تشکر از خرید شما");
        activity.binding.confirmButton.performClick();
        assertEquals("تنظیمات فاکتور ذخیره شد", snackbarText(activity.binding.root));
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = prefs("factor_settings");
        assertTrue(prefs.getBoolean("invoice_show_tax", false));
        assertEquals(9f, prefs.getFloat("invoice_tax_percent", 0f), 0.001f);
        assertTrue(prefs.getBoolean("invoice_show_discount", false));
        // show_transfer is read with a default of true, so a false result proves that false was
        // actually stored.
        assertFalse(prefs.getBoolean("invoice_show_transfer", true));
        assertEquals("6037991122334455", prefs.getString("invoice_card_number", null));
        assertEquals("با تشکر از خرید شما", prefs.getString("invoice_footer", null));
    }

    // St3
    @Test
    public void setsAndRemovesTheInvoiceLogo() throws Exception {
        InvoiceSettingsActivity activity = Robolectric.buildActivity(InvoiceSettingsActivity.class).setup().get();
        activity.binding.resetButton.performClick();
        // Resetting before any logo exists only shows a toast.
        assertEquals("لوگویی برای حذف وجود ندارد", ShadowToast.getTextOfLatestToast());

        // An 800 by 400 PNG written to the cache is the picture handed back as the picker result.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.binding.avatar.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertNotNull(pick);
        // Returning the file URI as the picker's OK result makes the activity save the logo as
        // invoice_logo.jpg in the files directory and store its absolute path in app_settings.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("لوگو با موفقیت ذخیره شد", ShadowToast.getTextOfLatestToast());
        File logo = new File(activity.getFilesDir(), "invoice_logo.jpg");
        assertTrue(logo.exists());
        assertEquals(logo.getAbsolutePath(), prefs("app_settings").getString("shop_logo_path", null));

        // A second reset deletes the stored path, so reading it back gives the null default.
        activity.binding.resetButton.performClick();
        assertEquals("لوگو با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(null, prefs("app_settings").getString("shop_logo_path", null));
    }

    // St4
    @Test
    public void switchesTheCurrencyToRial() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsCurrency).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_rial)).setChecked(true);
        // Choosing the rial button in the latest dialog and confirming stores rial in
        // factor_settings and reports the change in a snackbar.
        dialog.findViewById(R.id.btnDialogPositive).performClick();
        assertEquals("rial", prefs("factor_settings").getString("currency", null));
        assertEquals("واحد پول به ریال تغییر یافت", snackbarText(activity.binding.root));
    }

    // St5
    @Test
    public void turnsTheDailyDhikrOff() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsReminder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox dhikr = dialog.findViewById(R.id.cb_zekr);
        // The dhikr checkbox starts checked. The preference is read with a default of true, so a
        // false result confirms the write.
        assertTrue(dhikr.isChecked());
        dhikr.setChecked(false);
        dialog.findViewById(R.id.btnDialogPositive).performClick();
        assertFalse(prefs("factor_settings").getBoolean("zekre_rooz", true));
        assertEquals("تنظیمات یادآوری ذخیره شد", snackbarText(activity.binding.root));
    }

    // St6
    @Test
    public void opensTheFaqPage() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsFaq).performClick();
        // The FAQ row must start a VIEW intent for the app's FAQ page.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://app.example/faq", String.valueOf(intent.getData()));
    }

    // St7
    @Test
    public void sharesTheApp() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsShare).performClick();
        // Sharing the app goes through a chooser around a SEND intent whose text contains the
        // app's site domain.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("app.example"));
    }

    // St8
    @Test
    public void showsTheSupportContacts() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsSupport).performClick();
        // The support row opens the shared dialog layout, whose message must list the support
        // email address.
        assertEquals("تماس با ما", dialogTitle());
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).contains("support@app.example"));
    }

    // St10
    @Test
    public void showsAboutTheApp() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settingsAbout).performClick();
        assertEquals("درباره حسابداری نمونه", dialogTitle());
        // The message must carry the version number written in Persian digits.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).contains("۱.۰.۰"));
    }
}
