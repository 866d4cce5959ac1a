package app.transactions

import com.jaldeno.vip.dao.transactions.Transaction

/** A fetch of the transaction history: its items, and whether it failed. */
class TransactionListState(private val isEnd: Boolean, private val items: List<Transaction>) {
    fun hasError(): Boolean = isEnd
    fun items(): List<Transaction> = items
}
