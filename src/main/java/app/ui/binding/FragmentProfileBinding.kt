package app.ui.binding

/** The profile screen names its view binding FragmentProfileBinding; it is ProfileBinding. */
typealias FragmentProfileBinding = ProfileBinding
