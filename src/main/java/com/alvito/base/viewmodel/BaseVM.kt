/*
 * A base AndroidViewModel that keeps its data-binding model in liveData. The owning screen injects
 * a view callback and a click listener. VMFactory builds subclasses by reflection.
 */
package com.alvito.base.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvito.base.viewcallback.IBaseViewCallBack

abstract class BaseVM<M : BaseObservable>(var app: Application) : AndroidViewModel(app) {

    /**
     * getModel() runs here, during BaseVM construction and before any subclass property is
     * initialized, so overrides must not read subclass state.
     */
    var liveData: MutableLiveData<M> = MutableLiveData<M>().apply {
        value = getModel()
    }

    var context: Context = app.applicationContext

    abstract fun getModel(): M

    lateinit var viewCallback: IBaseViewCallBack


    lateinit var clickListener: View.OnClickListener


    fun setViewCallBck(callback: IBaseViewCallBack){
        this.viewCallback = callback

    }

    open fun getCallBack() : IBaseViewCallBack{
        return viewCallback
    }


    class VMFactory(val app: Application) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Needs a public constructor that takes only an Application, as EmptyVM has; otherwise
            // getConstructor throws NoSuchMethodException.
            return modelClass.getConstructor(Application::class.java).newInstance(app)
        }
    }

    fun onRetryBtnClick() {

    }


    fun onClick(v: View) {
        // Throws if clickListener was never assigned.
        clickListener.onClick(v)
    }
}
