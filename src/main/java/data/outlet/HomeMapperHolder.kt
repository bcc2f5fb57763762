package data.outlet

/**
 * The home side's cache source, as the repositories hold it; OutletRepositoryImpl is the one
 * implementation, and its users cast to it.
 */
interface HomeMapperHolder
