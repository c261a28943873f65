/*
 * Wraps a Kotlin Function1 so it can serve as a LiveData Observer, passing each onChanged value
 * straight to the wrapped function. Equality and hash code follow the wrapped function, so two
 * adapters around the same function count as the same observer.
 */
package app.quaronia.ui;

import androidx.lifecycle.Observer;

import app.dashboard.CampaignCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
   public final Function1 source;
   /**
    * kind is stored and switched on, but every case of each switch returns the same value, so it
    * changes no result.
    */
   public final int kind;
   public ObserverAdapter(int kind, Function1 source) {
      this.kind = kind;
      this.source = source;
   }


   @Override
   public final void onChanged(Object value) {
      // The function's return value is dropped.
      source.invoke(value);
   }


   @Override
   public final boolean equals(Object other) {
      switch (kind) {
         // An adapter equals another object only if that object is both an Observer and a
         // FunctionAdapter whose delegate equals source. kind is not compared, so adapters of
         // different kinds around one function are equal.
         case 0: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 1: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 2: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 3: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 4: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 5: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         case 6: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
         default: return other instanceof Observer && other instanceof FunctionAdapter ? source.equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
      }
   }


   @Override
   public final int hashCode() {
      switch (kind) {
         // Hashing source matches equals, so equal adapters get equal hash codes, as hash-based
         // collections require.
         case 0: return source.hashCode();
         case 1: return source.hashCode();
         case 2: return source.hashCode();
         case 3: return source.hashCode();
         case 4: return source.hashCode();
         case 5: return source.hashCode();
         case 6: return source.hashCode();
         default: return source.hashCode();
      }
   }

   @Override
   public final Function1 getFunctionDelegate() {
      switch (kind) {
         case 0: return source;
         case 1: return source;
         case 2: return source;
         case 3: return source;
         case 4: return source;
         case 5: return source;
         case 6: return source;
         default: return source;
      }
   }
}
