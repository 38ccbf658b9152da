/*
 * Holds an ID3 frame that carries a description and a URL, and can be passed through a Parcel.
 * equals and hashCode cover the id, the description and the URL, with either of the last two
 * allowed to be null. toString shows only the id and the URL. writeToParcel writes the id,
 * description and URL in that order and the Parcel constructor reads them back in the same order,
 * so changing one side means changing the other.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import j$.util.Objects;

import unnamed.CacheHelpersKt;

final public class UrlRecord extends Id3Frame {
    public static final Parcelable.Creator<UrlRecord> CREATOR = new TypedParcelCreator(23);

    public final String description;

    public final String url;

    public UrlRecord(String str, String str2, String str3) {
        super(str);
        this.description = str2;
        this.url = str3;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another UrlRecord can be equal.
        if (obj == null || UrlRecord.class != obj.getClass()) {
            return false;
        }
        UrlRecord urlRecord = (UrlRecord) obj;
        return this.id.equals(urlRecord.id) && Objects.equals(this.description, urlRecord.description) && Objects.equals(this.url, urlRecord.url);
    }

    @Override 
    public final int hashCode() {
        int hashCode2;
        // Starts from seed 527 and multiplier 31 with the id, then adds the description's hash and
        // multiplies by 31, then adds the URL's hash. A null string counts as 0 in either step.
        int hashWithSeed = CacheHelpersKt.hashWithSeed(527, 31, this.id);
        String str = this.description;
        int hashCode = (hashWithSeed + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            hashCode2 = str2.hashCode();
        } else {
            hashCode2 = 0;
        }
        return hashCode + hashCode2;
    }

    @Override 
    public final String toString() {
        return this.id + ": url=" + this.url;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.url);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them.
     */
    public UrlRecord(Parcel parcel) {
        super(parcel.readString());
        int i = BuildVersion.SDK_INT;
        this.description = parcel.readString();
        this.url = parcel.readString();
    }
}
