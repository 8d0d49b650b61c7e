/*
 * Declares Retrofit suspend endpoints that each POST an untyped map as the request body and get
 * back either a department list or a page of colleagues wrapped in ResponseX. Callers obtain an
 * implementation through the companion get() and must call these methods from a coroutine.
 */
package com.alvito.baifude.mod.getcolleague.api

import com.alvito.baifude.mod.getcolleague.bean.ColleaguePageBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.POST

interface GetCollApi {

    /**
     * Returns one page of users for the departments named in the request map; the map is
     * serialized as the body exactly as given.
     */
    @POST("/care/front/thankCard/queryAllUserByDepartments")
    suspend fun queryAllUserByDepartments(@Body request: HashMap<String, Any?>): ResponseX<ColleaguePageBean>

    /**
     * 获取所有员工
     */
    @POST("/care/front/thankCard/queryAllUser")
    suspend fun queryAllUser(@Body request: HashMap<String, Any?>): ResponseX<ColleaguePageBean>

    /**
     * 获取上一级部门
     */
    @POST("/care/front/thankCard/queryUpDepartments")
    suspend fun queryUpDepartments(@Body request: HashMap<String, Any?>): ResponseX<ArrayList<DepartmentBean>>

    /**
     * 获取下一级部门
     */
    @POST("/care/front/thankCard/querySubDepartments")
    suspend fun querySubDepartments(@Body request: HashMap<String, Any?>): ResponseX<ArrayList<DepartmentBean>>

    /**
     * 获取当前部门下的员工
     */
    @POST("/care/front/thankCard/queryUserByDepartment")
    suspend fun queryUserByDepartment(@Body request: HashMap<String, Any?>): ResponseX<ColleaguePageBean>

    companion object {
        // Creates a new proxy from the shared Retrofit instance on every call; the result is not
        // cached here.
        fun get(): GetCollApi {
            return RetrofitFactory.get().getRetrofit().create(GetCollApi::class.java)
        }
    }
}
