package com.jallelor.sdk.events

/** A component that writes to the SDK's log under its own class name (see capture's loge). */
interface AssuranceFormatter
