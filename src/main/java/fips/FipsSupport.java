/*
 * Asks Conscrypt through reflection whether it is a FIPS build, so this class loads and runs
 * without Conscrypt on the class path. It also exposes an initialization flag that starts false.
 */
package fips;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class FipsSupport {

    private static final Logger logger = Logger.getLogger(FipsSupport.class.getName());

    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean isFipsBuild() {
        Boolean result;
        try {
            result = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild").invoke(null);
        } catch (Exception ignore) {
            logger.info("Conscrypt is not available or does not support checking for FIPS build.");
            result = Boolean.FALSE;
        }
        return result;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
