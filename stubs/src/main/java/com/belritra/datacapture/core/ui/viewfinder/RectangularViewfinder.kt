// Stand-in for the barcode scanner SDK's rectangular viewfinder (com.belritra.datacapture, not
// served).
package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.common.geometry.SizeWithUnit

enum class RectangularViewfinderStyle { ROUNDED }

enum class RectangularViewfinderLineStyle { LIGHT }

class RectangularViewfinder(val style: RectangularViewfinderStyle, val lineStyle: RectangularViewfinderLineStyle) {
    var size: SizeWithUnit? = null
}
