package app.coroutine

/**
 * The amount keypad screen as its view model (ApprovalViewModel) is built with: Koin passes the
 * screen (AmountInputFragment) as this parameter, and the view model's collectors drive it.
 */
interface ApprovalParameters
