/*
 * Builds the reports screen: v inflates the layout, looks up each required view in a fixed order
 * and packs them into a FragmentReportsBinding, throwing if any is absent. D then uses that
 * binding to attach one ReportsClickListener to each of the four report cards and the
 * invoice-calculate button, telling them apart by an index. w drops the binding again, so D and
 * any other binding access are only valid between v and w.
 */
package ir.tortaren.savinhesab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui2.FragmentReportsBinding;

import ir.tortaren.savinhesab.data.AppDatabase;

import ka.Intrinsics;

import app.ui.ReportsClickListener;

import v2.Fragment;

import app.support.u1_2;

public final class ReportsFragment extends Fragment {
    @Override
    public final void D(View view) {
        // D reads the binding created in v, so v must already have run for this view.
        Intrinsics.e("view", view);
        // Stored in the public field for use outside this method; it stays null until D runs.
        database = AppDatabase.Companion.getInstance(I());
        Intrinsics.checkNotNull(binding);
        ((MaterialCardView) binding.cardGeneralReport).setOnClickListener(new ReportsClickListener(this, 0));
        Intrinsics.checkNotNull(binding);
        ((MaterialCardView) binding.cardPersonsReport).setOnClickListener(new ReportsClickListener(this, 1));
        Intrinsics.checkNotNull(binding);
        ((MaterialCardView) binding.cardInventoryReport).setOnClickListener(new ReportsClickListener(this, 2));
        Intrinsics.checkNotNull(binding);
        ((MaterialCardView) binding.cardPSProfitReport).setOnClickListener(new ReportsClickListener(this, 3));
        Intrinsics.checkNotNull(binding);
        ((Button) binding.btnCalculateInvoice).setOnClickListener(new ReportsClickListener(this, 4));
    }

    /**
     * Null until D assigns it.
     */
    public AppDatabase database;

    /**
     * Set at the end of v and cleared in w; outside that window it is null.
     */
    public FragmentReportsBinding binding;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        // Inflated with attachToRoot false, so the returned root is attached by the caller, not
        // here.
        View inflate = inflater.inflate(R.layout.fragment_reports, container, false);
        // id always holds the view currently being looked up, so if a lookup fails the exception
        // below names that exact view.
        int id = R.id.btnCalculateInvoice;
        Button button = (Button) u1_2.a(inflate, R.id.btnCalculateInvoice);
        // Each lookup is null-checked in turn; the first null skips every later lookup and falls
        // through to the throw.
        if (button != null) {
            id = R.id.cardGeneralReport;
            MaterialCardView cardView2 = (MaterialCardView) u1_2.a(inflate, R.id.cardGeneralReport);
            if (cardView2 != null) {
                id = R.id.cardInventoryReport;
                MaterialCardView cardView3 = (MaterialCardView) u1_2.a(inflate, R.id.cardInventoryReport);
                if (cardView3 != null) {
                    id = R.id.cardPSProfitReport;
                    MaterialCardView cardView4 = (MaterialCardView) u1_2.a(inflate, R.id.cardPSProfitReport);
                    if (cardView4 != null) {
                        id = R.id.cardPersonsReport;
                        MaterialCardView cardView5 = (MaterialCardView) u1_2.a(inflate, R.id.cardPersonsReport);
                        if (cardView5 != null) {
                            id = R.id.errorInvoiceNotFound;
                            LinearLayout errorInvoiceNotFound = (LinearLayout) u1_2.a(inflate, R.id.errorInvoiceNotFound);
                            if (errorInvoiceNotFound != null) {
                                id = R.id.etInvoiceNumber;
                                TextInputEditText etInvoiceNumber = (TextInputEditText) u1_2.a(inflate, R.id.etInvoiceNumber);
                                if (etInvoiceNumber != null) {
                                    id = R.id.layoutInvoiceResult;
                                    LinearLayout layoutInvoiceResult = (LinearLayout) u1_2.a(inflate, R.id.layoutInvoiceResult);
                                    if (layoutInvoiceResult != null) {
                                        id = R.id.tillInvoiceNumber;
                                        TextInputLayout tillInvoiceNumber = (TextInputLayout) u1_2.a(inflate, R.id.tillInvoiceNumber);
                                        if (tillInvoiceNumber != null) {
                                            id = R.id.tvProfit;
                                            TextView tvProfit = (TextView) u1_2.a(inflate, R.id.tvProfit);
                                            if (tvProfit != null) {
                                                // The layout's root must be a ScrollView, or this
                                                // cast throws a ClassCastException.
                                                ScrollView scrollView = (ScrollView) inflate;
                                                // The root and ten views are passed in the order the
                                                // FragmentReportsBinding constructor takes them;
                                                // swapping two views of the same type would compile
                                                // but bind the wrong view.
                                                binding = new FragmentReportsBinding(scrollView, button, cardView2, cardView3, cardView4, cardView5, errorInvoiceNotFound, etInvoiceNumber, layoutInvoiceResult, tillInvoiceNumber, tvProfit);
                                                Intrinsics.d("getRoot(...)", scrollView);
                                                return scrollView;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; for example, a missing tvProfit leaves id as
        // R.id.tvProfit and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void w() {
        super.w();
        // Releases the view references; until v runs again any binding access in this fragment
        // fails its not-null check.
        binding = null;
    }
}
