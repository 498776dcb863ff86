/*
 * Handles the two buttons of the OTP screen: index 0 validates the typed code and starts
 * verification, and any other index closes the screen. Both ignore clicks while activity.isLoading
 * is true. Verification passes the input through the digit pairs and checks it against a
 * 4-to-8-digit pattern. It then reads the phone number from the SessionManager and, after
 * setLoading(true), hands phone and code to a SuspendTask2 launched in the activity's lifecycle
 * scope.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.session.SessionManager;
import app.tasks.InstallmentDialogBinding;
import app.tasks.SuspendTask2;
import app.tasks.TextFieldUtils;
import com.google.android.material.snackbar.Snackbar;
import ir.tortaren.savinhesab.VerifyOtpActivity;
import ka.Intrinsics;
import sa.DigitNormalizer;
import sa.StringUtils;
import va.BuildersKt;

import java.util.regex.Pattern;

/**
 * Click listener for OTP screen buttons.
 */
public final class OtpVerifyClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final VerifyOtpActivity activity;

    public OtpVerifyClickListener(VerifyOtpActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                VerifyOtpActivity activity = this.activity;
                // While loading is true, the click is ignored, so a second request cannot start
                // before the first one ends.
                if (!activity.isLoading) {
                    InstallmentDialogBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    String raw = TextFieldUtils.textOf((TextInputEditText) binding.editText);
                    // Convert Persian digits to ASCII digits before validation
                    Character[] persian = {'\u06f0', '\u06f1', '\u06f2', '\u06f3', '\u06f4', '\u06f5', '\u06f6',
                            '\u06f7', '\u06f8', '\u06f9'};
                    Character[] english = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                    String input = raw;
                    // The loop passes input through DigitNormalizer.l once per pair, in order,
                    // feeding each result into the next call.
                    for (int i = 0; i < 10; i++) {
                        input = DigitNormalizer.l(input, persian[i], english[i]);
                    }
                    // The whole string must be 4 to 8 digits. Java's \d matches only 0-9 by
                    // default, so any digit left unconverted fails. For example "1234" passes,
                    // while "123" and "12 34" fail.
                    Pattern compile = Pattern.compile("^\\d{4,8}$");
                    Intrinsics.d("compile(...)", compile);
                    Intrinsics.e("input", input);
                    if (!compile.matcher(input).matches()) {
                        InstallmentDialogBinding b = activity.binding;
                        if (b == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        ((TextInputLayout) b.inputLayout).setError("\u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
                    } else {
                        // On a valid code, any earlier error is cleared before the request starts.
                        InstallmentDialogBinding b = activity.binding;
                        if (b == null) {
                            Intrinsics.k("binding");
                            throw null;
                        }
                        ((TextInputLayout) b.inputLayout).setError(null);
                        SessionManager sessionManager = activity.sessionManager;
                        if (sessionManager == null) {
                            Intrinsics.k("sessionManager");
                            throw null;
                        }
                        // tempToken holds the session's phone number. It is sent together with the
                        // normalized code, not the raw input.
                        String tempToken = sessionManager.getPhoneNumber();
                        if (tempToken != null && !StringUtils.w(tempToken)) {
                            // Loading is set before the launch, so further clicks are ignored
                            // while SuspendTask2, built with the value 19, runs.
                            activity.setLoading(true);
                            BuildersKt.s(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SuspendTask2(activity, tempToken, input, null, 19), 3);
                        } else {
                            InstallmentDialogBinding b2 = activity.binding;
                            if (b2 == null) {
                                Intrinsics.k("binding");
                                throw null;
                            }
                            ConstraintLayout root = (ConstraintLayout) b2.root;
                            Intrinsics.d("getRoot(...)", root);
                            // With a null phone number, or one that StringUtils.w rejects, a long
                            // red Snackbar is shown and the screen is finished.
                            Snackbar sb = Snackbar.make(root, "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.", Snackbar.LENGTH_LONG);
                            sb.setBackgroundTint(Color.parseColor("#C62828"));
                            sb.setTextColor(Color.WHITE);
                            sb.show();
                            activity.finish();
                        }
                    }
                }
                break;
            // Closes the screen, but only when no request is loading.
            default:
                VerifyOtpActivity activity2 = this.activity;
                if (!activity2.isLoading) {
                    activity2.finish();
                }
                break;
        }
    }
}
