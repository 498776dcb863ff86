/*
 * Row holder for LogoAdapter that keeps the binding and its logo image. On construction it
 * attaches a RowActionListener of kind 5 to its a, carrying this holder and the adapter.
 */
package app.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.DialogEditCashFundBinding;
import app.ui.RowActionListener;
import k3.s1_2;

public final class LogoViewHolder extends s1_2 {
    public final DialogEditCashFundBinding binding;

    public final ImageView logoView;

    public LogoViewHolder(LogoAdapter logoAdapter, DialogEditCashFundBinding dialogEditCashFundBinding) {
        super((ConstraintLayout) dialogEditCashFundBinding.root);
        this.binding = dialogEditCashFundBinding;
        ImageView imageView = (ImageView) dialogEditCashFundBinding.imageViewLogo;
        this.logoView = imageView;
        this.a.setOnClickListener(new RowActionListener(5, this, logoAdapter));
    }
}
