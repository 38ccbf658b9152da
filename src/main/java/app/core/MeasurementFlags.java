/*
 * Defines one boolean flag, measurement.fix_origin_in_upload_utils.service, with true passed as
 * its default.
 */
package app.core;

public final class MeasurementFlags implements SerializableTag {
    public static final FlagValue fixOriginInUploadFlag = new TransformCache(null, UriFactory.fromAuthority("com.google.android.gms.measurement"), "", "", true, false, true, false, null).bindBoolean("measurement.fix_origin_in_upload_utils.service", true);
}
