package com.lanvefen.pronunciation.extension

import android.annotation.SuppressLint
import java.text.DecimalFormat
import kotlin.math.pow

@SuppressLint("ConstantLocale")
fun Int.readableNumber(): String {
    val value = this.toDouble()
    return try {
        var result: String
        val df = DecimalFormat("#,###.#")
        // Example: 12345 has power 4 and gives "12.3k". That is five characters, so the decimals
        // are dropped to "12k". Zero makes power negative, indexing throws, and the result is "".
        val power =
            StrictMath.log10(value).toInt() // int value used for choosing quantifier from array
        // value has to be divided to keep its proportion; suffix is " " below a thousand
        result = df.format(value / 10.0.pow((power / 3 * 3).toDouble())) + " kmbt"[power / 3]
        if (result.length > 4) {
            result = result.replace("\\.[0-9]+".toRegex(), "")
        }
        result
    } catch (_: Exception) {
        ""
    }
}
