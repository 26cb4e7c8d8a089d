/*
 * Final class that adds nothing to PluginBase and inherits all its behavior.
 */
package app.bridge;

public final class PluginBridge extends PluginBase {}
