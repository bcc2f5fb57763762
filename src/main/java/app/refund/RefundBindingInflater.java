/*
 * Builds the refund-process view binding by inflating a layout resource without attaching it,
 * adding it to the parent only when asked, then looking up seven child views by id in a fixed
 * order. If every lookup succeeds, the root and five of the found views go into
 * FragmentRefundProcessBinding. The first id that is not found ends the search and is reported by
 * its resource name in a NullPointerException.
 */
package app.refund;

import app.ui.binding.FragmentRefundProcessBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RefundBindingInflater
    extends FunctionReferenceImpl
    implements Function3 {

  /**
   * The single instance callers use; arity 3 matches the inflater, parent and attach flag that
   * invoke unpacks.
   */
  public static final RefundBindingInflater INSTANCE = new RefundBindingInflater(
      3, FragmentRefundProcessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/nornetia/qram/databinding/FragmentRefundProcessBinding;", 0);

  public RefundBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater inflater = (LayoutInflater) p0;
    ViewGroup parent = (ViewGroup) p1;
    boolean attachToParent = (Boolean) p2;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // The view is never attached by inflate itself; when attachToParent is true, parent must be
    // non-null or addView below throws.
    View view = inflater.inflate(2131558495, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Tracks the view id that is checked, so a missing one can be reported.
    int missingId = 2131361972;
    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131361972);
    if (imageButton != null) {
      missingId = 2131361980;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361980);
      if (linearLayout != null) {
        missingId = 2131362377;
        // This lookup and the last one only check that the view exists; their views are not passed
        // to the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131362377) != null) {
          missingId = 2131362534;
          TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362534);
          if (textView != null) {
            missingId = 2131362538;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362538);
            if (textView2 != null) {
              missingId = 2131362602;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362602);
              if (textView3 != null) {
                missingId = 2131362613;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362613) != null) {
                  return new FragmentRefundProcessBinding(
                      (RelativeLayout) view, imageButton, linearLayout, textView, textView2, textView3);
                }
              }
            }
          }
        }
      }
    }
    // missingId holds the id of the first lookup that returned null; for example, if the
    // LinearLayout is absent it is still 2131361980 here.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
