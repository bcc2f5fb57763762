/*
 * Wraps one of six HomeFragment actions as a no-argument Kotlin function, chosen by the actionId
 * given at construction and switched on each time invoke() runs. Ids 0 and 1 return Koin parameter
 * holders carrying the fragment. Ids 2 to 4 post one-shot ConsumableEvents to the presenter's
 * LiveData. Id 5 resets paging and relaunches the refresh coroutine, and any other id starts the
 * launcher home screen.
 */
package app.home.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nornetia.qram.feature.home.HomeFragment;

import core.event.ConsumableEvent;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentAction implements Function0 {

	public final int actionId;

	public final HomeFragment fragment;

	public HomeFragmentAction(HomeFragment fragment, int action) {
		this.actionId = action;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {

		switch (actionId) {
			case 0:
				return ParametersHolderKt.parametersOf(fragment);
			case 1:
				return ParametersHolderKt.parametersOf(fragment);
			case 2:
				final HomeFragment homeFragment = fragment;
				final HomePresenter viewModel = homeFragment.getPresenter();
				viewModel.mutableOutletDetail.setValue(new ConsumableEvent(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 3:
				final HomeFragment cg3 = fragment;
				final HomePresenter vm3 = cg3.getPresenter();
				vm3.mutableTransactionSummary.setValue(new ConsumableEvent(Unit.INSTANCE));
				return Unit.INSTANCE;
			case 4:
				final HomeFragment cg4 = fragment;
				final HomePresenter vm4 = cg4.getPresenter();
				// The outlet list cached by the home use case is serialised with the fragment's
				// lazily created Gson, so observers of mutableOutletList receive a JSON string
				// rather than objects.
				final String json = ((Gson) ((Lazy) cg4.dashboardLazy).getValue())
						.toJson(cg4.getPresenter().homeUseCase.getCachedOutletList());
				final String data = json;
				vm4.mutableOutletList.setValue(new ConsumableEvent(data));
				return Unit.INSTANCE;
			case 5:
				final HomeFragment cg5 = fragment;
				// Dropping pendingItems and setting currentPage back to 1 before launching makes
				// the refresh start again from the first page instead of adding to rows already
				// held.
				cg5.pendingItems.clear();
				cg5.currentPage = 1;

				HomeRefreshCoroutine coroutine = new HomeRefreshCoroutine(cg5, null, 7);
				cg5.launchCollect(Lifecycle.State.STARTED, coroutine);

				return Unit.INSTANCE;
			default:
				final HomeFragment homeFragment6 = fragment;
				Context context = homeFragment6.requireActivity();

				// Go to home screen directly
				final Intent homeIntent = new Intent("android.intent.action.MAIN");
				homeIntent.addCategory("android.intent.category.HOME");
				homeIntent.setFlags(268435456);
				context.startActivity(homeIntent);

				return Unit.INSTANCE;
		}
	}
}
