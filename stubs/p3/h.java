// Stands for androidx.room.util.TableInfo.ForeignKey (referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames).
package p3;

import androidx.room.util.TableInfo;

import java.util.List;

public final class h {
    public final TableInfo.ForeignKey foreignKey;

    public h(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
