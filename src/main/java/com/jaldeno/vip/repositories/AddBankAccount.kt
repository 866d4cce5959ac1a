package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.patron.AddBankAccountRequest
import retrofit2.Response
import java.util.UUID

private suspend fun VipRepository.addBankAccount(
    patronId: String,
    accountNumber: String
): Response<com.jaldeno.vip.dao.patron.PatronAccount?> {
    // A fresh random UUID accompanies each call, after the account request body.
    return cachedService.addBankAccount(
        AddBankAccountRequest(patronId, accountNumber),
        UUID.randomUUID().toString()
    )
}
