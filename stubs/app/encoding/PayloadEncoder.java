// Another name for com.google.firebase.encoders.ObjectEncoder (raw, so encode takes (Object, Object)).
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

public interface PayloadEncoder extends ObjectEncoder {
    @Override
    void encode(Object value, Object context);
}
