/*
 * Declares a distinct subtype of MfaSwitchMaps with no members of its own.
 */
package app.location.results;

import api.MfaSwitchMaps;

public final class StatusException extends MfaSwitchMaps
{
}
