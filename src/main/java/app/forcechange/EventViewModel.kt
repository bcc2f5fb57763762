package app.forcechange

/** The profile screen imports the main screen's activity-scoped EventViewModel from here. */
typealias EventViewModel = app.main.EventViewModel
