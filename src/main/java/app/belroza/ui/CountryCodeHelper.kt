package app.belroza.ui

/**
 * The places a driving licence is issued in that the VIP Preferred check accepts: the US states
 * and DC, by name, with the two-letter code the server takes as the issuing state.
 */
object CountryCodeHelper {
    private const val STATES = "Alabama:AL,Alaska:AK,Arizona:AZ,Arkansas:AR,California:CA,Colorado:CO,Connecticut:CT," +
        "Delaware:DE,District of Columbia:DC,Florida:FL,Georgia:GA,Hawaii:HI,Idaho:ID,Illinois:IL,Indiana:IN,Iowa:IA," +
        "Kansas:KS,Kentucky:KY,Louisiana:LA,Maine:ME,Maryland:MD,Massachusetts:MA,Michigan:MI,Minnesota:MN," +
        "Mississippi:MS,Missouri:MO,Montana:MT,Nebraska:NE,Nevada:NV,New Hampshire:NH,New Jersey:NJ,New Mexico:NM," +
        "New York:NY,North Carolina:NC,North Dakota:ND,Ohio:OH,Oklahoma:OK,Oregon:OR,Pennsylvania:PA,Rhode Island:RI," +
        "South Carolina:SC,South Dakota:SD,Tennessee:TN,Texas:TX,Utah:UT,Vermont:VT,Virginia:VA,Washington:WA," +
        "West Virginia:WV,Wisconsin:WI,Wyoming:WY"

    /** Name to code, in alphabetical order of the names. */
    @JvmStatic
    fun getLabelMap(): Map<String, String> =
        STATES.split(',').associate { it.substringBefore(':') to it.substringAfter(':') }
}
