package app.di.modules;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/** The Koin parameters of a screen's presenter or view model: the screen itself. */
public final class ModuleArgument implements Function0<ParametersHolder> {
    public final ComponentCallbacks component;

    public ModuleArgument(ComponentCallbacks componentCallbacks) {
        this.component = componentCallbacks;
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(this.component);
    }
}
