// Stand-in for emoji2's flatbuffer MetadataList table that app.support.MetadataReader fills (androidx.emoji2 copy).
package app.metadata;

public class MetadataRecord {
    public Object buffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
