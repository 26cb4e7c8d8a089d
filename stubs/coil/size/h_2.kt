// coil's Size and OriginalSize under the obfuscated names the code uses (coil-base is served).
package coil.size

typealias h_2 = Size

typealias c_2 = OriginalSize
