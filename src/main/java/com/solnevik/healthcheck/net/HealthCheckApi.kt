/*
 * Declares the HTTP contract that Retrofit turns into a client for a backend that stores blood
 * sugar, blood pressure, sport, drink, weight and meal-plan records and also serves users, menus,
 * foods, drugs, self-tests and payments. Each suspend method maps to one relative endpoint.
 * Retrofit builds the request from the annotations: it appends @Query arguments in parameter
 * order, sends @Body objects through the converter the Retrofit instance was built with, and
 * assembles @Part arguments into a multipart form. Every method returns ApiResponse around its
 * payload, and several endpoints are reached by more than one method, each sending a different
 * subset of parameters. The interface holds no state; the base URL, converters and shared headers
 * come from the Retrofit builder that creates the implementation.
 */
package com.solnevik.healthcheck.net

import com.solnevik.healthcheck.bean.ActiveAppRsp
import com.solnevik.healthcheck.bean.AddCustomSportBody
import com.solnevik.healthcheck.bean.AddDrinkRecordBody
import com.solnevik.healthcheck.bean.AddDrinkRecordRequest
import com.solnevik.healthcheck.bean.AddDrinkWaterRequest
import com.solnevik.healthcheck.bean.AddRecipeRequestBody
import com.solnevik.healthcheck.bean.AddRecordSportBody
import com.solnevik.healthcheck.bean.AddWeightRequest
import com.solnevik.healthcheck.bean.BasicConfig
import com.solnevik.healthcheck.bean.ChangeMealRangeV106Req
import com.solnevik.healthcheck.bean.ChangeUserRecordRsp
import com.solnevik.healthcheck.bean.CifAd
import com.solnevik.healthcheck.bean.CommonFoodResult
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.ConfigStatic
import com.solnevik.healthcheck.bean.CookBookResponse
import com.solnevik.healthcheck.bean.DelWeightRequest
import com.solnevik.healthcheck.bean.DeviceInfo
import com.solnevik.healthcheck.bean.DiscoverGuideList
import com.solnevik.healthcheck.bean.DiscoverHtml
import com.solnevik.healthcheck.bean.DrinkWaterRecord
import com.solnevik.healthcheck.bean.DrugAndTypeResponse
import com.solnevik.healthcheck.bean.DrugInfo
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.FoodRumor
import com.solnevik.healthcheck.bean.GetDrinkRecord
import com.solnevik.healthcheck.bean.GetMenusRsp
import com.solnevik.healthcheck.bean.GetOrderDetailRsp
import com.solnevik.healthcheck.bean.GetSportLabelsRsp
import com.solnevik.healthcheck.bean.LoginBackBody
import com.solnevik.healthcheck.bean.MakeOrderRsp
import com.solnevik.healthcheck.bean.MemberProduct
import com.solnevik.healthcheck.bean.MenuFeedbackBody
import com.solnevik.healthcheck.bean.MenuInfo
import com.solnevik.healthcheck.bean.MenuMainData
import com.solnevik.healthcheck.bean.ModelInfoBody
import com.solnevik.healthcheck.bean.NutrientRange
import com.solnevik.healthcheck.bean.NutritionSortBody
import com.solnevik.healthcheck.bean.PersonProfile
import com.solnevik.healthcheck.bean.PicBasicInfo
import com.solnevik.healthcheck.bean.PlanFood
import com.solnevik.healthcheck.bean.PressureAnalysis
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.bean.PressureSevenResp
import com.solnevik.healthcheck.bean.ProgressPlanFood
import com.solnevik.healthcheck.bean.RandomDailyQuestionBean
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.bean.RecipeMenuDayDetail
import com.solnevik.healthcheck.bean.RecipeMenuDayMeal
import com.solnevik.healthcheck.bean.RecipeMenuSurvey
import com.solnevik.healthcheck.bean.RecordPageData
import com.solnevik.healthcheck.bean.SelfTest
import com.solnevik.healthcheck.bean.SelfTestDetail
import com.solnevik.healthcheck.bean.SelfTestRequestBody
import com.solnevik.healthcheck.bean.SelfTestResult
import com.solnevik.healthcheck.bean.SportDetail
import com.solnevik.healthcheck.bean.SportRecord
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.SugarMonitors
import com.solnevik.healthcheck.bean.SugarSevenResp
import com.solnevik.healthcheck.bean.TagRules
import com.solnevik.healthcheck.bean.UserScore
import com.solnevik.healthcheck.bean.WeightRecord
import com.solnevik.healthcheck.bean.getPressureRecordResponse
import com.solnevik.healthcheck.bean.getSugarRecordResponse
import com.solnevik.healthcheck.store.User
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every method is a suspend function, so it must be called from a coroutine. With a plain return
 * type like ApiResponse, Retrofit throws HttpException for a non-2xx status and IOException for a
 * transport failure instead of returning a value. Callers therefore need both a try/catch and a
 * check of the unwrapped ApiResponse.
 */
interface HealthCheckApi {
    @GET("recordApi/getLatestDayRecord")
    suspend fun getRecordPage(@Query("uid") uid: Int): ApiResponse<RecordPageData>

    @GET("recordApi/getLatestDayRecord105")
    suspend fun getRecordPageNew(
        @Query("uid") uid: Int,
        @Query("recordPointIndex") recordPointIndex: String?,
        @Query("upRecordPointIndex") upRecordPointIndex: String,
        @Query("downRecordPointIndex") downRecordPointIndex: String,
        @Query("timeStamp") timeStamp: Long,
        @Query("weekDay") weekDay: String
    ): ApiResponse<RecordPageData>

    @GET("foodApi/getOneRandomFoodBank")
    suspend fun getOneRandomFoodBank(): ApiResponse<List<FoodBean>>

    @GET("foodApi/getOneRandomDailyQuestion")
    suspend fun getOneRandomDailyQuestion(): ApiResponse<RandomDailyQuestionBean>

    @GET("fig/getTagRules")
    suspend fun getTagRules(): ApiResponse<TagRules>

    @GET("menuApi/getFirstPageMenus")
    suspend fun getFirstPageMenus(): ApiResponse<List<RecipeMenu>>

    @GET("recordApi/sevenDaySugarRecord")
    suspend fun getSevenDaySugarRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<SugarSevenResp>

    /**
     * Posts the same SugarBody as uploadSugarBodyV106 but to a different path, and this endpoint
     * answers with a String payload.
     */
    @POST("recordApi/sugarRecord")
    suspend fun uploadSugarBody(@Body body: SugarBody): ApiResponse<String>

    /**
     * Takes the same body as uploadSugarBody, but the server answers with a Float. Callers pick
     * this variant when they need a numeric result back from the upload.
     */
    @POST("recordApi/sugarRecordV106")
    suspend fun uploadSugarBodyV106(@Body body: SugarBody): ApiResponse<Float>

    /**
     * Returns one SugarBody rather than a list, so the payload is a single record for the user.
     */
    @GET("recordApi/sugarLastTimeRecord")
    suspend fun getSugarLastTimeRecord(
        @Query("uid") uid: Int
    ): ApiResponse<SugarBody>

    /**
     * timeStamp is sent as a plain decimal Long, and the server decides which day it falls in. The
     * result is a list, so a day with no readings should arrive as an empty list, not as an error.
     */
    @GET("recordApi/todaySugarRecord")
    suspend fun todaySugarRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<List<SugarBody>>

    @GET("recordApi/sevenDayPressureRecord")
    suspend fun getSevenDayPressureRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<PressureSevenResp>

    /**
     * The same path as getRecordPressure. The backend tells upload and fetch apart only by HTTP
     * method, so changing the annotation verb on either one would hit the other operation.
     */
    @POST("recordApi/pressureRecord")
    suspend fun uploadPressureBody(@Body body: PressureBody): ApiResponse<String>

    @GET("recordApi/todayPressureRecord")
    suspend fun todayPressureRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<List<PressureBody>>

    @GET("recordApi/getPressureAnalysis")
    suspend fun getPressureAnalysis(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<PressureAnalysis>

    /**
     * Takes no arguments, so the response depends only on the server and any headers added by the
     * client.
     */
    @GET("fig/getAds")
    suspend fun getCifAds(): ApiResponse<List<CifAd>>

    /**
     * Looks the user up by uniqueCode in the query string. getUserByUnique reaches the user
     * through a posted ModelInfoBody instead.
     */
    @GET("userApi/getUser")
    suspend fun getUser(@Query("uniqueCode") uniqueCode: String): ApiResponse<User>

    /**
     * changeHeight, changeGender, changeGenderAndWeight, changeBirthday, changeFlag,
     * changeNickName, changeBasic and changeLabourIntensity all call userApi/changeBasicInfo. Each
     * sends only the parameters it declares, so the server sees a partial update. For example,
     * changeHeight(7, "172") produces changeBasicInfo?uid=7&height=172 with no gender, weight or
     * other fields.
     */
    @GET("userApi/changeBasicInfo")
    suspend fun changeHeight(
        @Query("uid") uid: Int,
        @Query("height") height: String
    ): ApiResponse<User>

    @GET("userApi/changeBasicInfo")
    suspend fun changeGender(
        @Query("uid") uid: Int,
        @Query("gender") gender: Int
    ): ApiResponse<User>

    /**
     * Sends gender and weight together in one request, so both change in a single round trip
     * rather than through two separate calls.
     */
    @GET("userApi/changeBasicInfo")
    suspend fun changeGenderAndWeight(
        @Query("uid") uid: Int,
        @Query("gender") gender: Int,
        @Query("weight") weight: String
    ): ApiResponse<User>

    @GET("userApi/changeBasicInfo")
    suspend fun changeBirthday(
        @Query("uid") uid: Int,
        @Query("birthday") birthday: String
    ): ApiResponse<User>

    /**
     * All three flags are required Strings. Each call therefore always sends all three values
     * together, even when the caller means to change only one.
     */
    @GET("userApi/changeBasicInfo")
    suspend fun changeFlag(
        @Query("uid") uid: Int,
        @Query("pressureFlag") pressureFlag: String,//高血压标识
        @Query("sugarFlag") sugarFlag: String,//高血糖标识
        @Query("fatFlag") fatFlag: String//高血脂标识
    ): ApiResponse<User>

    /**
     * Uses the same two query names that getRecordPageNew sends, upRecordPointIndex and
     * downRecordPointIndex, and returns only a String payload.
     */
    @GET("userApi/changeRecordPointIndex")
    suspend fun changeRecordPointIndex(
        @Query("uid") uid: Int,
        @Query("upRecordPointIndex") upRecordPointIndex: String,
        @Query("downRecordPointIndex") downRecordPointIndex: String
    ): ApiResponse<String>

    /**
     * The GET counterpart of uploadPressureBody on recordApi/pressureRecord. getRecordSugar pairs
     * with uploadSugarBody on recordApi/sugarRecord in the same way.
     */
    @GET("recordApi/pressureRecord")
    suspend fun getRecordPressure(
        @Query("uid") uid: Int,
    ): ApiResponse<List<getPressureRecordResponse>>

    @GET("recordApi/sugarRecord")
    suspend fun getRecordSugar(
        @Query("uid") uid: Int,
    ): ApiResponse<List<getSugarRecordResponse>>

    @GET("recordApi/getBySportTypeId")
    suspend fun getBySportId(
        @Query("sportTypeId") sportTypeId: Int,
        @Query("uid") uid: Int,
    ): ApiResponse<List<SportDetail>>

    /**
     * The whole list is serialized as one request body, so a single call records several sport
     * entries at once.
     */
    @POST("recordApi/addSportRecord")
    suspend fun addSportRecord(
        @Body body: List<AddRecordSportBody>
    ): ApiResponse<String>

    /**
     * Both adding and changing go to one endpoint, and the reply is a User rather than a record.
     * Callers get the updated user state back from the write.
     */
    @POST("recordApi/addOrChangeWeightRecord")
    suspend fun addWeightRecord(
        @Body body: AddWeightRequest
    ): ApiResponse<User>

    @POST("recordApi/delWeightRecord")
    suspend fun delWeightRecord(
        @Body body: DelWeightRequest
    ): ApiResponse<String>

    @POST("discoverApi/uploadSelfTestResult")
    suspend fun uploadSelfTestResult(
        @Body body: SelfTestRequestBody
    ): ApiResponse<SelfTestResult>

    /**
     * Pages by pageNum alone. The page size is fixed by the server, so the client stops paging by
     * looking at the returned list.
     */
    @GET("recordApi/getWeightHistory")
    suspend fun getWeightList(
        @Query("uid") uid: Int,
        @Query("pageNum") pageNum: Int,
    ): ApiResponse<List<WeightRecord>>

    /**
     * Bounds the query with two timestamps sent as decimal Longs. Whether the ends are inclusive
     * is up to the server.
     */
    @GET("recordApi/getWeekWeightRecord")
    suspend fun getWeekWeightList(
        @Query("uid") uid: Int,
        @Query("startTimeStamp") startTimeStamp: Long,
        @Query("endTimeStamp") endTimeStamp: Long
    ): ApiResponse<List<WeightRecord>>

    /**
     * sportName is URL-encoded by Retrofit, so spaces and non-ASCII text are safe to pass as
     * typed.
     */
    @GET("recordApi/searchSport")
    suspend fun searchSport(
        @Query("uid") uid: Int,
        @Query("sportName") sportName: String,
    ): ApiResponse<List<SportDetail>>

    /**
     * Adds mealType to the usual uid and timeStamp pair. The same day can give different lists
     * depending on the meal value passed.
     */
    @GET("recordApi/getPopupDrinkRecord")
    suspend fun getPopupDrinkRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long,
        @Query("mealType") mealType: Int,
    ): ApiResponse<List<AddDrinkRecordBody>>

    @POST("recordApi/addDrinkRecord")
    suspend fun addDrinkRecord(
        @Body body: AddDrinkRecordRequest
    ): ApiResponse<String>

    /**
     * getSportRecords, getWaterDrinkRecord and getDrinkRecord share the uid-plus-timeStamp shape.
     * Only getDrinkRecord returns a single GetDrinkRecord object instead of a list.
     */
    @GET("recordApi/getSportRecord")
    suspend fun getSportRecords(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long,
    ): ApiResponse<List<SportRecord>>

    @GET("recordApi/getWaterDrinkRecord")
    suspend fun getWaterDrinkRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long,
    ): ApiResponse<List<DrinkWaterRecord>>

    @GET("recordApi/getDrinkRecord")
    suspend fun getDrinkRecord(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long,
    ): ApiResponse<GetDrinkRecord>

    @GET("userApi/changeDrinkTarget")
    suspend fun changeDrinkTarget(
        @Query("uid") uid: Int,
        @Query("drinkAmountTarget") drinkAmountTarget: Int,
    ): ApiResponse<String>

    /**
     * The payload is a Long timestamp, in the same kind of value the day-based queries here send
     * as timeStamp.
     */
    @GET("recordApi/getFirstTimeStamp")
    suspend fun getFirstTimeStamp(
        @Query("uid") uid: Int
    ): ApiResponse<Long>

    /**
     * getWaterDrinkDays and getSportsDays both return plain integer lists keyed only by uid, so
     * the client receives no date range for them.
     */
    @GET("recordApi/getWaterDrinkDays")
    suspend fun getWaterDrinkDays(
        @Query("uid") uid: Int
    ): ApiResponse<List<Int>>

    @GET("recordApi/getSportsDays")
    suspend fun getSportsDays(
        @Query("uid") uid: Int
    ): ApiResponse<List<Int>>

    /**
     * Paired with delSugarRecordV106, which takes the same uid and id but answers with a Float
     * instead of a String, matching the two sugar upload variants.
     */
    @GET("recordApi/delSugarRecord")
    suspend fun delSugarRecord(
        @Query("uid") uid: Int,
        @Query("id") id: Int
    ): ApiResponse<String>

    @GET("recordApi/delSugarRecordV106")
    suspend fun delSugarRecordV106(
        @Query("uid") uid: Int,
        @Query("id") id: Int
    ): ApiResponse<Float>

    @GET("recordApi/delPressureRecord")
    suspend fun delPressureRecord(
        @Query("uid") uid: Int,
        @Query("id") id: Int
    ): ApiResponse<String>

    @GET("recordApi/delSportRecord")
    suspend fun delSportRecord(
        @Query("uid") uid: Int,
        @Query("id") id: Int
    ): ApiResponse<String>

    @GET("recordApi/delWaterDrinkRecord")
    suspend fun delWaterDrinkRecord(
        @Query("uid") uid: Int,
        @Query("id") id: Int
    ): ApiResponse<String>

    /**
     * Unlike the other deletes here, this one sends no uid. The record is chosen by drinkId
     * together with foodFlag, so both must be given.
     */
    @GET("recordApi/delDrinkRecord")
    suspend fun delDrinkRecord(
        @Query("drinkId") drinkId: Int,
        @Query("foodFlag") foodFlag: Int
    ): ApiResponse<String>

    @Multipart
    @POST("thirdPartyApi/dish")
    suspend fun main(
        @Part uid: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): ApiResponse<ArrayList<FoodBean>>

    @POST("recordApi/addPicDrink")
    @Multipart
    suspend fun uploadPic(@Part file: MultipartBody.Part): ApiResponse<String>

    /**
     * Posts a request object to a path separate from addDrinkRecord and addPicDrink, so water,
     * other drinks and picture drinks are written through three different calls.
     */
    @POST("recordApi/addWaterDrinkRecord")
    suspend fun addWaterDrinkRecord(
        @Body body: AddDrinkWaterRequest
    ): ApiResponse<String>

    @GET("menuApi/getCookbooksDetail")
    suspend fun getCookbooksDetail(@Query("id") id: Int): ApiResponse<MenuInfo>

    @GET("menuApi/getCookbooks")
    suspend fun getCookbooks(): ApiResponse<MenuMainData>

    /**
     * Pages with an explicit pageSize. For example, (3, 1, 20) gives
     * getCookbooksByType?typeId=3&pageNum=1&pageSize=20.
     */
    @GET("menuApi/getCookbooksByType")
    suspend fun getCookbooksByType(
        @Query("typeId") typeId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<MenuInfo>>

    /**
     * typeId is nullable. Passing null leaves it out of the URL entirely, which is a different
     * request from sending any value.
     */
    @GET("menuApi/getMenus")
    suspend fun getMenus(@Query("typeId") typeId: Int?): ApiResponse<GetMenusRsp>

    @GET("menuApi/getSingleDayMenu")
    suspend fun getSingleDayMenu(
        @Query("uid") uid: Int,
    ): ApiResponse<CookBookResponse>

    @GET("menuApi/getMenuById")
    suspend fun getMenuById(
        @Query("menuId") menuId: Int,
    ): ApiResponse<List<RecipeMenuSurvey>>

    @GET("menuApi/getWeekMenu")
    suspend fun getCookBookResponse(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: String = "",
        @Query("dayNum") dayNum: String = ""
    ): ApiResponse<CookBookResponse>

    /**
     * getMenuByTime105 calls the same path with an optional timeStamp and a needSportFlag that
     * defaults to 1. This variant sends only uid, menuId and menuFlag.
     */
    @GET("menuApi/getMenuByTime")
    suspend fun getMenuByTime(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("menuFlag") menuFlag: Int,
    ): ApiResponse<RecipeMenuDayDetail>

    /**
    * 获取某天菜单包含运动和饮品信息
    * */
    @GET("menuApi/getMenuByTime")
    suspend fun getMenuByTime105(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("timeStamp") timeStamp: Long?,
        @Query("menuFlag") menuFlag: Int,
        @Query("needSportFlag") needSportFlag: Int = 1
    ): ApiResponse<RecipeMenuDayDetail>

    /**
     * client has a default but comes before the required channel. To use the default, callers must
     * pass channel by name, as in getMemberProduct(channel = x).
     */
    @GET("payApi/getProducts")
    suspend fun getMemberProduct(
        @Query("client") client: String = "安卓",
        @Query("channel") channel: String
    ): ApiResponse<List<MemberProduct>>

    /**
     * makeOrder and makeOrderNew send the same three queries. They differ only in path and in
     * returning a raw String versus a structured MakeOrderRsp.
     */
    @GET("payApi/makeOrder")
    suspend fun makeOrder(
        @Query("uid") uid: Int,
        @Query("openId") openId: String,
        @Query("goodsId") goodsId: String
    ): ApiResponse<String>

    @GET("payApi/makeOrderNew")
    suspend fun makeOrderNew(
        @Query("uid") uid: Int,
        @Query("openId") openId: String,
        @Query("goodsId") goodsId: String
    ): ApiResponse<MakeOrderRsp>

    /**
     * Looks an order up by mhtOrderNo alone, with no uid, so the caller must keep that value from
     * the order response.
     */
    @GET("payApi/getOrderDetail")
    suspend fun getOrderDetail(
        @Query("mhtOrderNo") mhtOrderNo: String
    ): ApiResponse<GetOrderDetailRsp>

    /**
     * Pages by pageNum alone, like getWeightList. An empty list signals the end of results.
     */
    @GET("foodApi/searchFood")
    suspend fun searchFood(
        @Query("foodName") foodName: String,
        @Query("pageNum") pageNum: Int
    ): ApiResponse<List<FoodBean>>

    /**
     * foodId is typed as a String here even though most ids in this interface are Int. Callers
     * must convert the value before calling.
     */
    @GET("foodApi/searchFoodDetail")
    suspend fun searchFoodDetail(
        @Query("foodId") foodId: String
    ): ApiResponse<FoodBean>

    /**
     * Takes typeId and pageNum but returns a CommonFoodResult wrapper instead of a bare list like
     * searchFood.
     */
    @GET("foodApi/getCommonFoodList")
    suspend fun getCommonFoodList(
        @Query("typeId") typeId: Int,
        @Query("pageNum") pageNum: Int,
    ): ApiResponse<CommonFoodResult>

    @GET("foodApi/getNutrientOrders")
    suspend fun getNutrientOrders(): ApiResponse<List<NutritionSortBody>>

    @GET("foodApi/getNutrientRange")
    suspend fun getNutrientRange(): ApiResponse<List<NutrientRange>>

    /**
     * The same path is also reached by getPicBasicInfoNew, which sends no query at all. The two
     * calls build the URL with and without uid.
     */
    @GET("fig/picBasicInfo")
    suspend fun getPicBasicInfo(
        @Query("uid") uid: Int
    ): ApiResponse<List<PicBasicInfo>>

    //无uid
    @GET("fig/picBasicInfo")
    suspend fun getPicBasicInfoNew(): ApiResponse<List<PicBasicInfo>>

    /**
     * Sends planFlag and timeStamp but no uid, so the server picks the user from something other
     * than this method's parameters.
     */
    @GET("menuApi/getTodayPlanFood")
    suspend fun getTodayPlanFood(
        @Query("planFlag") planFlag: String,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<List<RecipeMenuDayMeal>>

    //返回设置的三餐范围
    @GET("fig/recoverInitMealRange")
    suspend fun recoverInitMealRange(
        @Query("uid") uid: Int,
    ): ApiResponse<List<ConfigCommonBean>>

    /**
     * Posts the full list of ConfigCommonBean and gets a list back. The reply is the server's view
     * of the ranges after the change, not an echo of the input.
     */
    @POST("fig/changeMealRange")
    suspend fun changeMealRange(
        @Body body: List<ConfigCommonBean>
    ): ApiResponse<List<ConfigCommonBean>>

    //设置自定义三高标签
    @POST("fig/threeHighBasicInfo")
    suspend fun settingThreeHighBasicInfo(
        @Query("uid") uid: Int,
    ): ApiResponse<List<ConfigStatic>>

    //开始菜单计划
    @GET("menuApi/startPlan")
    suspend fun startMenuPlan(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<String>

    //结束菜单计划
    @GET("menuApi/endPlan")
    suspend fun endMenuPlan(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
    ): ApiResponse<String>

    //换菜单
    @GET("menuApi/changePlan")
    suspend fun changePlan(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("oldMenuId") oldMenuId: Int,
        @Query("timeStamp") timeStamp: Long
    ): ApiResponse<String>

    //提交反馈
    @Multipart
    @POST("userApi/feedback")
    suspend fun feedBack(
        @Part uid: MultipartBody.Part,
        @Part comments: MultipartBody.Part,
        @Part contactNum: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    ): ApiResponse<String>

    /**
     * Returns a single SugarMonitors object for the user.
     */
    @GET("userApi/getSugarMonitor")
    suspend fun getSugarMonitor(
        @Query("uid") uid: Int,
    ): ApiResponse<SugarMonitors>

    @GET("foodApi/getFoodRumors")
    suspend fun getFoodRumor(): ApiResponse<List<FoodRumor>>

    /**
     * Both highType and eatType are required Ints, and each pair of values selects its own ranking
     * list.
     */
    @GET("foodApi/getFoodRanking")
    suspend fun getFoodRanking(
        @Query("highType") highType: Int,
        @Query("eatType") eatType: Int
    ): ApiResponse<List<FoodBean>>

    @GET("discoverApi/discoverHtml")
    suspend fun getDiscoverHtml(
    ): ApiResponse<DiscoverHtml>

    /**
     * getDiscoverGuideList, getSearchDrug and getSelfTest all page with explicit pageNum and
     * pageSize. The caller controls how many rows come back per call.
     */
    @GET("discoverApi/getGuideByType")
    suspend fun getDiscoverGuideList(
        @Query("typeId") typeId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<DiscoverGuideList>>

    @GET("discoverApi/searchDrug")
    suspend fun getSearchDrug(
        @Query("drugName") drugName: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<DrugInfo>>

    /**
     * typeId defaults to null, and Retrofit leaves a null query out of the URL, so omitting it
     * sends only pageNum and pageSize. Because the default comes first, callers must name the
     * later arguments.
     */
    @GET("discoverApi/getDrugAndType")
    suspend fun getDrugAndType(
        @Query("typeId") typeId: Int? = null,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<DrugAndTypeResponse>

    @GET("discoverApi/getSelfTest")
    suspend fun getSelfTest(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<List<SelfTest>>

    /**
     * Takes one self-test id and returns a list of SelfTestDetail, so the result is several rows
     * for one test rather than one object.
     */
    @GET("discoverApi/getSelfTestDetail")
    suspend fun getSelfTestDetail(
        @Query("id") id: Int
    ): ApiResponse<List<SelfTestDetail>>

    /**
     * Posts a PersonProfile and answers with ChangeUserRecordRsp, not a User, so the caller cannot
     * read the refreshed user from this call.
     */
    @POST("userApi/changeUserRecord")
    suspend fun changeUserRecord(
        @Body body: PersonProfile,
    ): ApiResponse<ChangeUserRecordRsp>

    @GET("menuApi/getPlanFood")
    suspend fun getPlanFood(
        @Query("uid") uid: Int,
    ): ApiResponse<PlanFood>

    /**
     * The Kotlin name omits the V106 suffix that the endpoint path carries.
     */
    @GET("menuApi/getProgressPlanFoodV106")
    suspend fun getProgressPlanFood(
        @Query("uid") uid: Int,
        @Query("timeStamp") timeStamp: Long,
    ): ApiResponse<ProgressPlanFood>

    /**
     * Login posts a LoginBackBody and receives the User on success. A failure shows up either as
     * an exception or inside ApiResponse.
     */
    @POST("userApi/login")
    suspend fun login(
        @Body body: LoginBackBody,
    ): ApiResponse<User>

    /**
     * Identifies the account by openId rather than uid.
     */
    @GET("userApi/cancellation")
    suspend fun cancellation(
        @Query("openId") openId: String,
    ): ApiResponse<String>

    /**
     * clock and cancelClock send an identical uid, menuId and dayNum triple, so a cancel must
     * repeat the exact dayNum string that was used to clock in.
     */
    @GET("menuApi/clock")
    suspend fun clock(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("dayNum") dayNum: String
    ): ApiResponse<String>

    /**
     * Returns a list of strings for the user and menu pair, with no paging.
     */
    @GET("menuApi/getClockDays")
    suspend fun getClockDays(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int
    ): ApiResponse<List<String>>

    @GET("menuApi/cancelClock")
    suspend fun cancelClock(
        @Query("uid") uid: Int,
        @Query("menuId") menuId: Int,
        @Query("dayNum") dayNum: String
    ): ApiResponse<String>

    @POST("menuApi/menuFeedback")
    suspend fun menuFeedback(
        @Body body: MenuFeedbackBody
    ): ApiResponse<String>

    /**
     * Posts a ChangeMealRangeV106Req instead of the raw list that changeMealRange takes, but
     * returns the same List<ConfigCommonBean> shape.
     */
    @POST("fig/changeMealRangeV106")
    suspend fun changeMealRangeV106(
        @Body body: ChangeMealRangeV106Req
    ): ApiResponse<List<ConfigCommonBean>>

    /**
     * Works like main: both the uid and the file are prebuilt named form parts, and no query
     * string is sent.
     */
    @Multipart
    @POST("userApi/changeHeadPic")
    suspend fun changeHeadPic(
        @Part uid: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): ApiResponse<String>

    @GET("userApi/changeBasicInfo")
    suspend fun changeNickName(
        @Query("uid") uid: Int,
        @Query("nickName") newNickName: String,
    ): ApiResponse<User>

    @POST("foodApi/getFoodBasicSetting")
    suspend fun getBasicConfig(
    ): ApiResponse<BasicConfig>

    /**
     * Posts a DeviceInfo and returns an ActiveAppRsp. No uid is sent, so the call does not depend
     * on a user being known.
     */
    @POST("reportData/activeApp")
    suspend fun activeApp(
        @Body body: DeviceInfo
    ): ApiResponse<ActiveAppRsp>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than relative
     * to the base URL's own path. Both resolve the same only when the base URL has no path
     * segment.
     */
    @POST("/menuApi/addOneTimeDrinkRecord")
    suspend fun addOneTimeDrinkRecord(
        @Body body: List<AddRecipeRequestBody>
    ): ApiResponse<List<Int>>

    /**
     * The single-record form of addOneTimeDrinkRecord. One body gives one Int, while the list form
     * returns a List<Int>.
     */
    @POST("menuApi/addDrinkRecord")
    suspend fun addMenuDrinkRecord(
        @Body body: AddRecipeRequestBody,
    ): ApiResponse<Int>

    /**
     * Sends all nine fields at once to changeBasicInfo, so every value must be supplied, including
     * the three flag strings and labourIntensity.
     */
    @GET("userApi/changeBasicInfo")
    suspend fun changeBasic(
        @Query("uid") uid: Int,
        @Query("gender") gender: Int,
        @Query("birthday") birthday: String,
        @Query("height") height: String,
        @Query("weight") weight: String,
        @Query("pressureFlag") pressureFlag: String,//高血压标识
        @Query("sugarFlag") sugarFlag: String,//高血糖标识
        @Query("fatFlag") fatFlag: String,//高血脂标识
        @Query("labourIntensity") labourIntensity: String//运动强度
    ): ApiResponse<User>

    /**
     * labourIntensity is an Int here but a String in changeBasic. Retrofit renders both as text,
     * so the query looks the same on the wire.
     */
    @GET("userApi/changeBasicInfo")
    suspend fun changeLabourIntensity(
        @Query("uid") uid: Int,
        @Query("labourIntensity") labourIntensity: Int
    ): ApiResponse<User>

    /**
     * 获取用户评分
     * */
    @GET("userApi/getUserScore")
    suspend fun getUserScore(
        @Query("uid") uid: Int,
    ): ApiResponse<UserScore>

    /**
     * Looks a user up by posting a ModelInfoBody, unlike getUser, which sends uniqueCode as a GET
     * query.
     */
    @POST("userApi/getUserByUnique")
    suspend fun getUserByUnique(@Body body: ModelInfoBody): ApiResponse<User>

    /**
     * getSportLabels and uploadCustomSport handle sport labels and custom sports. The upload
     * answers with only a String payload.
     */
    @GET("recordApi/getSportLabels")
    suspend fun getSportLabels(): ApiResponse<GetSportLabelsRsp>

    @POST("recordApi/uploadCustomSport")
    suspend fun uploadCustomSport(@Body body: AddCustomSportBody): ApiResponse<String>

}
