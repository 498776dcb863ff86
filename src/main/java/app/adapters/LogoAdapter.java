/*
 * Adapter that shows a list of logo drawable names, one image per row, and highlights at most one
 * row. Binding looks up each name as a drawable at run time and falls back to a default bank icon.
 * It then colours the row background and image tint from selectedPosition. Creation inflates
 * item_logo and wraps it in a LogoViewHolder, which wires the row click.
 */
package app.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.tortaren.savinhesab.R;

import app.bindings.DialogEditCashFundBinding;
import app.tasks.ActionHandler;
import app.tasks.TextFieldUtils;
import k3.s1_2;
import y5.u1_2;

import java.util.ArrayList;
import java.util.List;

public final class LogoAdapter extends k3.r0_2 {
    public final List logoFileNames;
    public final ActionHandler listener;
    /**
     * -1 means no row is highlighted, since no list position equals it.
     */
    public int selectedPosition = -1;

    public LogoAdapter(ArrayList arrayList, ActionHandler actionHandler) {
        ka.h.e("logoFileNames", arrayList);
        this.logoFileNames = arrayList;
        this.listener = actionHandler;
    }

    @Override // k3.r0_2
    public final int a() {
        return this.logoFileNames.size();
    }

    @Override // k3.r0_2
    public final void f(s1_2 holder, final int i) {
        LogoViewHolder logoViewHolder = (LogoViewHolder) holder;
        ImageView imageView = logoViewHolder.logoView;
        String str = (String) this.logoFileNames.get(i);
        Context context = logoViewHolder.a.getContext();
        // getIdentifier returns 0 when no drawable of that name exists in this package, which is
        // what the check below tests.
        int identifier = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
        if (identifier != 0) {
            imageView.setImageResource(identifier);
        } else {
            imageView.setImageResource(R.drawable.ic_bank_default);
        }
        final boolean isSelected = i == this.selectedPosition;
        ((ConstraintLayout) logoViewHolder.binding.root).setBackgroundColor(context.getColor(isSelected ? R.color.green_700 : R.color.item_background));
        // The filter must be cleared in the unselected case, because otherwise a tint set by an
        // earlier bind of this holder would remain on the image.
        if (isSelected) {
            imageView.setColorFilter(context.getColor(R.color.green_primary), PorterDuff.Mode.SRC_ATOP);
        } else {
            imageView.clearColorFilter();
        }
    }

    @Override // k3.r0_2
    public final s1_2 g(ViewGroup viewGroup) {
        View viewInflate = TextFieldUtils.inflate(viewGroup, R.layout.item_logo, viewGroup, false);
        ImageView imageView = (ImageView) u1_2.a(viewInflate, R.id.imageViewLogo);
        // A layout without imageViewLogo stops creation, and the exception message names the
        // missing resource.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.imageViewLogo)));
        }
        return new LogoViewHolder(this, new DialogEditCashFundBinding(7, (ConstraintLayout) viewInflate, imageView));
    }
}
