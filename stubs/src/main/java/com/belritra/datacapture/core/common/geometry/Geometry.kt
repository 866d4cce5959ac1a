// Stand-in for the barcode scanner SDK's geometry types (com.belritra.datacapture, not served).
package com.belritra.datacapture.core.common.geometry

enum class MeasureUnit { DIP, FRACTION }

data class FloatWithUnit(val value: Float, val unit: MeasureUnit)

data class SizeWithUnit(val width: FloatWithUnit, val height: FloatWithUnit)

data class Size2(val width: Float, val height: Float)

enum class Anchor {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT,
}
