// Stands for firebase-encoders-proto's AtProtobuf.ProtobufImpl (not served): the protobuf field tag a descriptor carries.
package app.codec;

public class FieldTagValue {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }
}
