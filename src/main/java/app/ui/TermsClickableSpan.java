/*
 * Link span on the mobile login screen that opens the terms as a bottom sheet when tapped. onClick
 * shows a new TermsBottomSheet through the activity's fragment manager, and updateDrawState draws
 * the linked text in a fixed color with an underline.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ir.tortaren.savinhesab.LoginMobileActivity;

public final class TermsClickableSpan extends ClickableSpan {
    public final LoginMobileActivity activity;

    public TermsClickableSpan(LoginMobileActivity loginMobileActivity) {
        this.activity = loginMobileActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        ka.h.e("widget", view);
        // Each tap shows a new sheet under the same tag, so repeated taps can add more than one.
        new TermsBottomSheet().show(this.activity.getSupportFragmentManager(), "TermsBottomSheet");
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        ka.h.e("ds", textPaint);
        // super applies the default link styling first; the two calls after it then override the
        // color and force the underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#2E7D32"));
        textPaint.setUnderlineText(true);
    }
}
