package app.theme

/**
 * Registered in the data module and resolved by the settings screen; no member of it is called
 * anywhere in the code, so it holds none.
 */
class NavigationController
