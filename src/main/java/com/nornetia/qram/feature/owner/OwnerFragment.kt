/*
 * Lists outlets that arrive as a JSON string in the navigation arguments. initView builds an
 * OwnerOutletAdapter from the presenter's resource provider, view helper and current outlet name,
 * and attaches it to a vertical list. It then decodes passedData with Gson into a List<OutletList>
 * and hands the list to the adapter. Three header views get click actions, and onDestroyView
 * clears the list's adapter before calling the superclass.
 */
package com.nornetia.qram.feature.owner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornetia.qram.core.domain.model.response.OutletList
import databinding.OwnerBinding
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.Lifecycle
import extensions.setVerticalLinearLayout
import app.fragment.BaseBindingFragment2
import app.owner.OwnerArgsProvider
import app.owner.OwnerBindingInflater
import app.owner.OwnerClickHandler
import app.owner.OwnerFragmentArgs
import app.owner.OwnerOutletAdapter
import app.owner.OwnerPresenter as OwnerViewModel
import app.owner.OwnerStateCollector
import app.util.AppUtils

class OwnerFragment: BaseBindingFragment2<OwnerBinding>() {
    /**
     * The arguments are read into OwnerFragmentArgs only when viewModelDelegate.value is first
     * accessed in initView.
     */
    private val viewModelDelegate = NavArgsLazy(OwnerFragmentArgs::class) { OwnerArgsProvider(this,2).invoke() as android.os.Bundle }
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ownerAdapter: OwnerOutletAdapter
    private val lazyHelper = lazy(LazyThreadSafetyMode.NONE, OwnerArgsProvider(this,0))

    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) { get<OwnerViewModel> { parametersOf(this) } }
    /**
     * The Gson instance comes from the selector-1 provider and is cast to Gson where it is used.
     */
    private val lazyGson = lazy(LazyThreadSafetyMode.NONE, OwnerArgsProvider(this,1))
    override fun setupUi() {
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OwnerBinding {
        return OwnerBindingInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> OwnerBinding
    }

    override fun initView() {
        val resourceProvider = getViewModel().resourceProvider
        // An empty name is used when the LiveData has no value yet or its name is null.
        val agency = getViewModel().outletsLiveData.value?.name ?: ""
        ownerAdapter = OwnerOutletAdapter(this, resourceProvider, agency,getViewModel().viewHelper)


        with(requireBinding()) {
           AppUtils.setClickAction(owner, OwnerClickHandler(this@OwnerFragment,0))
           AppUtils.setClickAction(agencies, OwnerClickHandler(this@OwnerFragment,2))
           AppUtils.setClickAction(ownersBalance, OwnerClickHandler(this@OwnerFragment,3))
            listOwnerAgencyNormal.setVerticalLinearLayout()
            listOwnerAgencyNormal.setAdapter(ownerAdapter)

        }
        val gson = lazyGson.value as Gson
        val outletsJson: String = viewModelDelegate.value.passedData
        // The anonymous TypeToken subclass keeps the generic type List<OutletList> at runtime.
        // With a plain List class, Gson would build maps instead of OutletList objects.
        val type = object : TypeToken<List<OutletList>>() {}.type
        // Malformed JSON in passedData makes fromJson throw JsonSyntaxException here, before
        // setItems runs.
        val outlets: List<OutletList> = gson.fromJson(outletsJson, type)
        ownerAdapter.setItems(outlets)

    }

    fun getViewModel(): OwnerViewModel {
        // support function untuk get view model
        return lazyViewModel.value as OwnerViewModel
    }
    /**
     * The adapter is cleared while requireBinding() can still reach the list, ahead of
     * super.onDestroyView().
     */
    override fun onDestroyView() {
        with(requireBinding()) {
            listOwnerAgencyNormal.adapter = null
        }
        super.onDestroyView()
    }

    /** The back arrow leaves the outlet list. */
    fun navigateBack() = navigateUp()

    /** Runs the owner load job once the view reaches state. */
    fun launchOnState(state: Lifecycle.State, collector: OwnerStateCollector) = viewLifecycleScoped(state, collector)
}
