package app.voucher

/** What VoucherRedeemer.redeem answers: the status and error code, success, and whether the generic error text applies (403, code 137). */
class RedeemResult(val code: Int, val subCode: Int, val isSuccessful: Boolean, val isGenericError: Boolean)
