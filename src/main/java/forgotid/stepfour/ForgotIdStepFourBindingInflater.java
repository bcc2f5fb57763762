/*
 * Implements the inflate reference for the step-four binding as a three-argument function. It
 * inflates one layout, optionally adds it to the parent, then looks up twenty required child views
 * in a fixed order. The first lookup that returns null ends the chain, and the method throws a
 * NullPointerException naming that view's resource. If every view is found, the root and eighteen
 * of the views go into a new FragmentForgotIdStepFourBinding. INSTANCE is the single shared object
 * of this function.
 */
package forgotid.stepfour;

import app.ui.binding.FragmentForgotIdStepFourBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotIdStepFourBindingInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * Arity 3 matches invoke's three parameters. The owner, name and signature strings describe the
    * referenced method for Kotlin reflection and the reference's text, and invoke never reads
    * them.
    */
   public static final ForgotIdStepFourBindingInflater INSTANCE = new ForgotIdStepFourBindingInflater(3, FragmentForgotIdStepFourBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentForgotIdStepFourBinding;", 0);

   public ForgotIdStepFourBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      // Arguments arrive untyped. Other types fail with ClassCastException, and a null third
      // argument fails on unboxing.
      LayoutInflater inflater = (LayoutInflater)p0;
      ViewGroup parent = (ViewGroup)p1;
      boolean attachToParent = (Boolean)p2;
      // Only the inflater is null-checked. parent may be null when attachToParent is false,
      // because inflate accepts a null root when not attaching.
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflating unattached and adding the view by hand below gives the same tree as passing
      // true. The difference is that root stays the inflated view instead of the parent that
      // inflate returns when attaching.
      View root = inflater.inflate(2131558467, parent, false);
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      // Id of the first view that could not be found.
      int index;
      // Each lookup runs only if the previous one succeeded, so at most one missing view is
      // reported: the first one in this order.
      Button button = (Button)ViewBindings.findChildViewById(root, 2131361958);
      if (button != null) {
         Button button1 = (Button)ViewBindings.findChildViewById(root, 2131361959);
         if (button1 != null) {
            Button button2 = (Button)ViewBindings.findChildViewById(root, 2131361960);
            if (button2 != null) {
               Button button3 = (Button)ViewBindings.findChildViewById(root, 2131361961);
               if (button3 != null) {
                  Button button4 = (Button)ViewBindings.findChildViewById(root, 2131361962);
                  if (button4 != null) {
                     Button button5 = (Button)ViewBindings.findChildViewById(root, 2131361963);
                     if (button5 != null) {
                        Button button6 = (Button)ViewBindings.findChildViewById(root, 2131361964);
                        if (button6 != null) {
                           Button button7 = (Button)ViewBindings.findChildViewById(root, 2131361965);
                           if (button7 != null) {
                              Button button8 = (Button)ViewBindings.findChildViewById(root, 2131361966);
                              if (button8 != null) {
                                 Button button9 = (Button)ViewBindings.findChildViewById(root, 2131361967);
                                 if (button9 != null) {
                                    // The view types are cast, not checked. A view with the right
                                    // id but another class throws ClassCastException instead of
                                    // the missing-view exception.
                                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, 2131361968);
                                    if (imageView != null) {
                                       ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(root, 2131361978);
                                       if (imageView1 != null) {
                                          ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(root, 2131362174);
                                          if (imageView2 != null) {
                                             // layout and title must exist for the binding to be
                                             // built, yet neither is passed to the constructor
                                             // below.
                                             RelativeLayout layout = (RelativeLayout)ViewBindings.findChildViewById(root, 2131362377);
                                             if (layout != null) {
                                                TextView title = (TextView)ViewBindings.findChildViewById(root, 2131362494);
                                                if (title != null) {
                                                   TextView textView = (TextView)ViewBindings.findChildViewById(root, 2131362495);
                                                   if (textView != null) {
                                                      TextView textView1 = (TextView)ViewBindings.findChildViewById(root, 2131362496);
                                                      if (textView1 != null) {
                                                         ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(root, 2131362531);
                                                         if (imageView3 != null) {
                                                            // Example: if every earlier view exists but this
                                                            // lookup returns null, index is set to this same id,
                                                            // and the throw at the end names its resource.
                                                            EditText editText = (EditText)ViewBindings.findChildViewById(root, 2131362583);
                                                            if (editText != null) {
                                                               TextView textView2 = (TextView)ViewBindings.findChildViewById(root, 2131362616);
                                                               if (textView2 != null) {
                                                                  // The root is cast to NestedScrollView, so the top
                                                                  // view of the inflated layout must be of that type.
                                                                  return new FragmentForgotIdStepFourBinding((NestedScrollView)root, button, button1, button2, button3, button4, button5, button6, button7, button8, button9, imageView, imageView1, imageView2, textView, textView1, imageView3, editText, textView2);
                                                               }

                                                               // Each else branch records the id whose lookup
                                                               // failed at that depth, mirroring the order of the
                                                               // lookups above.
                                                               index = 2131362616;
                                                            } else {
                                                               index = 2131362583;
                                                            }
                                                         } else {
                                                            index = 2131362531;
                                                         }
                                                      } else {
                                                         index = 2131362496;
                                                      }
                                                   } else {
                                                      index = 2131362495;
                                                   }
                                                } else {
                                                   index = 2131362494;
                                                }
                                             } else {
                                                index = 2131362377;
                                             }
                                          } else {
                                             index = 2131362174;
                                          }
                                       } else {
                                          index = 2131361978;
                                       }
                                    } else {
                                       index = 2131361968;
                                    }
                                 } else {
                                    index = 2131361967;
                                 }
                              } else {
                                 index = 2131361966;
                              }
                           } else {
                              index = 2131361965;
                           }
                        } else {
                           index = 2131361964;
                        }
                     } else {
                        index = 2131361963;
                     }
                  } else {
                     index = 2131361962;
                  }
               } else {
                  index = 2131361961;
               }
            } else {
               index = 2131361960;
            }
         } else {
            index = 2131361959;
         }
      } else {
         index = 2131361958;
      }

      // getResourceName turns the id into its full resource name for the message. It throws
      // Resources.NotFoundException instead if the id has no name.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(index)));
   }
}
