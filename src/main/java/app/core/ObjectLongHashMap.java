/*
 * Maps object keys to primitive long values in an open-addressing table that keeps one metadata
 * byte per slot beside parallel keys and values arrays. A key's hash is scrambled: its low 7 bits
 * are stored as the slot's tag, and the bits above them pick the first slot to probe. Lookups read
 * eight metadata bytes at a time and compare keys only in candidate slots. put inserts or
 * overwrites, growing the table or reclaiming deleted slots when growthLeft reaches zero. Metadata
 * bytes below 128 mark live slots, 128 marks an empty slot and 254 a deleted one.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ObjectLongHashMap {
    /**
     * Serves both as the slot count, since keys and values have this length, and as the index mask
     * that probes AND with to wrap; it is at least 7, and 0 means no slots.
     */
    public int capacityMask;
    public int size;
    /**
     * Counts the inserts still allowed before put must grow or clean up; it drops only when an
     * empty (128) slot is filled, never when a deleted slot is reused.
     */
    public int growthLeft;
    /**
     * Each long packs the metadata bytes of eight consecutive slots, lowest byte first.
     */
    public long[] metadata = HashTableSizing.EMPTY_GROUP;
    public Object[] keys = ChatMusicUi.EMPTY_OBJECTS;
    public long[] values = LongArrays.EMPTY;

    public ObjectLongHashMap(int i2) {
        if (i2 < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
        allocate(HashTableSizing.unloadedCapacity(i2));
    }

    public final int findFirstEmptySlot(int i2) {
        int i3 = capacityMask;
        int i4 = i2 & i3;
        int i5 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i6 = i4 >> 3;
            int i7 = (i4 & 7) << 3;
            // Reads the eight bytes starting at slot i4 even when they straddle two longs: for i4
            // = 11 it takes bytes 11 to 15 from word 1 and bytes 16 to 18 from word 2. When the
            // byte offset is 0, the mask term clears the second word, because a Java shift by 64
            // is a shift by 0.
            long j2 = ((jArr[i6 + 1] << (64 - i7)) & ((-i7) >> 63)) | (jArr[i6] >>> i7);
            // A byte is flagged when its top bit is set and its lowest bit is clear, which holds
            // for 128 and 254 but not for the 255 byte written past the last slot, so empty and
            // deleted slots both count as free.
            long j3 = j2 & (~(j2 << 7)) & (-9187201950435737472L);
            if (j3 != 0) {
                return (i4 + (Long.numberOfTrailingZeros(j3) >> 3)) & i3;
            }
            i5 += 8;
            // The step grows by 8 each round, so probe groups start at offsets 0, 8, 24, 48 and so
            // on from the first slot, wrapped by the mask.
            i4 = (i4 + i5) & i3;
        }
    }

    public final int findKeyIndex(Object obj) {
        int i2 = 0;
        // A null key hashes as 0 here, whereas put calls hashCode directly, so passing a null key
        // to put throws NullPointerException.
        int hashCode = (obj != null ? obj.hashCode() : 0) * (-862048943);
        int i3 = hashCode ^ (hashCode << 16);
        int i4 = i3 & 127;
        int i5 = this.capacityMask;
        int i6 = i3 >>> 7;
        while (true) {
            int i7 = i6 & i5;
            long[] jArr = this.metadata;
            int i9 = i7 >> 3;
            int i10 = (i7 & 7) << 3;
            long j2 = ((jArr[i9 + 1] << (64 - i10)) & ((-i10) >> 63)) | (jArr[i9] >>> i10);
            long j3 = j2 ^ (i4 * 72340172838076673L);
            // Each set flag marks a candidate slot in the group; keys are compared one at a time,
            // and clearing the lowest flag moves to the next candidate.
            for (long j4 = (~j3) & (j3 - 72340172838076673L) & (-9187201950435737472L); j4 != 0; j4 &= j4 - 1) {
                int numberOfTrailingZeros = ((Long.numberOfTrailingZeros(j4) >> 3) + i7) & i5;
                if (Intrinsics.h(this.keys[numberOfTrailingZeros], obj)) {
                    return numberOfTrailingZeros;
                }
            }
            // Returns -1 once the group holds an empty slot, since this test flags bytes with the
            // top bit set and the next bit clear; 128 meets that and 254 does not, so deleted
            // slots never end a search early.
            if ((j2 & (~j2 << 6) & (-9187201950435737472L)) != 0) {
                return -1;
            }
            i2 += 8;
            i6 = i7 + i2;
        }
    }

    public final long getValue(Object obj) {
        int iFindKeyIndex = findKeyIndex(obj);
        if (iFindKeyIndex >= 0) {
            return this.values[iFindKeyIndex];
        }
        throw new NoSuchElementException("There is no key " + obj + " in the map");
    }

    public final void allocate(int i2) {
        int iD = i2 > 0 ? Math.max(7, HashTableSizing.normalizeCapacity(i2)) : 0;
        this.capacityMask = iD;
        long[] jArr;
        if (iD == 0) {
            jArr = HashTableSizing.EMPTY_GROUP;
        } else {
            // The metadata covers the slots, the byte at position capacity and clones of the first
            // seven slots: capacity 7 needs ((15 + 7) & -8) >> 3 = 2 longs, and capacity 15 needs
            // 3.
            jArr = new long[((15 + iD) & (-8)) >> 3];
            ArraysKt.h0(jArr);
        }
        this.metadata = jArr;
        // Writes 255 into byte number capacity, just past the last slot; for capacity 7 that is
        // the top byte of word 0.
        long j2 = 255L << ((iD & 7) << 3);
        int i3 = iD >> 3;
        jArr[i3] = (jArr[i3] & (~j2)) | j2;
        // Subtracting the current size means a grown table already accounts for the entries that
        // put re-inserts, so the rehash loop leaves growthLeft alone.
        this.growthLeft = HashTableSizing.loadedCapacity(this.capacityMask) - this.size;
        this.keys = new Object[iD];
        this.values = new long[iD];
    }

    /**
     * Takes the value first and the key second; an existing key has its value replaced and size
     * unchanged.
     */
    public final void put(long j2, Object obj) {
        int hashCode = obj.hashCode() * (-862048943);
        int i2 = hashCode ^ (hashCode << 16);
        int i3 = i2 >>> 7;
        int i4 = i2 & 127;
        int i5 = this.capacityMask;
        int i6 = i3 & i5;
        int i7 = 0;
        while (true) {
            long[] jArr2 = this.metadata;
            int i9 = i6 >> 3;
            int i10 = (i6 & 7) << 3;
            long j5 = (jArr2[i9] >>> i10) | ((jArr2[i9 + 1] << (64 - i10)) & ((-i10) >> 63));
            long j6 = i4;
            long j7 = j5 ^ (j6 * 72340172838076673L);
            long j8 = ((~j7) & (j7 - 72340172838076673L)) & (-9187201950435737472L);
            int index = -1;
            while (j8 != 0) {
                int numberOfTrailingZeros = (i6 + (Long.numberOfTrailingZeros(j8) >> 3)) & i5;
                if (Intrinsics.h(this.keys[numberOfTrailingZeros], obj)) {
                    index = numberOfTrailingZeros;
                    break;
                }
                j8 &= j8 - 1;
            }
            if (index < 0) {
                if (((~j5 << 6) & j5 & (-9187201950435737472L)) == 0) {
                    i7 += 8;
                    i6 = (i6 + i7) & i5;
                    continue;
                }
                int iFindFirstEmptySlot = findFirstEmptySlot(i3);
                // Space is made only when the budget is spent and the chosen slot is not a deleted
                // one, because reusing a deleted slot costs no budget.
                if (this.growthLeft == 0 && ((this.metadata[iFindFirstEmptySlot >> 3] >> ((iFindFirstEmptySlot & 7) << 3)) & 255) != 254) {
                    int i11 = this.capacityMask;
                    // Grows when capacity is 8 or less or when size / capacity exceeds 25/32,
                    // compared as unsigned via the MIN_VALUE flip. With capacity 15, size 12 gives
                    // 384 > 375 and grows, while size 11 gives 352 and only reclaims deleted
                    // slots.
                    if (i11 <= 8 || Long.compare((this.size * 32L) ^ Long.MIN_VALUE, (i11 * 25L) ^ Long.MIN_VALUE) > 0) {
                        // Grow the table and rehash every live entry.
                        int iC = HashTableSizing.nextCapacity(this.capacityMask);
                        long[] jArr3 = this.metadata;
                        Object[] objArr2 = this.keys;
                        long[] jArr4 = this.values;
                        int i12 = this.capacityMask;
                        allocate(iC);
                        Object[] objArr3 = this.keys;
                        long[] jArr5 = this.values;
                        for (int i13 = 0; i13 < i12; i13++) {
                            // Only the old table's live slots, those with metadata below 128, are
                            // copied, each to the first free slot for its hash in the new arrays.
                            if (((jArr3[i13 >> 3] >> ((i13 & 7) << 3)) & 255) < 128) {
                                Object obj2 = objArr2[i13];
                                int hashCode2 = (obj2 != null ? obj2.hashCode() : 0) * (-862048943);
                                int i14 = hashCode2 ^ (hashCode2 << 16);
                                int iFindFirstEmptySlot2 = findFirstEmptySlot(i14 >>> 7);
                                long j9 = i14 & 127;
                                long[] jArr6 = this.metadata;
                                int i15 = iFindFirstEmptySlot2 >> 3;
                                int i16 = (iFindFirstEmptySlot2 & 7) << 3;
                                jArr6[i15] = (jArr6[i15] & (~(255L << i16))) | (j9 << i16);
                                int i17 = this.capacityMask;
                                // Every tag write also goes to a cloned position: with capacity 7,
                                // slot 0 is mirrored at byte ((0 - 7) & 7) + 7 = 8 and slot 6 at
                                // byte 14. Slots 7 and above of a larger table map onto
                                // themselves. This lets group reads near the end see the wrapped
                                // slots.
                                int i18 = ((iFindFirstEmptySlot2 - 7) & i17) + (i17 & 7);
                                int i19 = i18 >> 3;
                                int i20 = (i18 & 7) << 3;
                                jArr6[i19] = (jArr6[i19] & (~(255L << i20))) | (j9 << i20);
                                objArr3[iFindFirstEmptySlot2] = obj2;
                                jArr5[iFindFirstEmptySlot2] = jArr4[i13];
                            }
                        }
                    } else {
                        // Turn deleted slots back into empty ones.
                        int i21 = this.capacityMask;
                        long[] jArr7 = this.metadata;
                        int i8 = 0;
                        for (int i22 = 0; i22 < i21; i22++) {
                            int i23 = i22 >> 3;
                            int i24 = (i22 & 7) << 3;
                            if (((jArr7[i23] >> i24) & 255) == 254) {
                                long[] jArr8 = this.metadata;
                                jArr8[i23] = (jArr8[i23] & (~(255L << i24))) | (128L << i24);
                                int i25 = this.capacityMask;
                                int i26 = ((i22 - 7) & i25) + (i25 & 7);
                                int i27 = i26 >> 3;
                                int i28 = (i26 & 7) << 3;
                                jArr8[i27] = (jArr8[i27] & (~(255L << i28))) | (128L << i28);
                                i8++;
                            }
                        }
                        this.growthLeft += i8;
                    }
                    iFindFirstEmptySlot = findFirstEmptySlot(i3);
                }
                this.size++;
                int i29 = this.growthLeft;
                long[] jArr9 = this.metadata;
                int i30 = iFindFirstEmptySlot >> 3;
                long j10 = jArr9[i30];
                int i31 = (iFindFirstEmptySlot & 7) << 3;
                this.growthLeft = i29 - (((j10 >> i31) & 255) == 128 ? 1 : 0);
                jArr9[i30] = (j10 & (~(255L << i31))) | (j6 << i31);
                int i32 = this.capacityMask;
                int i33 = ((iFindFirstEmptySlot - 7) & i32) + (i32 & 7);
                int i34 = i33 >> 3;
                int i35 = (i33 & 7) << 3;
                jArr9[i34] = (jArr9[i34] & (~(255L << i35))) | (j6 << i35);
                index = ~iFindFirstEmptySlot;
            }
            if (index < 0) {
                index = ~index;
            }
            this.keys[index] = obj;
            this.values[index] = j2;
            return;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectLongHashMap)) {
            return false;
        }
        ObjectLongHashMap objectLongHashMap = (ObjectLongHashMap) obj;
        // Maps of different sizes are unequal at once; otherwise every live entry here must be
        // found in the other map with the same value, which, with equal sizes, covers both
        // directions.
        if (objectLongHashMap.size != this.size) {
            return false;
        }
        Object[] objArr = this.keys;
        long[] jArr = this.values;
        long[] jArr2 = this.metadata;
        int length = jArr2.length - 2;
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j2 = jArr2[i2];
                // The test equals the all-high pattern only when every byte is 128 or 254, so
                // words with no live slot are skipped.
                long j3 = (((~j2) << 7) & j2) & (-9187201950435737472L);
                if (j3 != -9187201950435737472L) {
                    // Words before the last scan all 8 bytes, and the last scans 7, since for i2 =
                    // length, ~0 >>> 31 is 1; with capacity 7 that is word 0, bytes 0 to 6, which
                    // are exactly the slots.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j2) < 128) {
                            int i5 = (i2 << 3) + i4;
                            int otherIndex = objectLongHashMap.findKeyIndex(objArr[i5]);
                            if (otherIndex < 0 || jArr[i5] != objectLongHashMap.values[otherIndex]) {
                                return false;
                            }
                        }
                        j2 >>= 8;
                    }
                    if (i3 != 8) {
                        return true;
                    }
                }
                if (i2 == length) {
                    return true;
                }
                i2++;
            }
        }
        return true;
    }

    public final int hashCode() {
        Object[] objArr = this.keys;
        long[] jArr = this.values;
        long[] jArr2 = this.metadata;
        int i2 = 0;
        int length = jArr2.length - 2;
        if (length >= 0) {
            int i3 = 0;
            int i4 = 0;
            while (true) {
                long j2 = jArr2[i3];
                long j3 = (((~j2) << 7) & j2) & (-9187201950435737472L);
                if (j3 != -9187201950435737472L) {
                    int i5 = 8 - ((~(i3 - length)) >>> 31);
                    for (int i6 = 0; i6 < i5; i6++) {
                        if ((255 & j2) < 128) {
                            int i7 = (i3 << 3) + i6;
                            Object obj = objArr[i7];
                            long j4 = jArr[i7];
                            // Entries are summed, each as the key's hash XOR the value folded to
                            // 32 bits, so the result does not depend on slot order and matches
                            // between equal maps.
                            i4 += (obj != null ? obj.hashCode() : 0) ^ ((int) (j4 ^ (j4 >>> 32)));
                        }
                        j2 >>= 8;
                    }
                    if (i5 != 8) {
                        i2 = i4;
                        break;
                    }
                }
                if (i3 != length) {
                    i3++;
                } else {
                    i2 = i4;
                    break;
                }
            }
        }
        return i2;
    }

    public final java.lang.String toString() {
        long j2;
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] objArr = this.keys;
        long[] jArr = this.values;
        long[] jArr2 = this.metadata;
        int length = jArr2.length - 2;
        int i2 = 0;
        if (length >= 0) {
            int i3 = 0;
            while (true) {
                long j3 = jArr2[i2];
                if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i4 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i5 = 0; i5 < i4; i5++) {
                        if ((j3 & 255) < 128) {
                            int i6 = (i2 << 3) + i5;
                            Object obj = objArr[i6];
                            j2 = jArr[i6];
                            // A map holding itself as a key prints (this) instead of recursing
                            // into its own toString.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            sb.append("=");
                            sb.append(j2);
                            i3++;
                            if (i3 < this.size) {
                                sb.append(", ");
                            }
                        }
                        j3 >>= 8;
                    }
                    if (i4 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return sb.append('}').toString();
    }
}
