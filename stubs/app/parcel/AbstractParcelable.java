// Another name for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable.
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AbstractParcelable extends AbstractSafeParcelable {
}
