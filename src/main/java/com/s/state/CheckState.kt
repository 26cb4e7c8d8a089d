package com.s.state

import com.s.data.FlowData

/** The state of a check flow: the response it checks. */
class CheckState(val source: FlowData)
