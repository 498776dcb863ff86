// Stands for firebase-encoders-proto's @Protobuf annotation (not served), the type a field's tag is bound under.
package app.codec;

public @interface FieldTag {
    int tag();
}
