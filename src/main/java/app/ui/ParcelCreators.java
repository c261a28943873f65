/*
 * Implements many Parcelable creators with one class, where the kind chosen at construction picks
 * which saved-state type is rebuilt from a parcel. Both createFromParcel overloads and newArray
 * use the same kind-to-type mapping, so a creator's instances and arrays stay the same type. Kind
 * 0 is the creator for ErrorSavedState, and other types are assumed to use other fixed kinds.
 */
package app.ui;

import app.state.SearchViewSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.SearchSavedState;
import app.widget.ToolbarSavedState;

public final class ParcelCreators implements Parcelable.ClassLoaderCreator {
    /**
     * Values 0 to 13 each select one type, and any other value, negative included, selects the
     * toggle state from the default branches.
     */
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0:
                return new ErrorSavedState(source, null);
            case 1:
                return new SearchViewSavedState(source, null);
            case 2:
                return new app.drawer.DrawerSavedState(source, null);
            case 3: {
                // Position, offset and adapter state are read here, not in the constructor, so the
                // parcel must hold them in this order right after what the constructor reads.
                app.pager.PagerSavedState state = new app.pager.PagerSavedState(source, null);
                state.position = source.readInt();
                state.offset = source.readInt();
                state.adapterState = source.readParcelable(null);
                return state;
            }
            case 4:
                // The base state carries no super state; only the shared empty instance is handed out.
                if (source.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return androidx.customview.view.AbsSavedState.EMPTY_STATE;
            case 5:
                return new app.chip.ChipSavedState(source, null);
            case 6:
                return new app.card.CardSavedState(source, null);
            case 7:
                return new app.sheet.SheetSavedState(source, null);
            case 8:
                return new app.sheet.SheetBehaviorSavedState(source, null);
            case 9:
                return new SearchSavedState(source, null);
            case 10:
                return new ToolbarSavedState(source, null);
            case 11:
                return new app.fragment.FragmentSavedState(source, null);
            case 12:
                return new app.slider.SliderSavedState(source, null);
            case 13:
                return new app.tabs.TabsSavedState(source, null);
            default:
                return new app.toggle.ToggleSavedState(source, null);
        }
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Same mapping as above, with the supplied loader passed to each constructor and to the
        // nested parcelable reads.
        switch (kind) {
            case 0:
                return new ErrorSavedState(source, loader);
            case 1:
                return new SearchViewSavedState(source, loader);
            case 2:
                return new app.drawer.DrawerSavedState(source, loader);
            case 3: {
                app.pager.PagerSavedState state = new app.pager.PagerSavedState(source, loader);
                state.position = source.readInt();
                state.offset = source.readInt();
                // The adapter state is read with the same loader so its classes resolve as well.
                state.adapterState = source.readParcelable(loader);
                return state;
            }
            case 4:
                // The base state carries no super state; only the shared empty instance is handed out.
                if (source.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return androidx.customview.view.AbsSavedState.EMPTY_STATE;
            case 5:
                return new app.chip.ChipSavedState(source, loader);
            case 6:
                return new app.card.CardSavedState(source, loader);
            case 7:
                return new app.sheet.SheetSavedState(source, loader);
            case 8:
                return new app.sheet.SheetBehaviorSavedState(source, loader);
            case 9:
                return new SearchSavedState(source, loader);
            case 10:
                return new ToolbarSavedState(source, loader);
            case 11:
                return new app.fragment.FragmentSavedState(source, loader);
            case 12:
                return new app.slider.SliderSavedState(source, loader);
            case 13:
                return new app.tabs.TabsSavedState(source, loader);
            default:
                return new app.toggle.ToggleSavedState(source, loader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ErrorSavedState[size];
            case 1:
                return new SearchViewSavedState[size];
            case 2:
                return new app.drawer.DrawerSavedState[size];
            case 3:
                return new app.pager.PagerSavedState[size];
            case 4:
                // The base type is used for kind 4 because that branch returns the shared empty
                // state, not a subclass.
                return new androidx.customview.view.AbsSavedState[size];
            case 5:
                return new app.chip.ChipSavedState[size];
            case 6:
                return new app.card.CardSavedState[size];
            case 7:
                return new app.sheet.SheetSavedState[size];
            case 8:
                return new app.sheet.SheetBehaviorSavedState[size];
            case 9:
                return new SearchSavedState[size];
            case 10:
                return new ToolbarSavedState[size];
            case 11:
                return new app.fragment.FragmentSavedState[size];
            case 12:
                return new app.slider.SliderSavedState[size];
            case 13:
                return new app.tabs.TabsSavedState[size];
            default:
                return new app.toggle.ToggleSavedState[size];
        }
    }
}
