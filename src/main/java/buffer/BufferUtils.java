/*
 * Byte-level helpers over a Buffer built from linked Segments: a lowercase hex digit table, a
 * range comparison, a line reader and an options-trie matcher. The comparison and the matcher both
 * walk segments the same way, swapping data, pos and limit whenever pos reaches the current
 * segment's limit.
 */
package buffer;

import ka.Intrinsics;

import sa.Charsets;

import tb.Buffer;
import tb.Options;
import tb.Segment;

public abstract class BufferUtils {
    /**
     * Byte values of the sixteen lowercase hex digits, indexed by digit value, encoded with
     * Charsets.a.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.a);

    /**
     * Compares bytes[1] through bytes[bytesLimit - 1] with consecutive segment bytes starting at
     * segmentPos and returns false at the first mismatch; bytes[0] is never compared, and a
     * bytesLimit of 1 or less returns true.
     */
    public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        Segment segment2;
        int segmentLimit = segment.c;
        byte[] data = segment.a;
        for (int i = 1; i < bytesLimit; i++) {
            if (segmentPos == segmentLimit) {
                Segment segment3 = segment.f;
                Intrinsics.b(segment3);
                segment2 = segment3;
                data = segment3.a;
                segmentPos = segment3.b;
                segmentLimit = segment3.c;
            } else {
                segment2 = segment;
            }
            if (data[segmentPos] != bytes[i]) {
                return false;
            }
            segmentPos++;
            segment = segment2;
        }
        return true;
    }

    /**
     * When j is positive and s reports 13 at index j - 1, the string comes from U with j - 1 and
     * skip(2) follows; otherwise U gets j and skip(1) follows, and a j of 0 never checks index -1.
     */
    public static final String readUtf8Line(Buffer buffer, long j) {
        if (j > 0) {
            long j2 = j - 1;
            if (buffer.s(j2) == 13) {
                String strU = buffer.U(j2, Charsets.a);
                buffer.skip(2L);
                return strU;
            }
        }
        String strU2 = buffer.U(j, Charsets.a);
        buffer.skip(1L);
        return strU2;
    }

    /**
     * Walks the options trie over the buffered bytes and returns the index of the matched option,
     * -1 if none matches, or -2 if the buffer ran out first and truncated selection was requested.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.e("options", options);
        // An empty buffer has no head segment and falls through to the -1 or -2 result at the end.
        Segment head = buffer.V;
        if (head != null) {
            byte[] data = head.a;
            int pos = head.b;
            int limit = head.c;
            int[] trie = options.W;
            Segment segment = head;
            // Index of the longest option fully matched so far, returned when the walk can go no
            // further.
            int prefixIndex = -1;
            int triePos = 0;
            navigate:
            while (true) {
                // Each node starts with two ints: a negative length for a scan run or a positive
                // count of branch bytes for a select, then the option index ending at this node or
                // -1.
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: every byte of the run has to match.
                    int trieLimit = triePos - scanOrSelect;
                    while (true) {
                        nextPos = pos + 1;
                        int currentByte = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (currentByte != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == trieLimit;
                        if (nextPos == limit) {
                            Intrinsics.b(segment);
                            segment = segment.f;
                            Intrinsics.b(segment);
                            nextPos = segment.b;
                            data = segment.a;
                            limit = segment.c;
                            // Wrapping back to head means every buffered byte was used; mid-run
                            // that is a truncated match, while at the run's end segment becomes
                            // null and the next node's check stops the walk.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // Select: the current byte picks one of several branches.
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    // Example: node [2, -1, 'a', 'b', 0, 1] gives selectLimit 4; byte 'b' matches
                    // trie[3] and takes its step from trie[3 + 2] = 1.
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }
                        if (currentByte == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.f;
                                Intrinsics.b(segment);
                                nextPos = segment.b;
                                data = segment.a;
                                limit = segment.c;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is the matched option's index; a negative one is the negated
                // trie position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // Reached only when input ran out before the trie could decide.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
