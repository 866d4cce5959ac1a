/*
 * Shows a searchable dropdown of merchants sorted by name, and stores the chosen customer id in a
 * view model shared with the activity. The action button is enabled only while a customer id is
 * selected. Merchants load in a coroutine that may finish after the listeners below are attached,
 * and the merchant matching the repository's customer id is shown as the starting text. Any text
 * change clears the selection, and picking an item sets it again.
 */
package com.jaldeno.vip.flows.tito

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.repositories.VipRepository
import app.binding3.AutoCompleteActionBinding
import app.binding2.AppHelpers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tito.TitoViewModel
import app.ui2.ClickHandler

class SelectCasinoFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share the selected customer.
     */
    private val casinoViewModel by viewModel<TitoViewModel>(ownerProducer = { requireActivity() })

    private val merchantRepository by inject<VipRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = AutoCompleteActionBinding.inflate(inflater, container)

        lifecycleScope.launch {
            val result = merchantRepository.getMerchants()
            // A null value ends the load quietly, with no adapter set and no merchant shown.
            val response = result.value ?: return@launch

            // A null list becomes empty. For example, names [Cedar, Aspen] become [Aspen, Cedar].
            val sortedMerchants = (response.merchants ?: listOf())
                .sortedWith(compareBy { it.name })

            // Dropdown adapter with the sorted merchants
            ArrayAdapter(
                requireContext(),
                R.layout.item_autocompletetextview_checked,
                sortedMerchants
            ).also { adapter ->
                adapter.setDropDownViewResource(R.layout.item_autocompletetextview_dropdown)
                binding.autoCompleteField.setAdapter(adapter)
            }

            // Searches the unsorted list. Passing false to setText shows the name without
            // filtering the dropdown.
            response.merchants?.find { it.customerId == merchantRepository.getCustomerId() }
                ?.let { merchant ->
                    binding.autoCompleteField.setText(merchant.name, false)
                }

            // Must run after setText, because that text change fires onTextChanged, which clears
            // the selection. This restores the repository's customer id even when no merchant
            // matched.
            applyCustomerSelection(merchantRepository.getCustomerId(), binding)
        }

        // Stores the picked merchant's customerId, and a null id leaves the button disabled.
        binding.autoCompleteField.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val merchant = (parent.getItemAtPosition(position) as Merchant)
                casinoViewModel.selectCustomer(merchant.customerId)
                binding.actionButton.isEnabled = merchant.customerId != null
                AppHelpers.hideKeyboard(this@SelectCasinoFragment, binding.root)
                binding.autoCompleteField.clearFocus()
            }
        binding.autoCompleteField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit, typing included, drops the selection and disables the button until
                // an item is picked.
                applyCustomerSelection(null, binding)
            }

            override fun afterTextChanged(s: Editable?) {
                // No action here
            }
        })
        binding.autoCompleteField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                AppHelpers.hideKeyboard(this@SelectCasinoFragment, binding.root)
            }
        }

        binding.actionButton.setOnClickListener {
            ClickHandler(12, this@SelectCasinoFragment).onClick(it)
        }

        return binding.root
    }

    /**
     * Keeps the view model and button in step: the button is enabled exactly when customerId is
     * non-null.
     */
    private fun applyCustomerSelection(customerId: String?, binding: AutoCompleteActionBinding) {
        casinoViewModel.selectCustomer(customerId)
        binding.actionButton.isEnabled = customerId != null
    }

    companion object {
        const val stable = 0
    }
}
