/*
 * Acts as a one-argument Kotlin callback for CallDispositionDialogFragment, with its behavior
 * chosen by variant. Variant 0 takes the loaded disposition list, fills the fragment's
 * dispositionDropdown with a SectionedArrayAdapter and attaches an ItemClickListener that writes
 * the picked entry into the shared ObjectRef. Any other variant takes a number string and submits
 * whatever that ObjectRef holds at that moment. The two variants meet only through the ObjectRef
 * passed to both.
 */
package app.quaronia.ui;

import android.content.Context;

import app.adapters.SectionedArrayAdapter;
import app.binding.CallFragmentBinding;

import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import java.util.List;

import dispositions.Disposition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class DispositionListCallback implements Function1 {
    public final int variant;
    public final CallDispositionDialogFragment this$0;
    public final ObjectRef $selectedDisposition;

    public DispositionListCallback(CallDispositionDialogFragment callDispositionDialogFragment, ObjectRef selectedDisposition, int variant) {
        this.variant = variant;
        this.this$0 = callDispositionDialogFragment;
        this.$selectedDisposition = selectedDisposition;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    // The adapter and the click listener get the same list instance, so a click
                    // position indexes the entry the adapter showed.
                    List dispositionList = (List) o;
                    CallDispositionDialogFragment fragment = this.this$0;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ObjectRef selectedDisposition = this.$selectedDisposition;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNull(dispositionList);
                    SectionedArrayAdapter adapter = new SectionedArrayAdapter(context, dispositionList, null);
                    CallFragmentBinding binding = fragment.binding;
                    // The fragment's binding is a lateinit property. Reading it before it is set
                    // throws UninitializedPropertyAccessException, so the throw null after it is
                    // never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SectionedMaterialAutoCompleteTextView) binding.dispositionDropdown).setAdapter(adapter);
                    CallFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemClickListener listener = new ItemClickListener(dispositionList, fragment, selectedDisposition, 0);
                    ((SectionedMaterialAutoCompleteTextView) currentBinding.dispositionDropdown).setOnItemClickListener(listener);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String number = (String) o;
                    CallDispositionDialogFragment fragment = this.this$0;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ObjectRef selectedDisposition = this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(selectedDisposition, "$selectedDisposition");
                    Intrinsics.checkNotNullParameter(number, "number");
                    // The element is whatever the variant-0 item listener last stored, or the
                    // ObjectRef's starting value if nothing was picked; the flag 1 and the number
                    // pass through unchanged.
                    fragment.submitDisposition((Disposition) selectedDisposition.element, 1, number);
                    return Unit.INSTANCE;
                }
        }
    }
}
