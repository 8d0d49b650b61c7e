package com.renronor.ane.lib.localstore

/**
 * @ClassName LocalStore
 * Entry point of the local stores: one store per type, built by StoreFactory on first use and
 * reused afterwards.
 **/
object LocalStore {

    private val factory = StoreFactory()
    private val stores = HashMap<StoreTypes, ILocalStore>()

    /**
     * 获取对应类型的存储
     */
    @JvmStatic
    fun get(types: StoreTypes): ILocalStore {
        synchronized(stores) {
            return stores.getOrPut(types) { factory.createStore(types) }
        }
    }
}
