// Stands for androidx.room.RoomOpenDelegate.ValidationResult (isValid, expectedFoundMsg).
package l3;

import androidx.room.RoomOpenDelegate;

public final class x_2 {
    public final RoomOpenDelegate.ValidationResult result;

    public x_2(boolean isValid, String expectedFoundMsg) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
