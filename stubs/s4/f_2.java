// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting.utils, JitPack only); c(dp) is convertDpToPixel.
package s4;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    /**
     * Scales even before Utils.init, where MPAndroidChart's Utils returns dp unchanged.
     */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
