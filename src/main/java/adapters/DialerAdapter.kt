package adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.BaseRecyclerAdapter
import app.ui.binding.DriverBinding

/** The driver's phone numbers; tapping one opens the phone dialer with it. */
class DialerAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<String, DriverBinding>(DriverBinding::inflate) {

    override fun bindItem(binding: DriverBinding, item: String, position: Int) {
        binding.driverNumber.text = item
        binding.root.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$item"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }
}
