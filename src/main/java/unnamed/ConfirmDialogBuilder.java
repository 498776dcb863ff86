/*
 * Collects dialog settings in public fields and, in show(), inflates a custom layout into an
 * AlertDialog with a title, a message with tappable links, an optional custom view, an optional
 * single-choice list and up to two buttons. Several alias names share the positive label and
 * listener, and if these are still unset at show time they are filled from other alias fields in a
 * fixed order. Button clicks go to DialogButtonListener, which reads the listeners from this
 * builder when clicked and then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import b0.AlertDialogBuilder;

import androidx.appcompat.app.AlertDialog;

import ir.tortaren.savinhesab.R;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import ka.Intrinsics;

import w9.ArrayUtils;

public final class ConfirmDialogBuilder {

    public final Context context;
    public String title;
    public CharSequence message;
    public String[] items;
    /**
     * Set to -1 in the constructor and passed to the list as the checked position.
     */
    public int checkedItem;
    public Function2 dismissListener;
    public String positiveText;
    public String negativeText;
    public Function2 positiveListener;
    public Function2 negativeListener;
    public View customView;
    // Names the invoice-delete dialogs and the list picker use for the positive button and the
    // list click.
    public String confirmText;
    public Function2 onConfirm;
    public Function2 callback;
    /**
     * This field is separate from the getButton property; show() uses it only as a fallback label.
     */
    public String button;
    public String buttonText;
    /**
     * Unlike the getDismissText property, which reads positiveText, this field is only a fallback
     * copied into positiveText by show().
     */
    public String dismissText;
    /**
     * Separate from getOnDismiss; show() uses it as the last listener fallback.
     */
    public Function2 onDismiss;
    public Function2 listener;

    public ConfirmDialogBuilder(Context context) {
        Intrinsics.e("context", context);
        this.context = context;
        this.checkedItem = -1;
    }

    // Names the "cannot edit / cannot return" notices use for their one button, the positive one.
    public final String getDismissText() {
        return this.positiveText;
    }

    public final void setDismissText(String text) {
        this.positiveText = text;
    }

    public final Function2 getOnDismiss() {
        return this.positiveListener;
    }

    public final void setOnDismiss(Function2 listener) {
        this.positiveListener = listener;
    }

    // Names the invoice-delete check's error notice uses for its one button, the positive one.
    public final String getButton() {
        return positiveText;
    }

    public final void setButton(String text) {
        positiveText = text;
    }

    public final Function2 getListener() {
        return positiveListener;
    }

    public final void setListener(Function2 listener) {
        positiveListener = listener;
    }

    public final void setMessage(String str) {
        Intrinsics.e("text", str);
        this.message = str;
    }

    /**
     * Also displays the dialog, since it simply delegates to show().
     */
    public final AlertDialog build() {
        return show();
    }

    public final AlertDialog show() {
        // With no positive label set, the first non-null of confirmText, buttonText, button and
        // dismissText is used; the result is written back, so a later show() keeps it.
        if (this.positiveText == null) {
            this.positiveText = this.confirmText != null ? this.confirmText : this.buttonText != null ? this.buttonText
                    : this.button != null ? this.button : this.dismissText;
        }
        // Listener fallback order is onConfirm, listener, then onDismiss.
        if (this.positiveListener == null) {
            this.positiveListener = this.onConfirm != null ? this.onConfirm : this.listener != null ? this.listener : this.onDismiss;
        }
        Context context = this.context;
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.dialog_app, null);
        TextView tvDialogTitle = (TextView) viewInflate.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = (TextView) viewInflate.findViewById(R.id.tvDialogMessage);
        Button btnDialogPositive = (Button) viewInflate.findViewById(R.id.btnDialogPositive);
        Button btnDialogNegative = (Button) viewInflate.findViewById(R.id.btnDialogNegative);
        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.btnDialogLayout);
        LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(R.id.container);
        ListView listView = (ListView) viewInflate.findViewById(R.id.DialoglistView);
        tvDialogTitle.setText(this.title);
        tvDialogMessage.setText(this.message);
        // Lets links inside a spanned message respond to taps; message is a CharSequence, so
        // spanned text can be set directly.
        tvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvDialogMessage.setLinkTextColor(Color.parseColor("#1DA1F2"));
        View view = this.customView;
        if (view != null) {
            linearLayout2.addView(view);
            linearLayout2.setVisibility(View.VISIBLE);
        }
        AlertDialogBuilder alertDialogBuilderD = new AlertDialogBuilder(context);
        alertDialogBuilderD.setView(viewInflate);
        // The dialog is created before the list and buttons are wired so that their listeners can
        // hold it.
        AlertDialog accountResultCallbackA = alertDialogBuilderD.a();
        // With items present, the list shows them as single-choice rows with checkedItem selected,
        // and clicks go to PickerItemClickListener; without items, the list is hidden.
        if (this.items != null) {
            listView.setVisibility(View.VISIBLE);
            String[] strArr = this.items;
            Intrinsics.b(strArr);
            listView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, strArr));
            listView.setChoiceMode(1);
            listView.setItemChecked(this.checkedItem, true);
            listView.setOnItemClickListener(new PickerItemClickListener(0, this, accountResultCallbackA));
        } else {
            listView.setVisibility(View.GONE);
        }
        // number of buttons that have a label
        List list = ArrayUtils.e(new String[]{this.positiveText, this.negativeText});
        int buttonCount;
        if (list.isEmpty()) {
            buttonCount = 0;
        } else {
            Iterator iterator = list.iterator();
            buttonCount = 0;
            while (iterator.hasNext()) {
                if ((String) iterator.next() != null && ++buttonCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // With no labels the whole button row is hidden, and neither button's visibility is
        // touched.
        if (buttonCount == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // A single button uses gravity 17 and two buttons use 8388613.
            linearLayout.setGravity(buttonCount == 1 ? 17 : 8388613);
            if (this.positiveText != null) {
                btnDialogPositive.setVisibility(View.VISIBLE);
                btnDialogPositive.setText(this.positiveText);
                // The positive button gets kind 0 and the negative button gets kind 1 in
                // DialogButtonListener.
                btnDialogPositive.setOnClickListener(new DialogButtonListener(this, accountResultCallbackA, 0));
            } else {
                btnDialogPositive.setVisibility(View.GONE);
            }
            if (this.negativeText != null) {
                btnDialogNegative.setVisibility(View.VISIBLE);
                btnDialogNegative.setText(this.negativeText);
                btnDialogNegative.setOnClickListener(new DialogButtonListener(this, accountResultCallbackA, 1));
            } else {
                btnDialogNegative.setVisibility(View.GONE);
            }
        }
        accountResultCallbackA.show();
        return accountResultCallbackA;
    }
}
