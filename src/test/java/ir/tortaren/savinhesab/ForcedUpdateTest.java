/*
 * Shows that a session status requiring an update stops the launcher with an update dialog. A
 * small scripted HTTP server answers the session-status path. A network flag and a saved session
 * let the launcher make that call. The dialog's positive button must then start a VIEW intent for
 * the update page.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.StartTestSupport.*;
import static ir.tortaren.savinhesab.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.session.SessionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A session status that requires an update blocks the start with the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // the stand-in never asks for an update, so this server does
        server = scriptedServer(Map.of("/auth/session-status",
                "{\"isForceUpdateRequired\":true,\"isValidDevice\":true,\"hasActiveSubscription\":true}"));
        // Marks the network as up so the launcher makes the online status call.
        setNetwork(true);
        new SessionManager(context()).saveSession("token", "09127778899");
    }

    @After
    public void tearDown() {
        // Stops the server with no delay so each test starts a new one.
        server.stop(0);
    }

    @Test
    public void theUpdateButtonOpensTheUpdatePage() throws Exception {
        LauncherActivity gate = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor("the update dialog", () -> showingDialog() != null);
        Dialog dialog = showingDialog();
        // Only the opening of the message is compared, since the dialog text goes on after it.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("نسخه جدیدی از دفترک منتشر شده است"));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent page = nextStarted(gate);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://updates.example/update", page.getDataString());
    }
}
