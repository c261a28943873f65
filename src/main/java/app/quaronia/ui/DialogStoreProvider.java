package app.quaronia.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogStoreProvider extends Lambda implements Function0 {
   public final int kind;
   public final CallDispositionDialogFragment owner;

   public DialogStoreProvider(CallDispositionDialogFragment dialogFragment, int i) {
      super(0);
      this.kind = i;
      this.owner = dialogFragment;
   }

   // Hands out one of the host activity's view model parts, chosen by kind.
   @Override
   public final Object invoke() {
      // The constructor of CallDispositionDialogFragment passes kind 0 as the store, 1 as the
      // extras and 2 as the factory. Any value other than 0 or 1 gives the factory.
      switch (kind) {
         case 0: return owner.requireActivity().getViewModelStore();
         case 1: return owner.requireActivity().getDefaultViewModelCreationExtras();
         default: return owner.requireActivity().getDefaultViewModelProviderFactory();
      }
   }
}
