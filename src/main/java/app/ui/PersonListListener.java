/*
 * One Function1 serves three callbacks of a persons report fragment, chosen by the int given at
 * construction. Type 0 opens the bill screen for a tapped person balance. Type 1 stores a picked
 * date as the fragment's start date, and any other value stores it as the end date; both then
 * refresh the fragment's date fields.
 */
package app.ui;

import android.content.Intent;

import ir.tortaren.savinhesab.PersonBillActivity;
import ir.tortaren.savinhesab.model.PersonBalance;
import i9.PersianDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PersonListListener implements Function1 {
    public final PersonsReportFragment fragment;
    public final int type;

    public PersonListListener(PersonsReportFragment personsReportFragment, int i) {
        this.type = i;
        this.fragment = personsReportFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                PersonBalance personBalance = (PersonBalance) obj;
                Intrinsics.checkNotNullParameter(personBalance, "it");
                long id = personBalance.getId();
                String name = personBalance.getName();
                // The person_type extra carries the fragment's isCustomer boolean, so the bill
                // screen gets the same flag the report list was built with.
                boolean personType = this.fragment.isCustomer;
                Intent intent = new Intent(this.fragment.requireContext(), PersonBillActivity.class);
                intent.putExtra("person_id", id);
                intent.putExtra("person_type", personType);
                intent.putExtra("person_name", name);
                this.fragment.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                PersianDate startDate = (PersianDate) obj;
                Intrinsics.checkNotNullParameter(startDate, "selected");
                // The date is assigned before updateDateFields is called so that the refresh shows
                // the new value. Unit.INSTANCE is returned as a Kotlin Function1 returning Unit
                // requires.
                this.fragment.startDate = startDate;
                this.fragment.updateDateFields();
                return Unit.INSTANCE;
            default:
                PersianDate endDate = (PersianDate) obj;
                Intrinsics.checkNotNullParameter(endDate, "selected");
                this.fragment.endDate = endDate;
                this.fragment.updateDateFields();
                return Unit.INSTANCE;
        }
    }
}
