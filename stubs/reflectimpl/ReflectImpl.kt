// Stands in for kotlin-reflect's runtime pieces (renamed package): a call's result and a holder of a
// lazily computed Java type.
package reflectimpl

interface CallResult

interface JavaTypeHolder {
    val typeRef: (() -> Any?)?
}
