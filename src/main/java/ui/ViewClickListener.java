/*
 * Routes a view click by action. Action 0 finishes a RegisterWebViewActivity, 1 runs a stored
 * no-argument function, and any other value sends a one-time event through the MainActivity's
 * EventViewModel.
 */
package ui;

import android.view.View;

import app.main.EventViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.nornetia.qram.feature.main.MainActivity;
import com.nornetia.qram.feature.registerwebview.RegisterWebViewActivity;

import core.event.ConsumableEvent;

import kotlin.Unit;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                RegisterWebViewActivity registerWebViewActivity = (RegisterWebViewActivity) obj;
                int num = RegisterWebViewActivity.DEFAULT_CODE;
                registerWebViewActivity.finish();
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            default:
                ((EventViewModel) new ViewModelProvider((MainActivity) obj).get(EventViewModel.class)).eventLiveData.setValue(new ConsumableEvent(Unit.INSTANCE));
                return;
        }
    }
}
