/*
 * Writes a BinaryImage into an ObjectEncoderContext as four keyed fields: base address, size, name
 * and uuid. A single stateless INSTANCE is shared. The image object must also be a
 * BinaryImageInfo, because the field values are read through that cast. The uuid string is sent as
 * bytes encoded with ProtoBytes.UTF_8, and a null uuid is sent as a null byte array.
 */
package app.core;

import java.io.IOException;

public final class BinaryImageEncoder implements ObjectEncoder {
	public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
	public static final FieldDescriptor baseAddressKey = FieldDescriptor.a("baseAddress");
	public static final FieldDescriptor sizeKey = FieldDescriptor.a("size");
	public static final FieldDescriptor nameKey = FieldDescriptor.a("name");
	public static final FieldDescriptor uuidKey = FieldDescriptor.a("uuid");

	@Override
	public final void encode(Object image, Object writer)
			throws IOException {
		BinaryImage binaryImage = (BinaryImage) image;
		ObjectEncoderContext format = (ObjectEncoderContext) writer;
		// Both casts apply to the same object, so any other BinaryImage fails here with
		// ClassCastException before anything is written.
		BinaryImageInfo parcel = (BinaryImageInfo) binaryImage;
		format.add(baseAddressKey, parcel.baseAddress);
		format.add(sizeKey, parcel.size);
		format.add(nameKey, parcel.name);
		String avatar = parcel.uuid;
		byte[] bytes = null;
		if (avatar != null) bytes = avatar.getBytes(ProtoBytes.UTF_8);
		format.add(uuidKey, bytes);
	}
}
