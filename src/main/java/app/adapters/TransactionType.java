/*
 * Enumerates two transaction kinds, SALE and PURCHASE, with no extra state.
 */
package app.adapters;

public enum TransactionType {
    SALE,
    PURCHASE;
}
