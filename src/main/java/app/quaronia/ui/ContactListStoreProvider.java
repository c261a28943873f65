package app.quaronia.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactListStoreProvider extends Lambda implements Function0 {
   public final int kind;
   public final ContactListFragment owner;

   public ContactListStoreProvider(ContactListFragment fragment, int i) {
      super(0);
      this.kind = i;
      this.owner = fragment;
   }

   // Hands out one of the host activity's view model parts, chosen by kind.
   @Override
   public final Object invoke() {
      // Kind 0 gives the store, 1 the creation extras, and every other value the factory.
      // requireActivity() is called afresh on each invoke.
      switch (kind) {
         case 0: return owner.requireActivity().getViewModelStore();
         case 1: return owner.requireActivity().getDefaultViewModelCreationExtras();
         default: return owner.requireActivity().getDefaultViewModelProviderFactory();
      }
   }
}
