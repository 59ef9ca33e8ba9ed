/*
 * Collects extension helpers that screens call directly: Context unwrapping, camera-permission
 * flows that send analytics events and show CameraPermissionPop or CameraPermissionOpenPop popups,
 * dp/sp conversion, Glide loading bound to App.instance, market and browser intents, MediaStore
 * gallery saving and a reflection-based deep copy. Click debouncing keeps its state in top-level
 * mutable vars that every caller in the process shares. The deep copy is a mutual recursion
 * between copyObject and getValueFromCopiedCollection over one map from originals to their copies.
 */
package com.solnevik.healthcheck.ext

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.solnevik.healthcheck.App
import com.solnevik.healthcheck.page.home.pop.CameraPermissionOpenPop
import com.solnevik.healthcheck.page.home.pop.CameraPermissionPop
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DeviceIdHelper
import com.solnevik.healthcheck.utils.PopupUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.Date
import kotlin.jvm.javaPrimitiveType
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

public fun View.setVisible() {
    this.setVisibility(View.VISIBLE)
}
public fun View.setInvisible() {
    this.setVisibility(View.INVISIBLE)
}
public fun View.setGone() {
    this.setVisibility(View.GONE)
}

/**
 * Walks baseContext through ContextWrapper layers until it reaches an AppCompatActivity. An
 * Application context, or an Activity that isn't an AppCompatActivity, ends the walk and returns
 * null.
 */
public fun Context.activity(): AppCompatActivity? {
    var context = this
    while(context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * When every permission is already held, onGranted runs at once, with no prompt and no analytics
 * event. Both event names are camera ones whatever list is passed, and onGranted is forwarded
 * without checking allGranted.
 */
public fun Context.requestPermissionsOrRun(permissions:List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
    if (!XXPermissions.isGranted(this, permissions)) {
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permission: List<String>?, allGranted: Boolean) {
                AnalyticsUtils.trackEvent("camera_system_permit_CK")
                onGranted()
            }

            override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                AnalyticsUtils.trackEvent("camera_system_refuse_CK")
                onDenied()
            }
        })
    } else {
        onGranted()
    }
}

/**
 * Ties BusUtils registration to the owner: register on ON_CREATE, unregister and detach on
 * ON_DESTROY. A LifecycleRegistry replays missed events to a newly added observer, so calling this
 * after creation still delivers ON_CREATE.
 */
public fun LifecycleOwner.observeLifecycle() {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                BusUtils.register(this@observeLifecycle)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                BusUtils.unregister(this@observeLifecycle)
                // Here `this` is the anonymous observer, not the owner, so only this observer is
                // removed.
                lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * Each overload converts through Float and casts back. toInt and toLong truncate, e.g. 3 dp at
 * density 1.5 gives 4.5f and then 4.
 */
public fun Double.dp2px(): Double {
    return this.toFloat().dp2px().toDouble()
}

public fun Int.dp2px(): Int {
    return this.toFloat().dp2px().toInt()
}

public fun Long.dp2px(): Long {
    return this.toFloat().dp2px().toLong()
}

public fun Double.sp2px(): Double {
    return this.toFloat().sp2px().toDouble()
}

public fun Int.sp2px(): Int {
    return this.toFloat().sp2px().toInt()
}

public fun Long.sp2px(): Long {
    return this.toFloat().sp2px().toLong()
}

/**
 * Resources.getSystem() metrics need no Context, but they follow the device display, not any
 * per-app or per-window configuration.
 */
public fun Float.dp2px(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

/**
 * COMPLEX_UNIT_SP also applies the user's font-size setting, so 14 sp exceeds 14 dp when text is
 * enlarged.
 */
public fun Float.sp2px(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
}

/**
 * Appends each value followed by split, then cuts the trailing split by its length: [1, 2, 3] with
 * "," builds "1,2,3," and returns "1,2,3". An empty list returns "".
 */
public fun List<Int>.joinIntegers(split: String): String {
    var sbSections = StringBuilder()
    for (sectionCount in this) {
        sbSections.append(sectionCount).append(split)
    }
    // 去掉末尾多余的分隔符
    if (sbSections.isNotEmpty()) {
        sbSections.setLength(sbSections.length - split.length)
    }
    var sections = sbSections.toString()
    return sections
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input. Input encoded as URL_SAFE
 * needs that flag passed.
 */
public fun String.decodeBase64ToBitmap(flags: Int = Base64.DEFAULT): Bitmap {
    val decodedBytes = Base64.decode(this, flags)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

/**
 * Each non-null id gets bounds from its minimum size because setCompoundDrawables, unlike the
 * WithIntrinsicBounds variant, draws with whatever bounds the drawable already has. A null
 * argument clears that side, so each call replaces all four.
 */
public fun TextView.setCompoundDrawableRes(
    @DrawableRes start: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes end: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    val startDrawable = start?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val topDrawable = top?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val endDrawable = end?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val bottomDrawable = bottom?.let {
        ResourceUtils.getDrawable(it)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    setCompoundDrawables(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

// 缓存变量（静态存储，类似Java的static）
public var lastClickTime: Long = 0L
/**
 * This value, lastClickTime and lastClickViewId form one global window for all views, so changing
 * it affects every caller.
 */
public var fastClickInterval: Long = 1 * 1000L
public var lastClickViewId: Int = -1 // 用于区分不同View的点击

/**
 * 判断指定id的View是否为快速连续点击
 * 建议用在View的setOnClickListener中，优先判断点击事件合法性
 */
public fun isFastDoubleClick(viewId: Int): Boolean {
    val currentTime = System.currentTimeMillis()
    val currentViewId = viewId
    val timeInterval = currentTime - lastClickTime
    // Only a repeat on the same id inside the window counts as fast. Rejected clicks leave
    // lastClickTime untouched, so the window runs from the last accepted click: accepted at 10000
    // ms, same id rejected at 10600, accepted at 11000 because the gap is not below 1000. A
    // different id is always accepted and takes over the slot.
    if (lastClickViewId == currentViewId && lastClickTime > 0 && timeInterval < fastClickInterval) {
        LogUtils.v("onClick", "isFastDoubleClick短时间内按钮多次触发")
        return true
    } else {
        lastClickTime = currentTime
        lastClickViewId = currentViewId
        return false
    }
}

public fun String.isHttpUrl(): Boolean {
    return startsWith("http")
}

/**
 * Every loader here passes App.instance to Glide.with, so its requests follow the application
 * lifecycle rather than the hosting Activity's. dontAnimate makes Glide decode a static image even
 * from animated sources.
 */
public fun ImageView.loadResImage(@DrawableRes resId: Int) {
    Glide.with(App.instance).load(resId).dontAnimate().into(this)
}

public fun ImageView.loadUriImage(imageUri: Uri) {
    Glide.with(App.instance).load(imageUri).dontAnimate().into(this)
}

public fun ImageView.loadFileImage(imageFile: File) {
    Glide.with(App.instance).load(imageFile).dontAnimate().into(this)
}

public fun ImageView.loadUrlImage(imageUrl: String?) {
    Glide.with(App.instance).load(imageUrl).dontAnimate().into(this)
}

public fun ImageView.loadUrlImageOnlyPlaceholder(imageUrl: String?, @DrawableRes placeRes: Int) {
    Glide.with(App.instance).load(imageUrl).placeholder(placeRes).into(this)
}

public fun ImageView.loadUrlImageWithPlaceholder(imageUrl: String?, @DrawableRes placeRes: Int) {
    Glide.with(App.instance)
        .load(imageUrl)
        .placeholder(placeRes)
        .error(placeRes).dontAnimate()
        .into(this)
}

public fun ImageView.loadResImageWithPlaceholder(@DrawableRes resId: Int) {
    this.setImageResource(resId)
    Glide.with(App.instance)
        .asDrawable().load(resId)
        .into(this)
}

public fun ImageView.loadResImageSimple(@DrawableRes resId: Int) {
    Glide.with(App.instance)
        .load(resId)
        .into(this)
}

public fun ImageView.loadUriImageSimple(imageUri: Uri) {
    Glide.with(App.instance).load(imageUri).into(this)
}

public fun ImageView.loadFileImageSimple(imageFile: File) {
    Glide.with(App.instance).load(imageFile).into(this)
}

public fun ImageView.loadUrlImageSimple(imageUrl: String?) {
    Glide.with(App.instance)
        .load(imageUrl).into(this)
}

/**
 * The rounded-corner transformation from this package gets App.instance and radius. The bordered
 * variants below also pass a border color string and width.
 */
public fun ImageView.loadResCircleBorderImage(@DrawableRes resId: Int, radius:Int) {
    Glide.with(App.instance).load(resId).apply(RequestOptions().transform(com.solnevik.healthcheck.ext.RoundedCornersTransformation(
        App.instance,
        radius
    ))).into(this)
}


public fun ImageView.loadUrlCircleImage(imageUrl: String?, radius:Int) {
    Glide.with(App.instance).load(imageUrl).apply(RequestOptions().transform(com.solnevik.healthcheck.ext.RoundedCornersTransformation(
        App.instance,
        radius
    ))).into(this)
}

public fun ImageView.loadUrlBorderedCircleImage(imageUrl: String?, radius:Int, borderColor:String, borderWidth:Int) {
    Glide.with(App.instance).load(imageUrl).apply(RequestOptions().transform(com.solnevik.healthcheck.ext.RoundedCornersTransformation(
        App.instance,
        radius,borderColor, borderWidth
    ))).into(this)
}

/**
 * The placeholder and the error drawable are the same resource, and Glide does not run
 * placeholders through the transformation.
 */
public fun ImageView.loadUrlBorderedCircleImageWithPlaceholder(imageUrl: String?, radius:Int, borderColor:String, borderWidth:Int, @DrawableRes placeRes: Int,) {
    Glide.with(App.instance).load(imageUrl).apply(RequestOptions().transform(com.solnevik.healthcheck.ext.RoundedCornersTransformation(
        App.instance,
        radius,borderColor, borderWidth
    ))).placeholder(placeRes).error(placeRes).into(this)
}

public fun String.convertString(): String {
    return DeviceIdHelper.md5(this)
}

/**
 * Tries the market scheme and falls back to the Play Store web page when nothing resolves it. On
 * Android 11 and later, package visibility can make resolveActivity return null unless the handler
 * is declared visible, which also leads to the web URL.
 */
@SuppressLint("QueryPermissionsNeeded")
public fun Context.openAppInMarket() {
    val uri = Uri.parse("market://details?id=${getPackageName()}")
    val intent = Intent("android.intent.action.VIEW", uri)
    if (getPackageManager()?.let { intent.resolveActivity(it) } != null) {
        startActivity(intent)
    } else {
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${getPackageName()}"))
        startActivity(intent)
    }
}

// 跳转应用市场的另一种方式
public fun Context.openAppInMarketOrToast() {
    // There is no resolve check: a missing market handler surfaces as an exception and becomes a
    // toast. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context.
    try {
        val marketUrl = "market://details?id=${getPackageName()}"
        val marketUri = Uri.parse(marketUrl)
        val intent = Intent(Intent.ACTION_VIEW, marketUri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        ToastUtils.showShort("您的手机没有安装Android应用市场")
        e.printStackTrace();
    }
}

// 打开链接
public fun Context.openUrlInBrowser(url:String) {
    // Failures such as no handler for the URI are only printed, so the caller gets no signal.
    try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A logged-out user is sent to LoginActivity and func never runs. If CAMERA is already held, func
 * runs at once. A previous plain denial, which sets the rationale flag, goes straight to the
 * settings popup. A first request or a permanent denial shows CameraPermissionPop with message,
 * and its confirm callback starts the system request.
 */
public fun Activity.takePictureWithPermission(message: String, func: () -> Unit) {
    if(UserHelper.isLogin(false)){
        val perList = listOf(
            Manifest.permission.CAMERA
        )
        if (XXPermissions.isGranted(this, perList)) {
            func()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    PopupUtils.showPopupSimple(CameraPermissionOpenPop(this) {
                        XXPermissions.startPermissionActivity(this , perList)
                    })
                    // Returning here skips the explanation popup, so only the settings route is
                    // offered.
                    return
                }
            }
            PopupUtils.showPopupSimple(CameraPermissionPop(this,  message) {
                XXPermissions.with(this).permission(perList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permission: List<String>?, allGranted: Boolean) {
                            AnalyticsUtils.trackEvent("camera_system_permit_CK")
                            func()
                        }

                        override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            AnalyticsUtils.trackEvent("camera_system_refuse_CK")
                            // After a permanent denial the system dialog no longer appears, so the
                            // settings page is the only way left. func runs on no denial path.
                            if (doNotAskAgain) {
                                PopupUtils.showPopupSimple(CameraPermissionOpenPop(this@takePictureWithPermission) {
                                    XXPermissions.startPermissionActivity(this@takePictureWithPermission, permissions)
                                })
                            } else {
                                ToastUtils.showShort("该功能需要相机权限才能使用")
                            }
                        }
                    })
            })
        }
    }else{
        LoginActivity.start(this)
    }
}

/**
 * The file name comes from the current millisecond time, and func receives the outcome. From
 * Android Q on, a MediaStore row is inserted under Pictures/ and JPEG data is streamed into it.
 * Earlier versions call insertImage, look up the file path and broadcast a media scan.
 */
public fun Context.saveBitmapToGallery(bitmap: Bitmap, func: (Boolean) -> Unit) {
    var fileName = "Picture_" + System.currentTimeMillis() + ".jpg"
    runCatching {
        // 大于等于Android Q（10）
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 设置图片的相关信息
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is se tu")
            // 文件名
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // 类型
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.MediaColumns.TITLE, "Image.jpg")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/")

            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val insertUri = contentResolver.insert(external, values)
            try {
                // A null insertUri makes !! throw, and the catch below turns that into
                // func(false).
                val outputStream = contentResolver.openOutputStream(insertUri!!)
                bitmap!!.compress(Bitmap.CompressFormat.JPEG,100,outputStream)
                outputStream!!.close()
                func(true)
                LogUtils.d("saveToGallery", "android Q 保存完毕")
            } catch (e: Exception) {
                func(false)
                LogUtils.d("saveToGallery", "android Q 保存失败")
            }
        } else {
            try {
                // insertImage returns a URI string or null. Uri.parse throws on null, which lands
                // in the catch and reports false.
                val  insertUri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, fileName, null))
                val pathFile = getRealPathFromUri(insertUri)
                // An empty path is what getRealPathFromUri returns when it gets no cursor, and it
                // counts as failure here.
                if (pathFile != "") {
                    val file = File(pathFile)
                    val intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
                    sendBroadcast(intent)
                    func(true)
                    LogUtils.d("saveToGallery", "android Q以下 保存完毕")
                } else {
                    func(false)
                    LogUtils.d("saveToGallery", "android Q以下 保存失败")
                }
            } catch (e: Exception) {
                func(false)
                LogUtils.d("saveToGallery", "android Q以下 保存失败")
                e.printStackTrace()
            }
        }
    }
}

/**
 * Reads the DATA column of the first row. "" comes back only when the query yields no cursor.
 */
public fun Context.getRealPathFromUri(contentUri: Uri): String {
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = this.contentResolver.query(contentUri, proj, null, null, null)
    cursor ?: return ""
    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
    //將遊標移至開頭
    cursor.moveToFirst()
    //最後根據索引值獲取圖片路徑
    val result = cursor.getString(column_index)
    cursor.close()
    return result
}

/**
 * The first call seeds the map: for a root that is neither an array nor a Collection, it stores a
 * createInstance object. That makes the map non-empty before copyObject runs, and
 * getValueFromCopiedCollection only recurses while the map has entries. The map is keyed by equals
 * and hashCode, so equal but distinct objects share one copy.
 */
@Suppress("UNCHECKED_CAST")
@Throws(CloneNotSupportedException::class, IllegalAccessException::class, InstantiationException::class)
public fun <T : Any> T.deepCopy() : T {
    val copiedObjectsMap = mutableMapOf<Any, Any>()
    getValueFromCopiedCollection(this, copiedObjectsMap)
    return copyObject(this, copiedObjectsMap)
}

/**
 * Dispatches on runtime type. Boxed primitives come back as they are, strings as new instances.
 * List, Map and Set become ArrayList, LinkedHashMap and LinkedHashSet whatever their source type.
 * A Date is copied by its milliseconds and not recorded in the map. Anything else goes through
 * reflection.
 */
@Suppress("UNCHECKED_CAST")
@Throws(CloneNotSupportedException::class, IllegalAccessException::class, InstantiationException::class)
private fun <T : Any> copyObject(obj: T, copiedObjects: MutableMap<Any, Any>): T {
    val simpleName = obj::class.simpleName
    val kClass = obj::class
    val javaClass = obj::class.java

    if (javaClass.isPrimitive) {
        return obj
    }

    // 处理基本数据类型
    if (kClass.javaPrimitiveType != null) {
        return obj
    }

    // 处理数组
    if (obj is Array<*>) {
        val newArray = ArrayList<Any?>()
        for (item in obj!!) {
            if(item == null){
                newArray.add(item)
            }else{
                newArray.add(getValueFromCopiedCollection(item, copiedObjects))
            }
        }
        // The clone keeps the runtime component type and length, so toArray fills it in place with
        // the copied elements.
        val newArrayTemp = obj.clone()
        newArray.toArray(newArrayTemp)
        copiedObjects[obj] = newArrayTemp
        return newArrayTemp as T
    }

    // 处理字符串
    if (obj is String) {
        val string = obj
        val newString = String(string.toCharArray())
        copiedObjects[obj] = newString
        return newString as T
    }

    // 处理列表
    if (obj is List<*>) {
        val newList = ArrayList<Any?>()
        for (item in obj!!) {
            if(item == null){
                newList.add(item)
            }else{
                newList.add(getValueFromCopiedCollection(item, copiedObjects))
            }
            // The list is recorded inside the loop, after its first element, so an empty source
            // list leaves no map entry.
            copiedObjects.put(obj, newList)
        }
        return newList as T
    }

    // 处理字典
    if (obj is Map<*, *>) {
        val newMap = mutableMapOf<Any?, Any?>()
        for ((key, value) in (obj as Map<Any?, Any?>).entries) {
            if(key == null){
                if(value == null){
                    newMap.put(key, value)
                }else{
                    newMap.put(key, getValueFromCopiedCollection(value, copiedObjects))
                }
            }else{
                if(value == null){
                    newMap.put(getValueFromCopiedCollection(key, copiedObjects), value)
                }else{
                    newMap.put(getValueFromCopiedCollection(key, copiedObjects), getValueFromCopiedCollection(value as Any, copiedObjects))
                }
            }
        }
        copiedObjects[obj] = newMap
        return newMap as T
    }

    // 处理集合
    if (obj is Set<*>) {
        val newSet = mutableSetOf<Any?>()
        for (item in obj) {
            if(item == null){
                newSet.add(item)
            }else{
                newSet.add(getValueFromCopiedCollection(item, copiedObjects))
            }
        }
        copiedObjects[obj] = newSet
        return newSet as T
    }

    // 处理日期
    if (obj is Date) {
        val date = obj
        val newDate = date.time.let { Date(it) }
        return newDate as T
    }

    println("deepCopy, class name: $simpleName")

    // 处理其他对象
    val objPropertyList = kClass.memberProperties
    // Class.newInstance needs an accessible no-arg constructor. Recording the copy before its
    // fields makes a reference cycle back to obj resolve to newObject instead of recursing
    // forever.
    val newObject = javaClass.newInstance()
    copiedObjects[obj] = newObject
    // Properties without a backing field, such as computed getters, have a null javaField and are
    // skipped. Every backing field, val ones included, is written after setAccessible.
    for (property in objPropertyList) {
        val valueType = property.javaField
        if (valueType != null) {
            valueType.isAccessible = true
            val value = valueType.get(obj)
            val cls = valueType.type
            if(value == null){
                valueType.set(newObject, value)
            }else{
                valueType.set(newObject, getValueFromCopiedCollection(value as Any, copiedObjects))
            }
        }
    }
    copiedObjects[obj] = newObject
    return newObject as T
}

/**
 * Returns the recorded copy when value was seen before. Otherwise a value that is not an array, a
 * Collection or a boxed primitive first gets a createInstance object, which needs a constructor
 * with no required parameters. When the map has entries, copyObject replaces that object with a
 * full copy. With an empty map, arrays, collections and boxed primitives come back unchanged and
 * unrecorded.
 */
@Suppress("UNCHECKED_CAST")
@Throws(CloneNotSupportedException::class, IllegalAccessException::class, InstantiationException::class)
private fun <T : Any> getValueFromCopiedCollection(value: T, copiedObjects: MutableMap<Any, Any>): T {
    if (copiedObjects.contains(value)) {
        return copiedObjects.get(value) as T
    }
    var newObject: Any?= null
    if(!value::class.java.isPrimitive() && value::class.javaPrimitiveType == null && !value::class.java.isArray && value !is Collection<*>){ // 基本数据类型返回的是true
        newObject = value::class.createInstance()
    }
    if (!copiedObjects.isEmpty()) {
        newObject = copyObject(value, copiedObjects)
    }
    return if (newObject != null) {
        copiedObjects.put(value,newObject)
        newObject as T
    } else value
}

/**
 * The default of 1200 goes to ThrottleClickListener together with block.
 */
public fun View.setDebouncedClickListener(interval: Int = 1200, block: (View) -> Unit) {
    this.setOnClickListener(ThrottleClickListener(interval, block))
}


/**
 * Counts from the number currently shown to the new one. Empty or unparsable text starts at 0, and
 * a null number clears the text without animating.
 */
public fun TextView.setNumWithAnimation(number: Number?,
                                 duration: Long = 1000) {

    if (number == null) {
        this.setText("")
        return
    }
    var startValue = 0f

    val current = this.text.toString()
    if (current.isNotEmpty()) {
        try {
            startValue = current.toFloat()
        } catch (e: Throwable) {
        }
    }
    val v = ValueAnimator.ofFloat(
        startValue,
        number.toFloat()
    ).setDuration(duration)

    //按照传入的number类型显示整数或者两位小数
    val format = "%1\$01." + (if (number is Float) "2" else "0") + "f"

    // Only a Float target shows two decimals. Any other Number, Double included, rounds to a whole
    // number, so 3.75 as a Double ends on "4". Formatting uses the default locale: "3,75" in a
    // comma-decimal locale fails to parse on the next call, which then starts from 0.
    v.interpolator = AccelerateInterpolator()
    v.addUpdateListener { animator ->
        this.text = format.format(animator.animatedValue)
    }
    v.start()
}
