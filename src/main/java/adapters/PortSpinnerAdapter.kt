/*
 * Backs a spinner of AddDeviceSpinnerItem entries and draws each name through a view binding
 * reused from the row's tag. setItems replaces the list, while the reset methods clear and refill
 * it in place. After a reset the "select" entry is first, and it can be followed by "add new".
 * Both entries carry id 0, so only their position tells them apart.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.ui.binding.SpinnerItemBinding2
import com.taltator.avtrackpro.vts.R
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem

class PortSpinnerAdapter(private val context: Context) :
    BaseAdapter() {

    private var items: ArrayList<AddDeviceSpinnerItem> = ArrayList()

    /**
     * The list is stored by reference, so the reset methods below also clear the caller's list.
     */
    fun setItems(alSpinnerData: ArrayList<AddDeviceSpinnerItem>) {
        items = alSpinnerData
        notifyDataSetChanged()
    }

    fun resetWithAddNewOption() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.add_new)))
        notifyDataSetChanged()
    }

    fun resetWithSelectOption() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        notifyDataSetChanged()
    }

    fun clearExceptSelect() {
        items.clear()
        items.add(AddDeviceSpinnerItem(0, context.resources.getString(R.string.select)))
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so edits to it need notifyDataSetChanged before they show.
     */
    fun getItems() = items

    override fun getItem(position: Int): AddDeviceSpinnerItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // BaseAdapter builds drop-down rows by calling getView, so this cast needs the item
        // layout's root to be a TextView; padding values are pixels.
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
        view.setPadding(20, 20, 2, 20)
        return view
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var binding: SpinnerItemBinding2
        val view: View

        if (convertView == null) {
            binding = SpinnerItemBinding2.inflate(LayoutInflater.from(parent?.context), parent, false)
            view = binding.root
        } else {
            binding = convertView.tag as SpinnerItemBinding2
            view = convertView
        }

        val data: AddDeviceSpinnerItem = items[position]

        binding.textView.text = data.name

        // The binding is re-tagged on every bind so a recycled convertView can be read back in the
        // else branch.
        view.tag = binding

        return view
    }
}
