package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import i9.PersianDate;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Steps that the screen tests of every area share: a fresh database, waiting, lists, dialogs, texts. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * The Robolectric application, so every helper works on the same app context and database
     * file.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the process-wide database so each test starts on an empty file, and an earlier test's Snackbar. */
    static AppDatabase freshDatabase() throws Exception {
        forgetSnackbars();
        // The static field is cleared so the getInstance call below cannot return the database
        // just closed.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
            field.set(null, null);
        }
        // The file goes only after the old connection is closed, so the next getInstance starts on
        // an empty database.
        context().deleteDatabase(AppDatabase.DATABASE_NAME);
        return AppDatabase.Companion.getInstance(context());
    }

    /**
     * Forgets the Snackbar that an earlier test left current: its dismissal ran on that test's
     * looper, so the manager would hold every new Snackbar back behind it.
     */
    private static void forgetSnackbars() throws Exception {
        // With this static set to null, the next Snackbar starts a new manager with no Snackbar
        // current.
        Field field = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs a store's suspend method to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        // runBlocking holds the test thread until the suspend call ends; the lambda hands
        // runBlocking's continuation to the call.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    /** Plain SQL on the app's database, for rows a test starts from. */
    static void exec(String sql, Object... args) {
        AppDatabase.Companion.getInstance(context()).getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    /** Lets the main looper and the database threads run until the condition holds (at most 10 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline: the looper is idled and the condition checked about every 20 ms
        // for up to 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The pause gives the database threads time to work; idling the main looper alone does
            // not run them.
            Thread.sleep(20);
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        ShadowLooper.shadowMainLooper().idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static void layOut(RecyclerView list) {
        // MeasureSpec 0 is UNSPECIFIED with no size; the fixed 1080×1920 layout that follows is
        // what makes the rows bind.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Clicks the view with this id in the list's row at position. */
    static void clickInRow(RecyclerView list, int position, int id) {
        layOut(list);
        // The row must fall within the 1920 px laid out; otherwise there is no view holder and
        // this throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The latest dialog, if it is showing. */
    static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none; older dialogs are never returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Whether any visible TextView under root shows text containing the given words (a Snackbar, say). */
    static boolean shows(View root, String words) {
        // A view that is INVISIBLE or GONE never counts as shown, and neither does anything
        // beneath it.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(words)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the Snackbar shown under root, or null. */
    static String snackbarText(View root) {
        // Searched from the window's root, since the Snackbar need not sit under root itself.
        TextView text = root.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Picks year, month (1-12) and day on the wheels of the picker that the date field opens. */
    static void pickDate(View dateField, int year, int month, int day) {
        dateField.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Children 0, 1 and 2 of the dialog's view are taken as the year, month and day wheels.
        ViewGroup wheels = (ViewGroup) Shadows.shadowOf(picker).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The Persian year/month/day of a moment, month 1-12. */
    static String persianDay(long millis) {
        PersianDate date = new PersianDate(millis);
        // date.month counts from 0 here, hence the + 1. There is no zero padding, so year 1403,
        // month 0, day 1 gives "1403/1/1".
        return date.year + "/" + (date.month + 1) + "/" + date.day;
    }
}
