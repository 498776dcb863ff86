package ir.tortaren.savinhesab.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Models travel between screens as Parcelables; the fields must come back in their places. */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void bankAccountKeepsOptionalLogoAndDefaultFlag() {
        BankAccount withLogo = new BankAccount(7, "Melli", "123", 5000, 42, true);
        assertEquals(withLogo, BankAccount.CREATOR.createFromParcel(written(withLogo)));
        BankAccount noLogo = new BankAccount(8, "Saderat", "456", 0, null, false);
        BankAccount back = BankAccount.CREATOR.createFromParcel(written(noLogo));
        assertNull(back.getLogoResId());
        assertEquals(noLogo, back);
    }
}
