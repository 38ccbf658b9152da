package app.core

/** A font loader with the weight adjustment it applies (MiscUtils.createResourceLoader). */
class ResourceLoaderPair(@JvmField val loader: ContextResourceLoader, @JvmField val weight: WeightAdjustment)
