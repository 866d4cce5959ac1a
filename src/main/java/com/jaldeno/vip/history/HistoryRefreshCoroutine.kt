/*
 * Fetches the transaction history through the fragment's view model and updates the list screen
 * from the result. On error, an indefinite snackbar offers a retry action. Otherwise the items go
 * to the MerchantLogoLoader, and the header container is shown when the list is empty and hidden
 * when it has items. HistoryRefreshCoroutine binds one fragment, binding and loader so this runs
 * as a suspend block.
 */
package com.jaldeno.vip.history

import android.view.View
import app.binding3.ListScreenBindingBase
import app.transactions.MerchantLogoLoader
import transactions.RetryListener
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HistoryFragment.refreshHistory(binding: ListScreenBindingBase, merchantLogoLoader: MerchantLogoLoader) {
  val transactions = transactionViewModel.fetchTransactionHistory()

  // Hidden before branching, so the animation stops on every outcome, the error case included.
  binding.lottieAnimation.visibility = View.GONE
  if (transactions.hasError()) {
    val message = binding.container.resources.getText(2132017702)
    val snackbar = Snackbar.make(binding.container, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(getString(2132017597), RetryListener(binding, this, merchantLogoLoader))
    snackbar.show()
  } else if (transactions.items().isEmpty()) {
    binding.headerContainer.visibility = View.VISIBLE
    merchantLogoLoader.submitTransactions(transactions.items())
  } else {
    binding.headerContainer.visibility = View.GONE
    merchantLogoLoader.submitTransactions(transactions.items())
  }
}

/** The history fetch HistoryFragment.showProgressAndLoad launches (first load, pull to refresh, retry). */
class HistoryRefreshCoroutine(
    private val fragment: HistoryFragment,
    private val binding: ListScreenBindingBase,
    private val merchantLogoLoader: MerchantLogoLoader,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshHistory(binding, merchantLogoLoader)
}
