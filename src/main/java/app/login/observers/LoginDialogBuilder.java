/*
 * One Function0 whose id picks one of six actions for the login fragment. Id 0 hands a
 * LoginRequestTask to collectWhenStarted with state STARTED, 1 returns a ViewModelOwner for the
 * fragment, 2 finishes the activity, 3 dispatches a navigation action, and 4 opens
 * RegisterWebViewActivity. Any other id builds and shows the language dialog, wires its two rows
 * to LanguageSelectAction ids 0 and 1, and marks the rows' icons from the fragment's current
 * language.
 */
package app.login.observers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.login.login.FragmentLogin;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;

import app.util.AppUtils;

public final class LoginDialogBuilder implements kotlin.jvm.functions.Function0 {
   /**
    * Fixed at construction; values outside 0 to 4 all fall into the language-dialog branch.
    */
   public final int id;
   public final FragmentLogin fragment;

   public LoginDialogBuilder(FragmentLogin fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            Lifecycle.State state = Lifecycle.State.STARTED;
            LoginRequestTask task = new LoginRequestTask(this.fragment, null, 0);
            this.fragment.collectWhenStarted(state, task);
            return kotlin.Unit.INSTANCE;
         case 1:
            // Unlike every other branch, this one returns a value instead of Unit.
            return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(this.fragment, this.fragment);
         case 2:
            this.fragment.requireActivity().finish();
            return kotlin.Unit.INSTANCE;
         case 3:
            // An action-only direction carries no arguments, so only the action ID reaches
            // dispatchAction.
            androidx.navigation.ActionOnlyNavDirections action = new androidx.navigation.ActionOnlyNavDirections(2131361881);
            this.fragment.dispatchAction(action);
            return kotlin.Unit.INSTANCE;
         case 4:
            Context context = this.fragment.requireActivity();
            Intent intent = new Intent(context, RegisterWebViewActivity.class);
            intent.setFlags(67108864);
            // The register screen is launched from the fragment's activity, with the given flag
            // set on the intent.
            context.startActivity(intent, null);
            return kotlin.Unit.INSTANCE;
         default:
            // 语言选择对话框
            LayoutInflater layoutInflater = this.fragment.getLayoutInflater();

            View view = layoutInflater.inflate(2131558452, null, false);
            // viewId follows the child being looked up and is reassigned before each lookup, so if
            // a lookup returns null the exception at the end names that missing view.
            int viewId = 2131362175;
            ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362175);
            LinearLayout linearLayout3;
            if (imageView != null) {
               viewId = 2131362179;
               ImageView imageView1 = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362179);
               if (imageView1 != null) {
                  viewId = 2131362229;
                  LinearLayout linearLayout1 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362229);
                  if (linearLayout1 != null) {
                     viewId = 2131362235;
                     LinearLayout linearLayout2 = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362235);
                     if (linearLayout2 != null) {
                        // All four children exist at this point, and the root view itself is the
                        // LinearLayout used as the dialog content.
                        linearLayout3 = (LinearLayout)view;
                        com.google.android.material.dialog.MaterialAlertDialogBuilder styledDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.fragment.requireContext());
                        styledDialogBuilder.setView(linearLayout3);
                        androidx.appcompat.app.AlertDialog dialog = styledDialogBuilder.create();
                        Window window = dialog.getWindow();
                        // getWindow may return null, so the background and the animation style are
                        // applied only when a window exists; both are set before show.
                        if (window != null) {
                           window.setBackgroundDrawableResource(2131231011);
                        }

                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                           WindowManager.LayoutParams layoutParams = window2.getAttributes();
                           if (layoutParams != null) {
                              layoutParams.windowAnimations = 2132017396;
                           }
                        }

                        // linearLayout1 maps to LanguageSelectAction id 0 ("en") and linearLayout2
                        // to id 1 ("in"). Both share this dialog, so a click on either row
                        // dismisses it.
                        AppUtils.setClickAction(linearLayout1, new LanguageSelectAction(this.fragment, dialog, 0));
                        AppUtils.setClickAction(linearLayout2, new LanguageSelectAction(this.fragment, dialog, 1));
                        String lang = this.fragment.language;
                        // Two drawables mark the rows. For "en", imageView gets 2131230883 and
                        // imageView1 gets 2131230831. "in" swaps them. Any other value, including
                        // null, which areEqual handles, gives imageView 2131230831 and imageView1
                        // 2131230883, the same result as "in".
                        if (kotlin.jvm.internal.Intrinsics.areEqual(lang, "en")) {
                           LoginViewModel viewModel = this.fragment.getViewModel();
                           Drawable drawable = this.fragment.getViewModel().getDrawable(2131230883);
                           viewModel.viewHelper.setIcon(imageView, drawable);
                           LoginViewModel viewModel1 = this.fragment.getViewModel();
                           Drawable drawable1 = this.fragment.getViewModel().getDrawable(2131230831);
                           viewModel1.viewHelper.setIcon(imageView1, drawable1);
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(lang, "in")) {
                           LoginViewModel viewModel = this.fragment.getViewModel();
                           Drawable drawable = this.fragment.getViewModel().getDrawable(2131230883);
                           viewModel.viewHelper.setIcon(imageView1, drawable);
                           LoginViewModel viewModel1 = this.fragment.getViewModel();
                           Drawable drawable1 = this.fragment.getViewModel().getDrawable(2131230831);
                           viewModel1.viewHelper.setIcon(imageView, drawable1);
                        } else {
                           LoginViewModel viewModel = this.fragment.getViewModel();
                           Drawable drawable = this.fragment.getViewModel().getDrawable(2131230831);
                           viewModel.viewHelper.setIcon(imageView, drawable);
                           LoginViewModel viewModel1 = this.fragment.getViewModel();
                           Drawable drawable1 = this.fragment.getViewModel().getDrawable(2131230883);
                           viewModel1.viewHelper.setIcon(imageView1, drawable1);
                        }

                        try {
                           // Exceptions from show are caught and only printed, so invoke still
                           // returns Unit when the dialog cannot be displayed.
                           dialog.show();
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        return kotlin.Unit.INSTANCE;
                     }
                  }
               }
            }

            // Reached only when one of the four lookups failed; the resource name of viewId
            // identifies that view in the NullPointerException.
            String fqn = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(fqn));
      }
   }
}
