// Stands for com.google.firebase.encoders.ObjectEncoder as R8 renamed it for some ML Kit encoders: handle = encode.
package app.encoding;

public interface ChainHandler {
    void handle(Object value, Object context);
}
