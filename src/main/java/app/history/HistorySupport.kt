package app.history

import com.nornetia.qram.feature.history.HistoryFragment
import databinding.HistoryBinding

/** The history screen's binding while its view exists. */
internal val HistoryFragment.binding: HistoryBinding
    get() = requireBinding()
