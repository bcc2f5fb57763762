/*
 * Acts as a Kotlin function reference to FragmentQrStaticBinding.inflate. Given an inflater, a
 * parent and an attach flag, it inflates the layout, adds it to the parent if asked, then looks up
 * four ImageViews and three TextViews by id in turn. When all seven are found it builds the
 * binding, with the root cast to NestedScrollView. The first view not found stops the lookups and
 * raises a NullPointerException naming that view's resource.
 */
package home.ui;

import app.ui.binding.FragmentQrStaticBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBindings;

/**
 * Inflates the static QR fragment layout and binds its views.
 */
public final class QrStaticBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared single instance. The arity 3 and the name and signature strings describe the
     * referenced inflate method.
     */
    public static final QrStaticBindingFactory INSTANCE = new QrStaticBindingFactory(3, FragmentQrStaticBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/qram/databinding/FragmentQrStaticBinding;", 0);

    public QrStaticBindingFactory(int arity, Class owner, String str, String str2, int i) {
        super(arity, owner, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj, Object view, Object p2) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) view;
        // Unboxing throws NullPointerException if p2 is null.
        boolean attachToParent = (Boolean) p2;
        // Inflating with false returns the inflated root rather than the parent; the root is added
        // to the parent by hand below when requested.
        View root = inflater.inflate(2131558491, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Id of the view looked up last, reported when it is missing.
        int id = 2131362177;
        // Each lookup runs only if the one before it succeeded, and id is set just before it, so
        // on failure id holds the first view that was not found.
        ImageView image1 = (ImageView) ViewBindings.findChildViewById(root, 2131362177);
        if (image1 != null) {
            id = 2131362189;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(root, 2131362189);
            if (image2 != null) {
                id = 2131362190;
                ImageView image3 = (ImageView) ViewBindings.findChildViewById(root, 2131362190);
                if (image3 != null) {
                    id = 2131362191;
                    ImageView image4 = (ImageView) ViewBindings.findChildViewById(root, 2131362191);
                    if (image4 != null) {
                        id = 2131362569;
                        TextView text1 = (TextView) ViewBindings.findChildViewById(root, 2131362569);
                        if (text1 != null) {
                            id = 2131362576;
                            TextView text2 = (TextView) ViewBindings.findChildViewById(root, 2131362576);
                            if (text2 != null) {
                                id = 2131362584;
                                TextView text3 = (TextView) ViewBindings.findChildViewById(root, 2131362584);
                                if (text3 != null) {
                                    // The cast assumes the layout's root is a NestedScrollView;
                                    // any other root type throws ClassCastException.
                                    return new FragmentQrStaticBinding((NestedScrollView) root, image1, image2, image3,
                                            image4, text1, text2, text3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name, in which
        // case that exception is thrown instead of the NullPointerException below.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
