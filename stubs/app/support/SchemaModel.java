// Stands for firebase-encoders-proto's @Protobuf annotation (not served), the type a field's tag is bound under.
package app.support;

public @interface SchemaModel {
    int tag();
}
