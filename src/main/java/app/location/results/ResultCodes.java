package app.location.results;

import androidx.lifecycle.e0_2;

import config.LifecycleDefaults;

public abstract class ResultCodes
{
    /**
     * 0 marks success. No other result codes are defined here.
     */
    public static final int SUCCESS_CODE = 0;
    
    static {
        // reading the field makes sure LifecycleDefaults is initialized
        final e0_2 defaultValue = LifecycleDefaults.defaultValue;
    }
}
