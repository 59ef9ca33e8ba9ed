package date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The format of the chart beans' dateStr ("yyyy-MM-dd"), handed to TimeUtils.isToday(String, DateFormat).
 */
object DateStrProvider {

    fun today(): DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}
