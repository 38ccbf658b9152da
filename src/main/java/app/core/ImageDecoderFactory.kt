package app.core

import coil.decode.Decoder
import coil.decode.SvgDecoder

/** Coil's SVG decoder factory, that the card preview's image loader decodes bank logos with (MultiActionLambda 17). */
class ImageDecoderFactory : Decoder.Factory by SvgDecoder.Factory()
