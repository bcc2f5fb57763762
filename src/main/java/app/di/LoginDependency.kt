package app.di

/** The login host's Koin entry, under the name its lookup (LoginServiceFactory) uses. */
typealias LoginDependency = entry.LoginDataManager
