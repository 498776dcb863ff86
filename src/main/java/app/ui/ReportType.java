/*
 * Six report kinds; their declaration order fixes each ordinal.
 */
package app.ui;

public enum ReportType {
    PURCHASE_SALE,
    SERVICES_INCOME,
    EXPENSES,
    CHECK,
    INSTALLMENT,
    PROFIT_LOSS
}
