// Another name for com.google.crypto.tink.Mac.
package mac;

import com.google.crypto.tink.Mac;

public interface MacPrimitive extends Mac {
}
