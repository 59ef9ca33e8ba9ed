package com.solnevik.healthcheck.page.recipe

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.bean.AddRecipeRecordRequestBody
import com.solnevik.healthcheck.bean.AddRecipeRequestBody
import com.solnevik.healthcheck.bean.MealMultiItem
import com.solnevik.healthcheck.bean.RecipeMenuDayFoodChild
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeCalendarActivity {


    // add drink food record
    class AddDrinkRecordCoroutine(
        private val mealName: String,
        private val bean: RecipeMenuDayFoodChild,
        private val user: User,
        private val activity: RecipeCalendarActivity,
        private val position: Int,
        private val childPosition: Int,
    ){
        suspend fun run() {
            // The three main meal names map to 0, 1 and 2. Any other name, including an empty one,
            // maps to 3.
            val mealType = when(mealName){
                "早餐"->{0}
                "午餐"->{1}
                "晚餐"->{2}
                else->{3}
            }
            val addRecipeRecordRequestBody = AddRecipeRecordRequestBody(bean.foodid,bean.foodName,bean.weight,
                bean.calory,bean.fat,bean.protein,bean.carbohydrate,bean.fiberDietary,bean.natrium,bean.cholesterol)
            // Each call sends exactly one record, wrapped in a one-element list.
            val addRecipeRequestBody = AddRecipeRequestBody(user.id,mealType,activity.paramId,activity.selectedDate, mutableListOf(addRecipeRecordRequestBody))
            activity.showHud(true)
            val response: ApiResponse<Int> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.addMenuDrinkRecord(addRecipeRequestBody)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Network and parsing failures come back as a response, not an exception, so
                    // callers must check `returnCodeValue`.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // `cancel()` cancels this `withContext` scope, so the call ends with
                    // `CancellationException` and `result` is never handed back.
                    cancel()
                }
                result
            }
            activity.showHud(false)
            if(response.returnCode == "SUCCESS"){
                BusUtils.post("refresh_food_show")
                val drinkId = response.data
                if (drinkId!=null){
                    //赋值返回的drinkId
                    (activity.proxyGetMealAdapter().getItem(position) as MealMultiItem?)?.apply {
                        // This must match the `mealType` rule. Main meals keep their children in
                        // `food`, all other names in `plusFood`.
                        if(mealName=="午餐"||mealName=="早餐"||mealName=="晚餐"){
                            // `?.` only guards null lists. An out-of-range `childPosition` still
                            // throws.
                            food?.foodList?.get(childPosition)?.drinkId = drinkId
                        }else{
                            plusFood?.foodList?.get(childPosition)?.drinkId = drinkId
                        }
                    }
                    activity.proxyGetMealAdapter().notifyDataSetChanged()
                    //更新更新一键食材状态
                    activity.proxyUpdateOneKeyRecord()
                }
            }
        }
    }

    // add one time drink food record
    class AddOneTimeDrinkRecordRequest(private val listBody: List<OneTimeAddRecipeRecordRequestBody>){
        suspend fun run(): ApiResponse<List<Int>> {
            return withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.addOneTimeDrinkRecord(listBody)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // `cancel()` cancels this scope, so `run()` throws `CancellationException`
                    // instead of returning `result`.
                    cancel()
                }
                result
            }
        }
    }

    // del drink food record
    class DelDrinkRecordCoroutine(
        private val bean: RecipeMenuDayFoodChild,
        private val activity: RecipeCalendarActivity,
        private val position: Int,
        private val mealName: String,
        private val childPosition: Int
    ){
        suspend fun run(){
            val response: ApiResponse<String> = withContext(Dispatchers.IO) {
                val result = try {
                    // The `!!` throws when the item has no `drinkId`, but it sits inside the
                    // `try`, so that case becomes an error response rather than a crash.
                    ApiStore.apiGateway.delDrinkRecord(bean.drinkId!!, 0)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // `cancel()` makes `withContext` throw `CancellationException`, so none of the
                    // response handling below runs.
                    cancel()
                }
                result
            }

            if (response.returnCode == "SUCCESS") {
                BusUtils.post("refresh_food_show")
                // The local `drinkId` is cleared only when the server returns data with its
                // success code.
                if(response.data!=null) {
                    (activity.proxyGetMealAdapter().getItem(position) as MealMultiItem?)?.apply {
                        if(mealName=="午餐"||mealName=="早餐"||mealName=="晚餐"){
                            food?.foodList?.get(childPosition)?.drinkId = null
                        }else{
                            plusFood?.foodList?.get(childPosition)?.drinkId = null
                        }
                    }
                    activity.proxyGetMealAdapter().notifyDataSetChanged()
                    activity.proxyUpdateOneKeyRecord()
                }
            } else {
                ToastUtils.showShort("删除失败，请检查网络设置！")
            }
        }
    }

}
