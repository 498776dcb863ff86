/*
 * Click callback for one receipt in the receipts list, with its behaviour fixed by which. It
 * either opens the add/edit screen for that receipt, asks for confirmation before deleting, or
 * shows a read-only details dialog. The details dialog fills each field from the receipt, shows
 * "-" where a value is missing, prints the creation date as a Persian calendar date and maps the
 * status code to a label. Each path returns Unit.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ir.tortaren.savinhesab.AddEditReceiptActivity;
import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.ReceiptsActivity;
import ir.tortaren.savinhesab.model.Receipt;

import java.util.Locale;

import app.tasks.TextFieldUtils;
import kotlin.Unit;
import i9.PersianDate;
import kotlin.jvm.functions.Function1;
import material.DialogBuilder;
import text.StringUtils;
import unnamed.ConfirmDialogBuilder;

public final class ReceiptItemClickHandler implements Function1 {
    // 0 opens the editor, 1 asks to delete, anything else shows the details.
    public final int which;
    /**
     * Host screen: the context for the intent, both dialogs and the layout inflater.
     */
    public final ReceiptsActivity activity;

    public ReceiptItemClickHandler(ReceiptsActivity receiptsActivity, int i) {
        this.which = i;
        this.activity = receiptsActivity;
    }

    @Override
    public final Object invoke(Object it) {
        Object obj;
        Receipt receipt = (Receipt) it;
        switch (this.which) {
            case 0: {
                Intent intent = new Intent(activity, AddEditReceiptActivity.class);
                // The editor receives only the id, under the key receipt_id, and not the receipt
                // object.
                intent.putExtra("receipt_id", receipt.getId());
                activity.startActivity(intent);
                obj = Unit.INSTANCE;
                break;
            }
            case 1: {
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.title = "تایید حذف";
                // Asks whether to delete the receipt, quoting first and last name inside
                // guillemets.
                dialog.setMessage("آیا از حذف رسید «"
                        + receipt.getFirstName() + " " + receipt.getLastName()
                        + "» مطمئن هستید؟");
                // The handler is built with mode 8, the activity and the receipt, and is attached
                // to the "yes, delete" button. The "no" button gets no listener.
                DialogConfirmHandler action = new DialogConfirmHandler(8, activity, receipt);
                dialog.positiveText = "بله، حذف کن";
                dialog.positiveListener = action;
                dialog.negativeText = "خیر";
                dialog.negativeListener = null;
                dialog.show();
                obj = Unit.INSTANCE;
                break;
            }
            default: {
                // Inflated with a null parent because the view becomes the dialog's content.
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_receipt_details, null);
                ((TextView) view.findViewById(R.id.tvDetailFirstName)).setText(receipt.getFirstName());
                ((TextView) view.findViewById(R.id.tvDetailLastName)).setText(receipt.getLastName());
                TextView phoneView = (TextView) view.findViewById(R.id.tvDetailPhone);
                String phone = receipt.getPhone();
                // Fallback label, kept for any status other than open, done or canceled.
                String statusText = "-";
                phoneView.setText(phone == null ? "-" : phone);
                TextView titleView = (TextView) view.findViewById(R.id.tvDetailReceiptTitle);
                String title = receipt.getTitle();
                // The title uses isBlank, so a whitespace-only title also shows "-". Phone and
                // description are checked for null only.
                titleView.setText(StringUtils.isBlank(title) ? "-" : title);
                TextView dateView = (TextView) view.findViewById(R.id.tvDetailDate);
                PersianDate date = TextFieldUtils.toPersianDate(receipt.getCreatedAt());
                Locale locale = new Locale("fa");
                // The month is treated as zero-based, hence +1. For example, year 1402, month 0,
                // day 5 prints 1402/01/05.
                dateView.setText(String.format(locale, "%04d/%02d/%02d", date.year, date.month + 1, date.day));
                TextView descriptionView = (TextView) view.findViewById(R.id.tvDetailDescription);
                String description = receipt.getDescription();
                descriptionView.setText(description == null ? "-" : description);
                TextView statusView = (TextView) view.findViewById(R.id.tvDetailStatus);
                // A Java switch on a String throws NullPointerException when the value is null.
                switch (receipt.getStatus()) {
                    case "open":
                        // Labels: open, done and canceled, in Persian.
                        statusText = "باز";
                        break;
                    case "done":
                        statusText = "انجام شده";
                        break;
                    case "canceled":
                        statusText = "لغو شده";
                        break;
                    default:
                        break;
                }
                statusView.setText(statusText);
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setView(view);
                // Cancelable, and no buttons are added here, so cancelling is the only way out
                // this code sets up.
                builder.setCancelable(true);
                builder.create().show();
                obj = Unit.INSTANCE;
                break;
            }
        }
        return obj;
    }

}
