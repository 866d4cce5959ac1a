/*
 * Handles a tap on a history row. invoke casts its argument to Transaction and throws
 * NullPointerException on null. It stores the transaction as the selection in
 * TransactionHistoryViewModel and only then calls navigate, so the destination can already read
 * the selection when it builds its view.
 */
package com.jaldeno.vip.history;

import com.jaldeno.vip.dao.transactions.Transaction;

import kotlin.Unit;

import app.binding2.AppHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class TransactionClickHandler extends Lambda implements Function1 {
    final HistoryFragment fragment;


    @Override
    public final Object invoke(Object object) {
        Transaction clickedTransaction = (Transaction) object;
        Intrinsics.checkNotNullParameter(clickedTransaction, "clickedTransaction");
        HistoryFragment fragment = this.fragment;
        HistoryFragment.getTransactionViewModel(fragment).setSelectedTransaction(clickedTransaction);
        AppHelpers.findNavController(fragment).navigate(2131361885, null, null);
        return Unit.INSTANCE;
    }

    TransactionClickHandler(HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

}
