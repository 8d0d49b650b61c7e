/*
 * Builds an ILocalStore for a StoreTypes value: MMKV gives an MMKVStore, and SP gives an SPStore.
 */
package com.renronor.ane.lib.localstore

import com.renronor.ane.lib.localstore.mmkv.MMKVStore
import com.renronor.ane.lib.localstore.sp.SPStore

/**
 * @ClassName StoreFactory
 **/
class StoreFactory {
    /**
     * Creates a new store object on every call, and nothing is cached.
     */
    fun createStore(types: StoreTypes):ILocalStore{
        val store:ILocalStore = when(types){
            StoreTypes.MMKV ->{
                MMKVStore()
            }
            StoreTypes.SP ->{
                SPStore()
            }
            else ->{
                MMKVStore()
            }
        }
        return store

    }
}
