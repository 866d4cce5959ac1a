// Stand-in for the barcode scanner SDK's decoded barcode (com.belritra.datacapture, not served).
// Tests build one and hand it to BarcodeCapture.recognize.
package com.belritra.datacapture.barcode.data

class Barcode(val symbology: Symbology, val data: String?)
