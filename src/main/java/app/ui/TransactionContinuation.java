/*
 * Continuation object for the suspend call TaggedHolder.transferAmounts, carrying the repository
 * and the completion between suspensions.
 */
package app.ui;

import holder.TaggedHolder;
import ir.tortaren.savinhesab.model.Transaction;

public final class TransactionContinuation extends ba.c_2 {
    public Transaction pendingTransaction;
    public final TaggedHolder repository;
    public Transaction transaction;
    public long amount;
    public Object result;
    public int label;

    public TransactionContinuation(TaggedHolder taggedHolder, ba.c_2 completion) {
        super(completion);
        this.repository = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, marks the call as resumed and re-enters the suspend function.
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.transferAmounts(null, null, this);
    }
}
