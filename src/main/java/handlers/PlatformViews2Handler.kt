package handlers

/**
 * flutter/platform_views_2 answers as flutter/platform_views does: no platform-view factory is
 * registered, so a view of any type cannot be created.
 */
typealias PlatformViews2Handler = PlatformViewsHandler
