package com.jaldeno.vip.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.BrandingViewModel
import app.transactions.TransactionHistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** The store the history screens share their view model in: the host activity (the list sets the selection the detail reads). */
class OwnerProvider(private val fragment: Fragment, private val index: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = fragment.requireActivity()
}

/** The branding the history screens are coloured with. */
class SettingsInitializer(private val fragment: Fragment, private val index: Int) : () -> BrandingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): BrandingViewModel = fragment.getKoinScope().get(BrandingViewModel::class)
}

/** The history screens' TransactionHistoryViewModel, from the store [owner] gives. */
class ViewModelInitializer(private val fragment: Fragment, private val owner: () -> Any, private val index: Int) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel = resolveViewModel(TransactionHistoryViewModel::class, (owner() as ViewModelStoreOwner).viewModelStore,
        null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
}
