package com.jaldeno.vip.flows.touchpointtransaction

private suspend fun TouchpointTransactionActivity.startTouchpointTransaction() {
  // Starting the transaction is only a patron refresh with the flag true.
  amountViewModel.refreshPatron(true)
}
