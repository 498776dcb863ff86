/*
 * Wraps the activity_login_mobile layout's LinearLayout root and resolves five named views from it
 * by id in the constructor, with no check that any was found, so a missing id leaves its field
 * null.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.R;

/**
 * View binding of activity_login_mobile (LoginMobileActivity).
 */
public final class LoginMobileBinding {
    public final LinearLayout root;
    public final TextInputLayout mobileLayout;
    public final TextInputEditText mobileInput;
    public final MaterialButton sendCodeButton;
    public final ProgressBar progress;
    public final TextView termsText;

    /**
     * Each findViewById result is cast to its field's type at assignment, so a view of another
     * type under one of these ids throws a ClassCastException here.
     */
    public LoginMobileBinding(LinearLayout root) {
        this.root = root;
        mobileLayout = root.findViewById(R.id.mobileLayout);
        mobileInput = root.findViewById(R.id.mobileInput);
        sendCodeButton = root.findViewById(R.id.btnSendCode);
        progress = root.findViewById(R.id.loginProgress);
        termsText = root.findViewById(R.id.tvTerms);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoginMobileBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and casts the root to LinearLayout, so the layout's top
        // element must be one.
        return new LoginMobileBinding((LinearLayout) inflater.inflate(R.layout.activity_login_mobile, null, false));
    }
}
