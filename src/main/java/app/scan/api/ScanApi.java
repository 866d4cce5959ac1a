package app.scan.api;

import markers.ApiMarker;

/**
 * Only combines BaseApi and ApiMarker; declares no members of its own.
 */
public interface ScanApi extends BaseApi, ApiMarker {
}
