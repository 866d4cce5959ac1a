/*
 * Inflates a fixed form layout and checks that every required child view exists before returning a
 * binding. inflate looks up each id in a fixed order and updates missingId before every lookup.
 * The first lookup that returns null therefore leaves missingId naming that view, and the method
 * throws a NullPointerException carrying its resource name. When all lookups succeed, the root is
 * cast to ConstraintLayout and the found views go to the private constructor. Callers reach the
 * root through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.AppHelpers;

public final class FormLayoutBinding {
   public final TextView caption;
   public final Button positiveButton;
   /**
    * Root of the inflated layout, returned by getRoot; inflate passes no parent, so the caller
    * attaches it.
    */
   private final ConstraintLayout rootView;
   public final Button negativeButton;
   public final ImageView icon;
   public final AutoCompleteTextView autoCompleteField;
   public final Button actionButton;

   private FormLayoutBinding(
   		ConstraintLayout rootView,
   		TextView caption,
   		Button positiveButton,
   		Button negativeButton,
   		ImageView icon,
   		EditText firstInput,
   		TextView label,
   		ConstraintLayout inputContainer,
   		AutoCompleteTextView autoCompleteField,
   		EditText secondInput,
   		EditText thirdInput,
   		Button actionButton) {
      this.rootView = rootView;
      this.caption = caption;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.icon = icon;
      this.autoCompleteField = autoCompleteField;
      this.actionButton = actionButton;
   }

   public static FormLayoutBinding inflate(LayoutInflater inflater) {
      // The layout is inflated with no parent, so the layout parameters on its root in the XML are
      // not applied until the caller adds the view to a parent.
      View view = inflater.inflate(2131558440, null, false);
      // missingId holds the id of the lookup in progress; it must be set before each lookup so
      // that the error names the right view.
      int missingId = 2131361925;
      // Each result is cast to the expected widget class; a view of another class under that id
      // throws ClassCastException instead of reaching the missing-view error.
      TextView caption = (TextView)AppHelpers.findViewByIdRecursive(2131361925, view);
      if(caption != null) {
         missingId = 2131362036;
         Button positiveButton = (Button)AppHelpers.findViewByIdRecursive(2131362036, view);
         if(positiveButton != null) {
            missingId = 2131362037;
            Button negativeButton = (Button)AppHelpers.findViewByIdRecursive(2131362037, view);
            if(negativeButton != null) {
               missingId = 2131362042;
               ImageView icon = (ImageView)AppHelpers.findViewByIdRecursive(2131362042, view);
               if(icon != null) {
                  missingId = 2131362076;
                  EditText firstInput = (EditText)AppHelpers.findViewByIdRecursive(2131362076, view);
                  if(firstInput != null) {
                     missingId = 2131362077;
                     // Some views, like this one, must exist but are not kept; a missing one still
                     // aborts with its own id.
                     if((TextView)AppHelpers.findViewByIdRecursive(2131362077, view) != null) {
                        missingId = 2131362132;
                        TextView label = (TextView)AppHelpers.findViewByIdRecursive(2131362132, view);
                        if(label != null) {
                           missingId = 2131362133;
                           ConstraintLayout inputContainer = (ConstraintLayout)AppHelpers.findViewByIdRecursive(2131362133, view);
                           if(inputContainer != null) {
                              missingId = 2131362134;
                              AutoCompleteTextView autoCompleteField = (AutoCompleteTextView)AppHelpers.findViewByIdRecursive(2131362134, view);
                              if(autoCompleteField != null) {
                                 missingId = 2131362152;
                                 EditText secondInput = (EditText)AppHelpers.findViewByIdRecursive(2131362152, view);
                                 if(secondInput != null) {
                                    missingId = 2131362153;
                                    if((TextView)AppHelpers.findViewByIdRecursive(2131362153, view) != null) {
                                       missingId = 2131362176;
                                       if((TextView)AppHelpers.findViewByIdRecursive(2131362176, view) != null) {
                                          missingId = 2131362215;
                                          EditText thirdInput = (EditText)AppHelpers.findViewByIdRecursive(2131362215, view);
                                          if(thirdInput != null) {
                                             missingId = 2131362216;
                                             if((TextView)AppHelpers.findViewByIdRecursive(2131362216, view) != null) {
                                                missingId = 2131362447;
                                                Button actionButton = (Button)AppHelpers.findViewByIdRecursive(2131362447, view);
                                                if(actionButton != null) {
                                                   missingId = 2131362610;
                                                   if((TextView)AppHelpers.findViewByIdRecursive(2131362610, view) != null) {
                                                      // Reached only when all sixteen lookups returned
                                                      // non-null; the cast requires the layout root to be
                                                      // a ConstraintLayout.
                                                      return new FormLayoutBinding((ConstraintLayout)view, caption, positiveButton, negativeButton, icon, firstInput, label, inputContainer, autoCompleteField, secondInput, thirdInput, actionButton);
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
      }

      // Example: if the negative button is absent, missingId was set to 2131362037 just before its
      // lookup, so the message names that resource. getResourceName gives it in package:type/entry
      // form.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public ConstraintLayout getRoot() {
      // Returns the inflated root; the form does not appear until the caller adds this to a parent
      // or sets it as content.
      return this.rootView;
   }
}
