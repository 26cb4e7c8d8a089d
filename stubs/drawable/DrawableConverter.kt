// Stands in for coil's DrawableDecoderService (renamed package): what turns a drawable into a bitmap.
package drawable

interface DrawableConverter
