package home.repository

/** The login-side repository under the name some of its flows use. */
typealias LoginRepository = HomeRepository

/** The home-side repository under the name some of its flows use. */
typealias HomeRepositoryInterface = AuthRepository
