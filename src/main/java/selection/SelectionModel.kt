package selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.SelectionScreenBinding
import app.ui2.ClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The base of the quick-amount screens (SelectionScreenBinding, layout fragment_enter_dollar_amount).
 * Each amount button hands its amount here (KeypadClickListener, onValueSelected), the selection
 * button (another amount) comes to handleClick (ClickHandler kind 3); the screen starts with no
 * amount chosen.
 */
abstract class SelectionModel : Fragment() {
    private var binding: SelectionScreenBinding? = null

    protected fun getBinding(): SelectionScreenBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = SelectionScreenBinding.inflate(inflater, container)
        screen.setModel(this)
        screen.selectionButton.setOnClickListener(ClickHandler(3, this))
        binding = screen
        return screen.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onQuickAmountCleared()
    }

    fun onValueSelected(amount: Float) = onAmountSelected(amount)

    fun handleClick(view: View) = onCancelled(view)

    open fun onQuickAmountCleared() {}

    abstract fun onAmountSelected(amount: Float)

    abstract fun onCancelled(view: View)

    fun showDialog(title: String, message: String?) {
        MaterialAlertDialogBuilder(requireContext()).setTitle(title).setMessage(message)
            .setNeutralButton("OK", null).show()
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
