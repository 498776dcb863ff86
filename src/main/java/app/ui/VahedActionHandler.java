/*
 * Sends a Vahed received through a Kotlin Function1 callback either to AddEditVahedActivity or to
 * deleteVahed on CategoriesAndVahedsActivity, depending on the type fixed at construction; invoke
 * always returns the Unit in m_2.a.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.AddEditVahedActivity;
import ir.tortaren.savinhesab.CategoriesAndVahedsActivity;
import ir.tortaren.savinhesab.model.Vahed;
import kotlin.jvm.functions.Function1;
import ka.h;
import v9.m_2;

public final class VahedActionHandler implements Function1 {

    // 0 opens the edit screen, any other value hands the vahed back to the activity
    public final int type;
    public final InvoiceListFragment host;

    public VahedActionHandler(InvoiceListFragment units, int type) {
        this.type = type;

        this.host = units;
    }

    @Override
    public final Object invoke(Object p1) {

        Vahed vahed = (Vahed) p1;

        switch (type) {
            case 0: {
                h.e("vahed", vahed);

                Intent vahedFormIntent = new Intent(host.I(), AddEditVahedActivity.class);
                // Vahed must be a type that one of Intent's putExtra overloads accepts, such as
                // Serializable or Parcelable, for this call to compile.
                vahedFormIntent.putExtra("vahed_to_edit", vahed);
                host.N(vahedFormIntent);

                break;
            }
            default: {
                // The object returned by host.H() must be a CategoriesAndVahedsActivity, or the
                // cast throws ClassCastException.
                h.e("vahed", vahed);

                ((CategoriesAndVahedsActivity) host.H()).deleteVahed(vahed, false);

                break;
            }
        }

        return m_2.a;
    }
}
