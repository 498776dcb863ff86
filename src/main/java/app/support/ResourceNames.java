/*
 * Turns a resource id into its resource name, falling back to the id's decimal text.
 */
package app.support;

import android.content.res.Resources;
import app.checks.Intrinsics;
import app.context.AppContext;

public abstract class ResourceNames {
    public static String getResourceName2(AppContext context, int index) {
        Intrinsics.checkNotNullParameter("context", context);
        // Values up to 0xFFFFFF, such as 5, become "5" without a lookup. A larger id with no
        // matching resource also falls back to its number.
        if (index <= 0xFFFFFF) {
            return String.valueOf(index);
        } else {
            try {
                String name = context.context.getResources().getResourceName(index);
                Intrinsics.checkNotNull(name);
                return name;
            } catch (Resources.NotFoundException notFoundException) {
                return String.valueOf(index);
            }
        }
    }
}
