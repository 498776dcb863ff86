// Stand-in for the ML Kit protobuf enum interface (Internal.EnumLite-like) that app.support.TrackType implements.
package app.support;

public interface ReceiptViewHolder {
    int getValue();
}
