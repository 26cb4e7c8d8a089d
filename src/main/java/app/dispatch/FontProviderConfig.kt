package app.dispatch

/**
 * The font provider found on the device, with the loader that fetches its font.
 */
class FontProviderConfig(@JvmField val loader: FontMetadataLoader)
