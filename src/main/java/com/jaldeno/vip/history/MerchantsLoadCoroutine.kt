package com.jaldeno.vip.history

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ListScreenBindingBase
import app.transactions.MerchantLogoLoader
import transactions.RefreshListener

suspend fun HistoryFragment.loadMerchants(binding: ListScreenBindingBase) {
  // With no merchant nothing is set up: no adapter, refresh listener or first load.
  transactionViewModel.fetchMerchant()?.let {
    val merchantLogoLoader = MerchantLogoLoader(settingsProvider, it, TransactionClickHandler(this))
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.adapter = merchantLogoLoader
    // Pull-to-refresh and the first load share this one loader instance.
    binding.refreshLayout.g(RefreshListener(binding, this, merchantLogoLoader))
    showProgressAndLoad(binding, this, merchantLogoLoader)
  }
}
