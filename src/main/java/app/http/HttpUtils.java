package app.http;

/**
 * The companion object that the code enums of appmodel share (each holds one as CODEC), and the
 * masks the VIP Preferred MFA screens show a code's destination with.
 */
public final class HttpUtils {

    /** "jane.doe@example.com" shows as "j*******@example.com"; text without a name part shows as it is. */
    public static String maskEmail(String email) {
        int at = email.indexOf('@');
        if (at < 1) {
            return email;
        }
        return email.charAt(0) + "*".repeat(at - 1) + email.substring(at);
    }

    /** Every digit but the last four is hidden: "+17025550100" shows as "+*******0100". */
    public static String maskPhone(String phone) {
        StringBuilder masked = new StringBuilder(phone);
        int keep = 4;
        for (int i = masked.length() - 1; i >= 0; i--) {
            if (Character.isDigit(masked.charAt(i)) && keep-- <= 0) {
                masked.setCharAt(i, '*');
            }
        }
        return masked.toString();
    }
}
