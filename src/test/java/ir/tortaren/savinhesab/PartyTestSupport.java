package ir.tortaren.savinhesab;

import android.app.Dialog;
import android.widget.TextView;

import ir.tortaren.savinhesab.model.Customer;
import ir.tortaren.savinhesab.model.Invoice;
import ir.tortaren.savinhesab.model.Supplier;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the customer and supplier screen tests: seeding and dialogs. */
final class PartyTestSupport {
    private PartyTestSupport() {
    }

    static Customer customer(String first, String last, String phone, String nationalCode) {
        return new Customer(0L, "real", phone, "تهران", first, last, "male", null, nationalCode, null);
    }

    static Supplier supplier(String first, String last, String phone, String nationalCode) {
        return new Supplier(0L, "real", phone, "تبریز", first, last, "male", null, nationalCode, null);
    }

    /** A paid sale (customerId) or purchase (supplierId) invoice naming the person. */
    static Invoice invoiceFor(Long customerId, Long supplierId, String number) {
        long now = System.currentTimeMillis();
        return new Invoice(0L, customerId != null ? "sale" : "purchase", supplierId, customerId, number, now, now, null,
                "1403/01/01", 1000L, 0L, 0L, 0L, 1000L, 0L, "اعتباری", null, null, "paid", null, null);
    }

    static String latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }
}
