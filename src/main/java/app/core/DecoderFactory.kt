package app.core

/** Coil's SVG decoder factory (bank logos), under the name the card sheet's adapter adds it by. */
class DecoderFactory : noloader()
