package app.scan.api;

import functions.Function2;

/**
 * Combines ApiElement and Function2 without adding any member of its own.
 */
public interface ScanCallback extends ApiElement, Function2 {
}
