/*
 * Marker annotation that ComponentKey.ofType uses as the qualifier for unqualified keys.
 */
package app.component;

@interface DefaultQualifier {
}
