package databinding

/** The owner screen names its view binding OwnerBinding; it is FragmentOwnerBinding. */
typealias OwnerBinding = FragmentOwnerBinding
