/*
 * Records which list entry was tapped by storing it in a shared Ref.ObjectRef that other code
 * reads later. Positions map to keys of the LinkedHashMap in its insertion order. Mode 0 stores
 * only the key, mode 2 treats position 0 as a leading entry with no key, and every other mode
 * stores a Pair of position and key.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SelectionClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final LinkedHashMap keyMap;
    public final Ref.ObjectRef selection;

    /**
     * This constructor always uses mode 2, for lists that show one extra entry before the keys.
     */
    public SelectionClickListener(LinkedHashMap keyMap, Ref.ObjectRef selection) {
        this.mode = 2;
        this.keyMap = keyMap;
        this.selection = selection;
    }

    public SelectionClickListener(Ref.ObjectRef selection, LinkedHashMap keyMap, int mode) {
        this.mode = mode;
        this.selection = selection;
        this.keyMap = keyMap;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                Set keys = keyMap.keySet();
                // The keys are copied to a list on each tap so the position can index them, which
                // requires the adapter to show entries in the map's order.
                selection.element = CollectionsKt.toList(keys).get(position);
                return;
            }
            case 1: {
                Integer index = position;
                Set keys = keyMap.keySet();
                Object key = CollectionsKt.toList(keys).get(position);
                selection.element = new Pair(index, key);
                return;
            }
            case 2: {
                // The first entry stands for "no team", the keys follow it.
                String selectedKey;
                if (position == 0) {
                    selectedKey = null;
                } else {
                    Set keys = keyMap.keySet();
                    // Because of the leading entry, position 3 maps to the key at index 2, while
                    // position 0 stores Pair(0, null).
                    selectedKey = (String) CollectionsKt.toList(keys).get(position - 1);
                }
                Integer index = position;
                selection.element = new Pair(index, selectedKey);
                return;
            }
            default: {
                Integer index = position;
                Set keys = keyMap.keySet();
                Object key = CollectionsKt.toList(keys).get(position);
                selection.element = new Pair(index, key);
                return;
            }
        }
    }
}
