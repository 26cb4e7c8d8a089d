// Stands in for kotlin-reflect's ModuleDescriptor (renamed package): the module a package belongs to.
package descriptors

class ModuleDescriptor(val name: String) {
    override fun toString() = "module $name"
}
