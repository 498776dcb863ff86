/*
 * Sets up the sign-in screen and sends the number on. The terms line is built from three strings,
 * with a TermsClickableSpan over the middle one only. sendCode normalises the typed number and
 * rejects anything but the 09-prefixed eleven-digit form, showing an error on mobileLayout.
 * Otherwise it clears the error, enters the loading state and launches ActionCoroutine2 kind 23
 * with the cleaned number.
 */
package ir.tortaren.savinhesab;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.device.InternetChecker;
import app.session.SessionManager;
import app.tasks.ActionCoroutine2;
import app.ui.TermsClickableSpan;
import app.ui2.LoginMobileBinding;

import network.ApiClientFactory;
import network.AuthRepository;

/**
 * Sign-in by mobile number: checks the number, then ActionCoroutine2 23 asks the server for a code
 * and opens VerifyOtpActivity. The terms link opens TermsBottomSheet.
 */
public final class LoginMobileActivity extends AppCompatActivity {
    public LoginMobileBinding binding;
    public InternetChecker internetChecker;
    public AuthRepository repository;
    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        internetChecker = new InternetChecker(this);
        repository = new AuthRepository(ApiClientFactory.getInstance(this));
        sessionManager = new SessionManager(this);

        SpannableStringBuilder terms = new SpannableStringBuilder(getString(R.string.start_terms_prefix));
        // Taken before the link is appended, so the span covers exactly the link text.
        int start = terms.length();
        terms.append(getString(R.string.start_terms_link));
        terms.setSpan(new TermsClickableSpan(this), start, terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.append(getString(R.string.start_terms_suffix));
        binding.termsText.setText(terms);
        // Without LinkMovementMethod, a ClickableSpan in a TextView gets no taps.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.sendCodeButton.setOnClickListener(v -> sendCode());
    }

    private void sendCode() {
        String mobile = binding.mobileInput.getText() == null ? "" : binding.mobileInput.getText().toString().trim();
        // Persian digits typed on a Persian keyboard count as the same number.
        StringBuilder digits = new StringBuilder();
        for (char c : mobile.toCharArray()) {
            // Each of U+06F0..U+06F9 maps by offset to '0'..'9'; for example, U+06F5 gives '0'+5 =
            // '5'. Any other character passes unchanged.
            digits.append(c >= '\u06f0' && c <= '\u06f9' ? (char) ('0' + (c - '\u06f0')) : c);
        }
        mobile = digits.toString();
        // Java's \d matches only ASCII digits, which is why the conversion runs first. For
        // example, 09123456789 passes, while 9123456789 and +989123456789 fail.
        if (!mobile.matches("^09\\d{9}$")) {
            binding.mobileLayout.setError(getString(R.string.start_mobile_invalid));
            return;
        }
        binding.mobileLayout.setError(null);
        // Disabling the button before the launch keeps a second tap from sending another request.
        setLoading(true);
        va.y_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine2(this, mobile, 23), 3);
    }

    public final void setLoading(boolean loading) {
        binding.sendCodeButton.setEnabled(!loading);
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
