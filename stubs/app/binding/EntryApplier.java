// Stands for com.google.firebase.encoders.ObjectEncoder as R8 renamed it for some ML Kit encoders: apply = encode.
package app.binding;

public interface EntryApplier {
    void apply(Object value, Object context);
}
