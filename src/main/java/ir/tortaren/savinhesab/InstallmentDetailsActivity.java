/*
 * Shows one installment plan's payments and lets the user change a payment's status. onCreate
 * reads the plan from the intent and fills the name and description, then builds the list and
 * starts DatabaseTask mode 3 with the plan's id to load its payments. A tap on a row's status
 * reaches showPaymentStatusDialog, which reads the plan's type to label the account field, so it
 * relies on installment being set by onCreate first. InstallmentPaidToggleListener and
 * InstallmentDialogShowListener get the dialog's views, and the show listener also gets the plan
 * and payment to save the choice.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.EntityAdapter;
import app.installments.InstallmentPaymentUpdate;
import app.tasks.DatabaseTaskKt;
import app.ui.InstallmentDialogShowListener;
import app.ui.InstallmentPaidToggleListener;
import ir.tortaren.savinhesab.data.AppDatabase;
import ir.tortaren.savinhesab.model.Installment;
import ir.tortaren.savinhesab.model.InstallmentPayment;

/**
 * The payment schedule of one installment plan ("installment"); tapping a payment's status opens
 * the dialog that marks it paid into / out of an account, or unpaid.
 */
public final class InstallmentDetailsActivity extends AppCompatActivity {

    public AppDatabase database;
    /**
     * Set once from the "installment" extra and read by every later step; if the extra is missing
     * it stays null, and the name lookup below throws.
     */
    public Installment installment;
    public EntityAdapter adapter;
    public View root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = AppDatabase.Companion.getInstance(this);
        installment = getIntent().getParcelableExtra("installment");
        root = getLayoutInflater().inflate(R.layout.activity_installment_details, null, false);
        setContentView(root);
        // The header's views are filled from the plan before the list exists, so they do not wait
        // for the payments to load.
        setTitle("جزئیات اقساط");
        ((TextView) root.findViewById(R.id.tvPersonName)).setText(installment.getPersonName());
        String description = installment.getDescription();
        ((TextView) root.findViewById(R.id.tvDescription)).setText(description == null ? "" : description);
        // InstallmentPaymentUpdate gets this activity, which links the rows back to
        // showPaymentStatusDialog and reloadInstallment.
        adapter = new EntityAdapter(new InstallmentPaymentUpdate(1, this, null));
        RecyclerView recyclerView = root.findViewById(R.id.recyclerInstallments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The payments are loaded by DatabaseTask mode 3 for this plan's id, with the activity's
        // lifecycle scope.
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, DatabaseTaskKt.DatabaseTask(3, installment.getId(), this), 3);
    }

    /** The status dialog of one payment: paid needs the account the money goes into / out of. */
    public final void showPaymentStatusDialog(InstallmentPayment payment) {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_check_status, null);
        RadioGroup radioGroup = view.findViewById(R.id.rgStatus);
        RadioButton paidButton = view.findViewById(R.id.rbPaid);
        RadioButton pendingButton = view.findViewById(R.id.rbPending);
        TextInputLayout accountLayout = view.findViewById(R.id.tilAllaccount);
        MaterialAutoCompleteTextView accountInput = view.findViewById(R.id.autoCompleteAllaccount);
        paidButton.setText("پرداخت شده");
        pendingButton.setText("پرداخت نشده");
        // Only the type "receivable" gets the deposit-into label; any other type, null included,
        // gets the withdraw-from label.
        accountLayout.setHint("receivable".equals(installment.getType()) ? "واریز به" : "برداشت از");
        // The account field starts hidden; the group's listener, attached next, receives the field
        // and its input so it can show them once paid is chosen.
        accountLayout.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new InstallmentPaidToggleListener(accountLayout, this, accountInput, 0));
        // The listener is attached before a button is checked, so checking one here fires it and
        // sets the field's visibility for the current status. Any status other than "paid", null
        // included, starts on unpaid.
        if ("paid".equals(payment.getStatus())) {
            paidButton.setChecked(true);
        } else {
            pendingButton.setChecked(true);
        }
        s6.b_2 builder = new s6.b_2(this);
        // The title numbers the payment by getPaymentNumber, not by its list position.
        builder.setTitle("قسط شماره " + payment.getPaymentNumber());
        builder.setView(view);
        builder.e("ثبت", null);
        builder.setNegativeButton("انصراف", null);
        AlertDialog dialog = builder.a();
        // The show listener gets the paid button, the account input, the dialog, the plan and the
        // payment, so it can check the choice and save it; it is set before show() so it runs on
        // the first show.
        dialog.setOnShowListener(new InstallmentDialogShowListener(paidButton, accountInput, accountLayout, dialog, this, installment, payment));
        dialog.show();
    }

    /** The list follows installment_payments by itself; the rows are bound again for the new state. */
    public final void reloadInstallment(long installmentId) {
        // Only the adapter is called here; installmentId is not passed on.
        adapter.c();
    }
}
