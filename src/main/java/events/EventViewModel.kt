package events

/**
 * The main screen's activity-scoped event holder (app.main.EventViewModel): the home screen reads
 * the same instance as the main activity and the profile screen, so an event MainActivity posts
 * reloads home.
 */
typealias EventViewModel = app.main.EventViewModel
