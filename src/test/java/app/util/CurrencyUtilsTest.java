package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Amounts as the forms handle them: shown with Persian digits and the Arabic thousands separator,
 * typed back in Persian digits, then stripped of separators and parsed.
 */
public class CurrencyUtilsTest {

    @Test
    public void formatsAnAmountWithPersianDigitsAndGrouping() {
        assertEquals("۱٬۲۵۰٬۰۰۰", CurrencyUtils.formatAmount(1250000L));
        assertEquals("۰", CurrencyUtils.formatAmount(0L));
    }

    @Test
    public void turnsPersianAndArabicDigitsIntoLatinOnes() {
        assertEquals("1250000", CurrencyUtils.normalize("۱۲۵۰۰۰۰"));
        assertEquals("305", CurrencyUtils.toLatinDigits("٣٠٥"));
        assertEquals("abc 12", CurrencyUtils.normalizeDigits("abc ۱2"));
    }

    @Test
    public void readsBackWhatItFormats() {
        String shown = CurrencyUtils.formatAmount(987654321L);
        String typed = CurrencyUtils.normalize(shown).replaceAll("[,٬]", "");
        assertEquals(987654321L, Long.parseLong(typed));
    }
}
