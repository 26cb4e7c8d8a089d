// Stands in for kotlin-reflect's DeserializationComponents (renamed package): the shared settings the
// metadata readers consult.
package deserialization

class DeserializationComponents(val configuration: Any)
