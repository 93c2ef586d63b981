/*
 * Checks whether bytes form well-formed UTF-8, including input split across several buffers.
 * validate skips leading ASCII and hands the rest to validateLoop. validateLoop returns 0 when the
 * range is complete, -1 when it is malformed, or a packed nonzero state when a multi-byte sequence
 * is cut off at the limit. continueValidation takes such a state, finishes the pending sequence
 * with the next buffer's bytes and then resumes validate. Bytes are compared as signed Java bytes,
 * so the UTF-8 ranges appear as negative bounds.
 */
package androidx.core;

public abstract class Utf8Validator {

    /**
     * Returns the lead byte itself as the pending state, or -1 when the lead is above -12 (0xF4)
     * and so cannot start a valid sequence.
     */
    public static int incompleteOneByte(int first) {
        return (first > -12 ? -1 : first);
    }

    /**
     * Packs the lead into the low byte and the second byte above it; -1 if the lead is above -12
     * or the second byte is above -65 (0xBF, the highest continuation byte). Example: lead -32 and
     * second -96 give -32 ^ (-96 << 8) = 24544. Its low byte is -32 again, and ~(24544 >> 8) cast
     * to byte is -96. Sign extension is why readers invert bits 8 to 15.
     */
    public static int incompleteTwoBytes(int first, int second) {
        return (first <= -12 && second <= -65 ? first ^ second << 8 : -1);
    }

    /**
     * The third byte lands in bits 16 to 23 uninverted, where (byte)(state >> 16) reads it back.
     * The packed value is nonzero for any negative lead, so 0 stays free to mean complete.
     */
    public static int incompleteThreeBytes(int first, int second, int third) {
        return (first <= -12 && second <= -65 && third <= -65 ? first ^ second << 8 ^ third << 16 : -1);
    }

    /**
     * index is just past the lead, and limit - index counts the bytes that follow it, from 0 to 2,
     * which selects the matching packer. More than 2 would mean the sequence was complete, which
     * callers rule out, so that case throws AssertionError.
     */
    public static int incompleteSequence(byte[] bytes, int index, int limit) {
        byte last = bytes[index - 1];
        switch (limit - index) {
            case 0 :
                return incompleteOneByte(last);

            case 1 :
                return incompleteTwoBytes(last, bytes[index]);

            case 2 :
                return incompleteThreeBytes(last, bytes[index], bytes[index + 1]);
            default :
                throw new AssertionError();
        }
    }

    /**
     * True only for complete, well-formed input; a sequence cut off at the end yields a nonzero
     * state and counts as invalid.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        return isValidUtf8Range(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        return validate(bytes, index, limit) == 0;
    }

    /**
     * 在上一段未完成的多字节序列状态 state 的基础上继续校验。
     */
    public static int continueValidation(int state, byte[] bytes, int index, int limit) {
        // State 0 means nothing is pending, so validation just starts at index.
        if (state != 0) {
            // With no new bytes the pending state comes back unchanged.
            if (index >= limit) {
                return state;
            }
            // The low byte of the state is the lead, and its range selects two-, three- or
            // four-byte handling.
            byte first = (byte) state;
            int next;
            if (first < -32) {
                // Leads below -62 (0xC0 and 0xC1) could only start overlong two-byte forms.
                if (first < -62) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = next;
            } else if (first < -16) {
                // Zero means only the lead was stored, so the second byte comes from the new
                // buffer; otherwise it is recovered by inverting bits 8 to 15.
                byte second = (byte) ~(state >> 8);
                if (second == 0) {
                    int after = index + 1;
                    second = bytes[index];
                    if (after >= limit) {
                        return incompleteTwoBytes(first, second);
                    }
                    index = after;
                }
                // Rejects a non-continuation second byte, overlong forms after lead -32 (0xE0) and
                // surrogate code points after lead -19 (0xED).
                if (second > -65 || first == -32 && second < -96 || first == -19 && second >= -96) {
                    return -1;
                }
                next = index + 1;
                if (bytes[index] > -65) {
                    return -1;
                }
                index = next;
            } else {
                // Four-byte lead: the second and third bytes come from the state when they were
                // stored and from the buffer otherwise. If the buffer ends first, a longer
                // incomplete state is returned.
                int second = (byte) ~(state >> 8);
                int position;
                byte third;
                if (second == 0) {
                    position = index + 1;
                    second = bytes[index];
                    if (position >= limit) {
                        return incompleteTwoBytes(first, second);
                    }
                    third = 0;
                } else {
                    third = (byte) (state >> 16);
                    position = index;
                }
                if (third == 0) {
                    int after = position + 1;
                    third = bytes[position];
                    if (after >= limit) {
                        return incompleteThreeBytes(first, second, third);
                    }
                    position = after;
                }
                if (second > -65) {
                    return -1;
                }
                // Adding 112 and then the lead shifted left by 28 leaves the top two bits zero
                // only for lead 0xF0 with second byte 0x90 or above, leads 0xF1 to 0xF3, or lead
                // 0xF4 with second byte 0x8F or below. This rejects overlong forms and code points
                // past U+10FFFF.
                second += 112;
                if ((first << 28) + second >> 30 != 0 || third > -65) {
                    return -1;
                }
                index = position + 1;
                if (bytes[position] > -65) {
                    return -1;
                }
            }
        }
        return validate(bytes, index, limit);
    }

    public static int validate(byte[] bytes, int index, int limit) {
        // 先跳过 ASCII 字节
        for (; index < limit && bytes[index] >= 0; index++) {}
        // An empty or all-ASCII range returns 0 without entering the loop.
        return index >= limit ? 0 : validateLoop(bytes, index, limit);
    }

    public static int validateLoop(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    // A two-byte lead at the very end returns the lead itself as the pending
                    // state.
                    if (next >= limit) {
                        return first;
                    }

                    if (first >= -62) {
                        // index jumps past both bytes before the continuation check, and a failed
                        // check falls through to -1.
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }

                    return -1;
                }
                if (first < -16) {
                    // Fewer than two bytes after a three-byte lead means the sequence is cut off.
                    // For example, a lead at limit - 2 gives next = limit - 1, and
                    // incompleteSequence packs the lead plus one following byte.
                    if (next >= limit - 1) {
                        return incompleteSequence(bytes, next, limit);
                    }

                    int thirdIndex = next + 1;
                    byte second = bytes[next];
                    // Applies the same continuation, overlong and surrogate rules as
                    // continueValidation.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index = thirdIndex + 1;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }

                    return -1;
                }
                // A four-byte lead needs three following bytes; with fewer, at most two of them
                // are packed into the state.
                if (next >= limit - 2) {
                    return incompleteSequence(bytes, next, limit);
                }

                int thirdIndex = next + 1;
                int second = bytes[next];
                if (second > -65) {
                    return -1;
                }

                second += 112;
                // The same range check as in continueValidation, applied before the third and
                // fourth bytes are read.
                if ((first << 28) + second >> 30 != 0) {
                    return -1;
                }

                int fourthIndex = thirdIndex + 1;
                if (bytes[thirdIndex] > -65) {
                    return -1;
                }

                next = fourthIndex + 1;
                if (bytes[fourthIndex] > -65) {
                    return -1;
                }
            }

            // ASCII bytes inside the loop advance one position at a time.
            index = next;
        }

        return 0;
    }
}
