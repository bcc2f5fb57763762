package app.data

/** The device-side store of a repository (stored preferences). LocalDataSourceImpl is the one implementation. */
interface LocalDataSource
