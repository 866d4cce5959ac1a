/*
 * Sends a patron's bank account number to the API, tagging each call with a fresh random UUID
 * string.
 */
package com.jaldeno.vip.repositories

import com.jaldeno.vip.dao.patron.AddBankAccountRequest
import retrofit2.Response
import java.util.UUID

internal suspend fun VipRepository.addBankAccount(
    patronId: String,
    accountNumber: String
): Response<Void?> {
    return api.addBankAccount(
        AddBankAccountRequest(patronId, accountNumber),
        UUID.randomUUID().toString()
    )
}
