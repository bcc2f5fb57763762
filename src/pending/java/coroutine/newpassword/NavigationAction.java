package coroutine.newpassword;

import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import h5.k_2;

/**
 * Variant 0 goes back, 1 navigates to a fixed destination id, and any other value returns the
 * result of N1.a_2.B for the fragment.
 */
public final class NavigationAction implements t5.a_2 {
    public final int variant;
    public final FragmentChangePassNew fragment;

    public NavigationAction(FragmentChangePassNew fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        int i = this.variant;
        k_2 unit = k_2.a;
        FragmentChangePassNew fragment2 = this.fragment;
        switch (i) {
            case 0:
                fragment2.goBack();
                return unit;
            case 1:
                i0.a_2 navigation = new i0.a_2(2131361876);
                fragment2.getClass();
                fragment2.navigate(navigation);
                return unit;
            default:
                return N1.a_2.B(fragment2);
        }
    }
}
