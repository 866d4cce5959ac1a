package tito

import androidx.lifecycle.ViewModel
import com.jaldeno.vip.repositories.VipRepository
import java.util.UUID

/**
 * What the voucher (TITO) flow gathers on its screens: the casino picked, the scanned or typed
 * voucher number and the amount, read back when the voucher is redeemed.
 */
class TitoViewModel(private val repository: VipRepository) : ViewModel() {
    var merchantId: String? = null
    var ticketNumber: String? = null
    var amount: Float? = null

    /** One activity id for the flow's log events. */
    val logProperties: UUID = UUID.randomUUID()

    /** The name of the casino the app found, for the scan-abort event. */
    val casinoName: String?
        get() = repository.getMerchant()?.name

    /** The casino picked on SelectCasinoFragment (null while none is). */
    fun selectCustomer(customerId: String?) {
        merchantId = customerId
    }

    /** The voucher number read by the scanner. */
    fun submitCode(code: String?) {
        ticketNumber = code
    }

    /** What RedeemTitoFragment redeems: the voucher number, the casino and the amount. */
    fun voucherId(): String? = ticketNumber

    fun merchantId(): String? = merchantId

    fun amount(): Float? = amount
}
