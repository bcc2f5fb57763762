/*
 * Turns a LayoutInflater, an optional parent and an attach flag into a DetailTransactionBinding,
 * exposed as a shared three-argument Kotlin function reference. invoke inflates one layout
 * resource and, if asked, adds the result to the parent. It then looks up each required child by
 * resource id in a fixed chain, where each lookup runs only if the previous one found its view.
 * Before each lookup the id being sought is stored in missingId. The first failure therefore
 * leaves that id behind, control drops out of the chain, and the method throws a
 * NullPointerException naming the resource.
 */
package app.capture;

import app.ui.binding.DetailTransactionBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extending FunctionReferenceImpl gives the object the callable-reference metadata (arity, owner
 * class, name and signature) that Kotlin uses for reflection, toString and comparing references.
 * Implementing Function3 makes it callable through the generic three-argument invoke, so every
 * argument arrives as Object and must be cast.
 */
public final class FragmentDetailTransactionBindingInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * One shared instance is enough because invoke keeps no fields and stores nothing between
    * calls. The arity of 3 matches the three parameters in the signature string: a LayoutInflater,
    * a ViewGroup and a boolean, which is the order in which invoke casts its arguments.
    */
   public static final FragmentDetailTransactionBindingInflater INSTANCE = new FragmentDetailTransactionBindingInflater(3, DetailTransactionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentDetailTransactionBinding;", 0);

   /**
    * Only forwards the reference metadata to FunctionReferenceImpl. Nothing is checked here, so
    * the values passed must agree with each other, as they do for INSTANCE.
    */
   public FragmentDetailTransactionBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   // Inflates the layout and binds every required child view; throws if one of them is missing.
   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      // An argument of the wrong type fails with ClassCastException before any inflation happens.
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      // The parent may be null, because it is only dereferenced below when attachToParent is true.
      ViewGroup parent = (ViewGroup)parentArg;
      // Unboxing means a null third argument throws NullPointerException at this line, so callers
      // must pass a real Boolean.
      boolean attachToParent = (Boolean)attachArg;
      // Only the inflater is checked; a null inflater throws with p0 in the message.
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // attachToRoot is false here, so the returned view is the inflated layout root itself rather
      // than the parent. A given parent still supplies layout parameters for that root, and
      // attaching is done by hand just below.
      View root = inflater.inflate(2131558462, parent, false);
      // The root is added before any child lookup runs. If a required view then turns out to be
      // missing, the exception leaves the root already attached to the parent. Passing true with a
      // null parent throws NullPointerException from addView.
      if (attachToParent) {
         parent.addView(root);
      }

      // missingId holds the id of the lookup about to run. Starting it at the first id means a
      // failure on the very first lookup still reports the right resource.
      int missingId = 2131361981;
      // findChildViewById searches the views under root, not root itself, and returns the first
      // match in the order of root's direct children. It returns null when root is not a
      // ViewGroup, in which case the chain stops at this first lookup. Casting a null result is
      // harmless, but a found view of another class throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, 2131361981);
      if (linearLayout != null) {
         // Worked case: if root has no view with 2131362171, missingId is set to that id here and
         // the next line's lookup returns null. The if then fails, control falls out of every
         // enclosing block to the end of invoke, and the NullPointerException names the resource
         // for 2131362171.
         missingId = 2131362171;
         ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(root, 2131362171);
         // Every later lookup sits inside this block, so once this button is missing nothing
         // further is searched.
         if (imageButton != null) {
            missingId = 2131362195;
            ImageButton imageButton2 = (ImageButton)ViewBindings.findChildViewById(root, 2131362195);
            if (imageButton2 != null) {
               missingId = 2131362196;
               // The ImageView cast also accepts ImageView subclasses at this id, ImageButton
               // included, since ImageButton extends ImageView.
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, 2131362196);
               if (imageView != null) {
                  missingId = 2131362197;
                  ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(root, 2131362197);
                  if (imageView2 != null) {
                     missingId = 2131362236;
                     // Like the first one, this linear layout must both be present and have the
                     // right type for the chain to go on.
                     LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(root, 2131362236);
                     if (linearLayout2 != null) {
                        missingId = 2131362237;
                        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(root, 2131362237);
                        if (linearLayout3 != null) {
                           // The root cast runs only after the first seven lookups succeed. If the
                           // layout root is not a NestedScrollView, this throws ClassCastException
                           // instead of the missing-view NullPointerException, even though every
                           // child so far was found.
                           NestedScrollView rootView = (NestedScrollView)root;
                           missingId = 2131362377;
                           RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(root, 2131362377);
                           if (relativeLayout != null) {
                              missingId = 2131362406;
                              // NestedScrollView does not extend ScrollView. The view at this id
                              // must therefore be a ScrollView or a subclass of it; a
                              // NestedScrollView here would throw ClassCastException.
                              ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(root, 2131362406);
                              if (scrollView != null) {
                                 // Fifty-two TextView lookups follow, in six runs of ids that are
                                 // consecutive within each run. The TextView cast also accepts
                                 // subclasses such as Button and EditText, so switching one of
                                 // these views to such a widget in the layout needs no change
                                 // here.
                                 missingId = 2131362532;
                                 TextView textView1 = (TextView)ViewBindings.findChildViewById(root, 2131362532);
                                 if (textView1 != null) {
                                    // Each step inside the text-view runs is the same: record the
                                    // id, look it up, cast it, and continue only if the result is
                                    // non-null.
                                    missingId = 2131362533;
                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(root, 2131362533);
                                    if (textView2 != null) {
                                       missingId = 2131362534;
                                       TextView textView3 = (TextView)ViewBindings.findChildViewById(root, 2131362534);
                                       if (textView3 != null) {
                                          missingId = 2131362535;
                                          TextView textView4 = (TextView)ViewBindings.findChildViewById(root, 2131362535);
                                          if (textView4 != null) {
                                             // Each lookup walks root's children again from the
                                             // start, so the cost of one invoke grows with the
                                             // number of required views times the size of the view
                                             // tree.
                                             missingId = 2131362536;
                                             TextView textView5 = (TextView)ViewBindings.findChildViewById(root, 2131362536);
                                             if (textView5 != null) {
                                                missingId = 2131362537;
                                                TextView textView6 = (TextView)ViewBindings.findChildViewById(root, 2131362537);
                                                if (textView6 != null) {
                                                   missingId = 2131362538;
                                                   TextView textView7 = (TextView)ViewBindings.findChildViewById(root, 2131362538);
                                                   if (textView7 != null) {
                                                      missingId = 2131362539;
                                                      TextView textView8 = (TextView)ViewBindings.findChildViewById(root, 2131362539);
                                                      if (textView8 != null) {
                                                         missingId = 2131362540;
                                                         TextView textView9 = (TextView)ViewBindings.findChildViewById(root, 2131362540);
                                                         if (textView9 != null) {
                                                            missingId = 2131362541;
                                                            TextView textView10 = (TextView)ViewBindings.findChildViewById(root, 2131362541);
                                                            if (textView10 != null) {
                                                               // The ids jump here. Ids between the previous run
                                                               // and this one are not looked up, so views with
                                                               // those ids may be absent from the layout without
                                                               // causing an error.
                                                               missingId = 2131362554;
                                                               TextView textView11 = (TextView)ViewBindings.findChildViewById(root, 2131362554);
                                                               if (textView11 != null) {
                                                                  missingId = 2131362555;
                                                                  TextView textView12 = (TextView)ViewBindings.findChildViewById(root, 2131362555);
                                                                  if (textView12 != null) {
                                                                     missingId = 2131362556;
                                                                     TextView textView13 = (TextView)ViewBindings.findChildViewById(root, 2131362556);
                                                                     if (textView13 != null) {
                                                                        missingId = 2131362557;
                                                                        TextView textView14 = (TextView)ViewBindings.findChildViewById(root, 2131362557);
                                                                        if (textView14 != null) {
                                                                           missingId = 2131362558;
                                                                           TextView textView15 = (TextView)ViewBindings.findChildViewById(root, 2131362558);
                                                                           if (textView15 != null) {
                                                                              missingId = 2131362559;
                                                                              TextView textView16 = (TextView)ViewBindings.findChildViewById(root, 2131362559);
                                                                              if (textView16 != null) {
                                                                                 missingId = 2131362560;
                                                                                 TextView textView17 = (TextView)ViewBindings.findChildViewById(root, 2131362560);
                                                                                 if (textView17 != null) {
                                                                                    missingId = 2131362561;
                                                                                    TextView textView18 = (TextView)ViewBindings.findChildViewById(root, 2131362561);
                                                                                    if (textView18 != null) {
                                                                                       missingId = 2131362562;
                                                                                       TextView textView19 = (TextView)ViewBindings.findChildViewById(root, 2131362562);
                                                                                       if (textView19 != null) {
                                                                                          missingId = 2131362563;
                                                                                          TextView textView20 = (TextView)ViewBindings.findChildViewById(root, 2131362563);
                                                                                          if (textView20 != null) {
                                                                                             // When two views under root share an id, the one
                                                                                             // under the earliest direct child of root is taken.
                                                                                             // Duplicate ids in the layout therefore bind to the
                                                                                             // first match instead of failing.
                                                                                             missingId = 2131362564;
                                                                                             TextView textView21 = (TextView)ViewBindings.findChildViewById(root, 2131362564);
                                                                                             if (textView21 != null) {
                                                                                                missingId = 2131362565;
                                                                                                TextView textView22 = (TextView)ViewBindings.findChildViewById(root, 2131362565);
                                                                                                if (textView22 != null) {
                                                                                                   // This third run holds six text views. The ids along
                                                                                                   // the whole chain rise in numeric order, so the id
                                                                                                   // reported on failure is the lowest-numbered one
                                                                                                   // that is missing.
                                                                                                   missingId = 2131362586;
                                                                                                   TextView textView23 = (TextView)ViewBindings.findChildViewById(root, 2131362586);
                                                                                                   if (textView23 != null) {
                                                                                                      missingId = 2131362587;
                                                                                                      TextView textView24 = (TextView)ViewBindings.findChildViewById(root, 2131362587);
                                                                                                      if (textView24 != null) {
                                                                                                         missingId = 2131362588;
                                                                                                         TextView textView25 = (TextView)ViewBindings.findChildViewById(root, 2131362588);
                                                                                                         if (textView25 != null) {
                                                                                                            missingId = 2131362589;
                                                                                                            TextView textView26 = (TextView)ViewBindings.findChildViewById(root, 2131362589);
                                                                                                            if (textView26 != null) {
                                                                                                               missingId = 2131362590;
                                                                                                               TextView textView27 = (TextView)ViewBindings.findChildViewById(root, 2131362590);
                                                                                                               if (textView27 != null) {
                                                                                                                  missingId = 2131362591;
                                                                                                                  TextView textView28 = (TextView)ViewBindings.findChildViewById(root, 2131362591);
                                                                                                                  if (textView28 != null) {
                                                                                                                     // The fourth run holds eight text views and again
                                                                                                                     // skips the ids just before it.
                                                                                                                     missingId = 2131362594;
                                                                                                                     TextView textView29 = (TextView)ViewBindings.findChildViewById(root, 2131362594);
                                                                                                                     if (textView29 != null) {
                                                                                                                        missingId = 2131362595;
                                                                                                                        TextView textView30 = (TextView)ViewBindings.findChildViewById(root, 2131362595);
                                                                                                                        if (textView30 != null) {
                                                                                                                           missingId = 2131362596;
                                                                                                                           TextView textView31 = (TextView)ViewBindings.findChildViewById(root, 2131362596);
                                                                                                                           if (textView31 != null) {
                                                                                                                              missingId = 2131362597;
                                                                                                                              TextView textView32 = (TextView)ViewBindings.findChildViewById(root, 2131362597);
                                                                                                                              if (textView32 != null) {
                                                                                                                                 missingId = 2131362598;
                                                                                                                                 TextView textView33 = (TextView)ViewBindings.findChildViewById(root, 2131362598);
                                                                                                                                 if (textView33 != null) {
                                                                                                                                    missingId = 2131362599;
                                                                                                                                    TextView textView34 = (TextView)ViewBindings.findChildViewById(root, 2131362599);
                                                                                                                                    if (textView34 != null) {
                                                                                                                                       missingId = 2131362600;
                                                                                                                                       TextView textView35 = (TextView)ViewBindings.findChildViewById(root, 2131362600);
                                                                                                                                       if (textView35 != null) {
                                                                                                                                          missingId = 2131362601;
                                                                                                                                          TextView textView36 = (TextView)ViewBindings.findChildViewById(root, 2131362601);
                                                                                                                                          if (textView36 != null) {
                                                                                                                                             // The fifth run holds twelve text views, from
                                                                                                                                             // 2131362603 to 2131362614.
                                                                                                                                             missingId = 2131362603;
                                                                                                                                             TextView textView37 = (TextView)ViewBindings.findChildViewById(root, 2131362603);
                                                                                                                                             if (textView37 != null) {
                                                                                                                                                missingId = 2131362604;
                                                                                                                                                TextView textView38 = (TextView)ViewBindings.findChildViewById(root, 2131362604);
                                                                                                                                                if (textView38 != null) {
                                                                                                                                                   missingId = 2131362605;
                                                                                                                                                   TextView textView39 = (TextView)ViewBindings.findChildViewById(root, 2131362605);
                                                                                                                                                   if (textView39 != null) {
                                                                                                                                                      missingId = 2131362606;
                                                                                                                                                      TextView textView40 = (TextView)ViewBindings.findChildViewById(root, 2131362606);
                                                                                                                                                      if (textView40 != null) {
                                                                                                                                                         // To add a required view, insert its missingId
                                                                                                                                                         // assignment, lookup and null check at the matching
                                                                                                                                                         // depth, then pass the view to the constructor in
                                                                                                                                                         // the position the binding expects. Leaving out the
                                                                                                                                                         // assignment would make a failed new lookup report
                                                                                                                                                         // the id of the view before it.
                                                                                                                                                         missingId = 2131362607;
                                                                                                                                                         TextView textView41 = (TextView)ViewBindings.findChildViewById(root, 2131362607);
                                                                                                                                                         if (textView41 != null) {
                                                                                                                                                            missingId = 2131362608;
                                                                                                                                                            TextView textView42 = (TextView)ViewBindings.findChildViewById(root, 2131362608);
                                                                                                                                                            if (textView42 != null) {
                                                                                                                                                               missingId = 2131362609;
                                                                                                                                                               TextView textView43 = (TextView)ViewBindings.findChildViewById(root, 2131362609);
                                                                                                                                                               if (textView43 != null) {
                                                                                                                                                                  missingId = 2131362610;
                                                                                                                                                                  TextView textView44 = (TextView)ViewBindings.findChildViewById(root, 2131362610);
                                                                                                                                                                  if (textView44 != null) {
                                                                                                                                                                     missingId = 2131362611;
                                                                                                                                                                     TextView textView45 = (TextView)ViewBindings.findChildViewById(root, 2131362611);
                                                                                                                                                                     if (textView45 != null) {
                                                                                                                                                                        missingId = 2131362612;
                                                                                                                                                                        TextView textView46 = (TextView)ViewBindings.findChildViewById(root, 2131362612);
                                                                                                                                                                        if (textView46 != null) {
                                                                                                                                                                           missingId = 2131362613;
                                                                                                                                                                           TextView textView47 = (TextView)ViewBindings.findChildViewById(root, 2131362613);
                                                                                                                                                                           if (textView47 != null) {
                                                                                                                                                                              missingId = 2131362614;
                                                                                                                                                                              TextView textView48 = (TextView)ViewBindings.findChildViewById(root, 2131362614);
                                                                                                                                                                              if (textView48 != null) {
                                                                                                                                                                                 // The last text-view run covers four ids; 2131362627
                                                                                                                                                                                 // between them is not looked up.
                                                                                                                                                                                 missingId = 2131362625;
                                                                                                                                                                                 TextView textView49 = (TextView)ViewBindings.findChildViewById(root, 2131362625);
                                                                                                                                                                                 if (textView49 != null) {
                                                                                                                                                                                    missingId = 2131362626;
                                                                                                                                                                                    TextView textView50 = (TextView)ViewBindings.findChildViewById(root, 2131362626);
                                                                                                                                                                                    if (textView50 != null) {
                                                                                                                                                                                       missingId = 2131362628;
                                                                                                                                                                                       TextView textView51 = (TextView)ViewBindings.findChildViewById(root, 2131362628);
                                                                                                                                                                                       if (textView51 != null) {
                                                                                                                                                                                          missingId = 2131362629;
                                                                                                                                                                                          TextView textView52 = (TextView)ViewBindings.findChildViewById(root, 2131362629);
                                                                                                                                                                                          if (textView52 != null) {
                                                                                                                                                                                             // The last four lookups keep the plain View type, so
                                                                                                                                                                                             // no cast is applied and any widget class satisfies
                                                                                                                                                                                             // them; only presence is checked.
                                                                                                                                                                                             missingId = 2131362642;
                                                                                                                                                                                             View view1 = ViewBindings.findChildViewById(root, 2131362642);
                                                                                                                                                                                             if (view1 != null) {
                                                                                                                                                                                                missingId = 2131362643;
                                                                                                                                                                                                View view2 = ViewBindings.findChildViewById(root, 2131362643);
                                                                                                                                                                                                if (view2 != null) {
                                                                                                                                                                                                   missingId = 2131362644;
                                                                                                                                                                                                   View view3 = ViewBindings.findChildViewById(root, 2131362644);
                                                                                                                                                                                                   if (view3 != null) {
                                                                                                                                                                                                      missingId = 2131362645;
                                                                                                                                                                                                      View view4 = ViewBindings.findChildViewById(root, 2131362645);
                                                                                                                                                                                                      if (view4 != null) {
                                                                                                                                                                                                         // This line is reached only when all sixty-five
                                                                                                                                                                                                         // lookups found a view. The constructor takes the
                                                                                                                                                                                                         // root first and then the views by position, so the
                                                                                                                                                                                                         // argument order must match the binding's parameter
                                                                                                                                                                                                         // order. Swapping two views of the same type would
                                                                                                                                                                                                         // still compile and bind the wrong widget.
                                                                                                                                                                                                         return new DetailTransactionBinding(rootView, linearLayout, imageButton, imageButton2, linearLayout2, linearLayout3, relativeLayout, scrollView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, textView32, textView33, textView34, textView35, textView36, textView37, textView38, textView39, textView40, textView41, textView42, textView43, textView44, textView45, textView46, textView47, textView48, textView49, textView50, textView51, textView52, view1, view2, view3, view4);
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
      }

      // The id is resolved through root's resources to a name in package:type/entry form. An id
      // unknown to those resources makes getResourceName throw Resources.NotFoundException before
      // the message below is built.
      String resourceName = root.getResources().getResourceName(missingId);
      // For example, a missing first linear layout gives "Missing required view with ID: "
      // followed by the name resolved for 2131361981.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
