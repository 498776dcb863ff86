/*
 * Binds activity_subscription in two steps. bind requires the coupon input, the coupon message and
 * the purchase button, and throws naming the first one missing. The constructor then looks up the
 * progress bar, the plan list and the apply-coupon button by id without requiring them. Callers
 * reach the coupon box under both couponInput and discountCodeInput.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_subscription (SubscriptionActivity).
 */
public final class SubscriptionBinding {
    public final LinearLayout root;
    public final TextInputEditText couponInput;
    public final TextView couponMessage;
    public final MaterialButton purchaseButton;
    // the coupon box under the name the click listener reads
    public final TextInputEditText discountCodeInput;
    public final ProgressBar progress;
    public final RecyclerView planList;
    public final MaterialButton applyCouponButton;

    /**
     * The three required views come from bind; the other three are searched for under root here.
     */
    public SubscriptionBinding(LinearLayout root, TextInputEditText couponInput, TextView couponMessage, MaterialButton purchaseButton) {
        this.root = root;
        this.couponInput = couponInput;
        this.couponMessage = couponMessage;
        this.purchaseButton = purchaseButton;
        this.discountCodeInput = couponInput;
        // findViewById returns null for an absent id, so these three fields may be null and
        // callers must check them before use.
        this.progress = root.findViewById(R.id.progress);
        this.planList = root.findViewById(R.id.planList);
        this.applyCouponButton = root.findViewById(R.id.btnApplyCoupon);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is never attached during inflation; with attachToParent true it is added
     * afterwards, so parent must then be non-null.
     */
    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionBinding bind(View rootView) {
        int id;
        // id always holds the id being searched, so the throw below reports the view that broke
        // the chain.
        missingId: {
            id = R.id.couponInput;
            TextInputEditText couponInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (couponInput == null) {
                break missingId;
            }
            id = R.id.couponMessage;
            TextView couponMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (couponMessage == null) {
                break missingId;
            }
            id = R.id.purchaseButton;
            MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or the cast throws.
            return new SubscriptionBinding((LinearLayout) rootView, couponInput, couponMessage, purchaseButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
