// Stands for androidx.room.util.TableInfo.Index (name, unique, columns, orders).
package p3;

import androidx.room.util.TableInfo;

import java.util.List;

public final class i {
    public final TableInfo.Index index;

    public i(String name, boolean unique, List columns, List orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
