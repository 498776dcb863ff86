// Another name for app.codec.FieldTagValue (firebase-encoders-proto's AtProtobuf.ProtobufImpl).
package app.support;

import app.codec.FieldTagValue;

public final class FieldIndex extends FieldTagValue {
    public FieldIndex(int tag) {
        super(tag);
    }
}
