package app.ui.binding

/** The history screen's binding, under the name the history handlers use. */
typealias FragmentHistoryBinding = databinding.HistoryBinding
