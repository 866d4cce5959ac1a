/*
 * Empty interface; it declares no methods, so implementing it adds no obligations.
 */
package com.jaldeno.vip.viewmodels;

public interface ViewModelContract {
}
