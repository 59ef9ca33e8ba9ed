/*
 * Keeps the signed-in user as one cached User object, backed by an MMKV store under a single key,
 * so only the first read decodes from storage. getUser fills the cache from MMKV on demand and can
 * open the login screen when nothing is stored. Each re* and set* mutator edits the cached object
 * in place and then writes it back through putUser, which keeps memory and storage in step.
 * checkBasic walks the onboarding fields in a fixed order and launches the first guide screen
 * whose data is missing. logout clears both cache and storage, while clearUser only drops the
 * cache, so the next getUser reloads the stored user.
 */
package com.solnevik.healthcheck.store

import android.content.Context

import androidx.annotation.Keep

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.page.guide.GuideBirthdayActivity
import com.solnevik.healthcheck.page.guide.GuideGenderActivity
import com.solnevik.healthcheck.page.guide.GuideHyperActivity
import com.solnevik.healthcheck.page.guide.GuideLabourIntensityActivity
import com.solnevik.healthcheck.page.guide.GuideWHeightActivity
import com.solnevik.healthcheck.page.login.LoginActivity

import kotlin.math.roundToInt

@Keep
object UserHelper {
    private const val TAG_USER = "user"
    /**
     * Null means either not loaded yet or nothing stored; while it stays null, every getUser call
     * decodes MMKV again.
     */
    private var mUser: User? = null
    private val mKv: MMKV = AppCache.getKv()

    /**
     * 检测引导数据
     */
    fun checkBasic(context: Context, joinCookBook: Boolean): Boolean {
        // Returns false once a guide screen is launched, and true when every field is filled or
        // when there is no user at all, through the elvis return.
        getUser()?.apply {
            when {
                // The branch order matters: each later branch uses !! on fields that earlier
                // branches already rejected when null or empty. For example, the hyper branch's
                // height!! and weight!! cannot throw, because the branch before it catches null or
                // empty values. A gender of 2 counts as unset, the same as null.
                gender == null || gender == 2 -> {
                    GuideGenderActivity.start(context)
                }
                birthday.isNullOrEmpty() -> {
                    GuideBirthdayActivity.start(
                        context,
                        UpdateUserBody(gender!!),
                        false
                    )
                }
                // The string "0.0" counts as missing, just like null or empty.
                height.isNullOrEmpty() || weight.isNullOrEmpty() || height == "0.0" || weight == "0.0" -> {
                    GuideWHeightActivity.start(
                        context,
                        UpdateUserBody(
                            gender!!,
                            height = height ?: "",
                            weight = weight ?: ""
                        ),
                        false
                    )
                }
                pressureFlag.isNullOrEmpty() || sugarFlag.isNullOrEmpty() || fatFlag.isNullOrEmpty() -> {
                    GuideHyperActivity.start(
                        context,
                        UpdateUserBody(gender!!, height = height!!, weight = weight!!),
                        false
                    )
                }
                // A value of -1 counts as unset, the same as null.
                labourIntensity == null || labourIntensity == -1 -> {
                    GuideLabourIntensityActivity.start(
                        context,
                        UpdateUserBody(
                            gender!!,
                            height = height!!,
                            weight = weight!!,
                            fatReq = fatFlag!!,
                            sugarReq = sugarFlag!!,
                            pressureReq = pressureFlag!!
                        ),
                        false,
                        joinCookBook
                    )
                }
                else -> return true
            }
        } ?: return true
        // Reached only after one of the guide activities was started.
        return false
    }


    fun clearUser() {
        mUser = null
    }

    /**
     * Falls back to 1800 when there is no user or the user has no target.
     */
    fun getDrinkAmountTarget() = getUser()?.drinkAmountTarget ?: 1800

    fun getHemoglobinBefore() = getUser()?.hemoglobinInfo?.hemoglobinBefore

    fun getHemoglobinTarget() = getUser()?.hemoglobinInfo?.hemoglobinTarget

    fun getStandardSportCalory(): Int? {
        return try {
            // A value of 2000 gives 2000 * 0.15 = 300. If toInt throws, the catch returns null
            // instead of crashing the caller.
            getUser()?.standardCalorieForFood?.toInt()?.let {
                (it * 0.15).roundToInt()
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun getUser(jumpEnable: Boolean = false): User? {
        // Only a cache miss reaches MMKV. A successful decode is kept, so later calls skip
        // storage.
        return mUser ?: let {
            mUser = mKv.decodeParcelable(TAG_USER, User::class.java)
            //jumpEnable false 仅仅是取值 不会退出登录
            if (mUser == null && jumpEnable) {
                // Any failure while finding the top activity or starting login is swallowed, so
                // the method still returns the null user.
                try {
                    if (ActivityUtils.getTopActivity() !is LoginActivity) {
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    }
                } catch (e: Throwable) {
                }
            }
            mUser
        }
    }

    fun getUserId() = getUser()?.id

    fun getUserNickname() = getUser()?.nickName

    fun getWeightTarget() = getUser()?.hemoglobinInfo?.weightTarget

    fun isFirstPurchaseVip() = getUser()?.vipEndTime.isNullOrEmpty()

    /**
     * Logged in means a user is stored and that user also has an openId.
     */
    fun isLogin(jumpEnable: Boolean = false) =
        getUser(jumpEnable) != null && getUser(jumpEnable)?.openId != null

    fun logout() {
        clearUser()
        // Removing the key makes later getUser calls decode null instead of repopulating the
        // cache.
        mKv.removeValueForKey(TAG_USER)
    }

    fun putUser(user: User) {
        mUser = user
        // Re-encodes the whole object on every call, so each single-field mutator rewrites the
        // full user.
        mKv.encode(TAG_USER, mUser)
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reBirthDay(newBirthDay: String) {
        // Does nothing when no user is cached or stored. Otherwise it changes the cached instance
        // itself, then persists it.
        getUser()?.apply {
            birthday = newBirthDay
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reDrinkAmountTarget(amountTarget: Int) {
        getUser()?.apply {
            drinkAmountTarget = amountTarget
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reFatFlag(newFatFlag: String) {
        getUser()?.apply {
            fatFlag = newFatFlag
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reGender(newGender: Int) {
        getUser()?.apply {
            gender = newGender
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reHeadPic(newHeadPic: String) {
        getUser()?.apply {
            headPic = newHeadPic
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reHeight(newHeight: String) {
        getUser()?.apply {
            height = newHeight
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reNickName(newName: String) {
        getUser()?.apply {
            nickName = newName
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun rePlanFlag(newPlanFlag: String) {
        getUser()?.apply {
            planFlag = newPlanFlag
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun rePressureFlag(newPressureFlag: String) {
        getUser()?.apply {
            this.pressureFlag = newPressureFlag
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reStandardCalory(newStandardCalory: String) {
        getUser()?.apply {
            standardCalory = newStandardCalory
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reSugarFlag(newSugarFlag: String) {
        getUser()?.apply {
            sugarFlag = newSugarFlag
            putUser(this)
        }
    }

    /**
     * 同步修改用户数据 不用更新接口
     */
    fun reWeight(newWeight: String) {
        getUser()?.apply {
            weight = newWeight
            putUser(this)
        }
    }

    fun resetHemoglobinTarget() {
        getUser()?.apply {
            // Only sets the target when hemoglobinInfo is non-null, but putUser runs either way.
            hemoglobinInfo?.hemoglobinTarget = 6.5f
            putUser(this)
        }
    }

    fun setHemoglobinCurrent(hemoglobinCurrent: Float?) {
        getUser()?.apply {
            hemoglobinInfo?.hemoglobinLastest = hemoglobinCurrent
            putUser(this)
        }
    }

    /**
     * 目标不是默认值 6.5 时标记为已初始化
     */
    fun setHemoglobinTargetAndBefore(
        hemoglobinTarget: Float?,
        hemoglobinBefore: Float?
    ) {
        getUser()?.apply {
            // A null target also differs from 6.5f, so it sets initFlag as well. Only an exact
            // 6.5f leaves the flag untouched.
            if (hemoglobinTarget != 6.5f) {
                hemoglobinInfo?.initFlag = 1
            }
            hemoglobinInfo?.hemoglobinTarget = hemoglobinTarget
            hemoglobinInfo?.hemoglobinBefore = hemoglobinBefore
            putUser(this)
        }
    }

    /**
     * Maps a payment channel code 0–4 to a display label; any other code yields an empty string.
     */
    fun purchaseType(payChannel: Int): String {
        return when (payChannel) {
            0 -> "支付宝网页"
            1 -> "微信"
            2 -> "支付宝客户端"
            3 -> "苹果支付4"
            4 -> "微信H5支付"
            else -> ""
        }
    }
}
