/*
 * Shows a full-screen, non-cancelable dialog in which the user records a disposition for a
 * finished call and sends it to the server. The constructor sets up a lazily created
 * DialerViewModel taken from the host activity's store, so this dialog shares that instance with
 * the activity. onCreate picks the style, and onCreateDialog and onStart keep the dialog from
 * being cancelled. onCreateView fills binding and onViewCreated wires the observer and listeners,
 * so any method that reads binding must run after onCreateView. submitDisposition locks the
 * buttons and queues a save request through VolleySingleton, and resetButtons unlocks them.
 */
package app.quaronia.ui;

import com.obvezo.salesdialer.R;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

import app.binding.CallFragmentBinding;

import network.VolleySingleton;

import app.viewmodel.DialerViewModel;

import app.dialer.DialerCallbacks;

import app.dialer.DialerCheckedChangeListener;

import dispositions.Disposition;

import app.logging.AppLogger;

import app.ui.ClickDispatcher;

import app.ui.RefreshListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CallDispositionDialogFragment extends DialogFragment  {
   public final String callEndTime;
   public final String callId;
   public final DialerCallbacks listener;
   /**
    * Set only by onCreateView. Every method that reads it throws an uninitialized-property error
    * while it is still null.
    */
   public CallFragmentBinding binding;
   /**
    * Nothing is created until getViewModel() first calls getValue(). The providers then call
    * requireActivity(), which throws if the fragment is not attached.
    */
   public final ViewModelLazy viewModel;


   /**
    * Throws if callEndTime is null. callId and listener are stored as given, null included.
    */
   public CallDispositionDialogFragment(String callId, String callEndTime, DialerCallbacks listener) {
      Intrinsics.checkNotNullParameter(callEndTime, "callEndTime");
      this.callId = callId;
      this.callEndTime = callEndTime;
      this.listener = listener;
      Class viewModelClass = DialerViewModel.class;
      // The Kotlin class of DialerViewModel is the key under which the activity's store keeps its
      // single instance of this view model.
      KClass viewModelKey = Reflection.getOrCreateKotlinClass(viewModelClass);
      DialogStoreProvider store = new DialogStoreProvider(this, 0);
      DialogStoreProvider extras = new DialogStoreProvider(this, 1);
      DialogStoreProvider factory = new DialogStoreProvider(this, 2);
      // ViewModelLazy takes its providers in the order store, factory, extras. That puts the
      // kind-2 provider second and the kind-1 provider last, and swapping them would hand the
      // wrong object type to each slot.
      this.viewModel = new ViewModelLazy(viewModelKey, store, factory, extras);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Feature 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before the
      // dialog's content is set, which is why it is requested right after creation.
      dialog.requestWindowFeature(1);
      // Not cancelable, so the back key and outside touches do not dismiss it. onStart() sets this again
      // on every start.
      dialog.setCancelable(false);
      return dialog;
   }

   // Binds the layout's views and fails on the first one that is missing.
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with attachToRoot false, because the fragment machinery attaches the returned
      // view itself.
      View inflatedView = inflater.inflate(R.layout.fragment_call_disposition, container, false);
      // index always holds the id of the view being checked, so when a lookup fails the exception
      // names exactly that view. For example, if noteInput is absent, index is R.id.noteInput when
      // control falls through to the throw.
      int index = R.id.callAgainButton;
      MaterialButton callAgainButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.callAgainButton);
      if (callAgainButton != null) {
         index = R.id.noteInputLayout;
         // noteInputLayout, dispositionSelectLabel, dispositionSelectLayout, callRatingLabel,
         // dispositionDivider and dispositionTitle are only checked for presence and are not
         // stored in the binding.
         if (ViewBindings.findChildViewById(inflatedView, R.id.noteInputLayout) != null) {
            index = R.id.noteInput;
            TextInputEditText noteInput = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, R.id.noteInput);
            if (noteInput != null) {
               index = R.id.dispositionSelectLabel;
               if (ViewBindings.findChildViewById(inflatedView, R.id.dispositionSelectLabel) != null) {
                  index = R.id.dispositionSelect;
                  SectionedMaterialAutoCompleteTextView dispositionSelect = (SectionedMaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflatedView, R.id.dispositionSelect);
                  if (dispositionSelect != null) {
                     index = R.id.dispositionSelectLayout;
                     if (ViewBindings.findChildViewById(inflatedView, R.id.dispositionSelectLayout) != null) {
                        index = R.id.callRatingLabel;
                        if (ViewBindings.findChildViewById(inflatedView, R.id.callRatingLabel) != null) {
                           index = R.id.callRatingBar;
                           RatingBar callRatingBar = (RatingBar) ViewBindings.findChildViewById(inflatedView, R.id.callRatingBar);
                           if (callRatingBar != null) {
                              index = R.id.endDialingCheckBox;
                              MaterialCheckBox endDialingCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflatedView, R.id.endDialingCheckBox);
                              if (endDialingCheckBox != null) {
                                 index = R.id.dncCheckBox;
                                 MaterialCheckBox dncCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflatedView, R.id.dncCheckBox);
                                 if (dncCheckBox != null) {
                                    index = R.id.dispositionDivider;
                                    if (ViewBindings.findChildViewById(inflatedView, R.id.dispositionDivider) != null) {
                                       index = R.id.dispositionSaveProgress;
                                       LinearProgressIndicator dispositionSaveProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(inflatedView, R.id.dispositionSaveProgress);
                                       if (dispositionSaveProgress != null) {
                                          index = R.id.saveDispositionButton;
                                          MaterialButton saveDispositionButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.saveDispositionButton);
                                          if (saveDispositionButton != null) {
                                             index = R.id.followUpButton;
                                             MaterialButton followUpButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.followUpButton);
                                             if (followUpButton != null) {
                                                index = R.id.dispositionTitle;
                                                if (ViewBindings.findChildViewById(inflatedView, R.id.dispositionTitle) != null) {
                                                   // The inflated root is cast to ConstraintLayout, so
                                                   // a layout whose root is another type throws
                                                   // ClassCastException here.
                                                   ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
                                                   CallFragmentBinding binding = new CallFragmentBinding();
                                                   ((CallFragmentBinding)binding).callAgainButton = callAgainButton;
                                                   ((CallFragmentBinding)binding).noteEditText = noteInput;
                                                   ((CallFragmentBinding)binding).dispositionSelect = dispositionSelect;
                                                   ((CallFragmentBinding)binding).callRatingBar = callRatingBar;
                                                   ((CallFragmentBinding)binding).endDialingCheckBox = endDialingCheckBox;
                                                   ((CallFragmentBinding)binding).dncCheckBox = dncCheckBox;
                                                   ((CallFragmentBinding)binding).dispositionSaveProgress = dispositionSaveProgress;
                                                   ((CallFragmentBinding)binding).saveDispositionButton = saveDispositionButton;
                                                   ((CallFragmentBinding)binding).followUpButton = followUpButton;
                                                   // The root is stored after the nine child views, and
                                                   // linkNames() runs only once the binding is filled.
                                                   binding.rootView = rootLayout;
                                                   binding.linkNames();
                                                   // The fragment sees the binding only from this
                                                   // point. A failed lookup above throws before this
                                                   // line and leaves this.binding as it was.
                                                   this.binding = binding;
                                                   Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                   return rootLayout;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns index into a readable
      // resource name for the message.
      String missingId = "Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(index));
      throw new NullPointerException(missingId);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // One mutable holder is passed to the disposition-list callback and to both button
      // listeners, so a value one of them stores there is seen by the others.
      Ref.ObjectRef hasSelectedItemRef = new Ref.ObjectRef();
      DialerViewModel viewModel = getViewModel();
      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      DispositionListCallback dispositionListCallback = new DispositionListCallback(this, hasSelectedItemRef, 0);
      ObserverAdapter errors = new ObserverAdapter(0, dispositionListCallback);
      // The observer is tied to the view's lifecycle owner. It receives callDispositionsLive
      // updates only while the dialog's view is active and is removed when that view is destroyed.
      viewModel.callDispositionsLive.observe(viewLifecycleOwner, errors);
      // binding is read again before every use. If onCreateView() has not stored it, access throws an
      // uninitialized-property error rather than a plain NullPointerException.
      CallFragmentBinding binding = this.binding;
      if (binding != null) {
         DialerCheckedChangeListener dncChangeListener = new DialerCheckedChangeListener(this, 1);
         ((MaterialCheckBox)binding.dncCheckBox).setOnCheckedChangeListener(dncChangeListener);
         binding = this.binding;
         if (binding != null) {
            ClickDispatcher clickListener = new ClickDispatcher(this, 4);
            ((MaterialButton)binding.followUpButton).setOnClickListener(clickListener);
            binding = this.binding;
            if (binding != null) {
               // The note field is pre-filled from the view model's notesText. The view model is
               // scoped to the activity, so this value outlives any single dialog instance.
               String campaignName = getViewModel().notesText;
               ((TextInputEditText)binding.noteEditText).setText(campaignName);
               binding = this.binding;
               if (binding != null) {
                  // The save button gets kind 0 and the call-again button gets kind 1, and both
                  // receive the same shared holder.
                  ContactFieldMenuListener saveClickListener = new ContactFieldMenuListener(this, hasSelectedItemRef, 0);
                  ((MaterialButton)binding.saveDispositionButton).setOnClickListener(saveClickListener);
                  binding = this.binding;
                  if (binding != null) {
                     ContactFieldMenuListener cancelClickListener = new ContactFieldMenuListener(this, hasSelectedItemRef, 1);
                     ((MaterialButton)binding.callAgainButton).setOnClickListener(cancelClickListener);
                     return;
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   // Applies the dialog style and theme before the base creation runs.
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Level 2 is Log.VERBOSE. The logged style and theme are the values passed to setStyle
      // below, so change both together.
      if (android.util.Log.isLoggable("FragmentManager", 2)) {
         String fragmentManagerLog = "FragmentManager";
         int style = 2;
         int resId = R.style.AppDialogTheme;
         String log = "Setting style and theme for DialogFragment " + this + " to " + style + ", " + resId;
         android.util.Log.d(fragmentManagerLog, log);
      }

      // Style 2 is DialogFragment.STYLE_NO_FRAME. setStyle takes effect only if it is called
      // before the dialog is built, which is why it comes before super.onCreate.
      setStyle(2, R.style.AppDialogTheme);
      super.onCreate(savedInstanceState);
   }

   /**
    * Reverses the button changes made by submitDisposition: the save label goes back to
    * R.string.submit, and the save, call-again and follow-up buttons are enabled. Throws if called
    * before onCreateView has set binding.
    */
   public final void resetButtons() {
      CallFragmentBinding binding = this.binding;
      if (binding != null) {
         String defaultString = this.getString(R.string.submit);
         ((MaterialButton)binding.saveDispositionButton).setText(defaultString);
         binding = this.binding;
         if (binding != null) {
            ((MaterialButton)binding.saveDispositionButton).setEnabled(true);
            binding = this.binding;
            if (binding != null) {
               ((MaterialButton)binding.callAgainButton).setEnabled(true);
               binding = this.binding;
               if (binding != null) {
                  ((MaterialButton)binding.followUpButton).setEnabled(true);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   /**
    * Creates the view model on the first call through the activity's store and factory, and
    * returns the same instance on every later call.
    */
   public final DialerViewModel getViewModel() {
      return (DialerViewModel) viewModel.getValue();
   }

   /**
    * Puts the dialog into a busy state before the request is queued, so the user cannot submit
    * again while it runs. The save label becomes R.string.submitting, all three buttons are
    * disabled and the progress bar is shown.
    */
   public final void submitDisposition(Disposition disposition, int callAgain, String callId) {
      CallFragmentBinding binding = this.binding;
      if (binding != null) {
         String defaultString = this.getString(R.string.submitting);
         ((MaterialButton)binding.saveDispositionButton).setText(defaultString);
         binding = this.binding;
         if (binding != null) {
            ((MaterialButton)binding.saveDispositionButton).setEnabled(false);
            binding = this.binding;
            if (binding != null) {
               ((MaterialButton)binding.callAgainButton).setEnabled(false);
               binding = this.binding;
               if (binding != null) {
                  ((MaterialButton)binding.followUpButton).setEnabled(false);
                  binding = this.binding;
                  if (binding != null) {
                     ((LinearProgressIndicator)binding.dispositionSaveProgress).setVisibility(View.VISIBLE);
                     // The callId parameter, not the field, reaches the handler. Both callAgain and
                     // callId are passed through unchanged.
                     ResponseHandler responseHandler = new ResponseHandler(this, callAgain, callId);
                     RefreshListener errorCallback = new RefreshListener(this, 6);
                     // The request receives this fragment, the disposition and callAgain, plus the
                     // success and error callbacks.
                     SaveDispositionRequest saveDispositionRequest = new SaveDispositionRequest(this, disposition, callAgain, responseHandler, errorCallback);
                     // requireContext() throws if the fragment is detached. The call returns at
                     // once, and the outcome arrives later through responseHandler or
                     // errorCallback.
                     VolleySingleton.instance.get(this.requireContext()).enqueue(saveDispositionRequest);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Each resume writes the class name to AppLogger.
      String logTag = "CallDispositionDialogFragment";
      AppLogger.log(logTag);
   }

   @Override
   public final void onStart() {
      // Runs after super.onStart(). Cancelable is set again and the window is sized to MATCH_PARENT (-1)
      // in both directions.
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      // getDialog() is read again because it can be null, and then the window sizing below is
      // skipped.
      dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         // A dialog with no window is left unsized.
         if (window != null) {
            int matchParent = -1;
            window.setLayout(matchParent, matchParent);
         }
      }
   }

}
