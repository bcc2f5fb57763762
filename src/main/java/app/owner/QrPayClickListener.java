/*
 * Saves the tapped outlet as the current selection in the outlet repository's preference store and
 * then leaves the owner screen. The row's adapter gives the fragment, and the fragment's presenter
 * reaches the repository's cache data source. The outlet is mapped to its response form and stored
 * as JSON, its status is stored beside it, and only then does the screen navigate up.
 */
package app.owner;

import android.view.View;

import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.response.OutletList;
import com.nornetia.qram.feature.owner.OwnerFragment;

import app.prefs.PreferenceStore;
import data.outlet.OutletRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;
import recycler.RecyclerAdapter;

/**
 * Click on an owner's outlet row (the outlet case of the shared row click listener): the outlet
 * becomes the selected one ("outlet data" and "mid status data"), then the screen is left.
 */
public final class QrPayClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerAdapter fragmentHolder;
    public final Object item;

    public QrPayClickListener(RecyclerAdapter fragmentHolder, Object item, int type) {
        this.type = type;
        this.fragmentHolder = fragmentHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OwnerOutletAdapter adapter = (OwnerOutletAdapter) this.fragmentHolder;
        OutletList outlet = (OutletList) this.item;
        OwnerFragment fragment = adapter.fragment;
        // The cache data source is cast to the repository implementation to reach its Gson
        // instance and its preference store.
        OutletRepositoryImpl cache = (OutletRepositoryImpl) fragment.getViewModel().repository.homeRepository.cacheDataSource;
        OutletListResponse response = MapperExtensionKt.mapToEncryptedData(outlet);
        PreferenceStore preferences = cache.preferenceHelper;
        preferences.setString("outlet data", cache.gson.toJson(response));
        String status = outlet.getStatus();
        // A null status throws here, after "outlet data" has been written but before "mid status
        // data" is, and the screen is not left.
        Intrinsics.checkNotNullParameter(status, "data");
        preferences.setString("mid status data", status);
        fragment.navigateUp();
    }
}
