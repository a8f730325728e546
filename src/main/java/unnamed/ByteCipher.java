/*
 * Compresses and decompresses byte arrays with an LZ77-style scheme in one of two modes. Mode 1
 * keeps one earlier position per 12-bit hash of three bytes and emits tokens that name a hash
 * slot; mode 3 keeps up to sixteen positions per hash and emits distance-length tokens. compress
 * groups its tokens behind 32-bit control words whose bits mark each token as literal (0) or match
 * (1), writes a 9-byte header through writeHeader last, and returns the input stored as is when
 * the output stops shrinking. decompress reads the header with getHeaderSize and readOriginalSize
 * and replays the control words; in mode 1 it rebuilds the same hash table so that slot numbers
 * resolve to output positions.
 */
package unnamed;

public final class ByteCipher {

    /**
     * Number of hash slots; every hash is masked with 0xFFF, so slots 0..4095 are used.
     */
    private final static int WINDOW_SIZE = 1 << 12;

    /**
     * A mode 3 candidate must lie more than this many bytes before the current position; the
     * decoder also uses it as the byte count of 2-byte tokens.
     */
    private final static int SHORT_MATCH_LEN = 2;

    /**
     * Used only in arithmetic: HEADER_BYTES - 3 is the 3-byte short header size, HEADER_BYTES - 5
     * is offset 1, and length - 6 - 4 - 1 is the last position the match loops handle.
     */
    private final static int HEADER_BYTES = 6;

    private final static int LENGTH_FIELD_SIZE = 4;

    private final static int OFFSET_FIELD_SIZE = 4;

    private final static int LONG_HEADER_SIZE = 9; // 9 byte header in the long format

    /**
     * Mode 1 selects the single-slot table and slot-indexed tokens; the only other accepted mode
     * is 3.
     */
    private final static int MODE_FLAG = 0b0001;

    /**
     * Positions kept per slot in mode 3; it is a power of two, so count & 15 cycles through the
     * slots and overwrites the oldest entry.
     */
    private final static int HASH_BUCKET_SIZE = 16;

    public static final int TYPE_NONE = 0x0;
    /**
     * Bit 0 of header byte 0 is set for token data and clear when the payload is stored as is.
     */
    public static final int TYPE_PLAIN = 0x0;
    public static final int TYPE_COMPRESSED = 0x1;
    /**
     * In the long header the original size sits at bytes 5..8, after the compressed size at bytes
     * 1..4.
     */
    public static final int ORIGINAL_SIZE_OFFSET = 5;
    public static final int FLAG_NONE = 0x0;

    /**
     * Bit 1 of the flag byte selects the 9-byte long header or the 3-byte short one; writeHeader
     * always sets it, so output of compress is read in long format.
     */
    static int getHeaderSize(byte[] data) {
        long startTime = System.currentTimeMillis();

        int format = (data[0] & 0x02) == 0x02 ?
                LONG_HEADER_SIZE :
                HEADER_BYTES - 3 ;

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return format;
    }

    /**
     * Long format reads 4 bytes at offset 5; short format reads the single byte at offset 2. The
     * array must hold at least the header.
     */
    public static long readOriginalSize(byte[] data) {
        long startTime = System.currentTimeMillis();

        long sized;
        if (getHeaderSize(data) == LONG_HEADER_SIZE) {
            sized = readLittleEndian(data, ORIGINAL_SIZE_OFFSET, LENGTH_FIELD_SIZE);
            long useTime = System.currentTimeMillis() - startTime;
            if(useTime>1686135856375L){
                System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sized;
        }
        sized = readLittleEndian(data, 0x2, (HEADER_BYTES - 5));
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return sized;
    }

    /**
     * Compressed size including the header: 4 bytes at offset 1 in long format, 1 byte at offset 1
     * in short format.
     */
    public static long readCompressedSize(byte[] data) {
        long startTime = System.currentTimeMillis();

        long sized;
        if (getHeaderSize(data) == LONG_HEADER_SIZE) {
            sized = readLittleEndian(data, 0x1, OFFSET_FIELD_SIZE);
            long useTime = System.currentTimeMillis() - startTime;
            if(useTime>1686135856375L){
                System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sized;
        }
        sized = readLittleEndian(data, 0x1, OFFSET_FIELD_SIZE - 3);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return sized;
    }

    /**
     * Fills the 9-byte long header: flag byte with bit 0 = compressed, bit 1 = long format, bits
     * 2-3 = mode and bit 6 set, then compLength at bytes 1..4 and origLength at bytes 5..8.
     * compress calls it last, once the total length is known.
     */
    private static void writeHeader(byte[] buffer, int mode, boolean compressed, int origLength, int compLength) {
        long startTime = System.currentTimeMillis();

        buffer[0] = (byte) ((compressed ? TYPE_COMPRESSED : TYPE_PLAIN) | 0x2);
        // Mode is 1 or 3 by the time this runs, so it lands in bits 2-3 only.
        buffer[0] |= (byte)(mode << 2);
        buffer[0] |= 0x40;
        buffer[0] |= 0;
        writeLittleEndian(buffer, HEADER_BYTES - 5, compLength, LENGTH_FIELD_SIZE);
        writeLittleEndian(buffer, ORIGINAL_SIZE_OFFSET, origLength, LENGTH_FIELD_SIZE);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Throws for any mode other than 1 or 3, and does so before the empty check; empty input then
     * yields an empty array with no header.
     */
    public static byte[] compress(byte[] source, int mode) {
        long startTime = System.currentTimeMillis();

        // Sized as the input plus 400 bytes for the header and control words.
        final byte[] target = new byte[source.length + 400];
        // In mode 1, dictHead holds the last 24-bit key seen per slot, which confirms that a hash
        // hit is a real 3-byte match; dictAge marks filled slots in mode 1 and counts entries, as
        // a wrapping byte, in mode 3.
        final int[] dictHead = new int[WINDOW_SIZE];
        final byte[] dictAge = new byte[WINDOW_SIZE];
        int matchAt;
        int pos = 0;
        int txt = 0;
        int state;
        // Control word under construction: the top-bit sentinel moves right once per token and
        // each match shifts a 1 in at the top, so when the sentinel reaches bit 0, 31 tokens are
        // recorded.
        long flagBits = 0x80000000L;
        // Matches read up to three bytes past a position, so hashing stops here and the tail stays
        // literal. A 20-byte input gives tailEnd 9, so bytes 10..19 are literals; an input under
        // 11 bytes is all literal.
        int tailEnd = source.length - HEADER_BYTES - LENGTH_FIELD_SIZE - 1;
        int candidate;
        // Tokens start at byte 13, after the 9 header bytes and the first control word at
        // flagOffset 9.
        int offset = LONG_HEADER_SIZE + OFFSET_FIELD_SIZE;
        int flagOffset = LONG_HEADER_SIZE;
        int end;
        final int[][] wormHole;
        if(mode != MODE_FLAG && mode != 3){
                RuntimeException rte = new RuntimeException(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if(useTime>1686135856375L){
                    System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                throw rte;
        }
        else if(mode == MODE_FLAG){
            wormHole = new int[WINDOW_SIZE][1];
        }
        else{
            wormHole = new int[WINDOW_SIZE][HASH_BUCKET_SIZE];
        }
            

        if (source.length == 0) {
            long useTime = System.currentTimeMillis() - startTime;
            if(useTime>1686135856375L){
                System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return new byte[0];
        }

        if (tailEnd >= 0) {
            // 24-bit little-endian key of the first three bytes, used to hash position 0.
            matchAt = (int)readLittleEndian(source,0, OFFSET_FIELD_SIZE - 1);
        } else {
            matchAt = 0;
        }

        for (; pos <= tailEnd;) {
            // Control word full: flush it before the next token and reserve 4 bytes for the next
            // word.
            if ((flagBits & 1) == 1) {
                // data does not shrink enough: store it uncompressed behind a long header
                if (pos > (source.length >> 2)*3 && offset > (pos - (pos >> 5))) {
                    byte[] t = new byte[source.length + LONG_HEADER_SIZE];
                    writeHeader(t, mode,false, source.length, source.length + LONG_HEADER_SIZE);
                    System.arraycopy(source, 0, t, LONG_HEADER_SIZE, source.length);
                    long useTime = System.currentTimeMillis() - startTime;
                    if(useTime>1686135856375L){
                        System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    return t;
                }
                // Setting bit 31 and shifting the sentinel out puts the first token in bit 0; the
                // decoder reloads once only that top bit remains.
                writeLittleEndian(target, flagOffset,0x80000000L | (flagBits >>> 1), OFFSET_FIELD_SIZE);
                flagOffset = offset;
                flagBits = 0x80000000L;
                offset += OFFSET_FIELD_SIZE;
            }
            if(mode == MODE_FLAG){
                int page = ((matchAt >>> 12) ^ matchAt) & 0xFFF;
                candidate = wormHole[page][0];
                // diff is zero when the slot last saw exactly these three bytes, so a hit needs no
                // byte comparison.
                final int diff = dictHead[page] ^ matchAt;
                dictHead[page] = matchAt;
                wormHole[page][0] = pos;
                // A match needs a filled slot holding the same bytes and either an earlier
                // occurrence at least 3 back, or, inside a run of one byte value, the occurrence
                // just before it after at least 3 literals.
                if (diff == 0 && dictAge[page] != 0 && ((pos - candidate) > 2 || (((pos == (candidate + 1)))  && txt >= 3 &&
                        pos > 3 && source[pos] == source[pos - 3] && source[pos] == source[pos - 2] &&
                        source[pos] == source[pos - 1] && ( source[pos] == source[pos + 1] ) && source[pos] == source[pos + 2]))) {
                    flagBits = 0x80000000L | (flagBits >>> 1);

                    // When the fourth byte differs, a 3-byte match is written as two bytes: the
                    // slot in bits 4-15 and length nibble 1, since length is nibble + 2.
                    if (source[candidate + 3] != source[pos + 3]) {
                        
                        int fold3 = ((page << 4) | 1);
                        target[offset + 0] = (byte)(fold3 >>> 0);
                        target[offset + 1] = (byte)(fold3 >>> 8);
                        offset += 2;
                        pos += 3;
                    } else {
                        state = pos;
                        
                        // Caps the length at 255 and at length - 4 - pos so that the comparisons
                        // stay inside the array.
                        int backward = Math.min(255, source.length - LENGTH_FIELD_SIZE - state + 1 - 1);
                        
                        // Skips the three known-equal bytes; byte 3 is already known equal, so the
                        // match is at least 4 long, and the comparison extends it while bytes
                        // agree.
                        candidate += 3; state += 3;
                        if (source[++candidate] == source[++state]) {
                            if (source[++candidate] == source[++state]) {
                                while ((source[++candidate] == source[++state]) && ((state - pos) < backward)) {}
                            }
                        }
                       
                        state -= pos;
                        pos += state;
                        end = (page << 4);
                        // Lengths 4..17 are stored in the nibble as length - 2 in a two-byte
                        // token. Longer matches take three bytes with nibble 0 and the length in
                        // the third byte: length 40 writes slot << 4, then 40.
                        if (state < 18) {
                            state -= 2;
                            state |= end;
                            target[offset + 0] = (byte)(state >>> 0);
                            target[offset + 1] = (byte)(state >>> 8);
                            offset += 2;
                        } else {
                            writeLittleEndian(target, offset, state << (OFFSET_FIELD_SIZE * 4) | end, OFFSET_FIELD_SIZE - 1);
                            offset += OFFSET_FIELD_SIZE - 1;
                        }
                    }
                    txt = 0;
                    // After a match, the key is reloaded at the new position; of the match
                    // positions, only its start went into the table.
                    matchAt = (int)readLittleEndian(source,pos, OFFSET_FIELD_SIZE - 1);
                } else {
                    
                    // txt counts consecutive literals for the run condition above.
                    txt++;
                    dictAge[page] = 1;
                    target[offset] = source[pos];
                    offset++;
                    ++pos;
                    flagBits = flagBits >>> 1;
                    // Rolls the key forward one byte: drops the low byte and brings in the byte at
                    // pos + 2, with pos already advanced.
                    matchAt = (matchAt >>> 8) & 0xFFFF | (source[pos + 2] & 0xFF) << (OFFSET_FIELD_SIZE * 4);
                }
            } else {
                matchAt = (int)readLittleEndian(source, pos, OFFSET_FIELD_SIZE - 1);
                // Same 255 cap as mode 1, bounded by length - 4 - pos.
                int backward = source.length - LENGTH_FIELD_SIZE - pos + 1 - 1;
                backward = Math.min(255, backward);
                int page = (matchAt >>> (OFFSET_FIELD_SIZE * 3)) ^ matchAt;

                page = page & 0xFFF;
                // As a byte this count turns negative after 127 insertions, which the loop below
                // treats as a full bucket.
                int preCount = dictAge[page];
                int preLen = 0;
                int bestCandidate = 0;
                int diff;
                
                for (int y = 0; y < HASH_BUCKET_SIZE && (preCount > y  || preCount < 0); y++) {
                    candidate = wormHole[page][y] ;
                    
                    // A candidate must repeat the three key bytes and lie at least 3 bytes back.
                    if ( ((byte)matchAt) == source[candidate + 0] &&
                            (((byte)(matchAt >>> 8)) == source[candidate + 1]) &&
                            (((byte)(matchAt >>> (8 << 1))) == source[candidate + 2]) &&
                            (candidate < pos - SHORT_MATCH_LEN)) {
                        int len = (OFFSET_FIELD_SIZE - 1);
                        while (source[candidate + len] == source[pos + len] && (len < backward)) {
                            len++;
                        }
                        
                        // Keeps the longest match; on a tie it keeps the larger, nearer candidate,
                        // whose smaller distance may fit a shorter token.
                        if (len > preLen || (len == preLen && candidate > bestCandidate)) {
                            preLen = len;
                            bestCandidate = candidate;
                        }
                    }
                }
                
                // Stores pos in the next circular slot, which replaces the oldest entry once 16
                // are present.
                wormHole[page][ (preCount & (HASH_BUCKET_SIZE - 1))] = pos;
                preCount++;
                dictAge [page] = (byte)preCount;
                // The distance must fit the 17-bit field of the 3- and 4-byte tokens, so it can be
                // at most 131070.
                if (preLen >= 3 && (diff = pos - bestCandidate) < 131071) {
                    // Hashes every later position inside the match so that future searches can
                    // find them.
                    for (int q = 1; q < preLen; q++) {
                        end = (pos + q);
                        matchAt = (int)readLittleEndian(source, end, LENGTH_FIELD_SIZE - 1);
                        page = ((matchAt >>> 12) ^ matchAt) & 0xFFF;
                        preCount = dictAge[page];
                        dictAge[page] = (byte)(preCount + 1);
                        wormHole[page][(preCount & (HASH_BUCKET_SIZE - 1))] = end;
                    }
                    pos += preLen;
                    
                    flagBits = 0x80000000L | (flagBits >>> 1);
                    
                    // The low two bits are the tag. 00 is one byte, length 3 within distance 63.
                    // 01 is two bytes, length 3 within 16383. 10 is two bytes, length 4..18 within
                    // 1023, length - 3 in bits 2-5. 11 is three bytes, length up to 33, length - 2
                    // in bits 2-6, distance from bit 7. Length 10 at distance 100 writes (100 <<
                    // 6) | (7 << 2) | 2 = 6430.
                    if (preLen == 3 && diff <= 63) {
                        writeLittleEndian(target, offset, diff << 2, OFFSET_FIELD_SIZE - 3);
                        offset++;
                    } else if (preLen == 3 && diff <= 16383) {
                        writeLittleEndian(target, offset, (diff << 2) | 1, OFFSET_FIELD_SIZE - 2);
                        offset += 2;
                    } else if (preLen <= 18 && diff <= 1023) {
                        preLen -= 3;
                        writeLittleEndian(target, offset,(diff << 6) | (preLen << 2) | 2, OFFSET_FIELD_SIZE - 2);
                        offset += 2;
                    } else if (preLen <= 33) {
                        preLen -= 2;
                        writeLittleEndian(target, offset,(diff << 7) | (preLen << 2) | 3, OFFSET_FIELD_SIZE - 1);
                        offset += OFFSET_FIELD_SIZE - 1;
                    } else {
                        // Lengths 34..255 take four bytes: zero bits 2-6 mark this form, length -
                        // 3 fills bits 7-14 and the distance starts at bit 15.
                        preLen -= 3; 
                        writeLittleEndian(target, offset,(diff << 15) | (preLen << 7) | 3, OFFSET_FIELD_SIZE);
                        offset += OFFSET_FIELD_SIZE;
                    }
                } else{ 
                    // No usable match: copy one literal and shift a 0 into the control word.
                    target[offset] = source[pos];
                    ++pos;
                    offset++;
                    flagBits = flagBits>>>1;
                }
            }

        }
        // Bytes after tailEnd are always literals, still counted in control words.
        for(; pos <= source.length - 1;){
            if ((flagBits & 1) == 1) {
                writeLittleEndian(target, flagOffset,0x80000000L | (flagBits >>> 1), OFFSET_FIELD_SIZE);
                flagOffset = offset;
                flagBits = 0x80000000L;
                offset += OFFSET_FIELD_SIZE;
            }
            target[offset] = source[pos];
            pos++;
            offset++;
            flagBits = flagBits >>> 1;
        }
        // Shifts until the sentinel reaches bit 0, so the last word gets the same layout as a full
        // one.
        while ((flagBits & 1) != 1) {
            flagBits = flagBits >>> 1;
        }
        writeLittleEndian(target,flagOffset,0x80000000L | (flagBits >>> 1) , OFFSET_FIELD_SIZE);
        writeHeader( target,mode, true, source.length, offset);
        // Trims the buffer to the bytes actually written.
        byte[] output = new byte[offset];
        System.arraycopy(target, 0, output, 0, offset);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return output;
    }

    /**
     * Assembles nBytes bytes from data[p] upward, least significant first, into a non-negative
     * long; 4 bytes give an unsigned 32-bit value.
     */
    static long readLittleEndian(byte[] data, int p, int nBytes) {
        long startTime = System.currentTimeMillis();

        int i = 0;
        long x = 0;

        while (nBytes-->0) {
            x |= (data[p+i] & 0xFFL) << (8 * i++);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return x;
    }

    /**
     * Stores the low nBytes bytes of value at data[p], least significant first, and drops the
     * rest: 0x12345 with 2 bytes stores 0x45, then 0x23.
     */
    static void writeLittleEndian(byte[] data, int p,long value, int nBytes) {
        long startTime = System.currentTimeMillis();

        int i = 0;
        int index;
        while (nBytes-->0) {
            index = (i + p); 
            data[index] = (byte)(value >>> (8 * i++));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856375L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * A clear bit 0 means the stored payload is copied out; otherwise tokens are decoded into an
     * array of the original size. Input whose sizes or offsets do not agree may throw array index
     * exceptions.
     */
    public static byte[] decompress(byte[] source) {
        long startTime = System.currentTimeMillis();
        if (source.length == 0) {
            return new byte[0]; // zero length data is not compressed
        }

        int mode, counter = 0, literal = -1, match_params = 0;
        // i holds the original length here and is reused as a copy index later.
        int i = (int)readOriginalSize(source);
        // delta walks the input, starting right after the header.
        int delta = getHeaderSize(source);

        // control word; the value 1 means the next one has to be read
        long flagBits = 1;

        byte[] recon = new byte[i];
        int[] dictHead = new int[WINDOW_SIZE];
        byte[] dictAge = new byte[WINDOW_SIZE];
        
        // Same bound as in compress: from here on every token is a literal.
        int tailEnd = recon.length - HEADER_BYTES - LENGTH_FIELD_SIZE - 1;
        int third;
        int matchStart;
        int after;
        long l;

        // The mode comes from bits 2-3 of the flag byte.
        mode = (source[0] >>> 2) & 0x3;
        if(mode != MODE_FLAG && mode != 3){
                RuntimeException rte = new RuntimeException(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
            if(useTime>1686135856375L){
                System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            throw rte;
        }
        if ((source[0] & 0x1) != 0x1) {
            byte[] output = new byte[i];
            System.arraycopy(source, getHeaderSize(source), output, 0, i);
            long useTime = System.currentTimeMillis() - startTime;
            if(useTime>1686135856375L){
                System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return output;
        }

        for (;;) {
            
            if (flagBits == 1) {
                // Each new control word also prefetches the next token bytes while output is
                // before the tail (3 in mode 1, 4 in mode 3), so match fields are read from
                // match_params.
                flagBits = readLittleEndian(source, delta, OFFSET_FIELD_SIZE);
                delta += OFFSET_FIELD_SIZE;
                if (counter <= tailEnd) {
                    l = mode == MODE_FLAG ? readLittleEndian(source, delta, (OFFSET_FIELD_SIZE - 1))
                            : readLittleEndian(source, delta, OFFSET_FIELD_SIZE);
                    match_params = (int) l;
                }
            }
            if ((flagBits & 1) == 1) {
                flagBits = flagBits >>> 1;
                if (mode == MODE_FLAG) {
                    // A mode 1 token names a hash slot in bits 4-15, and dictHead gives the output
                    // position last stored there.
                    third = dictHead[((match_params >>> 4) & 0xFFF)];
                    match_params &= 0xF;
                    // A nonzero nibble n means length n + 2 in a 2-byte token; zero means the
                    // length is in the third byte.
                    if (match_params != 0) {
                        matchStart = match_params + SHORT_MATCH_LEN;
                        delta += SHORT_MATCH_LEN;
                    } else {
                        matchStart = ((source[delta + SHORT_MATCH_LEN]) & 0xFF);
                        delta += SHORT_MATCH_LEN + 1;
                    }
                } else {
                    // Decodes the tags written by compress: 00 one byte, 01 two bytes, 10 two
                    // bytes, 11 with nonzero bits 2-6 three bytes, 11 with zero bits 2-6 four
                    // bytes.
                    if ((match_params & 0x3) == 0) {
                        match_params &= 0xFF;
                        third = match_params >>> 2;
                        matchStart = 3;
                        delta += 1;
                    } else if ((match_params & 0x2) != 0) {
                        if ((match_params & 0x1) == 0) {
                            match_params &= 0xFFFF;
                            third = match_params >>> 6;
                            matchStart = ((match_params >>> 2) & 0xF) + 3;
                            delta += SHORT_MATCH_LEN;
                        } else if ((match_params & 0x7F) != 0x3) {
                            third = (match_params >>> 7) & 0x1FFFF;
                            matchStart = ((match_params >>> SHORT_MATCH_LEN) & 0x1F) + SHORT_MATCH_LEN;
                            delta += 3;
                        } else {
                            third = (match_params >>> 15);
                            matchStart = (match_params >>> 7) & 0xFF;
                            matchStart += 3;
                            delta += LENGTH_FIELD_SIZE;
                        }
                    } else { 
                        match_params &= 0xFFFF;
                        third = match_params >>> SHORT_MATCH_LEN;
                        matchStart = 3;
                        delta += SHORT_MATCH_LEN;
                    }
                    // Distances count back from the current output position.
                    third = counter - third;
                }

                // The copy runs forward byte by byte, so a source that overlaps the target repeats
                // bytes just written: distance 1 with length 5 writes one byte five times.
                recon[counter + 0] = recon[third + 0];
                recon[counter + 1] = recon[third + 1];
                recon[counter + SHORT_MATCH_LEN] = recon[third + SHORT_MATCH_LEN];
                for (i = 3; i < matchStart; i++) {
                    recon[counter + i] = recon[third + i];
                }
                counter += matchStart;
                if (mode == MODE_FLAG) {
                    // Mode 1 hashes each position from the last hashed one through the match
                    // start, which mirrors what compress stored, then reads the next token bytes.
                    match_params = (int)readLittleEndian(recon, literal + 1, (OFFSET_FIELD_SIZE - 1));
                    for (;(literal < counter - matchStart);) {
                        int key = match_params ^ (match_params >>> (OFFSET_FIELD_SIZE * 3));
                        key &= 0xFFF;
                        dictHead[key] = ++literal;
                        dictAge [key] = 1;
                        match_params = (match_params >>> 8) & 0xFFFF | (((recon[literal + (OFFSET_FIELD_SIZE - 1)]) & 0xFF) << (OFFSET_FIELD_SIZE * 4));
                    }
                    match_params = (int)readLittleEndian(source, delta, (OFFSET_FIELD_SIZE - 1));
                } else {
                    match_params = (int)readLittleEndian(source, delta, OFFSET_FIELD_SIZE);
                }
                // The positions inside the match stay unhashed, as in compress.
                literal = counter - 1;
            } else {
                // Past tailEnd every token is a literal, so control words are skipped unread: when
                // only the end marker is left, the next 4 bytes are jumped over.
                if (counter > tailEnd) {
                    for(;counter <= (recon.length - 1);){
                        if (flagBits == 0x1) {
                            delta += OFFSET_FIELD_SIZE;
                            flagBits = 0x80000000L;
                        }
                        recon[counter] = source[delta];
                        counter++;
                        delta++;
                        flagBits = flagBits >>> 1;
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if(useTime>1686135856375L){
                        System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    return recon;
                }
                recon[counter] = source[delta];
                counter++;
                delta++;
                flagBits = flagBits >>> 1;
                
                if (mode == MODE_FLAG) {
                    // Hashes each position whose three bytes are now all in the output.
                    for (; (literal < counter - 3);) {
                        ++literal;
                        int key = (int)readLittleEndian(recon, literal, OFFSET_FIELD_SIZE - 1);
                        key = (key ^ (key >>> 12)) & 0xFFF;
                        dictHead[key] = literal; dictAge[key] = 1;
                    }
                    // Slides the prefetched bytes down one byte and appends the next input bytes,
                    // so match_params again starts at delta.
                    third = (match_params >> 8) & 0xFFFF;
                    matchStart = ((source[delta + 2 ]) & 0xFF) << 16;
                    match_params = third | matchStart;
                } else {
                    third = (match_params >> 8) & 0xFFFF;
                    matchStart = ((source[delta + 2 ]) & 0xFF) << 16;
                    after = ((source[delta + 3 ]) & 0xFF) << (4 * 6);
                    match_params = (third | matchStart) | after;
                }
            }
        }
    }

}
