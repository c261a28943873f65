/*
 * Renders Disposition items as dropdown rows. Header rows are bold, indented non-header rows get a
 * leading tab, and rows whose position is in selectedPositions are highlighted.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.obvezo.salesdialer.R
import dispositions.Disposition

internal class SectionedArrayAdapter(
  context: Context?,
  val items: List<Disposition>,
  val selectedPositions: Set<Int>?
) : ArrayAdapter<Disposition>(context!!, R.layout.item_dropdown_options, items) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val disposition = items[position]
    val listItem: View?
    val holder: TitleHolder
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      listItem = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_dropdown_options, parent, false)

      holder = TitleHolder()
      holder.title = listItem.findViewById<TextView>(R.id.label_name)

      listItem.tag = holder
    } else {
      listItem = convertView
      holder = convertView.tag as TitleHolder
    }

    // The plain text is set first, so a recycled row that was indented before loses its tab unless
    // this item adds it again.
    holder.title?.text = disposition.text
    when {
      disposition.isHeader -> {
        holder.title?.typeface = Typeface.DEFAULT_BOLD
      }
      else -> {
        // Resetting to the normal typeface is needed because a recycled view may last have shown a
        // bold header.
        holder.title?.typeface = Typeface.DEFAULT

        if (disposition.isIndented) {
          holder.title?.text = "\t" + disposition.text
        }
      }
    }

    // When selectedPositions is null the background is left as it was inflated or last bound.
    selectedPositions?.let {
      if (it.contains(position)) {
        holder.title?.setBackgroundResource(R.drawable.custom_spinner_background_text_selected_items)
      } else {
        holder.title?.setBackgroundResource(R.drawable.custom_spinner_background_text_normal_items)
      }
    }
    return listItem
  }

}
