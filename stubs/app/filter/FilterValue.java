// Stand-in for kotlin-reflect's constant value, as an annotation argument holds it.
package app.filter;

public interface FilterValue {
}
