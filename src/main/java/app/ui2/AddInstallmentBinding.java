/*
 * Gives the installment form and the money-transfer screen one set of view fields, since both
 * layouts are read through the same class. Either inflate method picks a layout and passes its
 * root to the constructor. The constructor looks up every id with findViewById and leaves null the
 * fields the chosen layout lacks, so which fields are usable depends on the screen that was built.
 * The four alias fields point at the source and target account views.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tortaren.savinhesab.R;

/**
 * View binding shared by activity_add_installment (AddInstallmentActivity) and activity_transfer_money (TransferMoneyActivity).
 */
public final class AddInstallmentBinding {
    /**
     * Fields are plain View, so each one accepts whatever widget type either layout uses for that
     * id.
     */
    public final View root;
    public final View titleInput;
    public final View typeDropdown;
    public final View amountLayout;
    public final View amountInput;
    public final View countInput;
    public final View intervalInput;
    public final View startDateInput;
    public final View descriptionInput;
    public final View sourceAccountLayout;
    public final View sourceAccountInput;
    public final View targetAccountLayout;
    public final View targetAccountInput;
    public final View balanceLayout;
    public final View dateLayout;
    public final View dateInput;
    // other names the callers use for the same views
    public final View accountLayoutOne;
    public final View accountLayoutTwo;
    public final View accountInputOne;
    public final View accountInputTwo;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public AddInstallmentBinding(View root) {
        this.root = root;
        titleInput = root.findViewById(R.id.titleInput);
        typeDropdown = root.findViewById(R.id.typeDropdown);
        amountLayout = root.findViewById(R.id.amountLayout);
        amountInput = root.findViewById(R.id.amountInput);
        countInput = root.findViewById(R.id.countInput);
        intervalInput = root.findViewById(R.id.intervalInput);
        startDateInput = root.findViewById(R.id.startDateInput);
        descriptionInput = root.findViewById(R.id.descriptionInput);
        sourceAccountLayout = root.findViewById(R.id.sourceAccountLayout);
        sourceAccountInput = root.findViewById(R.id.sourceAccountInput);
        targetAccountLayout = root.findViewById(R.id.targetAccountLayout);
        targetAccountInput = root.findViewById(R.id.targetAccountInput);
        balanceLayout = root.findViewById(R.id.balanceLayout);
        dateLayout = root.findViewById(R.id.dateLayout);
        dateInput = root.findViewById(R.id.dateInput);
        // Aliases copy the references after the lookups, so One always names the source account
        // view and Two the target; each is null exactly when its original is.
        accountLayoutOne = sourceAccountLayout;
        accountLayoutTwo = targetAccountLayout;
        accountInputOne = sourceAccountInput;
        accountInputTwo = targetAccountInput;
    }

    public View getRoot() {
        return root;
    }

    public static AddInstallmentBinding inflate(LayoutInflater inflater) {
        return new AddInstallmentBinding(inflater.inflate(R.layout.activity_add_installment, null, false));
    }

    /**
     * Same constructor as inflate; only the layout resource differs.
     */
    public static AddInstallmentBinding inflateTransferMoney(LayoutInflater inflater) {
        return new AddInstallmentBinding(inflater.inflate(R.layout.activity_transfer_money, null, false));
    }
}
