// Another name for app.codec.FieldTagValue (firebase-encoders-proto's AtProtobuf.ProtobufImpl).
package app.codec;

public final class ChainStep extends FieldTagValue {
    public ChainStep(int tag) {
        super(tag);
    }
}
