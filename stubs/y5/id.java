// Stands for androidx.room.util.StringUtil: a(count, builder) = appendPlaceholders(builder, count).
package y5;

import androidx.room.util.StringUtil;

public final class id {
    private id() {
    }

    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
