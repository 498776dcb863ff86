/*
 * Wraps the general report screen's inflated view and resolves thirty named views from it in the
 * constructor by plain findViewById, with no required-view check, unlike the bind-based bindings.
 * The progress spinner is stored under two field names that refer to one object. inflate builds
 * the root without a parent and passes it straight to the constructor, so building a binding never
 * throws for a missing id; callers that touch a field must allow for it being null.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.tortaren.savinhesab.R;

/**
 * View binding of GeneralReportActivity: the screen root is the Snackbar anchor.
 */
public final class GeneralReportBinding {
    /**
     * Kept as passed; unlike findChildViewById, the root.findViewById calls below also match the
     * root itself if it carries one of the ids.
     */
    public final View root;
    public final EditText startDateInput;
    public final EditText endDateInput;
    /**
     * Typed as plain View, as are the card fields, so any view type under these ids is accepted
     * with no cast failure.
     */
    public final View generateButton;
    public final View purchaseSaleCard;
    public final View servicesIncomeCard;
    public final View expensesCard;
    public final View checksCard;
    public final View installmentsCard;
    public final View profitLossCard;
    public final ImageView salesProfitHelp;
    public final ImageView netProfitHelp;
    // The report code names the one spinner both progressBar and loading.
    public final ProgressBar progressBar;
    /**
     * The same reference as progressBar, so changing visibility through either name changes the
     * one spinner, and both are null together.
     */
    public final ProgressBar loading;
    public final TextView totalPurchaseText;
    public final TextView returnPurchaseText;
    public final TextView totalSaleText;
    public final TextView returnSaleText;
    public final TextView totalServicesText;
    public final TextView totalIncomeText;
    public final TextView totalExpensesText;
    public final TextView clearedReceivedChecksText;
    public final TextView notclearedReceivedChecksText;
    public final TextView transferedReceivedChecksText;
    public final TextView clearedIssuedChecksText;
    public final TextView notclearedIssuedChecksText;
    public final TextView clearedReceivableInstallmentText;
    public final TextView notclearedReceivableInstallmentText;
    public final TextView clearedPayableInstallmentText;
    public final TextView notclearedPayableInstallmentText;
    public final TextView salesProfitText;
    public final TextView netProfitText;

    /** Finds each named view by id under root; a view that this layout lacks stays null. */
    public GeneralReportBinding(View root) {
        this.root = root;
        // findViewById is generic, so each assignment casts to the field's type; a view of another
        // type under one of these ids throws a ClassCastException while the binding is being
        // built.
        startDateInput = root.findViewById(R.id.etStartDate);
        endDateInput = root.findViewById(R.id.etEndDate);
        generateButton = root.findViewById(R.id.btnGenerateReport);
        purchaseSaleCard = root.findViewById(R.id.cardPurchaseSale);
        servicesIncomeCard = root.findViewById(R.id.cardServicesIncome);
        expensesCard = root.findViewById(R.id.cardExpenses);
        checksCard = root.findViewById(R.id.cardChecks);
        installmentsCard = root.findViewById(R.id.cardInstallments);
        profitLossCard = root.findViewById(R.id.cardProfitLoss);
        salesProfitHelp = root.findViewById(R.id.ivSalesProfitHelp);
        netProfitHelp = root.findViewById(R.id.ivNetProfitHelp);
        progressBar = root.findViewById(R.id.progressBar);
        loading = progressBar;
        totalPurchaseText = root.findViewById(R.id.tvTotalPurchase);
        returnPurchaseText = root.findViewById(R.id.tvReturnPurchase);
        totalSaleText = root.findViewById(R.id.tvTotalSale);
        returnSaleText = root.findViewById(R.id.tvReturnSale);
        totalServicesText = root.findViewById(R.id.tvTotalServices);
        totalIncomeText = root.findViewById(R.id.tvTotalIncome);
        totalExpensesText = root.findViewById(R.id.tvTotalExpenses);
        clearedReceivedChecksText = root.findViewById(R.id.tvClearedReceivedChecks);
        notclearedReceivedChecksText = root.findViewById(R.id.tvNotclearedReceivedChecks);
        transferedReceivedChecksText = root.findViewById(R.id.tvTransferedReceivedChecks);
        clearedIssuedChecksText = root.findViewById(R.id.tvClearedIssuedChecks);
        notclearedIssuedChecksText = root.findViewById(R.id.tvNotclearedIssuedChecks);
        clearedReceivableInstallmentText = root.findViewById(R.id.tvClearedReceivableInstallment);
        notclearedReceivableInstallmentText = root.findViewById(R.id.tvNotclearedReceivableInstallment);
        clearedPayableInstallmentText = root.findViewById(R.id.tvClearedPayableInstallment);
        notclearedPayableInstallmentText = root.findViewById(R.id.tvNotclearedPayableInstallment);
        salesProfitText = root.findViewById(R.id.tvSalesProfit);
        netProfitText = root.findViewById(R.id.tvNetProfit);
    }

    public View getRoot() {
        return root;
    }

    public static GeneralReportBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and offers no attaching overload; a caller that needs
        // parent-derived layout params has to inflate the layout itself and call the constructor.
        return new GeneralReportBinding(inflater.inflate(R.layout.activity_general_report, null, false));
    }
}
