/*
 * Turns one of three customer-list actions into a UI response: a read-only details dialog, a
 * delete confirmation, or a phone dial screen. The constructor fixes which action an instance
 * performs through caseIndex. invoke then reads its single argument as a Customer for indices 0
 * and 1, or as a phone String for any other index. The details path inflates a layout, looks up
 * each required child view and fills it from the customer. The delete path hands the customer to a
 * DialogConfirmHandler built with index 2, and every path returns the same Unit.a value.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.tortaren.savinhesab.CustomersActivity;
import ir.tortaren.savinhesab.model.Customer;
import kotlin.jvm.functions.Function1;
import y5.ViewBindingUtils;
import s6.DialogBuilder;
import unnamed.ConfirmDialogBuilder;
import sa.StringUtils;
import ka.Intrinsics;
import v9.Unit;

/**
 * Customer list item action handler.
 */
public final class CustomerActionHandler implements Function1 {

    /**
     * Selects the branch in invoke: 0 shows details, 1 asks to delete, and any other value dials.
     * The field is final, so one instance always performs the same action.
     */
    public final int caseIndex;
    /**
     * Host activity used to inflate layouts, build dialogs and start the dial intent; it is also
     * passed on to the delete handler.
     */
    public final CustomersActivity activity;

    public CustomerActionHandler(CustomersActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Casts p1 according to caseIndex, so a caller must pass a Customer for 0 and 1 and a String
     * otherwise, or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit u = Unit.a;
        switch (caseIndex) {
            case 0: { // detail
                Customer customer = (Customer) p1;
                Intrinsics.e("customer", customer);
                // The layout is inflated with a null parent and is not attached, because the
                // dialog builder receives the root view later. The root must be a ScrollView for
                // the cast further down to succeed.
                View inflate = activity.getLayoutInflater().inflate(ir.tortaren.savinhesab.R.layout.dialog_customer_details, null, false);
                // i2 always holds the ID of the view being looked up next. When any lookup returns
                // null, control falls out of the nested ifs to the exception below carrying that
                // ID.
                int i2 = ir.tortaren.savinhesab.R.id.tilDetailCompany;
                LinearLayout company = (LinearLayout) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tilDetailCompany);
                if (company != null) {
                    i2 = ir.tortaren.savinhesab.R.id.tilDetailCompanyview;
                    View companyV = ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tilDetailCompanyview);
                    if (companyV != null) {
                        i2 = ir.tortaren.savinhesab.R.id.tvDetailAddress;
                        TextView address = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailAddress);
                        if (address != null) {
                            i2 = ir.tortaren.savinhesab.R.id.tvDetailCompany;
                            TextView tvCompany = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailCompany);
                            if (tvCompany != null) {
                                i2 = ir.tortaren.savinhesab.R.id.tvDetailDescription;
                                TextView description = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailDescription);
                                if (description != null) {
                                    i2 = ir.tortaren.savinhesab.R.id.tvDetailFullName;
                                    TextView fullName = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailFullName);
                                    if (fullName != null) {
                                        i2 = ir.tortaren.savinhesab.R.id.tvDetailGender;
                                        TextView gender = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailGender);
                                        if (gender != null) {
                                            i2 = ir.tortaren.savinhesab.R.id.tvDetailNationalCode;
                                            TextView nationalCode = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailNationalCode);
                                            if (nationalCode != null) {
                                                i2 = ir.tortaren.savinhesab.R.id.tvDetailPhone;
                                                TextView phone = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailPhone);
                                                if (phone != null) {
                                                    i2 = ir.tortaren.savinhesab.R.id.tvDetailTitle;
                                                    // The title view must exist in the layout, but it is
                                                    // not kept because its text is not changed here.
                                                    if (((TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailTitle)) != null) {
                                                        i2 = ir.tortaren.savinhesab.R.id.tvDetailType;
                                                        TextView type = (TextView) ViewBindingUtils.a(inflate, ir.tortaren.savinhesab.R.id.tvDetailType);
                                                        if (type != null) {
                                                            ScrollView sv = (ScrollView) inflate;
                                                            DialogBuilder builder = new DialogBuilder(activity);
                                                            builder.setView(sv);
                                                            Dialog dialog = builder.a();
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // A ColorDrawable with color 0 is fully transparent,
                                                                // so the dialog window shows only the layout's own
                                                                // background.
                                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                            }

                                                            String first = customer.getFirst_name();
                                                            if (first == null) first = "";
                                                            String last = customer.getLast_name();
                                                            if (last == null) last = "";
                                                            // Missing name parts become empty strings before
                                                            // joining, so a customer with both names null sends
                                                            // a single space to StringUtils.G. If the returned
                                                            // text is empty, the fixed placeholder used for
                                                            // every absent field is shown instead.
                                                            String fullName2 = StringUtils.G(first + " " + last).toString();
                                                            fullName.setText(fullName2.length() == 0 ? "\u2014" : fullName2);

                                                            String comp = customer.getCompany_name();
                                                            tvCompany.setText(comp != null ? comp : "\u2014");

                                                            String typeStr = customer.getType();
                                                            // Only the exact value "real" gets the first label;
                                                            // null, "legal" or any other string gets the second.
                                                            type.setText(Intrinsics.a(typeStr, "real") ? "\u062d\u0642\u06cc\u0642\u06cc" : "\u062d\u0642\u0648\u0642\u06cc");

                                                            // Company rows are hidden only for type "real". For
                                                            // every other type, including null, they stay
                                                            // visible and show the company name or the
                                                            // placeholder.
                                                            if (Intrinsics.a(customer.getType(), "real")) {
                                                                company.setVisibility(View.GONE);
                                                                companyV.setVisibility(View.GONE);
                                                            }

                                                            String genderStr = customer.getGender();
                                                            // "male" and "female" each map to their own label;
                                                            // null or any other value falls back to a third
                                                            // label.
                                                            gender.setText(Intrinsics.a(genderStr, "male") ? "\u0622\u0642\u0627" : Intrinsics.a(genderStr, "female") ? "\u062e\u0627\u0646\u0645" : "\u0633\u0627\u06cc\u0631");

                                                            String phoneNum = customer.getPhone();
                                                            // Each remaining text field shows its stored value,
                                                            // or the placeholder when the value is null. An
                                                            // empty string is shown as empty and is not
                                                            // replaced.
                                                            phone.setText(phoneNum != null ? phoneNum : "\u2014");
                                                            String nat = customer.getNational_code();
                                                            nationalCode.setText(nat != null ? nat : "\u2014");
                                                            String addr = customer.getAddress();
                                                            address.setText(addr != null ? addr : "\u2014");
                                                            String desc = customer.getDescription();
                                                            description.setText(desc != null ? desc : "\u2014");

                                                            // The dialog is shown only after all fields are set,
                                                            // and the return skips the exception below.
                                                            dialog.show();
                                                            return u;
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
                // Reached only when a lookup above returned null. getResourceName turns the
                // remembered ID into its resource name for the message.
                String missingId = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // Builds a yes/no confirmation; nothing is deleted in this method, and the customer is
            // only handed to the positive button's handler.
            case 1: { // delete
                Customer customer = (Customer) p1;
                Intrinsics.e("customer", customer);
                String fullNameStr;
                // For type "legal" the message names the company, with a fixed fallback label when
                // the company name is null. Any other type, including null, joins first and last
                // name as the details branch does.
                if (Intrinsics.a(customer.getType(), "legal")) {
                    String comp = customer.getCompany_name();
                    fullNameStr = comp != null ? comp : "\u0645\u0634\u062a\u0631\u06cc";
                } else {
                    String first = customer.getFirst_name();
                    if (first == null) first = "";
                    String last = customer.getLast_name();
                    if (last == null) last = "";
                    fullNameStr = StringUtils.G(first + " " + last).toString();
                }
                // Title, message and both button texts are set on the builder before show is
                // called.
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
                builder.title = "\u062d\u0630\u0641 \u0645\u0634\u062a\u0631\u06cc";
                builder.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u00ab" + fullNameStr
                        + "\u00bb \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f");
                // Index 2 makes DialogConfirmHandler treat its arguments as this activity and this
                // customer when the positive button is clicked.
                DialogConfirmHandler handler = new DialogConfirmHandler(2, activity, customer);
                builder.positiveText = "\u0628\u0644\u0647";
                builder.positiveListener = handler;
                builder.negativeText = "\u062e\u06cc\u0631";
                builder.negativeListener = null;
                builder.show();
                return u;
            }

            // Any caseIndex other than 0 and 1 lands here, so an out-of-range index dials rather
            // than failing.
            default: { // call
                String phone = (String) p1;
                Intrinsics.e("phone", phone);
                // The phone string is appended to the tel: scheme as is; for example "123" becomes
                // tel:123. ACTION_DIAL opens the dialer with the number filled in but does not
                // place the call.
                activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone))));
                return u;
            }
        }
    }
}
