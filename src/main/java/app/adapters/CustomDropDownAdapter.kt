/*
 * Builds each dropdown row from parallel labels and keys lists, and highlights the rows whose key
 * is in selectedKeys.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.obvezo.salesdialer.R

internal class CustomDropDownAdapter(
  context: Context,
  val labels: ArrayList<CharSequence>,
  val keys: ArrayList<Any>,
  val selectedKeys: Set<Any>) : ArrayAdapter<CharSequence>(context, R.layout.item_dropdown_options, labels) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val listItem: View?
    val holder: LabelHolder
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      listItem = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_dropdown_options, parent, false)

      holder = LabelHolder()
      holder.label = listItem.findViewById<TextView>(R.id.label_name)

      // The holder stored in the tag lets a recycled row skip findViewById.
      listItem.tag = holder
    } else {
      listItem = convertView
      holder = convertView.tag as LabelHolder
    }

    // Text and background are set on every call, because a recycled row still shows the values of
    // its previous position.
    holder.label?.text = labels[position]

    // keys[position] is read for every label, so keys needs at least as many entries as labels.
    if (selectedKeys.contains(keys[position])) {
      holder.label?.setBackgroundResource(R.drawable.custom_spinner_background_text_selected_items)
    } else {
      holder.label?.setBackgroundResource(R.drawable.custom_spinner_background_text_normal_items)
    }

    return listItem
  }

}
