package app.owner

import com.nornetia.qram.feature.owner.OwnerFragment

/** The owner screen's presenter, as the load job reads it. */
val OwnerFragment.viewModel: OwnerPresenter
    get() = getViewModel()
