/*
 * Adapter for the transaction history list. submitTransactions replaces the whole list, and every
 * bind fills a row's texts and launches its logo lookup on an IO-backed coroutine scope that the
 * adapter owns. Each row's click listener is given the holder and the onClick callback.
 */
package app.transactions

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import accounts.ClickDispatcher
import androidx.recyclerview.widget.RecyclerView
import app.theme.BrandingViewModel
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.dao.transactions.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The history list (HistoryFragment): a row a transaction with its casino's logo, touchpoint, amount
 * and date; the logo is looked up by MerchantLogoContinuation, a tap hands the transaction to [onClick].
 */
class MerchantLogoLoader(
    val brandingViewModel: BrandingViewModel,
    merchants: Any,
    private val onClick: Function1<Any?, Any?>,
) : RecyclerView.Adapter<ImageTarget>() {

    /**
     * The cast runs at construction and throws ClassCastException unless merchants is a
     * MerchantsResponse.
     */
    val merchantResponse = merchants as MerchantsResponse
    private var transactions: List<Transaction> = emptyList()
    /**
     * SupervisorJob keeps one failed logo lookup from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun submitTransactions(items: List<Transaction>) {
        transactions = items
        // There is no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = transactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageTarget(LayoutInflater.from(parent.context).inflate(R.layout.row_transaction, parent, false))

    override fun onBindViewHolder(holder: ImageTarget, position: Int) {
        val transaction = transactions[position]
        // The casino name is used when the touchpoint name is null.
        holder.title.text = transaction.touchpointName ?: transaction.casinoName
        // A null amount shows as $0.00, and 12.5 shows as $12.50. The format follows the default
        // locale's decimal separator.
        holder.amount.text = String.format("$%.2f", transaction.amount ?: 0f)
        holder.date.text = transaction.date
        // Rows are recycled, so the holder keeps the transaction of its latest bind for the click
        // path to read.
        holder.transaction = transaction
        holder.itemView.setOnClickListener(ClickDispatcher(holder, 2, onClick))
        // Each bind starts a new lookup and passes it the holder whose logo it may set.
        scope.launch { MerchantLogoContinuation(this@MerchantLogoLoader, transaction, holder).run() }
    }
}

/** A history row; its [drawable] is the casino logo, a tap (ClickDispatcher kind 2) hands on its [transaction]. */
class ImageTarget(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each !! throws if the row layout lacks that id.
     */
    private val logo: ImageView = view.findViewById<ImageView>(R.id.transaction_logo)!!
    val title: TextView = view.findViewById<TextView>(R.id.transaction_title)!!
    val amount: TextView = view.findViewById<TextView>(R.id.transaction_amount)!!
    val date: TextView = view.findViewById<TextView>(R.id.transaction_date)!!
    /**
     * Backed directly by the ImageView, so reading it gives whatever image the view currently
     * shows.
     */
    var drawable: Drawable?
        get() = logo.drawable
        set(value) = logo.setImageDrawable(value)
    var transaction: Transaction? = null

    companion object {
        @JvmStatic
        fun handleClick(target: ImageTarget, onClick: Function1<Any?, Any?>) {
            // Hands on the row's current transaction, which is null if the holder was never bound.
            onClick(target.transaction)
        }
    }
}
