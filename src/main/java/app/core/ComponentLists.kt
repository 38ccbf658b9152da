package app.core

/** Coil's component registry from its five lists, under the name the card sheet's adapter builds it by. */
class ComponentLists(
    interceptors: List<Any?>, mappers: List<Any?>, keyers: List<Any?>, fetchers: List<Any?>, decoders: List<Any?>
) : LoaderComponents(interceptors, mappers, keyers, fetchers, decoders)
