/*
 * Runs the app as a walk-through rather than a set of assertions. It starts a StandInServer, marks
 * the network as validated, launches SplashActivity and follows each activity that the previous
 * one starts, printing the visible texts of every screen. follow and startOf build each next
 * activity from the started Intent, then idle the main looper so timers and server replies land
 * before the screen is printed. The first pass types a number, reads the one-time code with
 * otpFor, fills the profile and registers. The second pass relaunches the splash with the same
 * number and ends at the gate dialog and the plans. The server is stopped in finally, so a failure
 * partway still stops it.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The start command (README): runs the program under Robolectric from SplashActivity against the
 * server stand-in and prints the texts of the visible views of each screen as it moves on. A new
 * number signs in, registers and reaches the main screen; a second start passes the gate's checks
 * up to the server's session status, which refuses the subscription, and ends at that dialog and
 * the plans it leads to.
 *
 *     mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    /**
     * The same number is typed at login and passed to otpFor, and the second start relies on it
     * being signed in already.
     */
    private static final String MOBILE = "09121234567";

    @Test
    public void start() throws Exception {
        StandInServer server = startServer();
        // With the network marked validated, screens that check connectivity go on to call the
        // server.
        setNetwork(true);
        try {
            System.out.println("== server stand-in at " + server.baseUrl());
            System.out.println("== first start: a new number");
            // Passes through the splash and the gate and returns the login screen.
            Activity login = startFromSplash();

            EditText mobile = login.findViewById(R.id.mobileInput);
            mobile.setText(MOBILE);
            System.out.println("   typed " + MOBILE + ", tapped the send button");
            login.findViewById(R.id.btnSendCode).performClick();
            Activity verify = follow(login);

            // The code is taken from the server's record for this number instead of being typed by
            // hand.
            String code = server.otpFor(MOBILE);
            ((EditText) verify.findViewById(R.id.editText)).setText(code);
            System.out.println("   typed the code " + code + " (from the stand-in), tapped verify");
            verify.findViewById(R.id.btnVerify).performClick();
            Activity profile = follow(verify);

            ((EditText) profile.findViewById(R.id.firstNameInput)).setText("سارا");
            ((EditText) profile.findViewById(R.id.lastNameInput)).setText("احمدی");
            ((EditText) profile.findViewById(R.id.storeNameInput)).setText("فروشگاه نمونه");
            ((EditText) profile.findViewById(R.id.shopTypeInput)).setText("پوشاک");
            System.out.println("   filled in the form, tapped register");
            profile.findViewById(R.id.btnCompleteProfile).performClick();
            // This lookup sits outside the try, so a missing launch after register still fails the
            // run. Only a failure while showing the main screen is printed and skipped, letting
            // the second start go ahead.
            Intent main = StartTestSupport.nextStarted(profile);
            try {
                follow(main);
            } catch (Throwable e) {
                System.out.println("-- " + main.getComponent().getShortClassName() + " could not be shown here: " + e);
            }

            System.out.println("== second start: the same number, signed in");
            // After the splash is set up, 1300 ms of main-looper time passes before the screen it
            // started is looked up.
            Activity gate = follow(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 1300));
            // The dialog appears only after the gate's checks come back, so it is polled.
            waitFor("the gate dialog", () -> showingDialog() != null);
            Dialog dialog = showingDialog();
            print("dialog", dialog.getWindow().getDecorView());
            System.out.println("   tapped the dialog's button");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Tapping the positive button is expected to start the plans screen, which is built
            // from the gate's next Intent.
            SubscriptionActivity plans = (SubscriptionActivity) startOf(StartTestSupport.nextStarted(gate));
            waitFor("the plans", () -> plans.planAdapter.getItemCount() > 0);
            // The RecyclerView gets its rows only once it is laid out, so it is laid out before
            // its texts are printed.
            layOut(plans.binding.planList);
            print("SubscriptionActivity (plans loaded)", plans.getWindow().getDecorView());
            System.out.println("== end: the subscription is refused by the server (a licence check), as expected");
        } finally {
            server.stop();
        }
    }

    /**
     * The splash, then the gate, then the screen the gate starts, which is returned.
     */
    private static Activity startFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", splash.getWindow().getDecorView());
        Activity gate = follow(nextStarted(splash, 1300));
        return follow(gate);
    }

    /**
     * Lets the given time pass on the main looper first, so screens that start their successor
     * after a delay have done so.
     */
    private static Intent nextStarted(Activity activity, long idleMillis) throws Exception {
        idleFor(idleMillis);
        return StartTestSupport.nextStarted(activity);
    }

    /** Starts the next screen that activity opened, lets it settle and prints it. */
    private static Activity follow(Activity activity) throws Exception {
        return follow(StartTestSupport.nextStarted(activity));
    }

    /**
     * Builds the activity named by the Intent and prints its whole window.
     */
    private static Activity follow(Intent intent) throws Exception {
        Activity next = startOf(intent);
        print(next.getClass().getSimpleName(), next.getWindow().getDecorView());
        return next;
    }

    private static Activity startOf(Intent intent) throws Exception {
        Class<? extends Activity> screen;
        try {
            // The target class is read from the Intent's component. An unknown name fails the run
            // as an assertion.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        // let the screen's first work (timers, server calls) show
        idleFor(300);
        // idleFor moves the clock 300 ms forward; the extra idle runs whatever that work posted in
        // turn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * Idles first so that pending view updates are applied before the texts are read.
     */
    private static void print(String title, android.view.View root) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("-- " + title);
        for (String text : visibleTexts(root)) {
            System.out.println("   " + text);
        }
    }
}
