/*
 * Encodes a Map.Entry as two properties, KEY then VALUE from SupplierViewHolder, when the instance
 * is built with type 0.
 */
package app.support;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
  public final int type;

  public MapEntryEncoder(int type) {
    this.type = type;
  }

  @Override
  public void encode(Object object, Object context) throws IOException {
    switch(this.type) {
      case 0:
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        objectEncoderContext.add(SupplierViewHolder.KEY, entry.getKey());
        objectEncoderContext.add(SupplierViewHolder.VALUE, entry.getValue());
        return;
      default:
        // Any other type fails and names the object's class: type 1 given a String gives "Couldn't
        // find encoder for type java.lang.String".
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
  }
}
