/*
 * Shows subscription plans and starts a payment. SubscriptionLoader mode 0 loads the plans at
 * creation. Coupon and purchase taps go to SubscriptionClickListener 0 and 1. openPaymentUrl opens
 * the payment link in another app and sets paymentStarted. The next onResume sees that flag,
 * clears it and runs SubscriptionLoader mode 1. getPlanId and getMethod expose the chosen plan and
 * coupon code to the request.
 */
package ir.tortaren.savinhesab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import app.adapters.PlanAdapter;
import app.databinding.SubscriptionBinding;
import app.ui.ActionHandler;
import app.ui.SubscriptionClickListener;
import app.ui.SubscriptionLoader;

import ir.tortaren.savinhesab.data.remote.plans.CouponData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import network.ApiClientFactory;
import network.ApiService;

/**
 * Subscription plans from the server (SubscriptionLoader 0); a plan is chosen in PlanAdapter
 * (ActionHandler 2), a coupon applied and the payment page opened by SubscriptionClickListener.
 * Back from the payment page, SubscriptionLoader 1 returns to the launcher, which checks the
 * subscription again.
 */
public final class SubscriptionActivity extends AppCompatActivity {

    public SubscriptionBinding binding;
    public ApiService apiService;
    public PlanAdapter planAdapter;
    /**
     * Null until a plan is chosen.
     */
    public Integer selectedPlanId;
    public CouponData appliedCoupon;
    /**
     * Set only by openPaymentUrl and cleared on the following resume.
     */
    public boolean paymentStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        apiService = ApiClientFactory.getInstance(this).getApi();
        planAdapter = new PlanAdapter(new ActionHandler(2, this));
        binding.planList.setLayoutManager(new LinearLayoutManager(this));
        binding.planList.setAdapter(planAdapter);
        binding.applyCouponButton.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.purchaseButton.setOnClickListener(new SubscriptionClickListener(this, 1));
        // Runs once per creation.
        load(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but the flag is false then, so mode 1 runs only
        // after a payment page was opened.
        if (paymentStarted) {
            // Cleared before loading, so later resumes do not repeat the return step.
            paymentStarted = false;
            load(1);
        }
    }

    private void load(int mode) {
        // Wraps the loader's suspending load in a block and passes it with the lifecycle scope.
        SubscriptionLoader loader = new SubscriptionLoader(mode, this);
        Function2<Object, Object, Object> block = (scope, continuation) -> loader.load((Continuation) continuation);
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, block, 3);
    }

    public final Integer getPlanId() {
        return selectedPlanId;
    }

    /** The applied coupon's code that the payment request carries, or "" without one. */
    public final String getMethod() {
        // With no coupon the value is "".
        return appliedCoupon != null ? appliedCoupon.getCode() : "";
    }

    public final void showMessage(String message) {
        // Shown on the root view for the long duration.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show();
    }

    public static final void openPaymentUrl(SubscriptionActivity activity, String url) {
        // Set before startActivity so the resume after coming back sees it.
        activity.paymentStarted = true;
        try {
            // If no app can open the link, the flag is reset, so the next resume does not run mode
            // 1.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no browser: nothing opens
            activity.paymentStarted = false;
        }
    }
}
