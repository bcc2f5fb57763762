package feature.dialog.datefilter;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.b0_2;

import com.nornetia.qram.feature.dialog.BottomDateDialogFilter;

import t5.a_2;

import u5.i_2;
import u5.j_2;

// Supplies values from the hosting activity by kind: its ViewModel store (0),
// another of its ViewModel values (1) or its default ViewModel provider factory (others).
public final class ActivityViewModelSource extends j_2 implements a_2 {
    public final int kind;
    public final BottomDateDialogFilter fragment;

    public ActivityViewModelSource(BottomDateDialogFilter bottomDateDialogFilter, int kind) {

        super(0);
        this.kind = kind;
        this.fragment = bottomDateDialogFilter;
    }

    @Override
    public final Object c() {
        // Each call goes to K() again and nothing is cached, so every kind reflects the activity
        // at the time of the call.
        switch (this.kind) {
            case 0:
                b0_2 viewModelStore = this.fragment.K().e();
                i_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.K().d();
            default:
                Z_2 factory = this.fragment.K().j();
                return factory;
        }
    }
}
