/*
 * Shows Plan objects as selectable cards, each with its price and an optional discounted price
 * from a coupon. a() reports the size of plans. g() inflates R.layout.item_plan, checks that each
 * required child view exists and wraps them in a PlanHolder. f() fills one holder from the plan at
 * its position. f() reads coupon, plans and selectedPosition each time it binds, so rows only
 * reflect a change to them once they are bound again. Each bound card gets a RowActionListener
 * tied to its holder and this adapter.
 */
package app.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.remote.plans.CouponData;
import ir.tortaren.savinhesab.data.remote.plans.Plan;

import app.tasks.InstallmentDialogBinding;
import app.tasks.TextFieldUtils;
import app.ui.ActionHandler;
import app.ui.RowActionListener;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import k3.r0_2;
import k3.s1_2;

import ka.h;

import sa.i;

import w9.s_2;

import y5.bf;
import y5.u1_2;

public final class PlanAdapter extends r0_2 {
    /**
     * When null, no discounted price is shown. Otherwise its type and value set the discounted
     * price in f().
     */
    public CouponData coupon;
    public final ActionHandler onPlanSelected;
    public List plans;
    /**
     * Index of the highlighted card. -1 matches no row, because every bound position indexes plans
     * and so is zero or more.
     */
    public int selectedPosition;

    public PlanAdapter(ActionHandler actionHandler) {
        this.onPlanSelected = actionHandler;
        this.plans = s_2.V;
        this.selectedPosition = -1;
    }

    // Converts a dp value to pixels using the view's display density.
    public static final int dpToPx(PlanAdapter planAdapter, View view, int dp) {
        // This line only dereferences planAdapter, so a null adapter throws NullPointerException;
        // the adapter plays no other part in the result.
        planAdapter.getClass();
        // The product is truncated, not rounded: a density of 2.75 and 2 dp give 5.5, which
        // becomes 5 px.
        return (int) (view.getResources().getDisplayMetrics().density * dp);
    }

    // Rebinds every row, e.g. after the coupon changed.
    public final void refresh() {
        c();
    }

    @Override
    public final int a() {
        return this.plans.size();
    }

    @Override
    public final s1_2 g(ViewGroup viewGroup) {
        View view = TextFieldUtils.inflate(viewGroup, R.layout.item_plan, viewGroup, false);
        MaterialCardView root = (MaterialCardView) view;
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that missing view.
        int id = R.id.divider;
        if (u1_2.a(view, R.id.divider) != null) {
            id = R.id.tvNewPrice;
            TextView tvNewPrice = (TextView) u1_2.a(view, R.id.tvNewPrice);
            if (tvNewPrice != null) {
                id = R.id.tvPlanBadge;
                TextView tvPlanBadge = (TextView) u1_2.a(view, R.id.tvPlanBadge);
                if (tvPlanBadge != null) {
                    id = R.id.tvPlanDescription;
                    TextView tvPlanDescription = (TextView) u1_2.a(view, R.id.tvPlanDescription);
                    if (tvPlanDescription != null) {
                        id = R.id.tvPlanName;
                        TextView tvPlanName = (TextView) u1_2.a(view, R.id.tvPlanName);
                        if (tvPlanName != null) {
                            id = R.id.tvPlanPrice;
                            TextView tvPlanPrice = (TextView) u1_2.a(view, R.id.tvPlanPrice);
                            if (tvPlanPrice != null) {
                                id = R.id.tvSelectHint;
                                TextView tvSelectHint = (TextView) u1_2.a(view, R.id.tvSelectHint);
                                if (tvSelectHint != null) {
                                    InstallmentDialogBinding binding = new InstallmentDialogBinding(root, root, tvNewPrice, tvPlanBadge, tvPlanDescription, tvPlanName, tvPlanPrice, tvSelectHint);
                                    return new PlanHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into a readable resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void f(s1_2 holder, int position) {
        PlanHolder planHolder = (PlanHolder) holder;
        Plan plan = (Plan) this.plans.get(position);
        h.e("plan", plan);
        InstallmentDialogBinding binding = planHolder.binding;
        PlanAdapter adapter = planHolder.adapter;
        TextView tvPlanName = (TextView) binding.tvPlanName;
        tvPlanName.setText(plan.getName());
        TextView priceText = (TextView) binding.tvPlanPrice;
        // The base price is set on every bind, so a recycled holder never keeps another plan's
        // price.
        priceText.setText(TextFieldUtils.formatNumber(plan.getPrice(), "fa", "IR", "format(...)") + " تومان");
        // -17 is ~16, which clears Paint.STRIKE_THRU_TEXT_FLAG (16) left by an earlier discounted
        // bind; together with the grey reset below, the price looks normal unless a coupon applies
        // again.
        priceText.setPaintFlags(priceText.getPaintFlags() & (-17));
        priceText.setTextColor(Color.parseColor("#374151"));
        TextView newPrice = (TextView) binding.tvNewPrice;
        try {
            // The discount line starts hidden on each bind and is shown again only in the coupon
            // branch.
            newPrice.setVisibility(View.GONE);
        } catch (Throwable th) {
            bf.a(th);
        }
        if (adapter.coupon != null) {
            double price = plan.getPrice();
            CouponData couponData = adapter.coupon;
            h.b(couponData);
            // The coupon value arrives as a string and must parse as a double, for example "10".
            double parseDouble = Double.parseDouble(couponData.getValue());
            CouponData couponData2 = adapter.coupon;
            h.b(couponData2);
            String type = couponData2.getType();
            // The coupon is either a percentage or a fixed amount off the price.
            double discounted;
            // The percentage formula is used when h.a is true for "percent" or for "percentage";
            // any other type subtracts the value as a fixed amount. With price 200000 and value
            // "10", percent gives 200000 - 20000 = 180000, while a fixed coupon gives 199990.
            if (!h.a(type, "percent")) {
                CouponData couponData3 = adapter.coupon;
                h.b(couponData3);
                if (!h.a(couponData3.getType(), "percentage")) {
                    discounted = price - parseDouble;
                } else {
                    discounted = price - (price * parseDouble) / 100.0d;
                }
            } else {
                discounted = price - (price * parseDouble) / 100.0d;
            }
            // A discount larger than the price floors at zero: a fixed 50000 off a 30000 plan
            // shows 0.
            double finalPrice = discounted < 0.0d ? 0.0d : discounted;
            // Flag 16 strikes through the original price while the discounted price is shown next
            // to it.
            priceText.setPaintFlags(priceText.getPaintFlags() | 16);
            priceText.setTextColor(Color.parseColor("#9CA3AF"));
            // The cast drops any fraction, so 179999.5 is shown as 179999.
            long roundedPrice = (long) finalPrice;
            try {
                // Grouping follows the fa-IR locale. If this block throws, bf.a receives the error
                // and the discount line is not made visible.
                String format = NumberFormat.getNumberInstance(new Locale("fa", "IR")).format(roundedPrice);
                h.d("format(...)", format);
                newPrice.setText(format + " تومان");
                newPrice.setTextColor(Color.parseColor("#10B981"));
                newPrice.setVisibility(View.VISIBLE);
            } catch (Throwable th2) {
                bf.a(th2);
            }
        }
        TextView tvPlanDescription = (TextView) binding.tvPlanDescription;
        boolean selected = false;
        // The description shows only when it is non-null and i.w returns false for it; otherwise
        // it is set GONE and takes no layout space.
        if (plan.getDescription() != null && !i.w(plan.getDescription())) {
            tvPlanDescription.setVisibility(View.VISIBLE);
            tvPlanDescription.setText(plan.getDescription());
        } else {
            tvPlanDescription.setVisibility(View.GONE);
        }
        View badge = (TextView) binding.tvPlanBadge;
        // Only sort_order exactly 1 shows the badge. Any other value hides it, which also clears a
        // badge left on a recycled holder.
        if (plan.getSort_order() == 1) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        MaterialCardView materialCardView = (MaterialCardView) binding.card;
        if (position == adapter.selectedPosition) {
            selected = true;
        }
        View itemView = planHolder.a;
        // Both branches set the same four card properties plus the hint, so each bind overwrites
        // the styling from the holder's previous plan.
        if (selected) {
            materialCardView.setStrokeColor(Color.parseColor("#2563EB"));
            h.d("itemView", itemView);
            materialCardView.setStrokeWidth(dpToPx(adapter, itemView, 2));
            materialCardView.setCardElevation(dpToPx(adapter, itemView, 8));
            materialCardView.setCardBackgroundColor(Color.parseColor("#F8FBFF"));
            TextView tvSelectHint = (TextView) binding.tvSelectHint;
            try {
                tvSelectHint.setText("انتخاب شده");
                tvSelectHint.setTextColor(Color.parseColor("#2563EB"));
            } catch (Throwable th3) {
                bf.a(th3);
            }
        } else {
            materialCardView.setStrokeColor(Color.parseColor("#E5E7EB"));
            h.d("itemView", itemView);
            materialCardView.setStrokeWidth(dpToPx(adapter, itemView, 1));
            materialCardView.setCardElevation(dpToPx(adapter, itemView, 3));
            // -1 is 0xFFFFFFFF, which is opaque white.
            materialCardView.setCardBackgroundColor(-1);
            TextView tvSelectHint2 = (TextView) binding.tvSelectHint;
            try {
                tvSelectHint2.setText("انتخاب پلن");
                tvSelectHint2.setTextColor(Color.parseColor("#2563EB"));
            } catch (Throwable th4) {
                bf.a(th4);
            }
        }
        ((MaterialCardView) binding.root).setOnClickListener(new RowActionListener(8, planHolder, adapter));
    }
}
