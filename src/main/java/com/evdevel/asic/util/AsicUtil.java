/*
 * Stateless static helpers that turn single reply bytes into unsigned ints; the private
 * constructor stops any instance.
 */
package com.evdevel.asic.util;

/**
 * Decoding helpers for the bytes of Asic replies.
 */
public final class AsicUtil
{
    /**
     * The byte read as unsigned, 0 to 255.
     */
    public static int parseUnsignedByte(byte b)
    {
        return b & 0xFF;
    }

    /**
     * The value of bits from to to - 1 of the byte, bit 0 the least significant.
     * For example, 0x1C with from 2 and to 5 gives 7.
     */
    public static int parseBin2Int(byte b, int from, int to)
    {
        // Masking with 0xFF first stops sign extension, so a byte of 0x80 or more shifts as a
        // value from 128 to 255; when to equals from, the mask is 0 and so is the result.
        return ((b & 0xFF) >> from) & ((1 << (to - from)) - 1);
    }

    private AsicUtil()
    {
    }
}
