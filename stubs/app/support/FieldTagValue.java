// Another name for app.codec.FieldTagValue (firebase-encoders-proto's AtProtobuf.ProtobufImpl).
package app.support;

public final class FieldTagValue extends app.codec.FieldTagValue {
    public FieldTagValue(int tag) {
        super(tag);
    }
}
