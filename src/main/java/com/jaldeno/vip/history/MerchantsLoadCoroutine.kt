/*
 * Sets up the history list only when the fetched merchant is non-null. A MerchantLogoLoader
 * becomes the recycler view's adapter with a linear layout, and swipe-to-refresh gets a listener
 * holding the same binding, fragment and loader. The first load then starts.
 */
package com.jaldeno.vip.history

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ListScreenBindingBase
import app.transactions.MerchantLogoLoader
import transactions.RefreshListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun HistoryFragment.loadMerchants(binding: ListScreenBindingBase) {
  transactionViewModel.fetchMerchant()?.let {
    val merchantLogoLoader = MerchantLogoLoader(settingsProvider, it, TransactionClickHandler(this))
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = merchantLogoLoader
    binding.swipeRefresh.setOnRefreshListener(RefreshListener(binding, this, merchantLogoLoader))
    // Runs after the adapter and refresh listener are attached, so the loader it receives is
    // already the one on screen.
    HistoryFragment.showProgressAndLoad(binding, this, merchantLogoLoader)
  }
}

/** The merchants load HistoryFragment.onCreateView launches. */
class MerchantsLoadCoroutine(private val fragment: HistoryFragment, private val binding: ListScreenBindingBase, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadMerchants(binding)
}
