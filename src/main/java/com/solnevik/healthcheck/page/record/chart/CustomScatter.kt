/*
 * Draws a one-row blood sugar scatter chart: dashed top and bottom guide lines, a shaded band
 * between a max and a min line, time-slot labels stacked vertically along the bottom, and one
 * coloured dot per time slot. onDraw runs drawAxes, drawTimeSlots, drawAxisLabels and drawPoints
 * in that order, and the order matters because later steps read geometry that earlier steps store
 * in fields: bottomLineStartY and minLinY from drawAxes, dividerWith and haveDrawTextWidth from
 * drawTimeSlots. setData replaces the readings and range bounds and requests a redraw, and the
 * points are rebuilt from mySourceData on every draw. A single Paint carries colour, stroke, style
 * and text size from one step to the next.
 */
package com.solnevik.healthcheck.page.record.chart

import com.solnevik.healthcheck.ext.dp2px
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import app.config.HealthConfig

import com.blankj.utilcode.util.ConvertUtils
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.TimeSlot
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.utils.DateTimeUtils

import java.util.Date

class CustomScatter : FrameLayout {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attr: AttributeSet?) : super(context!!, attr)
    constructor(context: Context?, attr: AttributeSet?, defStyle: Int) : super(context!!, attr, defStyle)


    /**
     * valuePosition codes: TOP_VALUE puts a dot's number above the dot, and BOTTOM_VALUE puts it
     * below.
     */
    val TOP_VALUE = 0
    val BOTTOM_VALUE = 1

    /**
     * textGravity codes: LAB_LEFTL keeps label characters at the slot's left edge instead of
     * centring them, and makes slotCenterX use haveDrawTextWidth.
     */
    val LAB_CENTER = 0
    val LAB_LEFTL = 1

    private var padding = 0f
    private var chartHeight = 0f
    var bottomLineStartX = 0f;
    var bottomLineStartY = 0f;
    var topLineStartX = 0f;
    var topLineStartY = 0f;
    var maxLineX = 0f;
    var maxLineY = 0f;
    var minLineX = 0f
    var minLinY = 0f
    private var dotSize = 0f
    var dashWith = 0f
    private var dashColor = "#EAEAEA"
    private var highlightColor = "#F25E63"
    private var mealLabelY = -110f
    private var mealLabelColor = Color.WHITE
    //文字垂直间距
    var labelTextSpace = 0f
    /**
     * List order sets each slot's left-to-right position, and placePoint looks a reading's slot up
     * by keyId.
     */
    private val timeSlots = mutableListOf<TimeSlot>()

    //创建画笔
    var MPaint = Paint()
    /**
     * Holds at most one point per timeSlotId, and addPoint decides which reading wins.
     */
    private val scatterPoints = mutableMapOf<Int, BaseScatterBean>()
    var mySourceData = mutableListOf<SugarBody>()
    var maxYFloat: Float
    var minYFloat: Float
    var dividerWith = 0f

    var haveDrawTextWidth = 0f

    //数值文字大小
    var XLabelSize = 0f

    var TAG = "CustomScatter"


    init {
        // A FrameLayout skips onDraw unless it has a background; the chart draws there.
        setWillNotDraw(false)
        // These starting bounds are replaced by ConfigStore values in initTimeSlots before
        // construction finishes.
        maxYFloat = HealthConfig.timerMinutes
        minYFloat = HealthConfig.sugarUnitFactor.toFloat()
        //7为宽度 点的直径
        dotSize = ConvertUtils.dp2px(7f).toFloat()
        //5为虚线的空白长度
        dashWith = ConvertUtils.dp2px(5f).toFloat()
        //画布内边距
        padding = ConvertUtils.dp2px(5f).toFloat()
        chartHeight = ConvertUtils.dp2px(60f).toFloat()
        //文字垂直间距
        labelTextSpace = ConvertUtils.dp2px(1.5f).toFloat()
        XLabelSize = ConvertUtils.dp2px(12f).toFloat()
        // The top line is inset by padding plus half a dot so that a dot drawn on it stays inside
        // the view. The max and min lines start at the same x as the top line, and the max line
        // sits 27dp below it.
        topLineStartY = (dotSize / 2f + padding)
        topLineStartX = (padding + ConvertUtils.dp2px(28f))
        bottomLineStartX = (padding + ConvertUtils.dp2px(5f))
        maxLineX = topLineStartX
        maxLineY = (topLineStartY + ConvertUtils.dp2px(27f))
        minLineX = topLineStartX
        initTimeSlots()

    }

    /**
     * 初始化各类时间点
     */
    private fun initTimeSlots() {
        // setData reloads these same bounds on every data change.
        this.maxYFloat = ConfigStore.getMaxYFloat()
        this.minYFloat = ConfigStore.getMinYFloat()

        //各个时间点的权重、名称、id、标签靠左

        timeSlots.add(TimeSlot("凌晨", 0f, 6f, 4, 1))
        timeSlots.add(TimeSlot("前", 6f, 8f, 5, 1))
        // Meal-name slots sit between their before and after slots. In drawTimeSlots,
        // single-character names are drawn grey with no offset, and longer names are drawn dark
        // and pushed 16dp down.
        timeSlots.add(TimeSlot("早餐", mealLabelY, mealLabelY, mealLabelColor, 1))
        timeSlots.add(TimeSlot("后", 8.5f, 11f, 6, 2, LAB_LEFTL))
        timeSlots.add(TimeSlot("前", 11f, 12.5f, 7, 1))
        timeSlots.add(TimeSlot("午餐", mealLabelY, mealLabelY, mealLabelColor, 1))
        timeSlots.add(TimeSlot("后", 13f, 14.5f, 8, 2, LAB_LEFTL))
        timeSlots.add(TimeSlot("前", 17f, 18f, 9, 1))
        timeSlots.add(TimeSlot("晚餐", mealLabelY, mealLabelY, mealLabelColor, 1))
        timeSlots.add(TimeSlot("后", 19f, 20f, 10, 2, LAB_LEFTL))
        timeSlots.add(TimeSlot("睡前", 20f, 24f, 11, 2))
        timeSlots.add(TimeSlot("随机", -1f, -1f, 12, 2))

    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In the layout editor preview, only the base FrameLayout drawing runs.
        if (isInEditMode) {
            return
        }
        drawAxes(canvas) // 绘制坐标轴
        drawTimeSlots(canvas)
        drawAxisLabels(canvas) // 绘制坐标轴标签

        drawPoints(canvas)
    }

    /**
     * 绘制坐标轴
     */
    private fun drawAxes(canvas: Canvas) {
        //绘制顶部虚线
        // 添加虚线
        MPaint.color = Color.parseColor(dashColor)
        MPaint.strokeWidth = 1.dp2px().toFloat()
        MPaint.pathEffect = DashPathEffect(floatArrayOf(dashWith, dashWith), 0f)
        canvas.drawLine(
            topLineStartX, topLineStartY, width - padding, topLineStartY, MPaint
        )//顶部虚线
        // This depends on the measured height, so it is recomputed on every draw. It leaves
        // chartHeight (60dp) plus padding below the bottom line for the slot labels.
        bottomLineStartY = height - chartHeight - padding + dotSize / 2f
        canvas.drawLine(
            bottomLineStartX, bottomLineStartY, width - padding, bottomLineStartY, MPaint
        ) //底部虚线


        MPaint.color = Color.parseColor(highlightColor)
        MPaint.strokeWidth = 2.dp2px().toFloat()

        canvas.drawLine(maxLineX, maxLineY, width - padding, maxLineY, MPaint) //最大值线
        // The min line sits 26dp above the bottom line. Both values feed drawTimeSlots and
        // buildPoints later in the same draw.
        minLinY = bottomLineStartY - (26.dp2px())
        canvas.drawLine(
            minLineX, minLinY,
            width - padding, minLinY, MPaint
        ) //最小值线

        // Fills the band between the max line at the top and the min line at the bottom.
        MPaint.style = Paint.Style.FILL
        MPaint.color = Color.parseColor("#EEFDF6")
        val rectF = RectF(
            minLineX,
            maxLineY,
            width - padding,
            minLinY
        )
        canvas.drawRect(rectF,MPaint)
    }

    /**
     * 绘制坐标轴标签
     */
    private fun drawAxisLabels(canvas: Canvas) {
        //绘制坐标轴文字
        val bounds = Rect()
        val axisStartX = padding + 4f.dp2px()
        val maxVerticalTextStr = formatValue(maxYFloat)
        MPaint.getTextBounds(maxVerticalTextStr, 0, maxVerticalTextStr.length, bounds)
        // The text uses whatever size and colour drawTimeSlots left on MPaint. Adding half the
        // text height to the line's y centres the digits vertically on that line.
        canvas.drawText(maxVerticalTextStr, axisStartX, maxLineY + bounds.height() / 2, MPaint)
        val minVerticalTextValue = formatValue(minYFloat)
        MPaint.getTextBounds(minVerticalTextValue, 0, minVerticalTextValue.length, bounds)
        canvas.drawText(minVerticalTextValue, axisStartX, minLinY + bounds.height() / 2, MPaint)

    }

    /**
     * Stacks the text one character per row going down from y. Each baseline moves down by that
     * character's measured width plus labelTextSpace, starting from textSpace. For example, with
     * textSpace 0 and labelTextSpace 4, a 30px-wide first character lands at y+34. A character is
     * centred within maxWidth unless textGravity is LAB_LEFTL or the character is wider than
     * maxWidth, in which case it is drawn at x.
     */
    private fun drawVerticalText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        maxWidth: Float,
        color: Int,
        textSpace: Float,
        textGravity: Int
    ) {
        MPaint.color = color
        MPaint.textSize = XLabelSize
        var offsetFloat = textSpace
        var index = 0
        text.forEach {
            val w = MPaint.measureText(text, index, index + 1)
            // Leaves the last measured character width in the field that slotCenterX reads for
            // left-gravity slots.
            haveDrawTextWidth = w
            val xLoc = if (textGravity != LAB_LEFTL && maxWidth >= w) {
                (maxWidth - w) / 2 + x
            } else {
                x
            }
            index++
            offsetFloat += (w + labelTextSpace)
            canvas.drawText(
                it.toString(),
                xLoc,
                y + offsetFloat,
                MPaint
            )
        }
    }

    /**
     * Splits the span from minLineX to width-padding among the slots in proportion to their
     * weight. For example, a 300px span with weights summing to 15 gives a dividerWith of 20px, so
     * a weight-2 slot gets 40px. Labels start just under the bottom line.
     */
    private fun drawTimeSlots(canvas: Canvas) {
        // 按权重分配宽度，绘制各时间段的文字
        val startX = minLineX
        val endY = width - padding
        val centerY = bottomLineStartY + dotSize / 2f

        val fl = endY - startX
        val count = timeSlots.sumOf {
            it.weight
        }
        // dividerWith stays stored after this draw, and placePoint relies on it to position the
        // dots.
        dividerWith = fl / count
        var nowX = 0f
        timeSlots.forEachIndexed { index, timeSlot ->
            if (timeSlot.name.length == 1) {
                drawVerticalText(
                    canvas,
                    timeSlot.name,
                    startX + nowX,
                    centerY,
                    (dividerWith * timeSlot.weight),
                    Color.parseColor("#999999"),
                    0f,
                    timeSlot.textGravity
                )
            } else {
                drawVerticalText(
                    canvas,
                    timeSlot.name,
                    startX + nowX,
                    centerY,
                    (dividerWith * timeSlot.weight),
                    Color.parseColor("#333333"),
                    16f.dp2px(),
                    timeSlot.textGravity
                )
            }

            // Advances by this slot's width so the next label starts where this slot's share ends.
            nowX += (timeSlot.weight * dividerWith)
        }


    }


    /**
     * 绘制点
     */
    private fun drawPoints(canvas: Canvas) {
        MPaint.style = Paint.Style.FILL
        MPaint.color = Color.parseColor("#333333")
        // Points are rebuilt on every draw from mySourceData and from the geometry computed
        // earlier in this same draw.
        buildPoints()
        scatterPoints.forEach {
            val scatterBean = it.value
            MPaint.color = scatterBean.color
            canvas.drawCircle(
                scatterBean.x, scatterBean.y, dotSize / 2f, MPaint
            )
            //在点上绘制文字
            //绘制数值刻度文字
            val bounds = Rect()
            val verticalTextValue = formatValue(scatterBean.yValue)
            MPaint.color = Color.parseColor("#333333")
            MPaint.getTextBounds(verticalTextValue, 0, verticalTextValue.length, bounds)
            // The value text is centred horizontally on the dot. It sits 3dp above the dot for
            // TOP_VALUE, and otherwise 3dp below the dot's lower edge.
            canvas.drawText(
                verticalTextValue, scatterBean.x - bounds.width() / 2,
                if (scatterBean.valuePosition == TOP_VALUE) {
                    //文字在点上方
                    scatterBean.y - 3.dp2px() - bounds.height() / 2
                } else {
                    //文字在点下方
                    scatterBean.y + dotSize / 2f + 3.dp2px() + bounds.height()
                }, MPaint
            )

        }
    }

    /**
     * A reading whose timeSlotId matches no slot is dropped without a point. The slot's left edge
     * is minLineX plus the widths of all earlier slots. For example, with dividerWith 20 and
     * earlier weights 2 and 1, the edge is minLineX+60.
     */
    private fun placePoint(sugarBody: SugarBody, color: Int, y: Float, placePointType: Int) {

        val hourFloat = DateTimeUtils.toHourFloat(Date(sugarBody.timeStamp))
        val theTimeSlot = timeSlots.firstOrNull {
            it.keyId == sugarBody.timeSlotId
        }
        theTimeSlot?.let {
            var saveStartX = minLineX
            val slotIndex = timeSlots.indexOfFirst {
                it.keyId == sugarBody.timeSlotId
            }
            // 累加该时间段之前所有时间段的宽度
            for (index in 0 until slotIndex) {
                saveStartX += (timeSlots[index].weight * dividerWith)
            }
            val slotCenterX = slotCenterX(saveStartX, it)
            val baseScatterBean = BaseScatterBean(
                slotCenterX, y, color, hourFloat, sugarBody.sugarValue,
                placePointType
            )
            addPoint(sugarBody.timeSlotId, baseScatterBean)
        }

    }

    /**
     * A reading above maxYFloat is pinned to the top line with its number below the dot. A reading
     * below minYFloat is pinned to the bottom line with its number above. Readings exactly equal
     * to a bound sit on the max or min line.
     */
    private fun buildPoints() {
        //将所有点位放置到应有的位置
        scatterPoints.clear()
        if (mySourceData.size == 0) {
            return
        }
        mySourceData.forEach {
            // 确定x轴的位置，根据同一个timeSlot只取时间点最大的值
            if (it.sugarValue > maxYFloat) {
                placePoint(it, Color.parseColor("#F66B6F"), topLineStartY, BOTTOM_VALUE)
            } else if (it.sugarValue < minYFloat) {
                placePoint(it, Color.parseColor("#FFC264"), bottomLineStartY, TOP_VALUE)
            } else if (it.sugarValue == maxYFloat) {
                placePoint(it, Color.parseColor("#46D2AD"), maxLineY, BOTTOM_VALUE)
            } else if (it.sugarValue == minYFloat) {
                placePoint(it, Color.parseColor("#46D2AD"), minLinY, TOP_VALUE)
            } else {
                // Linear interpolation between the min and max lines. For example, with minLinY
                // 200, maxLineY 100 and a range of 4 to 10, a value of 7 gives 200 - 100*3/6 =
                // 150.
                val yPosition =
                    (minLinY - ((minLinY - maxLineY) * (it.sugarValue - minYFloat) / (maxYFloat - minYFloat)))
                placePoint(it, Color.parseColor("#46D2AD"), yPosition, BOTTOM_VALUE)
            }
        }


    }

    /**
     * Keeps one bean per slot. A newer bean replaces the stored one only when its xValue is
     * strictly larger, so on a tie the first bean stays. A null stored entry is simply
     * overwritten.
     */
    private fun addPoint(timeSlotId: Int, baseScatterBean: BaseScatterBean) {
        if (scatterPoints.containsKey(timeSlotId)) {
            val scatterBean = scatterPoints[timeSlotId]
            kotlin.run {
                if (scatterBean == null) {
                    scatterPoints[timeSlotId] = baseScatterBean
                    return
                }
                if (scatterBean.xValue < baseScatterBean.xValue) {
                    scatterPoints[timeSlotId] = baseScatterBean
                }
            }
        } else {
            scatterPoints[timeSlotId] = baseScatterBean
        }
    }

    /**
     * 计算点在时间段内的x坐标
     */
    private fun slotCenterX(spotStartX: Float, mSlot: TimeSlot): Float {
        // Ordinary slots put the dot at their middle, half the slot's width in. LAB_LEFTL slots
        // offset it by half of the last measured character width instead.
        return spotStartX + if (mSlot.textGravity == LAB_LEFTL) {
            (haveDrawTextWidth / 2f)
        } else {
            (dividerWith * mSlot.weight / 2f)
        }
    }


    /**
     * Drops a trailing ".0", so 6.0 becomes "6" while 6.5 stays "6.5".
     */
    private fun formatValue(sugarValue: Float): String {
        val split = sugarValue.toString().split(".")
        return if (split[1] == "0") {
            sugarValue.toInt().toString()
        } else {
            sugarValue.toString()
        }
    }

    /**
     * Copies the entries, so later changes to the caller's list don't alter the chart. invalidate
     * schedules onDraw, which rebuilds the points from the new data and bounds.
     */
    fun setData(data: List<SugarBody>) {
        mySourceData.clear()
        mySourceData.addAll(data)
        this.maxYFloat = ConfigStore.getMaxYFloat()
        this.minYFloat = ConfigStore.getMinYFloat()
        invalidate()
    }
}
