package com.jaldeno.vip.history

import android.view.View
import app.binding3.ListScreenBindingBase
import app.transactions.MerchantLogoLoader
import transactions.RetryListener
import com.google.android.material.snackbar.Snackbar
import n4.o_2

suspend fun HistoryFragment.refreshHistory(binding: ListScreenBindingBase, merchantLogoLoader: MerchantLogoLoader) {
  val transactions = transactionViewModel.fetchTransactionHistory()

  // Progress is hidden once the fetch returns, on every branch including errors.
  binding.progress.visibility = View.GONE
  if (transactions.hasError()) {
    val message = binding.contentLayout.resources.getText(2132017702)
    val snackbar = Snackbar.y(binding.contentLayout, message)
    snackbar.z(getString(2132017597), RetryListener(binding, this, merchantLogoLoader))
    snackbar.A()
  } else if (transactions.items().isEmpty()) {
    binding.emptyView.visibility = View.VISIBLE
  } else {
    // Hides the empty view in case an earlier empty result left it showing.
    binding.emptyView.visibility = View.GONE
    merchantLogoLoader.submitTransactions(o_2.R(transactions.items()))
  }
}
