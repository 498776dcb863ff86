package ir.tortaren.savinhesab;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.CategoryWriteAction;
import app.db.VahedOperation;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Category;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.InvoiceItem;
import ir.tortaren.savinhesab.model.Product;
import ir.tortaren.savinhesab.model.Vahed;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the product, service, category and unit screen tests. */
final class ProductsTestSupport {
    private ProductsTestSupport() {
    }

    /** Drops the process-wide database so each test starts on an empty file. */
    static AppDatabase freshDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase old = (AppDatabase) field.get(null);
        if (old != null) {
            old.close();
            field.set(null, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(AppDatabase.DATABASE_NAME);
        return AppDatabase.Companion.getInstance(context);
    }

    /** Runs a store's suspend method to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    /** Lets the main looper and Room's threads run until the condition holds (at most 5 s). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        ShadowLooper.shadowMainLooper().idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Clicks the view with this id in the list's row at position. */
    static void clickInRow(RecyclerView list, int position, int id) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    static Product product(String name, String type, String category, String vahed, String barcode, long buy, long sell) {
        return new Product(0L, name, null, type, category, vahed, barcode, buy, sell, 0L, 0.0, (double) sell);
    }

    static long insertProduct(AppDatabase db, Product product) throws InterruptedException {
        Long id = await(c -> db.productDao().insertProduct(product, c));
        return id;
    }

    static Product productNamed(AppDatabase db, String name) throws InterruptedException {
        return await(c -> db.productDao().findProductByName(name, c));
    }

    static void insertCategory(AppDatabase db, String name) throws InterruptedException {
        await(c -> y5.dd.c(db.categoryDao().dataSource, false, true,
                new CategoryWriteAction(db.categoryDao(), new Category(0L, name, null), 1), c));
    }

    static void insertVahed(AppDatabase db, String name) throws InterruptedException {
        await(c -> y5.dd.c(db.vahedDao().database, false, true,
                new VahedOperation(db.vahedDao(), new Vahed(0L, name, null), 0), c));
    }

    /** A paid sale invoice with one line of the product. */
    static void sellOnce(AppDatabase db, long productId) throws InterruptedException {
        long now = System.currentTimeMillis();
        Invoice invoice = new Invoice(0L, "sale", null, null, "1", now, now, null, "1403/01/01", 1000L, 0L, 0L, 0L,
                1000L, 0L, "نقدی", null, null, "paid", null, null);
        Long invoiceId = await(c -> db.invoiceDao().insertInvoice(invoice, c));
        InvoiceItem item = new InvoiceItem(0L, invoiceId, productId, 1.0, 1000L, 1000L, 0L, null);
        await(c -> db.invoiceItemDao().insertItems(Collections.singletonList(item), c));
    }

    /** The latest dialog's title and message. */
    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText() + "\n"
                + ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText();
    }

    static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Whether any TextView under root shows text containing the given words (a Snackbar, say). */
    static boolean shows(View root, String words) {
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
}
