package ir.tortaren.savinhesab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.ApiClientFactory;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.StandInServer;

/** Shared steps of the start tests: the server stand-in, the network, reading screens. */
final class StartTestSupport {
    private StartTestSupport() {
    }

    /** Starts the server stand-in on a free port and points the app at it. */
    static StandInServer startServer() throws IOException {
        // Port 0 lets the system choose a free port; baseUrl carries the chosen one.
        StandInServer server = new StandInServer(0).start();
        // The property is global to the JVM; a later startServer or scriptedServer call replaces
        // it.
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** For each test: the server stand-in started, the app pointed at it and the network online; stopped after. */
    static final class OnlineServer extends ExternalResource {
        StandInServer server;

        @Override
        protected void before() throws IOException {
            server = startServer();
            setNetwork(true);
        }

        @Override
        protected void after() {
            // Stopped after each test, so the next test starts its own server on a new port.
            server.stop();
        }
    }

    /** A server that answers each path with fixed JSON (status 200), for replies the stand-in never gives. */
    static HttpServer scriptedServer(Map<String, String> replies) throws IOException {
        // Bound to loopback only; a backlog of 0 means the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (Map.Entry<String, String> reply : replies.entrySet()) {
            // HttpServer matches contexts by path prefix, so a key also answers longer paths under
            // it.
            http.createContext(reply.getKey(), exchange -> {
                // The request body is drained before answering; its content is ignored.
                exchange.getRequestBody().readAllBytes();
                byte[] bytes = reply.getValue().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The length is the UTF-8 byte count, not the character count: a six-letter
                // Persian word is 12 bytes.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        http.start();
        // Replaces any base URL set earlier, so calls from then on go to this server.
        System.setProperty(ApiClientFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return http;
    }

    /** The active network offers the internet and is validated, or (false) is not validated. */
    static void setNetwork(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Only the active network's capabilities are replaced; it always has INTERNET, and
        // VALIDATED only when validated is true.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock, running tasks due in that window; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the subscription screen and waits for the stand-in's three plans, laid out. */
    static SubscriptionActivity openPlans() throws InterruptedException {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Waiting for both the three plans and the progress being gone makes tests see the final
        // state, not a half-loaded one.
        TestSupport.waitFor("the plans", () -> screen.planAdapter.getItemCount() == 3 && screen.binding.progress.getVisibility() == View.GONE);
        // Rows are created only on layout, so getChildAt on the list works only after this.
        TestSupport.layOut(screen.binding.planList);
        return screen;
    }

    /** Waits for the next activity that the given one starts. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the one that made the check true is kept
        // in the array and returned.
        TestSupport.waitFor("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    /** The texts of the visible views under root, in order: texts, [field contents or hints], ! field errors. */
    static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because every EditText is a TextView.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            CharSequence hint = field.getHint();
            // Content if any, else the hint, else "[ ]", so each visible field gives exactly one
            // entry.
            if (field.getText().length() > 0) {
                texts.add("[" + field.getText() + "]");
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            } else {
                texts.add("[ ]");
            }
            if (field.getError() != null) {
                texts.add("! " + field.getError());
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
