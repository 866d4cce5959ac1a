package app.belroza.ui

/**
 * The data of a driving licence's PDF417 code (AAMVA): the licence number (element DAQ) and the
 * issuing state (DAJ). parse() throws when either is missing.
 */
class GoalOrPDFResponse(private val input: String) {

    class Result(val username: String, val countryCode: String)

    fun parse(): Result {
        val number = Regex("(?:^|[\\n\\r\\u001e]|DL)DAQ([^\\n\\r\\u001e]+)").find(input)?.groupValues?.get(1)?.trim()
        val state = Regex("(?:^|[\\n\\r\\u001e])DAJ([A-Z]{2})").find(input)?.groupValues?.get(1)
        require(!number.isNullOrEmpty() && state != null) { "not a licence code" }
        return Result(number, state)
    }
}
