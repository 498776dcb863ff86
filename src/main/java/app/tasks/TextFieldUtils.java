package app.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import i9.PersianDate;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Small text, date and inflation helpers that the adapters and screens share. Several names are
 * kept for one helper because the callers use them all.
 */
public final class TextFieldUtils {

    private TextFieldUtils() {
    }

    /** The Persian date of an epoch-millis time; its month is 0-based. */
    public static PersianDate toPersianDate(long millis) {
        return new PersianDate(millis);
    }

    public static PersianDate fromMillis(long millis) {
        return toPersianDate(millis);
    }

    public static PersianDate parseDate(long millis) {
        return toPersianDate(millis);
    }

    public static PersianDate atZone(long millis) {
        return toPersianDate(millis);
    }

    /** The field's text, trimmed; empty when there is none. */
    public static String textOf(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    /** The number grouped for the given locale; the last argument is unused. */
    public static String formatNumber(long number, String language, String country, String unused) {
        return NumberFormat.getNumberInstance(new Locale(language, country)).format(number);
    }

    public static String formatAmount(long number, String language, String country, String unused) {
        return formatNumber(number, language, country, unused);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }

    public static void setJoinedText(String first, String separator, String second, TextView textView) {
        textView.setText(first + separator + second);
    }

    public static void setMoneyText(String amount, String separator, String unit, TextView textView) {
        setJoinedText(amount, separator, unit, textView);
    }

    public static void setCurrencyText(String amount, String separator, String unit, TextView textView) {
        setJoinedText(amount, separator, unit, textView);
    }

    public static void setAmountWithCurrency(String amount, String separator, String unit, TextView textView) {
        setJoinedText(amount, separator, unit, textView);
    }

    /** Plain concatenation of five parts, e.g. day, " ", month name, " ", year. */
    public static String concat(Object a, String s1, Object b, String s2, Object c) {
        return String.valueOf(a) + s1 + b + s2 + c;
    }

    public static String join(Object a, String s1, Object b, String s2, Object c) {
        return concat(a, s1, b, s2, c);
    }

    public static String joinDate(Object a, String s1, Object b, String s2, Object c) {
        return concat(a, s1, b, s2, c);
    }

    public static String joinParts(Object a, String s1, Object b, String s2, Object c) {
        return concat(a, s1, b, s2, c);
    }

    public static String buildDateFormat(Object a, String s1, Object b, String s2, Object c) {
        return concat(a, s1, b, s2, c);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** One step of a data-class hash: (hash(value) + acc) * mul. */
    public static int combineHash(long value, int acc, int mul) {
        return (Long.hashCode(value) + acc) * mul;
    }

    public static String appendPart(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendPart(StringBuilder sb, int a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static StringBuilder builderOf(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb;
    }

    /** A lazy view holder of ScreenController's second constructor, keyed as its IdFactory. */
    public static kotlin.Lazy create(Object owner, int key) {
        return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new app.factory.IdFactory(key, owner));
    }

    /** The error an ML Kit encoder that R8 emptied throws for any value it is handed. */
    public static com.google.firebase.encoders.EncodingException unexpected(Object value) {
        return new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static com.google.firebase.encoders.EncodingException unexpectedValue(Object value) {
        return unexpected(value);
    }

    public static com.google.firebase.encoders.EncodingException errorFor(Object value) {
        return unexpected(value);
    }

    public static com.google.firebase.encoders.EncodingException createException(Object value) {
        return unexpected(value);
    }
}
