package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's SerialDescriptor under the name the grab-bags give it, read through calls. */
typealias TypeDescriptor = SerialDescriptor

fun SerialDescriptor.kind(): SerialKind = kind

fun SerialDescriptor.elementCount(): Int = elementsCount

fun SerialDescriptor.elementAnnotations(index: Int): List<Annotation> = getElementAnnotations(index)

fun SerialDescriptor.elementName(index: Int): String = getElementName(index)
