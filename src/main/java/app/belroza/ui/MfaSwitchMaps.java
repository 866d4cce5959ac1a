/*
 * Builds two lookup arrays for switches. The ContactType table maps Email to 1 and Phone to 2. The
 * DeliveryMethod table is sized by MfaMethod.values() and sets index 1 to 1 and index 0 to 2.
 * Unset slots stay 0.
 */
package app.belroza.ui;

import mfa.ContactType;
import mfa.MfaMethod;

// Lookup tables from enum ordinals to switch case numbers.
public abstract class MfaSwitchMaps {
    public static final int[] $SwitchMap$mfa$ContactType;
    public static final int[] $SwitchMap$mfa$DeliveryMethod;

    static {
        // Uses the reverse numbering of ContactTypeSwitchMaps, so case numbers from one table do
        // not fit the other.
        int[] contactTypes = new int[ContactType.values().length];
        try {
            contactTypes[ContactType.Email.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[ContactType.Phone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mfa$ContactType = contactTypes;
        int[] deliveryMethods = new int[MfaMethod.values().length];
        try {
            // Reading MfaMethod.Sms inside each try makes a missing constant throw
            // NoSuchFieldError there, and the catch leaves the slot 0.
            MfaMethod sms = MfaMethod.Sms;
            deliveryMethods[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MfaMethod sms = MfaMethod.Sms;
            deliveryMethods[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mfa$DeliveryMethod = deliveryMethods;
    }

    public MfaSwitchMaps(){

    }

}
