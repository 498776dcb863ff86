// Stands for the map-entry field descriptors of firebase-encoders-proto's ProtobufDataEncoderContext (not served): KEY and VALUE.
package app.support;

import com.google.firebase.encoders.FieldDescriptor;

public final class SupplierViewHolder {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private SupplierViewHolder() {
    }
}
