/*
 * Wraps a SummaryCardBinding as a k3.s1_2 holder, passing its root to the superclass.
 */
package app.adapters;

import app.ui2.SummaryCardBinding;

public final class AltViewHolder extends k3.s1_2 {
    public final SummaryCardBinding binding;

    public AltViewHolder(SummaryCardBinding summaryCardBinding) {
        super(summaryCardBinding.root);
        this.binding = summaryCardBinding;
    }
}
