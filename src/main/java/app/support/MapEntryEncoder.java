package app.support;

import e8.EncodingException;
import e8.ObjectEncoder;
import e8.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
  public final int type;

  public MapEntryEncoder(int type) {
    this.type = type;
  }

  @Override
  public void encode(Object object, Object context) throws IOException {
    // Type 0 writes an entry as its key, then its value; any other type always throws.
    switch(this.type) {
      case 0:
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        objectEncoderContext.add(SupplierViewHolder.KEY, entry.getKey());
        objectEncoderContext.add(SupplierViewHolder.VALUE, entry.getValue());
        return;
      default:
        // A null object here throws NullPointerException instead of EncodingException.
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
  }
}
