/*
 * Empty final subclass of GenericTypeHolder with a package-private no-argument constructor.
 */
package com.jaldeno.vip.viewmodels;

import typing.GenericTypeHolder;

public final class PlaceholderViewModel extends GenericTypeHolder {
   PlaceholderViewModel() {
   }
}
