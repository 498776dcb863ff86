/*
 * Finds emoji metadata in a mapped buffer. It walks a directory of tagged records to find the meta
 * table, then walks that table's entries for an emoji tag and parses a FlatBuffers MetadataList
 * from there. Any layout it cannot follow ends in an IOException.
 */
package app.support;

import androidx.emoji2.text.flatbuffer.MetadataList;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class MetadataReader {
    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // The duplicate keeps the caller's position and byte order unchanged.
        ByteBuffer mappedByteBufferDuplicate = mappedByteBuffer.duplicate();
        mappedByteBufferDuplicate.order(ByteOrder.BIG_ENDIAN);
        mappedByteBufferDuplicate.position(mappedByteBufferDuplicate.position() + 4);
        // Read as an unsigned 16-bit count. 0xFFFF comes back from getShort as -1, the mask turns
        // it into 65535, and that fails the limit of 100.
        long endOfTheEntryList = 0xffffL & mappedByteBufferDuplicate.getShort();
        if (endOfTheEntryList > 100) {
            throw new IOException("Cannot read metadata.");
        }
        mappedByteBufferDuplicate.position(mappedByteBufferDuplicate.position() + 6);
        long metaBoxCursor = -1L;
        long j = -1L;
        // Each directory record is 16 bytes: a tag, four skipped bytes, an unsigned 32-bit offset
        // and four more skipped bytes. metaBoxCursor is overwritten on every record, so after the
        // break it equals j.
        for (long i = 0; i < endOfTheEntryList; i++) {
            int chunkType = mappedByteBufferDuplicate.getInt();
            mappedByteBufferDuplicate.position(mappedByteBufferDuplicate.position() + 4);
            metaBoxCursor = mappedByteBufferDuplicate.getInt() & 0xffffffffL;
            mappedByteBufferDuplicate.position(mappedByteBufferDuplicate.position() + 4);
            // 'meta' table tag
            if (1835365473 == chunkType) {
                j = metaBoxCursor;
                break;
            }
        }
        if (j != -1) {
            mappedByteBufferDuplicate.position(((int) (j - mappedByteBufferDuplicate.position())) + mappedByteBufferDuplicate.position());
            mappedByteBufferDuplicate.position(mappedByteBufferDuplicate.position() + 12);
            long propertyCount = 0xffffffffL & mappedByteBufferDuplicate.getInt();
            // Entries are 12 bytes each: tag, offset and length. The offset is relative to the
            // meta table, so with the table at 1000 and an entry offset of 40, parsing starts at
            // 1040.
            for (long i2 = 0; i2 < propertyCount; i2++) {
                int chunkType2 = mappedByteBufferDuplicate.getInt();
                long offset = 0xffffffffL & mappedByteBufferDuplicate.getInt();
                int length = mappedByteBufferDuplicate.getInt();
                // 'Emji' or 'emji' entry
                if ((1164798569 == chunkType2 || 1701669481 == chunkType2)) {
                    mappedByteBufferDuplicate.position((int) (offset + metaBoxCursor));
                    return MetadataList.getRootAsMetadataList(mappedByteBufferDuplicate);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
