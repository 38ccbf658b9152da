/*
 * Changes the speed of interleaved 16-bit PCM audio by pitch-period overlap-add, then resamples
 * the result by linear interpolation when the pitch-adjusted rate is not 1. processChunk consumes
 * inputBuffer whole windows at a time. For each step it finds a repeating period with findPeriod,
 * then drops or repeats one period through an overlapAdd crossfade, copying any frames in between
 * straight through writeOutput. The new output frames are then moved into resampleBuffer and
 * interpolated back into outputBuffer. Rounding remainders, the last period found and the
 * resampler's phase all persist across calls, so successive chunks join without gaps.
 */
package app.core;

import java.util.Arrays;

public final class TimeStretcher {
    public final float pitch;
    public final float speed;
    /**
     * Combined with pitch in processChunk to give the resampling rate; e.g. sampleRate 44100 with
     * minLength 44100 gives 1.0.
     */
    public final float sampleRatio;

    public final int channels;
    public final int sampleRate;
    /**
     * Candidate periods run from sampleRate/400 to sampleRate/65 frames, and the window holds two
     * of the longest; e.g. at 44100 that is 110 to 678 frames with windowSize 1356.
     */
    public final int maxPeriod;
    public final int minPeriod;
    public final int windowSize;
    /**
     * Scratch for the mono, possibly decimated copy of the window, holding one short per block
     * that findPeriod searches.
     */
    public final short[] overlapBuffer;

    /**
     * Count of frames, each of channels interleaved shorts, waiting at the start of inputBuffer.
     */
    public int bufferedFrames;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public int outputPos;
    /**
     * Frames still to copy unchanged after the latest crossfade before the next period search.
     */
    public int pendingFrames;
    public int prevBestOffset;
    public int lastPeriod;
    /**
     * Set by findPeriod: the smallest and the largest mean absolute difference seen across the
     * period range searched.
     */
    public int correlationRatio;
    public int energyRatio;
    /**
     * Rounding remainder carried into the next step length, so the average speed stays exact over
     * many steps.
     */
    public double fractionalCarry;
    /**
     * Resampler position within one cycle: resamplePhase counts input frames and resampleIndex
     * counts output frames, and both reset together.
     */
    public int resampleIndex;
    public int resamplePhase;
    public short[] resampleBuffer;
    /**
     * Frames in resampleBuffer, including the one frame kept back from the previous call.
     */
    public int outputCount;

    public TimeStretcher(float speed, float pitch, int sampleRate, int channels, int minLength) {
        this.maxPeriod = sampleRate / 65;
        this.minPeriod = sampleRate / 400;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.windowSize = this.maxPeriod * 2;
        this.overlapBuffer = new short[this.windowSize];
        this.speed = speed;
        this.pitch = pitch;
        this.sampleRatio = (float) sampleRate / minLength;
        this.inputBuffer = new short[this.windowSize * channels];
        this.outputBuffer = new short[this.windowSize * channels];
        this.resampleBuffer = new short[this.windowSize * channels];
    }

    /**
     * Linear crossfade over overlapEnd frames on each channel, fading audio out and audio2 in;
     * e.g. with overlapEnd 4 at i = 1 the output is 3/4 of audio plus 1/4 of audio2. An overlapEnd
     * of 0 writes nothing and never divides.
     */
    public static void overlapAdd(int overlapEnd, int channels, short[] output, int outputOffset, short[] audio, int audioOffset1, short[] audio2, int audioOffset2) {
        int c = 0;
        while (c < channels) {
            int out = (outputOffset * channels) + c;
            int b = (audioOffset2 * channels) + c;
            int a = (audioOffset1 * channels) + c;
            int i = 0;
            while (i < overlapEnd) {
                output[out] = (short) (((audio[a] * (overlapEnd - i)) + (audio2[b] * i)) / overlapEnd);
                out += channels;
                a += channels;
                b += channels;
                i++;
            }
            c++;
        }
    }

    public final void writeOutput(short[] input, int inputOffset, int frameCount) {
        // Grows outputBuffer when needed, so any frameCount can be appended at outputPos.
        this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputPos, frameCount);
        int outputOffset = this.outputPos * this.channels;
        int inputStart = inputOffset * this.channels;
        System.arraycopy(input, inputStart, this.outputBuffer, outputOffset, this.channels * frameCount);
        this.outputPos += frameCount;
    }

    /**
     * Averages each block of step frames across all channels into one value, filling
     * windowSize/step entries of overlapBuffer; e.g. stereo at 44100 has step 11, 22 shorts per
     * value and 123 values.
     */
    public final void downmixEnvelope(short[] audio, int offset, int step) {
        int outputSize = this.windowSize / step;
        int channels = this.channels;
        int windowFrames = step * channels;
        int inputStart = offset * channels;
        for (int i = 0; i < outputSize; i++) {
            int sum = 0;
            for (int j = 0; j < windowFrames; j++) {
                sum += audio[(i * windowFrames) + inputStart + j];
            }
            this.overlapBuffer[i] = (short) (sum / windowFrames);
        }
    }

    /**
     * When the buffer is too small, it grows to 1.5 times its current frames plus frameCount,
     * keeping the old contents; e.g. 1356 frames with outputPos 1300 and frameCount 100 grows to
     * 2134 frames.
     */
    public final short[] ensureCapacity(short[] data, int outputPos, int frameCount) {
        int currentFrames = data.length / this.channels;
        if (outputPos + frameCount <= currentFrames) {
            return data;
        }
        int newFrames = ((currentFrames * 3) / 2) + frameCount;
        return Arrays.copyOf(data, newFrames * this.channels);
    }

    /**
     * Average magnitude difference search: for each period p it sums |x[j] - x[j+p]| over p
     * samples and compares the sums as ratios by cross-multiplying. The first candidate always
     * becomes the best because bestDen starts at 0. minPeriod must not exceed maxPeriod, or
     * bestDen stays 0 and the division below throws. Samples are indexed one per frame, so callers
     * pass mono data.
     */
    public final int findPeriod(short[] audio, int offset, int minPeriod, int maxPeriod) {
        int bestNum = 1;
        int bestDen = 0;
        int worstNum = 0;
        int worstDen = 255;
        int inputStart = offset * this.channels;
        while (minPeriod <= maxPeriod) {
            int sum = 0;
            for (int j = 0; j < minPeriod; j++) {
                sum += Math.abs(audio[inputStart + j] - audio[(inputStart + minPeriod) + j]);
            }
            if (sum * bestDen < bestNum * minPeriod) {
                bestNum = sum;
                bestDen = minPeriod;
            }
            if (sum * worstDen > worstNum * minPeriod) {
                worstNum = sum;
                worstDen = minPeriod;
            }
            minPeriod++;
        }
        this.correlationRatio = bestNum / bestDen;
        this.energyRatio = worstNum / worstDen;
        return bestDen;
    }

    public final void processChunk() {
        int duration;
        int overlapEnd;
        int inputPos;
        int seekPos;
        int startOutputPos = this.outputPos;
        // Above 1 the audio is sped up by dropping periods, and below 1 it is slowed down by
        // repeating them.
        double ratio = this.speed / this.pitch;
        float rate = this.sampleRatio * this.pitch;
        // A ratio this close to 1 skips period work and passes input straight through.
        if (ratio > 1.00001d || ratio < 0.99999d) {
            // Processing waits for a full window, because a period search reads up to two maximum
            // periods ahead.
            if (this.bufferedFrames >= this.windowSize) {
                int inputOffset = 0;
                do {
                    if (this.pendingFrames > 0) {
                        // Frames left over from the previous step are copied first, at most one
                        // window per pass.
                        int emitFrames = Math.min(this.windowSize, this.pendingFrames);
                        duration = emitFrames;
                        overlapEnd = inputOffset;
                        writeOutput(this.inputBuffer, inputOffset, emitFrames);
                        this.pendingFrames -= duration;
                        inputOffset = overlapEnd + duration;
                    } else {
                        short[] inputSamples = this.inputBuffer;
                        // Signals above 4000 Hz are searched at reduced resolution first, e.g.
                        // step 11 at 44100 narrows the coarse range to periods 10 to 61.
                        int downmixStep = this.sampleRate > 4000 ? this.sampleRate / 4000 : 1;
                        int maxPeriod2 = this.maxPeriod;
                        int minPeriod2 = this.minPeriod;
                        int period;
                        if (this.channels == 1 && downmixStep == 1) {
                            period = findPeriod(inputSamples, inputOffset, minPeriod2, maxPeriod2);
                        } else {
                            downmixEnvelope(inputSamples, inputOffset, downmixStep);
                            int minPeriod = minPeriod2 / downmixStep;
                            int maxPeriod = maxPeriod2 / downmixStep;
                            period = findPeriod(this.overlapBuffer, 0, minPeriod, maxPeriod);
                            if (downmixStep != 1) {
                                // refine the coarse period around its full-rate position
                                int best = period * downmixStep;
                                // E.g. a coarse period of 20 with step 11 becomes 220, searched
                                // again at full rate from 176 to 264. The range is narrowed only
                                // where that stays inside the original bounds.
                                int margin = downmixStep * 4;
                                int low = best - margin;
                                int high = best + margin;
                                if (low >= minPeriod2) {
                                    minPeriod2 = low;
                                }
                                if (high <= maxPeriod2) {
                                    maxPeriod2 = high;
                                }
                                if (this.channels == 1) {
                                    period = findPeriod(inputSamples, inputOffset, minPeriod2, maxPeriod2);
                                } else {
                                    downmixEnvelope(inputSamples, inputOffset, 1);
                                    period = findPeriod(this.overlapBuffer, 0, minPeriod2, maxPeriod2);
                                }
                            }
                        }
                        int correlation = this.correlationRatio;
                        int energy = this.energyRatio;
                        int period3;
                        // The new period is used unless the previous one exists, the new match is
                        // nonzero and strong against the worst match, and is more than 1.5 times
                        // the previous best difference. In that case the previous period is kept.
                        // lastPeriod still records the new one.
                        if (correlation == 0 || (period3 = this.lastPeriod) == 0 || energy > correlation * 3 || correlation * 2 <= this.prevBestOffset * 3) {
                            period3 = period;
                        }
                        this.prevBestOffset = correlation;
                        this.lastPeriod = period;
                        if (ratio > 1.0d) {
                            short[] inputSamples2 = this.inputBuffer;
                            if (ratio >= 2.0d) {
                                // E.g. ratio 3 and period 100 give a 50-frame crossfade that
                                // consumes 150 input frames for 50 output frames.
                                double stepCorrection = this.fractionalCarry + (period3 / (ratio - 1.0d));
                                duration = (int) Math.round(stepCorrection);
                                this.fractionalCarry = stepCorrection - duration;
                            } else {
                                // E.g. ratio 1.5 and period 100: crossfade 100 frames over 200
                                // input frames, then copy 100 pending frames, giving 200 out for
                                // 300 in.
                                double stepCorrection2 = this.fractionalCarry + (((2.0d - ratio) * period3) / (ratio - 1.0d));
                                this.pendingFrames = (int) Math.round(stepCorrection2);
                                this.fractionalCarry = stepCorrection2 - this.pendingFrames;
                                duration = period3;
                            }
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputPos, duration);
                            overlapAdd(duration, this.channels, this.outputBuffer, this.outputPos, inputSamples2, inputOffset, inputSamples2, inputOffset + period3);
                            this.outputPos += duration;
                            inputOffset += duration + period3;
                        } else {
                            short[] inputSamples3 = this.inputBuffer;
                            if (ratio < 0.5d) {
                                // E.g. ratio 0.25 and period 100: duration 33 with 0.33 carried,
                                // giving 133 frames out for 33 in.
                                double stepCorrection3 = this.fractionalCarry + ((period3 * ratio) / (1.0d - ratio));
                                duration = (int) Math.round(stepCorrection3);
                                this.fractionalCarry = stepCorrection3 - duration;
                            } else {
                                // E.g. ratio 0.75 and period 100: 200 out for 100 in, then 200
                                // pending frames copied, giving 400 out for 300 in.
                                double stepCorrection4 = this.fractionalCarry + (((2.0d * ratio) - 1.0d) * period3) / (1.0d - ratio);
                                this.pendingFrames = (int) Math.round(stepCorrection4);
                                this.fractionalCarry = stepCorrection4 - this.pendingFrames;
                                duration = period3;
                            }
                            this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputPos, period3 + duration);
                            System.arraycopy(inputSamples3, inputOffset * this.channels, this.outputBuffer, this.outputPos * this.channels, period3 * this.channels);
                            // The period is copied once, then crossfaded back into its own start,
                            // so it plays twice.
                            overlapAdd(duration, this.channels, this.outputBuffer, this.outputPos + period3, inputSamples3, inputOffset + period3, inputSamples3, inputOffset);
                            this.outputPos += duration + period3;
                            inputOffset += duration;
                        }
                    }
                } while (inputOffset + this.windowSize <= this.bufferedFrames);
                int leftoverFrames = this.bufferedFrames - inputOffset;
                short[] inputSamples4 = this.inputBuffer;
                // Unconsumed frames move to the front so the next call can add input after them.
                System.arraycopy(inputSamples4, inputOffset * this.channels, inputSamples4, 0, leftoverFrames * this.channels);
                this.bufferedFrames = leftoverFrames;
            }
        } else {
            writeOutput(this.inputBuffer, 0, this.bufferedFrames);
            this.bufferedFrames = 0;
        }
        int outputEnd = this.outputPos;
        // Resampling is skipped when the rate is exactly 1 or this call produced no new output.
        if (rate == 1.0f || outputEnd == startOutputPos) {
            return;
        }
        long inputSampleRate = (long) (this.sampleRate / rate);
        long outputSampleRate = this.sampleRate;
        // Drops shared factors of 2 to keep the products below small; e.g. 44100 at rate 2 gives
        // 22050 and 44100, which reduce to 11025 and 22050.
        while (inputSampleRate != 0 && outputSampleRate != 0 && inputSampleRate % 2 == 0 && outputSampleRate % 2 == 0) {
            inputSampleRate /= 2;
            outputSampleRate /= 2;
        }
        int newFrames = this.outputPos - startOutputPos;
        this.resampleBuffer = ensureCapacity(this.resampleBuffer, this.outputCount, newFrames);
        System.arraycopy(this.outputBuffer, startOutputPos * this.channels, this.resampleBuffer, this.outputCount * this.channels, newFrames * this.channels);
        // The resampled frames overwrite the stretched ones from startOutputPos onward.
        this.outputPos = startOutputPos;
        this.outputCount += newFrames;
        inputPos = 0;
        while (inputPos < this.outputCount - 1) {
            int phase;
            int index;
            while (true) {
                phase = this.resamplePhase + 1;
                index = this.resampleIndex;
                // An output frame is emitted while its position index/inputSampleRate lies before
                // the next input frame at phase/outputSampleRate. With 11025 and 22050, one frame
                // comes out for every two frames in.
                if (phase * inputSampleRate <= index * outputSampleRate) {
                    break;
                }
                this.outputBuffer = ensureCapacity(this.outputBuffer, this.outputPos, 1);
                for (int c = 0; c < this.channels; c++) {
                    short sample = this.resampleBuffer[(this.channels * inputPos) + c];
                    short b = this.resampleBuffer[(this.channels * inputPos) + c + this.channels];
                    long phase1 = ((this.resamplePhase + 1) * inputSampleRate) - (this.resampleIndex * outputSampleRate);
                    long phase2 = ((this.resamplePhase + 1) * inputSampleRate) - (this.resamplePhase * inputSampleRate);
                    // Linear interpolation: phase1/inputSampleRate is the weight on the current
                    // frame and the remainder goes to the next frame.
                    this.outputBuffer[(this.outputPos * this.channels) + c] = (short) (int) (((phase2 - phase1) * b + sample * phase1) / phase2);
                }
                this.resampleIndex++;
                this.outputPos++;
            }
            this.resamplePhase = phase;
            // After outputSampleRate input frames exactly inputSampleRate outputs must have been
            // emitted, so both counters restart.
            if (phase == outputSampleRate) {
                this.resamplePhase = 0;
                Assert.checkState(index == inputSampleRate);
                this.resampleIndex = 0;
            }
            inputPos++;
        }
        // The last frame stays as the left neighbour for the next call's interpolation.
        seekPos = this.outputCount - 1;
        if (seekPos == 0) {
            return;
        }
        System.arraycopy(this.resampleBuffer, seekPos * this.channels, this.resampleBuffer, 0, (this.outputCount - seekPos) * this.channels);
        this.outputCount -= seekPos;
    }
}
