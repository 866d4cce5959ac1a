/*
 * Maps each ContactType ordinal to a switch case number, Phone to 1 and Email to 2; any other
 * ordinal stays 0.
 */
package app.belroza.ui;

import mfa.ContactType;

// Lookup table from contact type ordinals to switch case numbers.
public abstract class ContactTypeSwitchMaps {
    public static final int[] $SwitchMap$mfa$ContactType;

    static {
        int[] contactTypes = new int[ContactType.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot 0.
        try {
            contactTypes[ContactType.Phone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contactTypes[ContactType.Email.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mfa$ContactType = contactTypes;
    }

    public ContactTypeSwitchMaps(){
    }

}
