package environment

import com.jaldeno.vip.R

/**
 * The VIP server environments, in the order the settings screen's chips read their ordinals.
 * Every environment's base URL is the one setting `vip.server` (a system property); its shipped
 * value is the VIP server stand-in on this machine. Each names the sign-in configuration resource
 * it signs in with.
 */
enum class BtsEnvironment(private val configResId: Int) {
    BTS_DEV(R.raw.auth_config),
    BTS_TEST(R.raw.auth_config),
    BTS_CERT(R.raw.auth_config),
    BTS_PROD(R.raw.auth_config);

    val baseUrl: String
        get() = System.getProperty("vip.server", "http://localhost:8080/")

    /** The API scope requested at sign-in. */
    val scope: String = "<API_SCOPE>"

    fun getConfigResId(): Int = configResId
}
