package app.transactions

import androidx.lifecycle.ViewModel
import com.jaldeno.vip.dao.transactions.Transaction
import com.jaldeno.vip.dao.transactions.TransactionHistoryResponse
import com.jaldeno.vip.repositories.VipRepository

/**
 * [ViewModel] used for:
 * - Fetching data from [VipRepository]
 * - Holding the selected [Transaction]
 */
class TransactionHistoryViewModel(private val repository: VipRepository) : ViewModel() {

    /** Method responsible for obtaining a list of transactions */
    suspend fun fetchTransactionHistory(): TransactionListState {
        val response = repository.loadMerchantData()
        // A null value gives an empty list rather than null.
        val response_ = response.getValue() as TransactionHistoryResponse?
        val items = response_?.transactions ?: emptyList()
        // Any non-success status marks the state as ended, even when items were returned.
        val isEnd = !response.toFlaggedRange().isFlagged()
        return TransactionListState(isEnd, items);
    }

    /** Method responsible for obtaining a list of merchants data */
    suspend fun fetchMerchant(): Any? {
        // The raw value is passed through untyped and may be null.
        return repository.getMerchants().getValue()
    }

    /** Property holding the selected [Transaction]. */
    var selectedTransaction: Transaction? = null
}
