/*
 * Reads an ImageShader from a DataReader in one of two layouts, chosen by $switch_field. Both
 * layouts read two ints, widened to unsigned longs, then a list, then an Image parsed by
 * ParserRunner with a FeatureDispatcher built from baseOffset. Variant 0 also reads a Sampling
 * before the list and goes through hasList and getBaseOffset, so a subclass that overrides them
 * changes what it reads. The other variant reads the list unconditionally, uses the field directly
 * and leaves sampling null.
 */
package app.core;

import com.microsoft.clarity.models.display.images.Image;
import com.microsoft.clarity.models.display.images.Sampling;
import com.microsoft.clarity.models.display.paints.shaders.ImageShader;

import java.util.ArrayList;

public class ImageShaderParser
    extends BaseStyle {

    public final int $switch_field;

    public final long baseOffset;
    public final FeatureDispatcher parserFactory;

    /**
     * Both branches store the same fields, so the variant matters only to the reading methods;
     * parserFactory must not be null.
     */
    public ImageShaderParser(long offset, PacketReader packetReader, FeatureDispatcher parserFactory, int i) {
        super(7, packetReader);
        this.$switch_field = i;

        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
                this.baseOffset = offset;
                this.parserFactory = parserFactory;
                return;
            default:
                Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
                this.baseOffset = offset;
                this.parserFactory = parserFactory;
                return;
        }
    }

    /**
     * Both variants return true, so variant 0 reads the list unless a subclass overrides this
     * method.
     */
    public boolean hasList() {
        switch (this.$switch_field) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isAnimated() {
        switch (this.$switch_field) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    public long getBaseOffset() {
        switch (this.$switch_field) {
            case 0:
                return this.baseOffset;
            default:
                return this.baseOffset;
        }
    }

    @Override
    public boolean isTiled() {
        switch (this.$switch_field) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override

    public ImageShader readShader(DataReader reader) throws ParserException {
        switch (this.$switch_field) {
            case 0: {
                DataReader dataReader = reader;
                // The read order is two ints, then the sampling, then the optional list, then the
                // nested image.
                int l = dataReader.readInt();
                int l2 = dataReader.readInt();
                Sampling sampling = readSampling(dataReader);
                ArrayList arrayList = hasList() ? dataReader.readList() : null;
                long baseOffset = getBaseOffset();
                this.parserFactory.getClass();
                Image image = (Image) ParserRunner.parse(FeatureDispatcher.forTimeThreshold(baseOffset), dataReader);
                // Masking with 0xFFFFFFFFL keeps the 32 bits as an unsigned value, so an int of -1
                // becomes 4294967295.
                return new ImageShader(((long) l) & 0xFFFFFFFFL, ((long) l2) & 0xFFFFFFFFL, arrayList, false, image, sampling);
            }
            default: {
                DataReader dataReader2 = reader;
                int l3 = dataReader2.readInt();
                int l4 = dataReader2.readInt();
                ArrayList positions = dataReader2.readList();
                this.parserFactory.getClass();
                Image image = (Image) ParserRunner.parse(FeatureDispatcher.forTimeThreshold(this.baseOffset), dataReader2);
                // This layout has no sampling, so the shader gets null.
                return new ImageShader(((long) l3) & 0xFFFFFFFFL, ((long) l4) & 0xFFFFFFFFL, positions, false, image, null);
            }
        }
    }
}
