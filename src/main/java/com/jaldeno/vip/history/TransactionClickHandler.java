package com.jaldeno.vip.history;

import com.jaldeno.vip.dao.transactions.Transaction;

import m4.Sentinel;

import app.binding2.AppHelpers;

import y4.UnaryFunction;

import z4.AbstractLambda;
import z4.Checks;

/**
 * Row click callback. It stores the clicked transaction in the view model and then navigates.
 */
final class TransactionClickHandler extends AbstractLambda implements UnaryFunction {
    final HistoryFragment fragment;


    @Override
    public final Object invoke(Object object) {
        Transaction clickedTransaction = (Transaction) object;
        Checks.checkParameter(clickedTransaction, "clickedTransaction");
        HistoryFragment fragment = this.fragment;
        // Must come before navigation, because the detail screen reads the selection in its
        // onCreateView.
        HistoryFragment.getTransactionViewModel(fragment).setSelectedTransaction(clickedTransaction);
        AppHelpers.findNavController(fragment).C(2131361885, null, null);
        return Sentinel.INSTANCE;
    }

    TransactionClickHandler(HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

}
