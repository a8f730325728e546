/*
 * Implements a block LZ77 codec with two modes that share one container. The container is a 9-byte
 * header (a flag byte, then the compressed and uncompressed sizes as 4-byte little-endian values)
 * followed by 32-bit flag words, each governing up to 31 tokens: a set bit marks a back-reference
 * and a clear bit a single literal byte. compress uses either mode 1 (one position per hash
 * bucket, and tokens carry only the bucket index) or mode 3 (16-entry chains, and tokens carry an
 * explicit distance), and stores the input raw once the output stops shrinking. decompress reads
 * the mode and the stored bit from the header and replays the tokens. Both sides use the same
 * 12-bit hash of three bytes, and in mode 1 the decoder rebuilds that hash table from its own
 * output.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

public class LzCodec {
    public static final int MODE_NONE = 0;

    public static final int FLAG_NONE = 0;
    public static final int FLAG_COMPRESSED = 1;

    public static final int LENGTH_SHIFT = 5;
    public static final int OFFSET_NONE = 0;

    /**
     * Number of hash buckets; the hash ((h >>> 12) ^ h) & 0x0FFF always lands in 0..4095, so every
     * table below has one row per bucket.
     */
    private static final int WINDOW_SIZE = 4096;
    /**
     * In mode 1 a candidate must lie more than this many bytes back, so its three hashed bytes do
     * not overlap the current ones, except in the repeated-byte case.
     */
    private static final int MIN_MATCH = 2;

    /**
     * Together with OFFSET_BYTES this sets the start of the literal-only tail: positions from size
     * - 11 on are never searched for matches, and the tail loops of both compress and decompress
     * copy them one by one.
     */
    private static final int MAX_HEADER_BYTES = 6;
    private static final int LENGTH_BYTES = 4;
    private static final int OFFSET_BYTES = 4;
    /**
     * Header length when bit 1 of the first byte is set: one flag byte plus two 4-byte sizes.
     * writeHeader always sets that bit, so compress never produces the 3-byte form.
     */
    private static final int LONG_HEADER_SIZE = 9;
    private static final int ONE_BIT = 1;
    /**
     * Ring size of each mode-3 chain; insertion indexes the row with count & 0x0F, so this mask
     * and the value must agree.
     */
    private static final int MAX_HASH_CHAIN_LENGTH = 16;

    /**
     * Bit 1 of the first byte selects the 9-byte header, otherwise 3 bytes; e.g. a first byte of
     * 0x4F gives 0x4F & 0x2 = 2, so 9.
     */
    static int getHeaderSize(byte[] compressedBlock) {
        return (compressedBlock[0] & 0x2) == 2 ? LONG_HEADER_SIZE : 3;
    }

    /**
     * Long header: bytes 5..8 as a little-endian 32-bit value; short header: the single byte at
     * index 2.
     */
    public static long getUncompressedSize(byte[] compressedBlock) {
        if (getHeaderSize(compressedBlock) == LONG_HEADER_SIZE) {
            return readLittleEndian(compressedBlock, 5, LENGTH_BYTES);
        } else {
            return readLittleEndian(compressedBlock, 2, 1);
        }
    }

    /**
     * Long header: bytes 1..4; short header: only byte 1.
     */
    public static long getCompressedSize(byte[] compressedBlock) {
        if (getHeaderSize(compressedBlock) == LONG_HEADER_SIZE) {
            return readLittleEndian(compressedBlock, 1, 4);
        } else {
            return readLittleEndian(compressedBlock, 1, 1);
        }
    }

    /**
     * Packs the first byte as bit 0 = compressed, bit 1 = long header, bits 2-3 = mode and bit 6
     * always set, then writes compressedSize at bytes 1..4 and uncompressedSize at 5..8, where the
     * getters read them. For a compressed mode-3 block the first byte is 1 | 2 | (3 << 2) | 0x40 =
     * 0x4F; for mode 1 it is 0x47.
     */
    private static void writeHeader(byte[] compressedBlock, int mode, boolean compressed, int uncompressedSize, int compressedSize) {

        // Set compressed
        compressedBlock[0] = (byte) (((compressed) ? FLAG_COMPRESSED : 0) | 0x2);

        // Set mode
        compressedBlock[0] = (byte) (mode << 2 | compressedBlock[0]);
        compressedBlock[0] |= 0x40;
        compressedBlock[0] |= 0;

        // Set compressed block size and uncompressed block size.
        writeLittleEndian(compressedBlock, 1, compressedSize, LENGTH_BYTES);
        writeLittleEndian(compressedBlock, 1 + LENGTH_BYTES, uncompressedSize, OFFSET_BYTES);

    }

    /**
     * Returns the encoded block, or an empty array for empty input. The mode must be 1 or 3; any
     * other value throws even for empty input, because the mode check runs first. Output is built
     * in a buffer 400 bytes larger than the input and trimmed to the written length at the end.
     */
    public static byte[] compress(byte[] uncompressedBlock, int mode) {
        // A block of uncompressed data.
        int uncompressedSize = uncompressedBlock.length;
        byte[] compressedBlock = new byte[uncompressedSize + 400];

        // Hashtable of data.
        int[][] prefixHashTable;

        // In mode 1 this holds the last full 3-byte value hashed into each bucket, so a hit is
        // confirmed by comparing values instead of rereading input at the stored position.
        int[] hashTableHead = new int[WINDOW_SIZE];
        // Per-bucket counter. Mode 1 only sets it to 1 when a literal is emitted there, as a
        // 'bucket in use' mark. Mode 3 counts insertions; as a byte it goes from 127 to -128 on
        // the 128th insertion.
        byte[] hashTableSize = new byte[WINDOW_SIZE];

        // Compressed block size: header plus the first flag word.
        int compressedSize = LONG_HEADER_SIZE + OFFSET_BYTES;

        // Flag bit.
        long flagBits = 0x80000000L;

        // Position of the current flag word.
        int flagOffset = LONG_HEADER_SIZE;

        // Byte offset to get first byte in block.
        int nextByteOffset = 0;

        // Number of literal bytes since the last match.
        int literalCount = 0;

        // Currently longest matched string.
        int matchLength;

        // Start position of the longest matched string.
        int matchOffset;

        // Position read from the hash chain.
        int searchPos;

        // 12-bit bucket of hashComp; in mode 1 it is also the only source reference a match token
        // stores.
        int hashIndex;

        // What the hash value should match.
        int hashComp;
        // Scratch value used to assemble mode-1 match tokens, and in mode 3 the bucket of each
        // position inside an accepted match.
        int tempHashComp;

        // Zero when the stored hash value equals the current one.
        int hashCheckPos;

        // Maximum hash chain length.
        final int maxHashChainLength;

        // Candidate match position in the hash chain.
        int candidatePos;

        // Last position for match string.
        int lastFindPos;

        // Maximum length to match.
        int maxMatchLength;

        // Mode-3 insertion count of the current bucket, read from the signed byte table.
        int flagTemp;

        // Mode 1 keeps one position per bucket, mode 3 a ring of 16; the mode also goes into the
        // header so that decompress picks the same token formats.
        if (mode == 1) {
            maxHashChainLength = 1;
            prefixHashTable = new int[WINDOW_SIZE][maxHashChainLength];
        } else if (mode == 3) {
            maxHashChainLength = MAX_HASH_CHAIN_LENGTH;
            prefixHashTable = new int[WINDOW_SIZE][maxHashChainLength];
        } else {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Do not compress zero length blocks.
        if (uncompressedSize == 0) {
            return new byte[]{};
        }

        // Last position where a match may start. E.g. 100 input bytes give 100 - 6 - 4 - 1 = 89,
        // so positions 90..99 leave through the literal tail loop; inputs under 11 bytes make this
        // negative and skip the search loop entirely.
        lastFindPos = uncompressedSize - MAX_HEADER_BYTES - OFFSET_BYTES - 1;

        // Read first 3 bytes of block.
        // Read these bytes little endian.
        if (lastFindPos >= 0) {
            // hashComp holds the three bytes at nextByteOffset with the first in the low byte,
            // e.g. bytes 0x56, 0x34, 0x12 give 0x123456. Mode 1 keeps it current by rolling it;
            // mode 3 rereads it on every step.
            hashComp = (int) readLittleEndian(uncompressedBlock, nextByteOffset, 3);
        } else {
            hashComp = 0;
        }

        while (nextByteOffset <= lastFindPos) {

            // Test if it's time to dump the flag bits and make space for the new ones.
            if ((flagBits & ONE_BIT) == 1) {

                // At each flag-word boundary past three quarters of the input, encoding stops if
                // the output exceeds the input consumed minus 1/32. E.g. with 1000 input bytes at
                // offset 800 (> 750) it stops once more than 800 - 25 = 775 bytes have been
                // written. The input is then stored raw after a 9-byte header with the compressed
                // bit clear.
                if ((nextByteOffset > (uncompressedSize / 4) * 3) && (compressedSize > nextByteOffset - (nextByteOffset >> 5))) {
                    compressedBlock = new byte[uncompressedSize + 9];

                    // The size field receives the whole array length, header included, which
                    // getCompressedSize later reports.
                    writeHeader(compressedBlock, mode, false, uncompressedSize, compressedBlock.length);

                    System.arraycopy(uncompressedBlock, 0, compressedBlock, LONG_HEADER_SIZE, uncompressedSize); // Store data uncompressed.

                    return compressedBlock;
                }

                // Add flag bits to the block.
                writeLittleEndian(compressedBlock, flagOffset, flagBits >>> 1 | 0x80000000L, OFFSET_BYTES);
                // A new word starts with the sentinel in bit 31. Each token shifts it right once,
                // and a match also sets bit 31, so bit 0 turns 1 exactly when 31 tokens are
                // pending.
                flagBits = 0x80000000L;
                // Reserve 4 bytes at the output end for the next flag word; it is filled once its
                // tokens are known.
                flagOffset = compressedSize;
                compressedSize += OFFSET_BYTES;
            }

            if (mode == 1) {
                // E.g. hashComp 0x123456 gives (0x123 ^ 0x123456) & 0x0FFF = 0x575.
                hashIndex = ((hashComp >>> 12) ^ hashComp) & 0x0FFF;
                searchPos = prefixHashTable[hashIndex][0];
                // Zero when the bucket's last stored value equals hashComp, meaning the bytes at
                // searchPos equal the current three; the hashTableSize test below excludes buckets
                // never marked.
                hashCheckPos = hashTableHead[hashIndex] ^ hashComp;
                // Both entries are overwritten on every step, hit or miss, so each bucket
                // remembers only its most recent position.
                hashTableHead[hashIndex] = hashComp;
                prefixHashTable[hashIndex][0] = nextByteOffset;

                // Use the match if the stored hash is equal and the position is far enough back,
                // or if the bytes around the current position are a run of one repeated byte.
                if (hashCheckPos == 0 && ((hashTableSize[hashIndex] != 0)) && ((nextByteOffset - searchPos > MIN_MATCH) || ((nextByteOffset == searchPos + 1) && (literalCount >= 3) && (nextByteOffset > 3) && (uncompressedBlock[nextByteOffset] == uncompressedBlock[nextByteOffset - 3])
                        && (uncompressedBlock[nextByteOffset] == uncompressedBlock[nextByteOffset - 2])
                        && (uncompressedBlock[nextByteOffset] == uncompressedBlock[nextByteOffset - 1])
                        && (uncompressedBlock[nextByteOffset] == uncompressedBlock[nextByteOffset + 1])
                        && (uncompressedBlock[nextByteOffset] == uncompressedBlock[nextByteOffset + 2])))
                ) {
                    // Shift in a set flag bit: this token is a back-reference.
                    flagBits >>>= 1;
                    flagBits |= 0x80000000L;

                    // End of the matched string.
                    int matchEnd = nextByteOffset + 3;

                    // The first three bytes are already known equal from the hash value, so the
                    // first compare is the fourth byte; a mismatch there gives a match of exactly
                    // 3.
                    if (uncompressedBlock[searchPos + 3] != uncompressedBlock[matchEnd]) {
                        // Match of exactly 3 bytes.
                        tempHashComp = (hashIndex << 4) | 0x0001;
                        // The 2-byte token is (hashIndex << 4) | (length - 2), little-endian, so
                        // length 3 has low nibble 1. It carries no distance: decompress finds the
                        // source through its own copy of the bucket.
                        compressedBlock[compressedSize + 0] = (byte) (tempHashComp >>> 0);
                        compressedBlock[compressedSize + 1] = (byte) (tempHashComp >>> 8);
                        compressedSize += 2;
                    } else {
                        // Find match without overflow.
                        maxMatchLength = uncompressedSize - OFFSET_BYTES - nextByteOffset + 1 - 1;

                        // Limit 255 bytes for match length
                        if (maxMatchLength > 0xFF) {
                            maxMatchLength = 0xFF;
                        }

                        matchEnd = nextByteOffset + 4;
                        if (uncompressedBlock[searchPos + matchEnd - nextByteOffset] == uncompressedBlock[matchEnd]) {
                            matchEnd += 1;
                            if (uncompressedBlock[searchPos + matchEnd - nextByteOffset] == uncompressedBlock[matchEnd]) {
                                matchEnd += 1;
                                // Extend while bytes match and the length is below maxMatchLength,
                                // which is size - 4 - position capped at 255; e.g. size 100 at
                                // position 80 allows at most 16.
                                while ((uncompressedBlock[searchPos + matchEnd - nextByteOffset] == uncompressedBlock[matchEnd]) && (matchEnd - nextByteOffset < maxMatchLength)) {
                                    matchEnd += 1;
                                }
                            }
                        }
                        matchLength = matchEnd - nextByteOffset;

                        // Lengths 3..17 fit in the nibble as length - 2 (1..15); e.g. length 5 in
                        // bucket 0x575 gives 0x5753, written as the bytes 0x53, 0x57.
                        if (matchLength < 0x12) {
                            tempHashComp = (matchLength - 2) | (hashIndex << 4);
                            compressedBlock[compressedSize + 0] = (byte) (tempHashComp >>> 0);
                            compressedBlock[compressedSize + 1] = (byte) (tempHashComp >>> 8);
                            compressedSize += 2;
                        } else {
                            // Longer matches take 3 bytes: a zero low nibble tells decompress that
                            // the length (at most 255) is in the third byte.
                            writeLittleEndian(compressedBlock, compressedSize, matchLength << 16 | (hashIndex << 4), 3);
                            compressedSize += 3;
                        }
                    }

                    // Read the next 3 bytes after the match.
                    hashComp = (int) readLittleEndian(uncompressedBlock, matchEnd, 3);

                    // Resume right after the match; positions inside it are not entered into the
                    // table, and decompress skips them in the same way.
                    nextByteOffset = matchEnd;
                    // literalCount only feeds the repeated-byte test, which needs at least three
                    // literals since the last match.
                    literalCount = 0;
                } else {
                    literalCount += ONE_BIT;

                    // Mark this hashIndex as a position which has a hashIndex
                    hashTableSize[hashIndex] = 1;
                    // Copy current byte to lz block as part of an unmatched block.
                    compressedBlock[compressedSize] = uncompressedBlock[nextByteOffset];
                    nextByteOffset += ONE_BIT;
                    compressedSize += ONE_BIT;

                    // Slide the hash bytes by one byte and put the next byte in block on top.
                    hashComp = (hashComp >>> 8) & 0xffff;
                    // E.g. 0x123456 followed by the byte 0x78 becomes 0x781234: the oldest byte
                    // drops off the low end and the byte two past the new position enters at the
                    // top.
                    hashComp = hashComp | (uncompressedBlock[nextByteOffset + 2] & 0xff) << 16;

                    // Remove flag bit
                    flagBits >>>= 1;
                }
            } else {
                // Mode 3 rereads the three bytes on every step instead of rolling them.
                hashComp = (int) readLittleEndian(uncompressedBlock, nextByteOffset, 3);

                maxMatchLength = uncompressedSize - OFFSET_BYTES - nextByteOffset + 1 - 1;

                // Limit 8 bits for match length
                if (maxMatchLength > 0xFF) {
                    maxMatchLength = 0xFF;
                }

                hashIndex = ((hashComp >>> 12) ^ hashComp) & 0x0FFF;

                flagTemp = hashTableSize[hashIndex];
                matchOffset = 0;
                matchLength = 0;

                for (int i = 0; i < maxHashChainLength; i++) {
                    // The scan stops after as many slots as the bucket has insertions; once that
                    // byte count has gone negative (more than 127 insertions) all 16 slots are
                    // scanned.
                    if ((flagTemp <= i) && (flagTemp >= 0)) {
                        break;
                    }
                    candidatePos = prefixHashTable[hashIndex][i];

                    // Different byte triples can share a bucket, so the three bytes are compared
                    // directly.
                    if ((((byte) hashComp) == uncompressedBlock[candidatePos]) && (((byte) (hashComp >>> 8)) == uncompressedBlock[candidatePos + 1]) && (((byte) (hashComp >>> 16)) == uncompressedBlock[candidatePos + 2])) {
                        // Only candidates at least 3 bytes back are accepted.
                        if (candidatePos < (nextByteOffset - 2)) {
                            int length = 3;
                            while ((uncompressedBlock[candidatePos + length] == uncompressedBlock[nextByteOffset + length]) && (length < maxMatchLength)) {
                                length += 1;
                            }
                            // Prefer the longer match; on a tie the later candidate wins, which
                            // gives the smaller distance and so possibly a shorter token.
                            if ((length > matchLength) || (length == matchLength && candidatePos > matchOffset)) {
                                matchLength = length;
                                matchOffset = candidatePos;
                            }
                        }
                    }
                }

                // Ring insert at slot count & 0x0F; e.g. the 18th insertion (count 17) overwrites
                // slot 1.
                prefixHashTable[hashIndex][flagTemp & 0x000F] = nextByteOffset;
                flagTemp += 1;
                hashTableSize[hashIndex] = (byte) flagTemp;

                int distance = nextByteOffset - matchOffset;

                // With no match of 3 or more, or a distance of 131071 or more (distance fields
                // hold at most 17 bits), one literal is emitted. The position was still added to
                // its chain above.
                if (matchLength < 3 || distance >= 131071) {
                    // Byte is not part of a long length string.
                    // Place uncompressed bytes to the output.
                    compressedBlock[compressedSize] = uncompressedBlock[nextByteOffset];
                    nextByteOffset += ONE_BIT;
                    compressedSize += ONE_BIT;

                    // Remove flag bit
                    flagBits >>>= 1;
                    continue;
                }

                // Add every position inside the match to the hash chains.
                for (int i = 1; i < matchLength; i++) {
                    int position = nextByteOffset + i;
                    hashComp = (int) readLittleEndian(uncompressedBlock, position, 3);
                    tempHashComp = ((hashComp >>> 12) ^ hashComp) & 0x0FFF;
                    // Post-increment: the slot comes from the count before this insertion, as for
                    // the match start.
                    byte count = hashTableSize[tempHashComp]++;
                    prefixHashTable[tempHashComp][count & 0x000F] = position;
                }

                nextByteOffset += matchLength;

                // Add 1 bit to flag set.
                flagBits >>>= 1;
                flagBits |= 0x80000000L;

                // The low two bits select the token form. 00 is one byte, length 3 and distance up
                // to 63; e.g. distance 10 gives 10 << 2 = 0x28.
                if ((matchLength == 3) && (distance <= 0x3F)) {
                    writeLittleEndian(compressedBlock, compressedSize, distance << 2, 1);
                    compressedSize += 1;
                } else if ((matchLength == 3) && (distance <= 0x3FFF)) {
                    // 01 is two bytes, length 3 and distance up to 16383, stored from bit 2.
                    writeLittleEndian(compressedBlock, compressedSize, (distance << 2) | 0x0001, 2);
                    compressedSize += 2;
                } else if ((matchLength > 0x12) || (distance > 0x03FF)) {
                    // 11 forms: three bytes hold length - 2 in bits 2-6 (lengths up to 33) and the
                    // distance from bit 7. Longer matches take four bytes, with those five bits
                    // zero, length - 3 in bits 7-14 and the distance from bit 15. Decompress tells
                    // them apart by whether the low 7 bits equal 0x03.
                    if (matchLength <= 0x21) {
                        writeLittleEndian(compressedBlock, compressedSize, ((distance << 7) | ((matchLength - 2) << 2) | 0x03), 3);
                        compressedSize += 3;
                    } else {
                        writeLittleEndian(compressedBlock, compressedSize, ((distance << 15) | ((matchLength - 3) << 7) | 0x03), 4);
                        compressedSize += 4;
                    }
                } else {
                    // 10 covers lengths 4..18 at distances up to 1023; e.g. length 10 and distance
                    // 500 give (500 << 6) | (7 << 2) | 2 = 0x7D1E, written as 0x1E, 0x7D.
                    writeLittleEndian(compressedBlock, compressedSize, ((distance << 6) | ((matchLength - 3) << 2) | 0x02), 2);
                    compressedSize += 2;
                }
            }
        }

        // Save unmatched byte
        while (nextByteOffset <= uncompressedSize - 1) {
            // Test if it is time to dump the flag bits and make space for the new ones.
            if ((flagBits & ONE_BIT) == 1) {
                // The same flag-word rollover as in the search loop, without the raw-storage
                // check.
                writeLittleEndian(compressedBlock, flagOffset, flagBits >>> 1 | 0x80000000L, OFFSET_BYTES);
                flagOffset = compressedSize; // Determine position to place flag bits
                flagBits = 0x80000000L;
                compressedSize += LENGTH_BYTES; // Add 4 bytes to the compressed block size.
            }

            // Copy current byte to lz block as part of an unmatched block.
            compressedBlock[compressedSize] = uncompressedBlock[nextByteOffset];
            nextByteOffset += ONE_BIT;
            compressedSize += ONE_BIT;
            // Each literal shifts in a clear flag bit.
            flagBits >>>= 1;
        }

        // Moves flag bits to the end.
        while ((flagBits & ONE_BIT) != 1) {
            // Shift the last, partly filled word down until its sentinel reaches bit 0; e.g. with
            // 5 tokens pending the sentinel sits at bit 26 and takes 26 shifts. The next two lines
            // then drop it and set bit 31, as for a full word.
            flagBits >>>= 1;
        }

        flagBits >>>= 1;
        flagBits |= 0x80000000L;
        // Written at the position reserved for the current word. Flags above the last token are
        // zero, and decompress stops by output size, not by flags.
        writeLittleEndian(compressedBlock, flagOffset, flagBits, OFFSET_BYTES);

        // The compressed size stored is the trimmed length, header included.
        writeHeader(compressedBlock, mode, true, uncompressedSize, compressedSize);

        byte[] ret = new byte[compressedSize];
        System.arraycopy(compressedBlock, 0, ret, 0, compressedSize);

        return ret;
    }

    /**
     * Assembles len bytes from offset, first byte lowest; the codec uses 1 to 4 bytes, so the
     * value always fits the long.
     */
    static long readLittleEndian(byte[] flags, int offset, int len) {
        long val = 0;
        for (int i = 0; i < len; ++i) {
            val |= (flags[offset + i] & 0xFFL) << (i * 8);
        }
        return val;
    }

    /**
     * Stores the low len bytes of value, lowest first, and drops the rest; e.g. 0x123456 with len
     * 2 writes 0x56, 0x34.
     */
    static void writeLittleEndian(byte[] data, int offset, long value, int len) {
        for (int i = 0; i < len; ++i) {
            data[offset + i] = (byte) (value >>> (i * 8));
        }
    }

    /**
     * Rebuilds the input of compress from its output. flagOffset is the write position in the
     * output and suppliedFlagOffset the read position in the compressed block. currentFlag holds
     * the next 3 (mode 1) or 4 (mode 3) compressed bytes, little-endian, so a token can be decoded
     * before its length is known.
     */
    public static byte[] decompress(byte[] compressedBlock) {
        // Zero length blocks are not compressed.
        if (compressedBlock.length == 0) {
            return new byte[]{};
        }
        // Size of the block after it has been uncompressed.
        long uncompressedSizeLong = getUncompressedSize(compressedBlock);
        int uncompressedSize = (int) uncompressedSizeLong;

        int headerSize = getHeaderSize(compressedBlock);
        byte[] uncompressedBlock = new byte[uncompressedSize];

        // Starting at 1 makes the first loop pass load the flag word that follows the header.
        long flagBits = 1L;
        int currentFlag = 0;

        int flagOffset = 0;
        int suppliedFlagOffset = headerSize;

        int nextByteOffset = 0;

        int hashIndex;
        // Last output position already entered into hashTableHead in mode 1; -1 means none yet.
        int lookAheadPivot = -1;

        int matchLength;
        int matchOffset;

        // Here hashTableHead maps each bucket to an output position, rebuilding the positions
        // compress kept in prefixHashTable, so that mode-1 tokens, which carry only a bucket
        // index, can be resolved.
        int[] hashTableHead = new int[WINDOW_SIZE];
        byte[] hashTableSize = new byte[WINDOW_SIZE];

        // Bits 2-3 of the first header byte, as packed by writeHeader.
        int mode = (compressedBlock[0] >>> 2) & 0x03;

        // The same bound as in compress: past it the encoder wrote only literals.
        int lastFindPos = uncompressedSize - MAX_HEADER_BYTES - OFFSET_BYTES - 1;

        // The mode check runs before the stored-block check, so a raw block must still carry mode
        // 1 or 3.
        if (mode != 1 && mode != 3) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Check if block is compressed.
        if ((compressedBlock[0] & ONE_BIT) != ONE_BIT) {
            // Stored block: uncompressedSize bytes follow the header unchanged.
            byte[] ret = new byte[uncompressedSize];
            System.arraycopy(compressedBlock, getHeaderSize(compressedBlock), ret, 0, uncompressedSize);
            return ret;
        }

        while (true) {
            // Only the previous word's bit 31 is left, so all of its 31 flags are used; load the
            // next word and, inside the search region, refill the lookahead from the bytes after
            // it.
            if (flagBits == ONE_BIT) {
                flagBits = readLittleEndian(compressedBlock, suppliedFlagOffset, LENGTH_BYTES);
                suppliedFlagOffset += LENGTH_BYTES;

                if (flagOffset <= lastFindPos) {
                    if (mode == 1) {
                        currentFlag = (int) readLittleEndian(compressedBlock, suppliedFlagOffset, 3);
                    } else {
                        currentFlag = (int) readLittleEndian(compressedBlock, suppliedFlagOffset, 4);
                    }
                }
            }
            // Flag bit set: decode a back-reference.
            if ((flagBits & ONE_BIT) == ONE_BIT) {
                flagBits >>>= 1;
                if (mode == 1) {
                    // Bits 4-15 of the token select the bucket whose last recorded output position
                    // is the copy source.
                    nextByteOffset = hashTableHead[(currentFlag >>> 4) & 0x0FFF]; // Offset Position
                    // A nonzero low nibble is length - 2 in a 2-byte token; zero means the length
                    // is in the third byte.
                    matchLength = currentFlag & 0x0F; // Length
                    if (matchLength != 0) {
                        // Small length value.
                        matchLength += 2;
                        suppliedFlagOffset += 2;
                    } else {
                        // Large length value
                        matchLength = compressedBlock[suppliedFlagOffset + 2] & 0xFF;
                        suppliedFlagOffset += 3;
                    }
                } else {
                    // Mode-3 dispatch on the low two bits, as written by compress: 00 one byte, 10
                    // length in bits 2-5 with a 10-bit distance, 11 three or four bytes, 01 two
                    // bytes with a 14-bit distance.
                    if ((currentFlag & 0x000003) == 0) {
                        matchLength = 3;
                        matchOffset = (currentFlag & 0xFF) >>> 2;
                        suppliedFlagOffset += 1;
                        nextByteOffset = flagOffset - matchOffset;
                    } else if ((currentFlag & 0x02) != 0) {
                        if ((currentFlag & 0x0001) == 0) {
                            matchLength = 3 + ((currentFlag >>> 2) & 0x0F);
                            matchOffset = ((currentFlag & 0xFFFF) >>> 6);
                            suppliedFlagOffset += 2;
                            nextByteOffset = flagOffset - matchOffset; // Position in block
                        } else {
                            // A nonzero 5-bit length in bits 2-6 marks the 3-byte form; when those
                            // bits are zero the token has 4 bytes.
                            if ((((currentFlag & 0x007F) != 0x03))) // Length fits in 5 bits?
                            {
                                matchLength = 2 + ((currentFlag >>> 2) & 0x1F);
                                matchOffset = (currentFlag >>> 7) & 0x01FFFF;
                                suppliedFlagOffset += 3;
                                nextByteOffset = flagOffset - matchOffset; // Position in block
                            } else {
                                matchLength = 3 + ((currentFlag >>> 7) & 0xFF);
                                matchOffset = currentFlag >>> 15;
                                suppliedFlagOffset += 4;
                                nextByteOffset = flagOffset - matchOffset; // Position in block
                            }
                        }
                    } else {
                        matchLength = 3;
                        matchOffset = (currentFlag & 0xFFFF) >>> 2;
                        suppliedFlagOffset += 2;
                        nextByteOffset = flagOffset - matchOffset; // Position in block
                    }
                }

                // Copies run forward one byte at a time, so a source that overlaps the destination
                // repeats itself; e.g. distance 1 and length 5 write one byte five times. Every
                // match is at least 3 long, so the first three copies are unconditional.
                uncompressedBlock[flagOffset + 0] = uncompressedBlock[nextByteOffset + 0];
                uncompressedBlock[flagOffset + 1] = uncompressedBlock[nextByteOffset + 1];
                uncompressedBlock[flagOffset + 2] = uncompressedBlock[nextByteOffset + 2];

                for (int i = 3; i < matchLength; i++) {
                    uncompressedBlock[flagOffset + i] = uncompressedBlock[nextByteOffset + i];
                }
                flagOffset += matchLength;

                if (mode == 1) {
                    // Mode 1: hash each position from lookAheadPivot + 1 up to the match start,
                    // rolling the 3-byte value through the decoded output, so later tokens can
                    // reach those positions by bucket.
                    currentFlag = (int) readLittleEndian(uncompressedBlock, lookAheadPivot + 1, 3);

                    while (lookAheadPivot < flagOffset - matchLength) {
                        lookAheadPivot += 1;

                        hashIndex = ((currentFlag >>> 12) ^ currentFlag) & 0x0FFF;

                        // Point to next index
                        hashTableHead[hashIndex] = lookAheadPivot;
                        hashTableSize[hashIndex] = 1;

                        // Roll the hash bytes forward by one byte.
                        currentFlag = (currentFlag >>> 8) & 0xFFFF;
                        currentFlag = ((uncompressedBlock[lookAheadPivot + 3] & 0xFF) << 16) | currentFlag;
                    }
                    // Positions inside the match are skipped, as compress skipped them; then the
                    // lookahead is refilled from the next token bytes.
                    currentFlag = (int) readLittleEndian(compressedBlock, suppliedFlagOffset, 3);
                } else {
                    currentFlag = (int) readLittleEndian(compressedBlock, suppliedFlagOffset, 4);
                }
                // Marks the whole match, which ends at flagOffset - 1, as handled.
                lookAheadPivot = flagOffset - 1;
            } else {
                // Literal inside the search region: copy one byte.
                if (flagOffset <= lastFindPos) {
                    uncompressedBlock[flagOffset] = compressedBlock[suppliedFlagOffset];
                    flagOffset += ONE_BIT;
                    suppliedFlagOffset += ONE_BIT;
                    flagBits = flagBits >>> 1;

                    if (mode == 1) {
                        // Mode 1 enters every position whose three bytes are now decoded, i.e. up
                        // to flagOffset - 3.
                        while (lookAheadPivot < flagOffset - 3) {
                            lookAheadPivot += ONE_BIT;
                            int hashValue = (int) readLittleEndian(uncompressedBlock, lookAheadPivot, 3);
                            hashIndex = ((hashValue ^ (hashValue >>> 12)) & 0x0FFF);
                            hashTableHead[hashIndex] = lookAheadPivot;
                            hashTableSize[hashIndex] = 1;
                        }
                        // Slide the lookahead by one compressed byte: old bytes 1-2 become bytes
                        // 0-1, and byte 2 (and byte 3 in mode 3) is read fresh from the block.
                        currentFlag = ((currentFlag >> 8) & 0xFFFF) | ((compressedBlock[suppliedFlagOffset + 2] & 0xFF) << 16);
                    } else {
                        currentFlag = ((currentFlag >> 8) & 0xFFFF) | ((compressedBlock[suppliedFlagOffset + 2] & 0xFF) << 16) | ((compressedBlock[suppliedFlagOffset + 3] & 0xFF) << 24);
                    }
                } else {
                    // Literal tail: the rest of the output is copied byte by byte. Flag words are
                    // not read but skipped by counting literals, since the encoder emitted only
                    // literals here.
                    while (flagOffset <= uncompressedSize - 1) {
                        // Skip the flag word when the current one is used up.
                        if (flagBits == ONE_BIT) {
                            suppliedFlagOffset += LENGTH_BYTES;
                            // Restarting at the sentinel value makes the next skip come after 31
                            // more literals.
                            flagBits = 0x80000000L;
                        }
                        uncompressedBlock[flagOffset] = compressedBlock[suppliedFlagOffset];
                        flagOffset += ONE_BIT;
                        suppliedFlagOffset += ONE_BIT;
                        flagBits >>>= 1;
                    }
                    return uncompressedBlock;
                }
            }
        }
    }

}
