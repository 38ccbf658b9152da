/*
 * Serializer that also exposes the serializers for its child elements and type parameters.
 */
package app.core;

public interface GenericSerializer extends PayloadSerializer {
      PayloadSerializer[] childSerializers();
      PayloadSerializer[] typeParametersSerializers() ;

}
