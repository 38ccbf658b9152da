/*
 * Maps primitive long keys to object values with open addressing: parallel keys and values arrays
 * plus a control array that packs one byte per slot into longs. A control byte below 128 marks a
 * full slot and holds the low 7 bits of the key's mixed hash; 128 marks an empty slot, 254 a
 * deleted one, and 255 the sentinel at index capacityMask. Lookups read 8 control bytes at once,
 * compare them in parallel, and probe further groups until they find a match or an empty byte.
 * allocate must run before any lookup, since the arrays start unset; put grows the table through
 * it or reclaims deleted slots when growthLeft runs out.
 */
package app.core;

public final class LongObjectMap {
    /**
     * Holds one byte per slot, eight to a long, lowest byte first: the slot bytes, the sentinel,
     * then a copy of the first 7 slot bytes, so an 8-byte read near the end still sees the slots
     * that wrap around.
     */
    public long[] controlBytes;
    /**
     * Counts how many more inserts may still take an empty slot before put must reclaim or grow;
     * reusing a deleted slot does not lower it.
     */
    public int growthLeft;
    public long[] keys;
    /**
     * Serves as the slot count (the length of keys and values) and as the mask that wraps probe
     * indexes; allocate sets it to 0 or to at least 7.
     */
    public int capacityMask;
    public int size;
    public Object[] values;

    public final Object get(long key) {
        // Folds the 64-bit key to 32 bits, multiplies it and XORs in the shifted product; the low
        // 7 bits (h2) go into control bytes, and the higher bits pick the first probe index.
        int hash = (int) (key ^ (key >>> 32));
        int mixedHash = (hash * (-862048943)) ^ ((hash * (-862048943)) << 16);
        int h2 = mixedHash & 127;
        int index = (mixedHash >>> 7) & this.capacityMask;
        int stride = 0;
        while (true) {
            long[] controlWords = this.controlBytes;
            int wordIndex = index >> 3;
            int byteOffset = (index & 7) << 3;
            // Reads the 8 control bytes that start at index, spanning two longs when index is not
            // a multiple of 8; the -byteOffset >> 63 term is zero when byteOffset is 0, because
            // Java treats a shift by 64 as a shift by 0 and would otherwise OR in the whole next
            // word. For example, index 10 gives wordIndex 1 and byteOffset 16, so bytes 10 to 17
            // are read.
            long raw = (((-byteOffset) >> 63) & (controlWords[wordIndex + 1] << (64 - byteOffset))) | (controlWords[wordIndex] >>> byteOffset);
            // Repeats h2 in every byte and XORs it with the group, so matching bytes become zero;
            // the zero-byte test then leaves the high bit set in each byte equal to h2. The test
            // can flag a stray byte next to a real match, which does no harm because each
            // candidate is confirmed against the full key.
            long diff = (((72340172838076673L * h2) ^ raw) - 72340172838076673L) & (~((72340172838076673L * h2) ^ raw)) & (-9187201950435737472L);
            int matchSlot;
            while (true) {
                matchSlot = -1;
                if (diff == 0) {
                    break;
                }
                // Each set high bit gives a byte offset within the group; diff & (diff - 1) clears
                // the lowest one to move on to the next candidate.
                int tz = Long.numberOfTrailingZeros(diff) >> 3;
                matchSlot = (index + tz) & this.capacityMask;
                if (this.keys[matchSlot] == key) {
                    break;
                }
                diff &= diff - 1;
            }
            if (matchSlot >= 0) {
                return this.values[matchSlot];
            }
            // Only the empty value 128 has the high bit set and bit 1 clear, since deleted 254 and
            // sentinel 255 both have bit 1 set; an empty byte in the group means the key was never
            // placed further along, so the search stops.
            if ((raw & (~(raw << 6)) & (-9187201950435737472L)) != 0) {
                return null;
            }
            // Each miss widens the jump by 8 more slots, so probes start 0, 8, 24, 48 and so on
            // past the first index, always wrapped by the mask.
            stride += 8;
            index = (index + stride) & this.capacityMask;
        }
    }

    /**
     * Uses the same probe as get but reports presence, which is the only way to tell a key stored
     * with a null value from a missing key.
     */
    public final boolean containsKey(long key) {
        int hash = (int) (key ^ (key >>> 32));
        int mixedHash = (hash * (-862048943)) ^ ((hash * (-862048943)) << 16);
        int h2 = mixedHash & 127;
        int index = (mixedHash >>> 7) & this.capacityMask;
        int stride = 0;
        while (true) {
            long[] controlWords = this.controlBytes;
            int wordIndex = index >> 3;
            int byteOffset = (index & 7) << 3;
            long raw = (((-byteOffset) >> 63) & (controlWords[wordIndex + 1] << (64 - byteOffset))) | (controlWords[wordIndex] >>> byteOffset);
            long diff = (((72340172838076673L * h2) ^ raw) - 72340172838076673L) & (~((72340172838076673L * h2) ^ raw)) & (-9187201950435737472L);
            int matchSlot;
            while (true) {
                matchSlot = -1;
                if (diff == 0) {
                    break;
                }
                int tz = Long.numberOfTrailingZeros(diff) >> 3;
                matchSlot = (index + tz) & this.capacityMask;
                if (this.keys[matchSlot] == key) {
                    break;
                }
                diff &= diff - 1;
            }
            if (matchSlot >= 0) {
                return true;
            }
            if ((raw & (~(raw << 6)) & (-9187201950435737472L)) != 0) {
                return false;
            }
            stride += 8;
            index = (index + stride) & this.capacityMask;
        }
    }

    /**
     * Takes a hash already shifted right by 7 and returns the first slot in probe order whose byte
     * is empty or deleted; it never compares keys, so the caller must already know the key is
     * absent.
     */
    public final int findInsertIndex(int rawHash) {
        int index = this.capacityMask & rawHash;
        int stride = 0;
        while (true) {
            long[] controlWords = this.controlBytes;
            int wordIndex = index >> 3;
            int byteOffset = (index & 7) << 3;
            long raw = (((-byteOffset) >> 63) & (controlWords[wordIndex + 1] << (64 - byteOffset))) | (controlWords[wordIndex] >>> byteOffset);
            // A set high bit with bit 0 clear matches both 128 and 254 but not the 255 sentinel,
            // so full slots and the sentinel are skipped.
            long empties = (~(raw << 7)) & raw & (-9187201950435737472L);
            if (empties == 0) {
                stride += 8;
                index = (index + stride) & this.capacityMask;
            } else {
                int index2 = index + (Long.numberOfTrailingZeros(empties) >> 3);
                return this.capacityMask & index2;
            }
        }
    }

    public final void allocate(int capacity) {
        // HashTableSizing normalizes a positive request, which is then raised to at least 7; a
        // zero or negative request gets EMPTY_GROUP as its control array.
        int newMask = capacity > 0 ? Math.max(7, HashTableSizing.normalizeCapacity(capacity)) : 0;
        this.capacityMask = newMask;
        long[] control;
        if (newMask == 0) {
            control = HashTableSizing.EMPTY_GROUP;
        } else {
            // The word count is capacityMask + 15 rounded down to a multiple of 8, then divided by
            // 8, which covers the slots, the sentinel and the 7 copied bytes; for capacityMask 7
            // that is 2 longs.
            control = new long[((newMask + 15) & (-8)) >> 3];
            ArraysKt.h0(control);
        }
        this.controlBytes = control;
        int wordIndex = newMask >> 3;
        // Puts 255 at index capacityMask, a byte that lookups treat as neither empty nor full and
        // that findInsertIndex never picks; for capacityMask 7 it is byte 7 of word 0.
        long endSentinel = 255L << ((newMask & 7) << 3);
        control[wordIndex] = (control[wordIndex] & (~endSentinel)) | endSentinel;
        // Subtracts the entries already counted in size, so when a growing put calls this before
        // moving the old entries across, growthLeft already accounts for them.
        this.growthLeft = HashTableSizing.loadedCapacity(this.capacityMask) - this.size;
        this.keys = new long[newMask];
        this.values = new Object[newMask];
    }

    /**
     * Overwrites the value if the key is present; otherwise it takes the first empty or deleted
     * slot along the probe, first making room if growthLeft is 0.
     */
    public final void put(long key, Object value) {
        int hash = (int) (key ^ (key >>> 32)) * (-862048943);
        int mixedHash = hash ^ (hash << 16);
        // hash1 seeds the probe and is passed again to findInsertIndex, so the insert slot lies on
        // the same probe sequence that lookups follow.
        int hash1 = mixedHash >>> 7;
        int h2 = mixedHash & 127;
        int mask = this.capacityMask;
        int index = hash1 & mask;
        int offset = 0;
        while (true) {
            long[] controlWords = this.controlBytes;
            int wordIndex = index >> 3;
            int startBit = (index & 7) << 3;
            long low = controlWords[wordIndex] >>> startBit;
            long raw = ((-(long) startBit >> 63) & (controlWords[wordIndex + 1] << (64 - startBit))) | low;
            long h2Long = h2;
            long diff = raw ^ (h2Long * 72340172838076673L);
            long matches = (diff - 72340172838076673L) & (~diff) & (-9187201950435737472L);
            while (true) {
                int slot;
                if (matches != 0) {
                    slot = (index + (Long.numberOfTrailingZeros(matches) >> 3)) & mask;
                    if (this.keys[slot] != key) {
                        matches &= matches - 1;
                        continue;
                    }
                } else {
                    // With no empty byte in this group the key may still sit further on, so
                    // probing goes on; only once an empty byte is seen is the key known to be
                    // absent.
                    if ((raw & (~(raw << 6)) & (-9187201950435737472L)) == 0) {
                        offset += 8;
                        index = (index + offset) & mask;
                        break;
                    }
                    slot = findInsertIndex(hash1);
                    // No room left and the chosen slot is not a deleted one
                    if (this.growthLeft == 0 && ((this.controlBytes[slot >> 3] >> ((slot & 7) << 3)) & 255L) != 254L) {
                        int capacity = this.capacityMask;
                        // Reclaims in place only when capacity is above 8 and size is at most
                        // 25/32 of it, comparing as unsigned longs: with capacity 31, up to 24
                        // entries qualify (768 <= 775) but 25 do not (800 > 775).
                        if (capacity > 8 && Long.compare((this.size * 32L) ^ Long.MIN_VALUE, (capacity * 25L) ^ Long.MIN_VALUE) <= 0) {
                            // Turn deleted slots back into empty ones
                            long[] sourceControl = this.controlBytes;
                            int slotCount = this.capacityMask;
                            int converted = 0;
                            for (int i = 0; i < slotCount; i++) {
                                int word = i >> 3;
                                long control = sourceControl[word];
                                int shift = (i & 7) << 3;
                                if (((control >> shift) & 255L) == 254L) {
                                    long[] target = this.controlBytes;
                                    // The deleted byte and its copy both become 128, and each such
                                    // slot adds one back to growthLeft; stored keys stay where
                                    // they are.
                                    target[word] = (target[word] & (~(255L << shift))) | (128L << shift);
                                    int currentMask = this.capacityMask;
                                    // Finds the copy index: slots 0 to 6 map past the sentinel, so
                                    // with capacityMask 15 slot 2 maps to 11 + 7 = 18, while slots
                                    // 7 and above map to themselves and the second write repeats
                                    // the first.
                                    int cloneIndex = ((i - 7) & currentMask) + (currentMask & 7);
                                    int cloneWord = cloneIndex >> 3;
                                    int cloneShift = (cloneIndex & 7) << 3;
                                    target[cloneWord] = (target[cloneWord] & (~(255L << cloneShift))) | (128L << cloneShift);
                                    converted++;
                                }
                            }
                            this.growthLeft += converted;
                        } else {
                            // Grow the table and move every entry over
                            int newCapacity = HashTableSizing.nextCapacity(this.capacityMask);
                            long[] oldControl = this.controlBytes;
                            long[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.capacityMask;
                            allocate(newCapacity);
                            long[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Moves only full slots (byte below 128) and drops deleted ones;
                                // each key is placed by findInsertIndex without key checks,
                                // because the keys are already unique.
                                if (((oldControl[i >> 3] >> ((i & 7) << 3)) & 255L) < 128L) {
                                    long oldKey = oldKeys[i];
                                    int oldHash = (int) (oldKey ^ (oldKey >>> 32)) * (-862048943);
                                    int oldMixed = oldHash ^ (oldHash << 16);
                                    int target = findInsertIndex(oldMixed >>> 7);
                                    long oldH2 = oldMixed & 127;
                                    long[] newControl = this.controlBytes;
                                    int word = target >> 3;
                                    int shift = (target & 7) << 3;
                                    newControl[word] = (newControl[word] & (~(255L << shift))) | (oldH2 << shift);
                                    int currentMask = this.capacityMask;
                                    int cloneIndex = ((target - 7) & currentMask) + (currentMask & 7);
                                    int cloneWord = cloneIndex >> 3;
                                    int cloneShift = (cloneIndex & 7) << 3;
                                    newControl[cloneWord] = (newControl[cloneWord] & (~(255L << cloneShift))) | (oldH2 << cloneShift);
                                    newKeys[target] = oldKey;
                                    newValues[target] = oldValues[i];
                                }
                            }
                        }
                        // The table has changed, so the insert slot is looked up again in the new
                        // layout.
                        slot = findInsertIndex(hash1);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] tailControl = this.controlBytes;
                    int word = slot >> 3;
                    long control = tailControl[word];
                    int shift = (slot & 7) << 3;
                    // growthLeft drops only when an empty slot is used; filling a deleted slot
                    // leaves it as it is.
                    this.growthLeft = growth - (((control >> shift) & 255L) != 128L ? 0 : 1);
                    tailControl[word] = (~(255L << shift) & control) | (h2Long << shift);
                    int currentMask = this.capacityMask;
                    int cloneIndex = ((slot - 7) & currentMask) + (currentMask & 7);
                    int cloneWord = cloneIndex >> 3;
                    int cloneShift = (cloneIndex & 7) << 3;
                    tailControl[cloneWord] = (tailControl[cloneWord] & (~(255L << cloneShift))) | (h2Long << cloneShift);
                }
                // Reached both for an existing key, which only has its value replaced, and for a
                // new slot prepared above.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * True when other is a LongObjectMap of the same size and every entry here has an equal value
     * there; with equal sizes this check covers both maps.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongObjectMap)) {
            return false;
        }
        LongObjectMap that = (LongObjectMap) other;
        if (that.size != this.size) {
            return false;
        }
        long[] keys = this.keys;
        Object[] values = this.values;
        long s = -9187201950435737472L;
        long[] controlWords = this.controlBytes;
        int last = controlWords.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long word = controlWords[i];
                // Skips the whole word at once when all 8 of its bytes are empty or deleted.
                if (((~(word << 7)) & word & s) != s) {
                    // Gives 8 for words before last and 7 for the last word, so the scan covers
                    // every slot and stops before the sentinel and the copied bytes; with
                    // capacityMask 15 there are 3 words, last is 1, and bytes 0 to 14 are visited.
                    int bitshift = 8 - (~(i - last) >>> 31);
                    long word2 = word;
                    for (int j = 0; j < bitshift; j++) {
                        if ((word2 & 255) < 128) {
                            int idx = (i << 3) + j;
                            long k = keys[idx];
                            Object v = values[idx];
                            if (v == null) {
                                // A null value matches only a present key whose value is also
                                // null, so containsKey is needed alongside get.
                                if (that.get(k) != null || !that.containsKey(k)) {
                                    return false;
                                }
                            } else if (!Intrinsics.areEqual(v, that.get(k))) {
                                return false;
                            }
                        }
                        word2 >>= 8;
                    }
                    // A 7-byte pass happens only on the last word, so the scan is done.
                    if (bitshift != 8) {
                        return true;
                    }
                }
                if (i == last) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        long s = -9187201950435737472L;
        long[] controlWords = this.controlBytes;
        int last = controlWords.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long word = controlWords[i];
                if (((~(word << 7)) & word & s) != s) {
                    int bitshift = 8 - (~(i - last) >>> 31);
                    long word2 = word;
                    for (int j = 0; j < bitshift; j++) {
                        if ((word2 & 255) < 128) {
                            int idx = (i << 3) + j;
                            long k = keys[idx];
                            Object v = values[idx];
                            // Adds up per-entry hashes of key and value, so the result does not
                            // depend on slot order and equal maps hash alike.
                            result += ((int) (k ^ (k >>> 32))) ^ (v != null ? v.hashCode() : 0);
                        }
                        word2 >>= 8;
                    }
                    if (bitshift != 8) {
                        return result;
                    }
                }
                if (i == last) {
                    return result;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int count = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        long s = -9187201950435737472L;
        long[] controlWords = this.controlBytes;
        int last = controlWords.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long word = controlWords[i];
                if (((~(word << 7)) & word & s) != s) {
                    int bitshift = 8 - (~(i - last) >>> 31);
                    long word2 = word;
                    for (int j = 0; j < bitshift; j++) {
                        if ((word2 & 255) < 128) {
                            int idx = (i << 3) + j;
                            long k = keys[idx];
                            Object v = values[idx];
                            sb.append(k);
                            sb.append("=");
                            // A map that holds itself prints (this) instead of recursing without
                            // end.
                            if (v == this) {
                                v = "(this)";
                            }
                            sb.append(v);
                            count++;
                            // Separators go only between entries, counted against size, as in
                            // {1=a, 2=b}.
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        word2 >>= 8;
                    }
                    if (bitshift != 8) {
                        break;
                    }
                }
                if (i != last) {
                    i++;
                } else {
                    break;
                }
            }
        }
        sb.append('}');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "s.append('}').toString()");
        return result;
    }
}
