/*
 * Four track kinds, each carrying an int code, 0 to 3 in declaration order, which getValue
 * returns.
 */
package app.support;

public enum TrackType implements ReceiptViewHolder
{
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    @Override
    public int getValue() {
        return value;
    }

    public final int value;

    private TrackType(int value)
    {
        this.value = value;
    }
}
