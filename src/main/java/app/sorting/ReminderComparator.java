package app.sorting;

import ir.tortaren.savinhesab.model.Receipt;
import ir.tortaren.savinhesab.model.ReminderItem;

import java.util.Comparator;

/**
 * Orders dashboard reminders by days left, soonest (most overdue) first; kind 2 is used for the
 * check list and 3 for the installment list, and both sort the same way. Kind 4 orders receipts,
 * newest first.
 */
public final class ReminderComparator implements Comparator<Object> {
    public final int kind;

    public ReminderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 4) {
            // The arguments are swapped to sort in descending order, so the larger createdAt comes
            // first. Long.compare cannot overflow the way subtraction can.
            return Long.compare(((Receipt) second).getCreatedAt(), ((Receipt) first).getCreatedAt());
        }
        // Negative days left, meaning overdue, sort before positive ones. Equal values keep their
        // input order under a stable sort.
        return Integer.compare(((ReminderItem) first).getDaysLeft(), ((ReminderItem) second).getDaysLeft());
    }
}
