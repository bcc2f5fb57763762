package home

import com.nornetia.qram.core.domain.model.response.TransactionList

/** One row of the home transaction list: the domain transaction the list pages carry. */
typealias TransactionItem = TransactionList
