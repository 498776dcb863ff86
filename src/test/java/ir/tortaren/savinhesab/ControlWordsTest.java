/*
 * Walks the shown view trees of several screens and dialogs, collecting every clickable view that
 * shows neither text nor a described picture. Each assertion expects an empty list. wordless
 * recurses through the hierarchy, and showsWord decides for one control by looking at it and its
 * descendants. The test seeds one customer and one pending check so the list screens have rows
 * with buttons. It then visits the customers list, the add form, the edit sheet, the checks list,
 * its status dialog, and two tabs of the main window.
 */
package ir.tortaren.savinhesab;

import static ir.tortaren.savinhesab.MainScreenTestSupport.count;
import static ir.tortaren.savinhesab.MainScreenTestSupport.openTile;
import static ir.tortaren.savinhesab.TestSupport.await;
import static ir.tortaren.savinhesab.TestSupport.layOut;
import static ir.tortaren.savinhesab.TestSupport.showingDialog;
import static ir.tortaren.savinhesab.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main tabs, the customer rows, form and edit sheet, the check rows and the check status dialog show a word (or a picture) on every control. */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {

    /** The ids of the shown controls under view that show neither a word nor a picture. */
    private static List<String> wordless(View view, List<String> found) {
        // isShown is false for a view under any hidden ancestor, so returning here skips whole
        // hidden subtrees.
        if (!view.isShown()) {
            return found;
        }
        // A RecyclerView can be clickable as a container. It is left out so only its rows and
        // their buttons are judged, through the recursion below.
        boolean control = view.isClickable() && !(view instanceof RecyclerView);
        if (control && !showsWord(view)) {
            // Views without an id are reported by toString. Others are reported by resource entry
            // name, so a failure lists readable names.
            found.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wordless(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * A TextView counts if it has text or a hint. An ImageView counts only if it has both a
     * drawable and a content description. A group counts if any shown descendant does. For
     * example, a clickable layout holding only an icon with no description is reported.
     */
    private static boolean showsWord(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null && view.getContentDescription() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWord(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyControlShowsAWord() throws Exception {
        // One customer and one pending received check give each list exactly one row, which the
        // waits below rely on.
        AppDatabase db = TestSupport.freshDatabase();
        await(c -> db.customerDao().insert(PartyTestSupport.customer("علی", "رضایی", "09121111111", null), c));
        await(c -> db.checkDao().insertCheck(ChecksTestSupport.check("received", "1001", 500000L, "pending"), c));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);

        CustomersActivity customers = openTile(main, "مشتریان", CustomersActivity.class);
        waitFor("customer row", () -> customers.adapter.getItemCount() == 1);
        // Lays out the list so its row views exist before the tree is walked. Without it the row
        // buttons would not be checked.
        layOut(customers.findViewById(R.id.rvParties));
        assertEquals(List.of(), wordless(customers.getWindow().getDecorView(), new ArrayList<>()));
        customers.findViewById(R.id.btnAddParty).performClick();
        Activity add = Robolectric.buildActivity(AddCustomerActivity.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        assertEquals(List.of(), wordless(add.getWindow().getDecorView(), new ArrayList<>()));
        TestSupport.clickInRow(customers.findViewById(R.id.rvParties), 0, R.id.btnEdit);
        // The edit sheet is checked from the parent of its type radio group rather than the whole
        // dialog window.
        assertEquals(List.of(), wordless((View) showingDialog().findViewById(R.id.rgType).getParent(), new ArrayList<>()));

        ChecksActivity checks = openTile(main, "چک ها", ChecksActivity.class);
        RecyclerView checkRows = checks.findViewById(R.id.recyclerChecks);
        waitFor("check row", () -> count(checkRows) == 1);
        layOut(checkRows);
        assertEquals(List.of(), wordless(checks.getWindow().getDecorView(), new ArrayList<>()));
        TestSupport.clickInRow(checkRows, 0, R.id.btnChangeStatus);
        assertEquals(List.of(), wordless(showingDialog().getWindow().getDecorView(), new ArrayList<>()));

        // the main window holds the bottom navigation too: a tab whose title is hidden shows only its icon
        bar.findViewById(R.id.accountsFragment).performClick();
        // Waits for a view of the accounts tab, since the tab's content replaces the old one
        // asynchronously.
        waitFor("accounts tab", () -> main.findViewById(R.id.cardCashFund) != null);
        assertEquals(List.of(), wordless(main.getWindow().getDecorView(), new ArrayList<>()));
        bar.findViewById(R.id.reportsFragment).performClick();
        waitFor("reports tab", () -> main.findViewById(R.id.cardGeneralReport) != null);
        assertEquals(List.of(), wordless(main.getWindow().getDecorView(), new ArrayList<>()));
    }
}
