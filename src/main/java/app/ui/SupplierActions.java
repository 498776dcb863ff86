/*
 * Callback for the suppliers screen that does one of three things, chosen by action: it fills and
 * shows a details dialog for a Supplier, asks for confirmation before deleting a Supplier, or
 * opens the dialer for a phone string. Each path returns Unit. The details path looks up every
 * view of the inflated layout in turn and throws, naming the missing id, if any lookup comes back
 * null.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.SuppliersActivity;
import ir.tortaren.savinhesab.model.Supplier;

import unnamed.ConfirmDialogBuilder;

public final class SupplierActions implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed when the object is built; it also sets what invoke expects as its argument: a Supplier
     * for 0 and 1, a phone String for any other value.
     */
    public final int action;
    public final SuppliersActivity activity;

    public SupplierActions(SuppliersActivity suppliersActivity, int action) {
        this.action = action;
        this.activity = suppliersActivity;
    }

    // 0: show the supplier's details, 1: confirm deleting the supplier, otherwise: dial the phone number
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        // Shared default: case 0 may replace it with the last name and case 1 with the company
        // suffix, and only one branch runs per call.
        String extra = "";
        kotlin.Unit unit = v9.m_2.a;
        final SuppliersActivity suppliersActivity = this.activity;
        switch (action) {
            case 0:
                Supplier supplier = (Supplier) obj;
                ka.h.e("supplier", supplier);
                // Inflated without a parent and not attached; the dialog becomes the view's
                // container later.
                View root = suppliersActivity.getLayoutInflater().inflate(R.layout.dialog_supplier_details, (ViewGroup) null, false);
                // missingId is set before each lookup, so when a lookup fails it still holds that
                // view's id and the exception at the end can name it.
                int missingId = R.id.tilDetailCompany;
                LinearLayout companyLayout = (LinearLayout) y5.u1_2.a(root, R.id.tilDetailCompany);
                if (companyLayout != null) {
                    missingId = R.id.tilDetailCompanyview;
                    View companyDivider = y5.u1_2.a(root, R.id.tilDetailCompanyview);
                    if (companyDivider != null) {
                        missingId = R.id.tvDetailAddress;
                        TextView addressView = (TextView) y5.u1_2.a(root, R.id.tvDetailAddress);
                        if (addressView != null) {
                            missingId = R.id.tvDetailCompany;
                            TextView companyView = (TextView) y5.u1_2.a(root, R.id.tvDetailCompany);
                            if (companyView != null) {
                                missingId = R.id.tvDetailDescription;
                                TextView descriptionView = (TextView) y5.u1_2.a(root, R.id.tvDetailDescription);
                                if (descriptionView != null) {
                                    missingId = R.id.tvDetailFullName;
                                    TextView fullNameView = (TextView) y5.u1_2.a(root, R.id.tvDetailFullName);
                                    if (fullNameView != null) {
                                        missingId = R.id.tvDetailGender;
                                        TextView genderView = (TextView) y5.u1_2.a(root, R.id.tvDetailGender);
                                        if (genderView != null) {
                                            missingId = R.id.tvDetailNationalCode;
                                            TextView nationalCodeView = (TextView) y5.u1_2.a(root, R.id.tvDetailNationalCode);
                                            if (nationalCodeView != null) {
                                                missingId = R.id.tvDetailPhone;
                                                TextView phoneView = (TextView) y5.u1_2.a(root, R.id.tvDetailPhone);
                                                if (phoneView != null) {
                                                    missingId = R.id.tvDetailTitle;
                                                    // The title view is only checked for presence; no
                                                    // text is set on it.
                                                    if (((TextView) y5.u1_2.a(root, R.id.tvDetailTitle)) != null) {
                                                        missingId = R.id.tvDetailType;
                                                        TextView typeView = (TextView) y5.u1_2.a(root, R.id.tvDetailType);
                                                        if (typeView != null) {
                                                            // The layout's root must be a ScrollView; any other
                                                            // root type fails this cast.
                                                            ScrollView scrollView = (ScrollView) root;
                                                            s6.b_2 dialogBuilder = new s6.b_2(suppliersActivity);
                                                            dialogBuilder.setView(scrollView);
                                                            Dialog dialog = dialogBuilder.a();
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // ColorDrawable(0) is fully transparent, so the
                                                                // window adds no background of its own behind the
                                                                // layout.
                                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                            }
                                                            String first_name = supplier.getFirst_name();
                                                            if (first_name == null) {
                                                                first_name = "";
                                                            }
                                                            String last_name = supplier.getLast_name();
                                                            if (last_name != null) {
                                                                extra = last_name;
                                                            }
                                                            // A null name part becomes empty, so with both parts
                                                            // null the input is a single space; the dash is used
                                                            // only if the result of sa.i.G has length zero.
                                                            String fullName = sa.i.G(first_name + " " + extra).toString();
                                                            if (fullName.length() == 0) {
                                                                fullName = "—";
                                                            }
                                                            fullNameView.setText(fullName);
                                                            String company_name = supplier.getCompany_name();
                                                            if (company_name == null) {
                                                                company_name = "—";
                                                            }
                                                            companyView.setText(company_name);
                                                            // The same check of type against "real" picks this
                                                            // label and hides the company row below, so the
                                                            // label and the row stay in step; any other type,
                                                            // null included, takes the second label.
                                                            typeView.setText(ka.h.a(supplier.getType(), "real") ? "حقیقی" : "حقوقی");
                                                            if (ka.h.a(supplier.getType(), "real")) {
                                                                // Real-person suppliers have no
                                                                // company, so the row and its divider take no space.
                                                                companyLayout.setVisibility(View.GONE);
                                                                companyDivider.setVisibility(View.GONE);
                                                            }
                                                            String gender = supplier.getGender();
                                                            // The gender is checked against "male" and then
                                                            // against "female"; any value that matches neither,
                                                            // null included, gets the third label.
                                                            genderView.setText(ka.h.a(gender, "male") ? "آقا" : ka.h.a(gender, "female") ? "خانم" : "سایر");
                                                            // From here on only null becomes a dash; an empty
                                                            // string is shown as it is, unlike the full name,
                                                            // which is checked by length.
                                                            String phone = supplier.getPhone();
                                                            if (phone == null) {
                                                                phone = "—";
                                                            }
                                                            phoneView.setText(phone);
                                                            String national_code = supplier.getNational_code();
                                                            if (national_code == null) {
                                                                national_code = "—";
                                                            }
                                                            nationalCodeView.setText(national_code);
                                                            String address = supplier.getAddress();
                                                            if (address == null) {
                                                                address = "—";
                                                            }
                                                            addressView.setText(address);
                                                            String description = supplier.getDescription();
                                                            if (description == null) {
                                                                description = "—";
                                                            }
                                                            descriptionView.setText(description);
                                                            // Shown only after every field has its text;
                                                            // reaching this point means every lookup succeeded.
                                                            dialog.show();
                                                            return unit;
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
                }
                // Reached only when a lookup above returned null; getResourceName turns the stored
                // id into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case 1:
                Supplier supplierToDelete = (Supplier) obj;
                ka.h.e("supplier", supplierToDelete);
                String companyName = supplierToDelete.getCompany_name();
                String companySuffix;
                // The suffix built from " (", the company name and ")" is used only when the
                // company name is not null and the result is not null; otherwise extra stays
                // empty.
                if (companyName != null && (companySuffix = v2.ErrorFormatter.e(" (", companyName, ")")) != null) {
                    extra = companySuffix;
                }
                String firstName = supplierToDelete.getFirst_name();
                String lastName = supplierToDelete.getLast_name();
                // Null names become empty strings and are joined by one space without trimming;
                // for example first name "A", last name null and no company give "A " with a
                // trailing space.
                final String displayName = (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName) + extra;
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(suppliersActivity);
                confirmDialogBuilder.title = "حذف فروشنده";
                confirmDialogBuilder.setMessage("آیا از حذف «" + displayName + "» مطمئن هستید؟ این عمل قابل بازگشت نیست.");
                confirmDialogBuilder.positiveText = "بله، حذف کن";
                // What happens once the user confirms is left to DialogConfirmListener of kind 1,
                // which gets the activity, the supplier and the name built above.
                confirmDialogBuilder.positiveListener = new DialogConfirmListener(suppliersActivity, supplierToDelete, displayName, 1);
                confirmDialogBuilder.negativeText = "خیر";
                // The negative button gets no listener, so choosing it carries no action of its
                // own.
                confirmDialogBuilder.negativeListener = null;
                confirmDialogBuilder.show();
                return unit;
            default:
                // In this branch obj is the phone number, not a Supplier.
                String phoneNumber = (String) obj;
                ka.h.e("phone", phoneNumber);
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // the number is appended to "tel:" without any encoding.
                suppliersActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber))));
                return unit;
        }
    }
}
