// Stand-in for background_downloader's TaskStatus: a task's state, serializable by name.
package com.bbflight.background_downloader

import kotlinx.serialization.Serializable

@Serializable
enum class TaskStatus { enqueued, running, complete, notFound, failed, canceled, waitingToRetry, paused }
