// Another name for com.google.android.gms.common.api.ApiException.
package j5;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class d_2 extends ApiException {
    public d_2(Status status) {
        super(status);
    }
}
