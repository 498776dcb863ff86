/*
 * The kind is fixed at construction and picks one branch for every compare call. Each branch ranks
 * both groups the same way: the first stream seeds a maximum, later streams raise it, and the two
 * maxima go to IntCompare.compare. The lists looked up are static fields of StreamConfigSelector,
 * so every instance shares the same order.
 */
package camera.config;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ka.h;
import y5.IntCompare;
import z.BoxedInt;
import z.ConfigGroup;
import z.ImageFormat;

/**
 * Orders config groups by the highest position any of their streams takes in a preference list:
 * kind 0 uses the image format order, any other kind the type code order.
 */
public final class SortKeyComparator implements Comparator {

    /**
     * 0 picks the image format branch; every other value, negatives included, picks the type code
     * branch.
     */
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Arguments are cast to ConfigGroup, so any other object throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    // The first stream seeds the maximum, so a group with no streams cannot be
                    // ranked and throws NoSuchElementException.
                    Iterator iterator = ((ConfigGroup) o).streams.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    StreamConfig stream = (StreamConfig) iterator.next();
                    List order = StreamConfigSelector.imageFormatOrder;
                    ImageFormat format = stream.imageFormat;
                    h.e("<this>", order);
                    // indexOf yields -1 for a format not in the list, so unlisted formats rank
                    // below every listed one; a null format also gives -1 unless the list holds
                    // null.
                    Integer max = order.indexOf(format);
                    while (iterator.hasNext()) {
                        StreamConfig nextStream = (StreamConfig) iterator.next();
                        List nextOrder = StreamConfigSelector.imageFormatOrder;
                        ImageFormat nextFormat = nextStream.imageFormat;
                        h.e("<this>", nextOrder);
                        Integer index = nextOrder.indexOf(nextFormat);
                        // Keeps the larger index: with order [A, B, C] and streams of formats C
                        // then A, max is 2 after the first stream and stays 2.
                        if (max.compareTo(index) < 0) {
                            max = index;
                        }
                    }
                    // The second group is ranked the same way; an empty one also throws.
                    Iterator otherIterator = ((ConfigGroup) o1).streams.iterator();
                    if (!otherIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    StreamConfig otherStream = (StreamConfig) otherIterator.next();
                    List otherOrder = StreamConfigSelector.imageFormatOrder;
                    ImageFormat otherFormat = otherStream.imageFormat;
                    h.e("<this>", otherOrder);
                    Integer otherMax = otherOrder.indexOf(otherFormat);
                    while (otherIterator.hasNext()) {
                        StreamConfig nextStream = (StreamConfig) otherIterator.next();
                        List nextOrder = StreamConfigSelector.imageFormatOrder;
                        ImageFormat nextFormat = nextStream.imageFormat;
                        h.e("<this>", nextOrder);
                        Integer index = nextOrder.indexOf(nextFormat);
                        if (otherMax.compareTo(index) < 0) {
                            otherMax = index;
                        }
                    }
                    // With order [A, B, C], a group holding A and C ranks 2 and one holding only B
                    // ranks 1, so IntCompare.compare receives 2 and 1.
                    return IntCompare.compare(max, otherMax);
                }
            default:
                {
                    Iterator iterator = ((ConfigGroup) o).streams.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    StreamConfig stream = (StreamConfig) iterator.next();
                    List order = StreamConfigSelector.typeCodeOrder;
                    int typeCode = stream.typeCode;
                    // Type codes are wrapped in BoxedInt before lookup, and List.indexOf matches
                    // through the argument's equals, so BoxedInt equality decides whether a code
                    // is found.
                    Integer max = order.indexOf(new BoxedInt(typeCode));
                    while (iterator.hasNext()) {
                        StreamConfig nextStream = (StreamConfig) iterator.next();
                        List nextOrder = StreamConfigSelector.typeCodeOrder;
                        int nextTypeCode = nextStream.typeCode;
                        Integer index = nextOrder.indexOf(new BoxedInt(nextTypeCode));
                        // Same max-keeping step as the format branch; a code absent from
                        // typeCodeOrder gives -1, which never raises the maximum.
                        if (max.compareTo(index) < 0) {
                            max = index;
                        }
                    }
                    Iterator otherIterator = ((ConfigGroup) o1).streams.iterator();
                    if (!otherIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    StreamConfig otherStream = (StreamConfig) otherIterator.next();
                    List otherOrder = StreamConfigSelector.typeCodeOrder;
                    int otherTypeCode = otherStream.typeCode;
                    // The other group is ranked the same way, and an empty one throws too.
                    Integer otherMax = otherOrder.indexOf(new BoxedInt(otherTypeCode));
                    while (otherIterator.hasNext()) {
                        StreamConfig nextStream = (StreamConfig) otherIterator.next();
                        List nextOrder = StreamConfigSelector.typeCodeOrder;
                        int nextTypeCode = nextStream.typeCode;
                        Integer index = nextOrder.indexOf(new BoxedInt(nextTypeCode));
                        if (otherMax.compareTo(index) < 0) {
                            otherMax = index;
                        }
                    }
                    // With typeCodeOrder [p, q], a group with codes q and an unlisted code ranks
                    // 1, while a group whose codes are all unlisted ranks -1.
                    return IntCompare.compare(max, otherMax);
                }
        }
    }
}
